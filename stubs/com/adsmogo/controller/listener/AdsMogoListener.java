// Stand-in for the AdsMogo SDK (not served by any registry): the banner listener.
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoListener {
	void onRequestAd(String adName);

	boolean onCloseAd();

	void onClickAd(String adName);

	void onReceiveAd(ViewGroup adView, String adName);

	void onRealClickAd();

	void onFailedReceiveAd();

	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum placement);

	void onCloseMogoDialog();
}
