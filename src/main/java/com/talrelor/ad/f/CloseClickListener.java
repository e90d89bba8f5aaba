package com.talrelor.ad.f;

import android.view.View;

/**
 * The toolbar's close button: finishes the activity that shows the browser.
 */
final class CloseClickListener implements View.OnClickListener {
	private final AdBrowserView view;

	CloseClickListener(final AdBrowserView view) {
		this.view = view;
	}

	@Override
	public void onClick(final View v) {
		view.activity.finish();
	}
}
