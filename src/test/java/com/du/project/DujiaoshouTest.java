/*
 * Robolectric tests that start the app's launcher activity and check how its static ad calls
 * change the view tree: a game view under a full-screen layer, one bottom banner that can be
 * hidden and shown again, an interstitial dialog, and closing. Each static call is followed by
 * running the main looper's pending work before anything is checked.
 */
package com.du.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adview.AdsMogoLayout;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DujiaoshouTest {
	private Activity activity;
	private ViewGroup adLayer;

	@Before
	public void launch() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		// Resolves whichever activity the package declares as its launcher and builds it through
		// setup, so the tests don't depend on naming that class.
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		activity = Robolectric.buildActivity(launcher, intent).setup().get();
		final ViewGroup content = activity.findViewById(android.R.id.content);
		// Content child 1 is taken as the ad layer; the first test checks there are exactly two
		// children with the game view at index 0.
		adLayer = (ViewGroup) content.getChildAt(1);
	}

	private static void request(final Runnable staticCall) {
		staticCall.run();
		// Runs everything queued on the main looper, so work the call posts there is done before
		// the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsGameViewUnderFullScreenAdLayer() {
		final ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(activity instanceof dujiaoshou);
		assertEquals(2, content.getChildCount());
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(adLayer instanceof RelativeLayout);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adLayer.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adLayer.getLayoutParams().height);
	}

	@Test
	public void showBannerTwiceAddsOneBannerAtTheBottom() {
		request(dujiaoshou::showBannerStatic);
		request(dujiaoshou::showBannerStatic);
		// Two shows leave one child, so a repeated show must reuse the banner instead of adding a
		// second.
		assertEquals(1, adLayer.getChildCount());
		final View banner = adLayer.getChildAt(0);
		assertTrue(banner instanceof AdsMogoLayout);
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		// RelativeLayout stores a set verb rule as TRUE in the rules array, so this checks the
		// banner is pinned to the bottom.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void hideKeepsTheBannerHiddenUntilShownAndIgnoresAMissingOne() {
		// Hiding before any show must neither throw nor add a view.
		request(dujiaoshou::hideBannerStatic);
		assertEquals(0, adLayer.getChildCount());
		request(dujiaoshou::showBannerStatic);
		final View banner = adLayer.getChildAt(0);
		request(dujiaoshou::hideBannerStatic);
		// A second hide keeps the banner GONE, and a later show makes that same view VISIBLE
		// again.
		request(dujiaoshou::hideBannerStatic);
		assertEquals(View.GONE, banner.getVisibility());
		request(dujiaoshou::showBannerStatic);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void initThenShowInterstitialShowsIt() {
		request(dujiaoshou::initInterstitialStatic);
		request(dujiaoshou::showInterstitialStatic);
		// After init and show, the latest dialog Robolectric recorded must be on screen.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void closeFinishesTheActivity() {
		request(dujiaoshou::close);
		assertTrue(activity.isFinishing());
	}
}
