// Stand-in for the AdsMogo SDK (not served by any registry): the interstitial listener.
package com.adsmogo.interstitial;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoInterstitialListener {
	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum placement);

	void onInterstitialReadyed(String adName);

	void onInterstitialStartReady(String adName);

	int onInterstitialSucceed(String adName);

	int onInterstitialFailed();

	boolean onInterstitialClickCloseButtonAd();

	void onInterstitialCloseAd(boolean closed);

	View onInterstitialGetView();

	void onInterstitialRealClickAd(String adName);

	void onInterstitialClickAd(String adName);
}
