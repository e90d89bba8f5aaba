package com.talrelor.ad.f;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web pages in the browser's WebView; a link it cannot show (not http or https) goes to the
 * system.
 */
final class AdWebViewClient extends WebViewClient {
	private final Activity activity;
	private final AdBrowserView browser;

	AdWebViewClient(final Activity activity, final AdBrowserView browser) {
		this.activity = activity;
		this.browser = browser;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			browser.loadUrl(url);
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		return true;
	}
}
