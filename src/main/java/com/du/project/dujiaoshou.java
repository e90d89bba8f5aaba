/*
 * Runs a Cocos2d-x game activity with an AdsMogo banner at the bottom and an interstitial ad, both
 * controlled through static entry points. Each static method only posts a numbered message to one
 * shared Handler. onCreate builds that Handler on the UI thread, so the ad views are created and
 * changed there no matter which thread calls in. The codes are 0 show banner, 1 hide banner, 2
 * create interstitial, 3 show interstitial and 4 finish. onCreate must run before any static call,
 * and onDestroy cleans up the banner and then ends the process.
 */
package com.du.project;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.util.L;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class dujiaoshou extends Cocos2dxActivity {

	/**
	 * Null until the first code 0 message builds the banner; the hide path and onClickHideShow
	 * both check for that.
	 */
	private AdsMogoLayout adView;// adView

	/**
	 * Null until a code 2 message runs; each later code 2 replaces it with a new interstitial
	 * object.
	 */
	private AdsMogoInterstitial adsmogoFull;// fullView

	/**
	 * Full-size overlay that holds the banner. It is static, so the static entry points and the
	 * handler share it, and each onCreate replaces it.
	 */
	private static RelativeLayout bannerLayout;// 全部广告层
	/**
	 * Null before onCreate, so calling any static method earlier fails. It is created without a
	 * Looper argument on the UI thread, so every message below is handled on that thread.
	 */
	private static Handler handler;

	public static void showBannerStatic() {
		Message message = handler.obtainMessage();
		message.what = 0; // 显示底部广告
		handler.sendMessage(message);
	}

	public static void hideBannerStatic() {
		Message message = handler.obtainMessage();
		message.what = 1; // 隐藏底部广告
		handler.sendMessage(message);
	}

	public static void initInterstitialStatic() {
		Message message = handler.obtainMessage();
		message.what = 2; // 屏幕中央广告初始化
		handler.sendMessage(message);

	}

	/**
	 * Needs initInterstitialStatic to have been called first, because case 3 reads adsmogoFull
	 * without a null check.
	 */
	public static void showInterstitialStatic() {
		Message message = handler.obtainMessage();
		message.what = 3; // 屏幕中央广告
		handler.sendMessage(message);
	}

	/**
	 * Sending the finish through the handler makes finish() run on the UI thread; onDestroy
	 * follows from it.
	 */
	public static void close() {
		Message message = handler.obtainMessage();
		message.what = 4; // 退出游戏
		handler.sendMessage(message);
	}

	static {
		// Runs when the class loads, before onCreate, so the native game code is present when the
		// Cocos2d-x activity starts.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bannerLayout = new RelativeLayout(this); // 全部广告层
		RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		// Placed over the game view and filling it; the banner is pinned to this layer's bottom
		// edge in case 0.
		addContentView(bannerLayout, bannerLayoutParams);
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Turns the SDK's logging flag on again each time a message arrives.
				L.debug = true;
				switch (msg.what) {
				case 0:
					// Only the first show request builds the banner. Every show request makes it
					// visible again after code 1 hid it.
					if (bannerLayout.getChildCount() == 0) {
						adView = new AdsMogoLayout(dujiaoshou.this,
								"YOUR_ADSMOGO_APP_KEY");
						adView.setAdsMogoListener(new AdsMogoListener() {
							@Override
							public void onRequestAd(String arg0) {
								com.adsmogo.informationflow.util.L.e("AdsMOGO SDK", "onRequestAd");
							}

							@Override
							public boolean onCloseAd() {
								return false;
							}

							@Override
							public void onClickAd(String arg0) {
								com.adsmogo.informationflow.util.L.e("AdsMOGO SDK", "onClickAd");
							}

							@Override
							public void onReceiveAd(ViewGroup arg0, String arg1) {
								com.adsmogo.informationflow.util.L.e("AdsMOGO SDK", "onReceiveAd");
							}

							@Override
							public void onRealClickAd() {
								com.adsmogo.informationflow.util.L.e("AdsMOGO SDK", "onRealClickAd");
							}

							@Override
							public void onFailedReceiveAd() {
								com.adsmogo.informationflow.util.L.e("AdsMOGO SDK", "onFailedReceiveAd");
							}

							@Override
							public Class getCustomEvemtPlatformAdapterClass(
									AdsMogoCustomEventPlatformEnum placement) {
								// No custom platform adapter class is supplied.
								return null;
							}

							@Override
							public void onCloseMogoDialog() {
								com.adsmogo.informationflow.util.L.e("AdsMOGO SDK", "onCloseMogoDialog");
							}
						});

						RelativeLayout.LayoutParams adLayout = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.FILL_PARENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						// Only the banner's height wraps its content; it keeps full width and sits
						// flush with the bottom of the overlay.
						adLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
								RelativeLayout.TRUE);
						bannerLayout.addView(adView, adLayout);
					}
					adView.setVisibility(View.VISIBLE);
					break;
				case 1:
					// Hides the banner, however often it is asked; before the first show request
					// there is nothing to hide.
					if (adView != null) {
						adView.setVisibility(View.GONE);
					}
					break;
				case 2:
					// A fresh interstitial replaces any earlier one each time code 2 arrives.
					adsmogoFull = new AdsMogoInterstitial(dujiaoshou.this,
							"YOUR_ADSMOGO_APP_KEY", true);
					adsmogoFull
							.setAdsMogoInterstitialListener(new AdsMogoInterstitialListener() {
								@Override
								public Class getCustomEvemtPlatformAdapterClass(
										AdsMogoCustomEventPlatformEnum placement) {
									return null;
								}

								@Override
								public void onInterstitialReadyed(String arg0) {

								}

								@Override
								public void onInterstitialStartReady(String arg0) {

								}

								@Override
								public int onInterstitialSucceed(String arg0) {
									return 15;
								}

								@Override
								public int onInterstitialFailed() {
									return 15;
								}

								@Override
								public boolean onInterstitialClickCloseButtonAd() {
									return false;
								}

								@Override
								public void onInterstitialCloseAd(boolean arg0) {

								}

								@Override
								public View onInterstitialGetView() {

									return null;
								}

								@Override
								public void onInterstitialRealClickAd(
										String arg0) {

								}

								@Override
								public void onInterstitialClickAd(String arg0) {

								}

							});
					break;
				case 3:
					// Shows the ad only while getInterstitialAdStart() is true; otherwise the
					// request is dropped with no retry.
					if (adsmogoFull.getInterstitialAdStart()) {
						com.adsmogo.informationflow.util.L.i("AdsMoGo", "showFullAd Loading");
						adsmogoFull.showInterstitialAD();
					}
					break;
				case 4:
					finish();
					break;
				default:
					break;
				}
			}

		};
	}	

	@Override
	protected void onDestroy() {

		super.onDestroy();

		AdsMogoLayout.clear();// 清理广告条(adview)无用广告
		if (adView != null) {

			adView.clearThread();// 清理广告条(adview 虽不显示但会不断更新广告的线程)
		}
		Log.e("AdsMogo", "onDestroy");
		// After the ad cleanup above, the whole process is ended, so a later launch starts a new
		// process and loads the native library again.
		System.exit(0);

	}

	/**
	 * Flips the banner between VISIBLE and GONE. Before the first show request builds it, this
	 * does nothing.
	 */
	public void onClickHideShow() {
		if (adView != null) {
			adView.setVisibility(adView.getVisibility() == View.VISIBLE ? View.GONE
					: View.VISIBLE);
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The config chooser below asks for 5-6-5 RGB with no alpha, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// dujiaoshou should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
}
