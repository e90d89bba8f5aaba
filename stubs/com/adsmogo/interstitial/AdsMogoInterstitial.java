// Stand-in for the AdsMogo SDK (not served by any registry): no ad network is reached, so the
// interstitial is a plain placeholder dialog, ready at once.
package com.adsmogo.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdsMogoInterstitial {
	private final Activity activity;

	public AdsMogoInterstitial(final Activity activity, final String appKey, final boolean manualRefresh) {
		this.activity = activity;
	}

	// Nothing is downloaded, so there is nothing to report.
	public void setAdsMogoInterstitialListener(final AdsMogoInterstitialListener listener) {
	}

	public boolean getInterstitialAdStart() {
		return true;
	}

	public void showInterstitialAD() {
		final TextView ad = new TextView(activity);
		ad.setText("Ad");
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.DKGRAY);
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(ad, new ViewGroup.LayoutParams(600, 400));
		dialog.show();
	}
}
