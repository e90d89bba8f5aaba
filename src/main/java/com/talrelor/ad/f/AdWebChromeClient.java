package com.talrelor.ad.f;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Puts the load progress on the browser's progress bar, which shows while a page loads and is
 * GONE once the load is complete.
 */
final class AdWebChromeClient extends WebChromeClient {
	private final AdBrowserView browser;

	AdWebChromeClient(final AdBrowserView browser) {
		this.browser = browser;
	}

	@Override
	public void onProgressChanged(final WebView view, final int newProgress) {
		browser.progressBar.setProgress(newProgress);
		browser.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
	}
}
