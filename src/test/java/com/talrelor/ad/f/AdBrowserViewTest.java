/*
 * Robolectric tests that put an AdBrowserView into a plain activity and drive it through the
 * WebView's shadow and the toolbar buttons: loading, routing links by scheme, history, the
 * progress bar, refresh, opening in the system browser, closing and hiding the toolbar.
 */
package com.talrelor.ad.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AdBrowserViewTest {
	private Activity activity;
	private AdBrowserView browser;
	private ShadowWebView web;

	@Before
	public void show() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		browser = new AdBrowserView(activity);
		activity.setContentView(browser);
		// The shadow records loaded URLs, history, reloads and the clients set on the WebView,
		// which the tests read back.
		web = shadowOf(browser.webView);
	}

	private static void click(final View toolButton) {
		// Each tool button is a container whose first child takes the click; performClick is true
		// only when a listener ran, so this also checks one is attached.
		assertTrue(((ViewGroup) toolButton).getChildAt(0).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadUrlLoadsThePageWithFiveToolButtons() {
		browser.loadUrl("https://example.com/");
		assertEquals("https://example.com/", web.getLastLoadedUrl());
		// The toolbar is reached as the back button's parent and must hold five buttons.
		final ViewGroup toolbar = (ViewGroup) browser.backButton.getParent();
		assertEquals(5, toolbar.getChildCount());
		for (int i = 0; i < 5; i++) {
			// A positive intrinsic width means each button got a decoded image, not an empty
			// drawable.
			assertTrue(((ViewGroup) toolbar.getChildAt(i)).getChildAt(0).getBackground().getIntrinsicWidth() > 0);
		}
	}

	@Test
	public void linksStayInTheViewAndOtherSchemesGoToTheSystem() {
		// An http link is handled, returning true, by loading it in the same view, and no activity
		// is started.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(browser.webView, "http://example.com/next"));
		assertEquals("http://example.com/next", web.getLastLoadedUrl());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A tel: link goes to the system as an intent whose data is the link itself.
		web.getWebViewClient().shouldOverrideUrlLoading(browser.webView, "tel:123");
		assertEquals("tel:123", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void backAndForwardMoveThroughHistory() {
		// The shadow WebView records history only for committed pages.
		web.pushEntryToHistory("https://example.com/a");
		web.pushEntryToHistory("https://example.com/b");
		// With a then b in history, back must land on a and forward must return to b.
		click(browser.backButton);
		assertEquals("https://example.com/a", browser.webView.getUrl());
		click(browser.forwardButton);
		assertEquals("https://example.com/b", browser.webView.getUrl());
	}

	@Test
	public void progressBarHidesWhenTheLoadCompletes() {
		// 40 is below 100, so the bar shows; at 100 the chrome client sets it GONE.
		web.getWebChromeClient().onProgressChanged(browser.webView, 40);
		assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
		web.getWebChromeClient().onProgressChanged(browser.webView, 100);
		assertEquals(View.GONE, browser.progressBar.getVisibility());
	}

	@Test
	public void refreshReloadsWhenIdleAndStopsWhileLoading() {
		// A hidden bar stands for an idle view: the first click must reload once and show the bar,
		// the second, with the bar visible, must hide it without another reload.
		browser.progressBar.setVisibility(View.GONE);
		click(browser.refreshButton);
		assertEquals(View.VISIBLE, browser.progressBar.getVisibility());
		assertEquals(1, web.getReloadInvocations());
		click(browser.refreshButton);
		assertEquals(View.GONE, browser.progressBar.getVisibility());
		assertEquals(1, web.getReloadInvocations());
	}

	@Test
	public void jumpOpensTheCurrentPageInTheSystemBrowser() {
		click(browser.jumpButton);
		// With nothing loaded, the jump button starts no activity; after a load it sends
		// ACTION_VIEW with the current URL.
		assertNull(shadowOf(activity).getNextStartedActivity());
		browser.loadUrl("https://example.com/");
		click(browser.jumpButton);
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
	}

	@Test
	public void closeFinishesTheActivity() {
		click(browser.closeButton);
		// The close button finishes the activity that hosts the browser.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hideToolbarHidesIt() {
		browser.hideToolbar();
		// hideToolbar hides the whole toolbar, the back button's parent, not just the buttons.
		assertEquals(View.GONE, ((View) browser.backButton.getParent()).getVisibility());
	}
}
