package com.talrelor.ad.f;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The base of the ad views: a vertical LinearLayout shown by an activity.
 */
public abstract class AdBaseView extends LinearLayout {

	protected final Activity activity;

	public AdBaseView(final Activity activity) {
		super(activity);
		this.activity = activity;
	}

	// Called by the subclass once its children are added.
	protected void initView() {
		setOrientation(VERTICAL);
	}

	public abstract void loadUrl(String url);

	public abstract void hideToolbar();
}
