/*
 * Passes each toolbar back click to the static AdBrowserView.goBack with the browser held from
 * construction; the clicked view is ignored.
 */
package com.talrelor.ad.f;

import android.view.View;

/**
 * The toolbar's back button: AdBrowserView.goBack.
 */
final class BackClickListener implements View.OnClickListener {
	private final AdBrowserView view;

	BackClickListener(final AdBrowserView view) {
		this.view = view;
	}

	@Override
	public void onClick(final View v) {
		AdBrowserView.goBack(view);
	}
}
