/*
 * An in-app browser view: a WebView fills the space above a bottom toolbar of five icon buttons,
 * and a thin horizontal progress bar is drawn over its top edge. The constructor builds the whole
 * tree inside one RelativeLayout and then calls initView. The package-visible fields and the
 * static goBack, goForward, toggleRefresh and openInBrowser helpers act on the same WebView and
 * progress bar that the listener and client classes receive through this view. The progress bar's
 * visibility also serves as the loading flag that toggleRefresh reads.
 */
package com.talrelor.ad.f;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.talrelor.ad.e.AdResourceLoader;

public final class AdBrowserView extends AdBaseView {

	private LinearLayout toolbar;
	View backButton;
	View forwardButton;
	View refreshButton;
	View jumpButton;
	View closeButton;
	ProgressBar progressBar;
	WebView webView;
	/**
	 * Each listener is given this view and is created as a field, before the constructor body
	 * runs, so the listeners already exist when the buttons are built.
	 */
	private View.OnClickListener onBackClick = new BackClickListener(this);
	private View.OnClickListener onForwardClick = new ForwardClickListener(this);
	private View.OnClickListener onRefreshClick = new RefreshClickListener(this);
	private View.OnClickListener onJumpClick = new JumpClickListener(this);
	private View.OnClickListener onCloseClick = new CloseClickListener(this);
	private RelativeLayout container;

	public AdBrowserView(final Activity activity) {
		super(activity);

		container = new RelativeLayout(getContext());

		webView = new WebView(getContext());// Webview控件
		webView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// JavaScript and built-in zoom controls are on; both scroll bars are turned off below.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebChromeClient(new AdWebChromeClient(this));
		// This client receives the activity as well as this view.
		webView.setWebViewClient(new AdWebViewClient(activity, this));
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);

		progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);// 显示进度条
		progressBar.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		toolbar = new LinearLayout(getContext());// 创建工具栏
		toolbar.setOrientation(LinearLayout.HORIZONTAL);
		// Five buttons of weight 1 against a weight sum of 5 give each button one fifth of the
		// toolbar's width.
		toolbar.setWeightSum(5);
		toolbar.setBackgroundDrawable(AdResourceLoader.loadDrawable(getContext(), "oto_buttom_tool_bg.png"));

		// For example, 40dp becomes 80px at density 2.0.
		final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
				this.activity.getResources().getDisplayMetrics());
		// Each icon is a square of size by size pixels, centred in its weighted cell.
		backButton = createToolButton("oto_back_normal.png", "oto_back_pressed.png", size, size,
				onBackClick);
		forwardButton = createToolButton("oto_forward_normal.png", "oto_forward_pressed.png", size,
				size, onForwardClick);
		refreshButton = createToolButton("oto_refresh_normal.png", "oto_refresh_pressed.png", size,
				size, onRefreshClick);
		jumpButton = createToolButton("oto_jump_normal.png", "oto_jump_pressed.png", size, size,
				onJumpClick);
		closeButton = createToolButton("oto_close_normal.png", "oto_close_pressed.png", size, size,
				onCloseClick);

		// One params object is shared by all five addView calls, so every button cell gets weight
		// 1.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		params.weight = 1.0F;
		toolbar.addView(backButton, params);
		toolbar.addView(forwardButton, params);
		toolbar.addView(refreshButton, params);
		toolbar.addView(jumpButton, params);
		toolbar.addView(closeButton, params);

		// 将toolbar放在container的底部
		final RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		// webViewParams refers to this id. The two must stay equal, or the WebView is no longer placed
		// above the toolbar.
		toolbar.setId(1);
		container.addView(toolbar, toolbarParams);

		// 将webView放在toolbar上侧
		final RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Id 1 is the toolbar's.
		webViewParams.addRule(RelativeLayout.ABOVE, 1);
		container.addView(webView, webViewParams);

		// 将progressBar放在container的上侧
		RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) (this.activity.getResources().getDisplayMetrics().density * 8.0F + 0.5F));
		// Because the bar is added after the WebView, it draws over the WebView's top edge.
		progressBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The bar's height above is 8dp rounded to the nearest pixel. For example, at density 1.5
		// that is 8 × 1.5 + 0.5 = 12.5, which truncates to 12px.
		container.addView(progressBar, progressBarParams);

		addView(container, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// Called only once every child is in place.
		this.initView();
	}

	private View createToolButton(final String imageName, final String imageNamePressed,
			final int width, final int height, final View.OnClickListener listener) {
		final RelativeLayout container = new RelativeLayout(getContext());
		final ImageView imageView = new ImageView(getContext());

		final StateListDrawable drawable = new StateListDrawable();
		final BitmapDrawable normal = AdResourceLoader.loadDrawable(getContext(), imageName);
		final BitmapDrawable pressed = AdResourceLoader.loadDrawable(getContext(), imageNamePressed);
		// Either the pressed or the selected state shows the pressed image. The empty state set
		// matches every state, so it is added last; added earlier, it would always win.
		drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		drawable.addState(new int[] { android.R.attr.state_selected }, pressed);
		drawable.addState(new int[] {}, normal);
		imageView.setBackgroundDrawable(drawable);
		// The listener is on the image, not the cell, so only the icon's own area reacts to taps.
		imageView.setOnClickListener(listener);

		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(width, height);
		// Centres the fixed-size icon inside its weighted cell.
		lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		container.addView(imageView, lParams);

		return container;
	}

	/**
	 * Does nothing when the WebView has no back history; goForward below works the same way for
	 * forward history.
	 */
	static void goBack(final AdBrowserView view) {
		if (view.webView.canGoBack()) {
			view.webView.goBack();
		}
	}

	static void goForward(final AdBrowserView view) {
		if (view.webView.canGoForward()) {
			view.webView.goForward();
		}
	}

	// 进度条隐藏时重新加载, 否则停止加载
	static void toggleRefresh(final AdBrowserView view) {
		// A hidden bar counts as idle, so a tap shows the bar and reloads; a visible bar counts as
		// loading, so a tap hides it and stops loading.
		if (view.progressBar.getVisibility() == View.GONE) {
			view.progressBar.setVisibility(View.VISIBLE);
			view.webView.reload();
		} else {
			view.progressBar.setVisibility(View.GONE);
			view.webView.stopLoading();
		}
	}

	// 用外部浏览器打开当前页面
	static void openInBrowser(final AdBrowserView view) {
		// A null or empty URL, as before any page has loaded, does nothing. Otherwise the page is
		// sent out as an ACTION_VIEW intent for the system to handle.
		String url = view.webView.getUrl();
		if (url != null && !"".equals(url)) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			view.getContext().startActivity(intent);
		}
	}

	@Override
	public final void loadUrl(final String url) {
		webView.loadUrl(url);
	}

	@Override
	public final Handler getHandler() {
		// Each call returns a new Handler bound to the calling thread's Looper.
		return new Handler();
	}

	@Override
	public final void hideToolbar() {
		// GONE takes the toolbar out of layout as well as out of drawing.
		if (toolbar != null)
			toolbar.setVisibility(View.GONE);
	}
}
