// Stand-in for the AdsMogo SDK (not served by any registry): no ad network is reached, so the
// banner is a plain placeholder bar, about 50dp high, with a word on it. It runs no threads.
package com.adsmogo.adview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends FrameLayout {

	public AdsMogoLayout(final Activity activity, final String appKey) {
		super(activity);
		final TextView banner = new TextView(activity);
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (50 * getResources().getDisplayMetrics().density)));
	}

	// The placeholder is there at once: the listener hears the request and its receipt.
	public void setAdsMogoListener(final AdsMogoListener listener) {
		listener.onRequestAd("placeholder");
		listener.onReceiveAd(this, "placeholder");
	}

	public void clearThread() {
	}

	public static void clear() {
	}
}
