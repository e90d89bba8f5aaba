/*
 * Passes each jump click to AdBrowserView.openInBrowser with the browser held from construction,
 * not with the clicked view.
 */
package com.talrelor.ad.f;

import android.view.View;

/**
 * The toolbar's jump button: AdBrowserView.openInBrowser.
 */
final class JumpClickListener implements View.OnClickListener {
	private final AdBrowserView view;

	JumpClickListener(final AdBrowserView view) {
		this.view = view;
	}

	@Override
	public void onClick(final View v) {
		AdBrowserView.openInBrowser(view);
	}
}
