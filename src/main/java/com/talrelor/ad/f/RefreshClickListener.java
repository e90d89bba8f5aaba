/*
 * Calls AdBrowserView.toggleRefresh with the held browser, which the browser test checks reloads
 * when the progress bar is hidden and otherwise hides it.
 */
package com.talrelor.ad.f;

import android.view.View;

/**
 * The toolbar's refresh button: AdBrowserView.toggleRefresh.
 */
final class RefreshClickListener implements View.OnClickListener {
	private final AdBrowserView view;

	RefreshClickListener(final AdBrowserView view) {
		this.view = view;
	}

	@Override
	public void onClick(final View v) {
		AdBrowserView.toggleRefresh(view);
	}
}
