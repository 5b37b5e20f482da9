/*
 * Shows product HTML passed through the intent in a zoomable WebView, with a toolbar, zoom in and
 * out buttons, and a loading layout held by a fade handler. onCreate builds everything. onResume
 * and onPause forward to the WebView, onDestroy tears it down, and onStart records the screen view
 * in analytics. Finished requests are only removed from the inherited request list.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Webview for product detail
 * This view has a loading layout
 */

public class ProductPlusWebViewActivity extends BaseRequestActivity {

	/**
	 * Holds the loading layout, assigned in onCreate, and is handed to the WebView once loading
	 * starts.
	 */
	private ProductWebViewActivity.AlphaFadeHandler handler = new ProductWebViewActivity.AlphaFadeHandler();
	ZoomableWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_product_plus_webview);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The toolbar is optional in the layout; without it, no action bar, title or back button
		// is set up.
		if (null != toolbar) {
			setSupportActionBar(toolbar);
			String product_plus = getString(R.string.preview_product_plus_page_title);
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			ActionBarDelegate.setTitle(product_plus, this);
			setupToolbarBackButton(toolbar);

			AppContext.getAppResources();
			AppContext.getAppResources();
			toolbar.setBackgroundColor(-11752116);
			toolbar.setTitleTextColor(-11752116);
		}

		// The activity must be started with extras containing this key. getExtras returns null for
		// an intent without extras, so the call would throw.
		String productPlusHtml = getIntent().getExtras().getString(
				"com.torlanix.product.productplus.webviewContent");

		LinearLayout loadingLayout = (LinearLayout) this.findViewById(R.id.webview_transition_layout);
		handler.layout = loadingLayout;

		ImageButton zoomInButton = (ImageButton) this.findViewById(R.id.zoomInButton);
		AppContext.getAppResources();
		ViewUtils.setBackgroundColor(zoomInButton, -11752116);
		zoomInButton.setOnClickListener(new ZoomInClickListener(this));

		ImageButton zoomOutButton = (ImageButton) this.findViewById(R.id.zoomOutButton);
		AppContext.getAppResources();
		ViewUtils.setBackgroundColor(zoomOutButton, -11752116);
		zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));

		webView = (ZoomableWebView) this.findViewById(R.id.productPlusInfo);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebChromeClient(new WebChromeClient());

		webView.setOnFocusChangeListener(new NoOpFocusChangeListener(this));
		webView.setWebViewClient(new NoNavigationWebViewClient(this));

		webView.getSettings().setUseWideViewPort(true);

		// A null base URL gives the page about:blank as its base, so relative links inside the
		// HTML have nothing to resolve against.
		webView.loadDataWithBaseURL(null, productPlusHtml, "text/html", "UTF-8", null);
		webView.setMyHandler(handler);

		WebViewUtils.setup(webView);
	}

	@Override
	public void onRequestFinished(Request request, Bundle resultData) {
		// Only drops the finished request from the inherited list; resultData is not read.
		if (requestList.contains(request)) {
			requestList.remove(request);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	public void onDestroy() {
		// The null check skips teardown if onCreate never assigned the field. Clearing the field
		// afterwards keeps the destroyed WebView from being used again.
		if (webView != null) {
			webView.getSettings().setBuiltInZoomControls(true);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The screen name is set before the hit is sent, so the hit carries this screen.
		Analytics.setScreenName2(getString(R.string.ga_product_plus));
		Analytics.sendScreenHit();
	}
}
