/*
 * Passes each toolbar forward click to the static AdBrowserView.goForward with the browser held
 * from construction; the clicked view is ignored.
 */
package com.talrelor.ad.f;

import android.view.View;

/**
 * The toolbar's forward button: AdBrowserView.goForward.
 */
final class ForwardClickListener implements View.OnClickListener {
	private final AdBrowserView view;

	ForwardClickListener(final AdBrowserView view) {
		this.view = view;
	}

	@Override
	public void onClick(final View v) {
		AdBrowserView.goForward(view);
	}
}
