/*
 * Shows a block of HTML passed in the launch intent inside a zoomable web view, with zoom in and
 * zoom out buttons that fade away when idle. onCreate sets up the toolbar, wires both buttons to
 * their click listeners, configures the web view and hands it the fade handler, which holds the
 * button layout it animates. The handler fades the buttons out three seconds after a message with
 * what 0 and fades them back in on what 1. Lifecycle callbacks forward resume and pause to the web
 * view and release it on destroy.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.foxykeep.datadroid.requestmanager.Request;

public class ProductWebViewActivity extends BaseRequestActivity {

    /**
     * Zoomable web view
     */
    ZoomableWebView webView;

    //A handler to fade zoom button
    private AlphaFadeHandler handler = new AlphaFadeHandler();

    /**
     * Created with no explicit looper, so it binds to the thread that builds the activity; layout
     * must be assigned before any message is handled, since both cases animate it.
     */
    public static final class AlphaFadeHandler extends Handler
    {
        //A layout to include Zoom in/out button
        public LinearLayout layout;

        //Alpha animator
        private ObjectAnimator animator;

        @Override
        public final void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            switch (msg.what) {
                case 0:
                    // Cancelling a running fade first triggers its listener, which resets the
                    // layout to alpha 1, so the new fade-out starts from fully opaque.
                    if (this.animator != null) {
                        this.animator.cancel();
                    }
                    this.animator = ObjectAnimator.ofFloat(this.layout, "alpha", new float[] { 1.0F, 0.0F });
                    this.animator.addListener(new AlphaAnimatorListener(this));
                    // The layout stays fully shown for 3000 ms, then goes from alpha 1 to 0 over
                    // 300 ms; the listener does nothing on end, so it remains VISIBLE at alpha 0.
                    this.animator.setStartDelay(3000L);
                    this.animator.setDuration(300L);
                    this.animator.start();
                    AppHelper.noOp();
                    break;
                case 1:
                    if (this.animator != null) {
                        this.animator.cancel();
                    }
                    // Set after the cancel because the cancel callback restores alpha 1; this
                    // makes the fade-in start from transparent.
                    this.layout.setAlpha(0.0F);
                    AppHelper.noOp();

                    this.animator = ObjectAnimator.ofFloat(this.layout, "alpha", new float[] { 0.0F, 1.0F });
                    this.animator.addListener(new AlphaAnimatorListener(this));
                    this.animator.setDuration(300L);
                    this.animator.start();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_productplus_webview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            final String title = getString(R.string.product_webview);
            this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ActionBarDelegate.setTitle(title, this);

            setupToolbarBackButton(toolbar);
            toolbar.setBackgroundColor(AppContext.getAppResources().getColor(R.color.colorPrimary));
            toolbar.setTitleTextColor(AppContext.getAppResources().getColor(R.color.colorPrimary));
        }

        // The launch intent must carry extras holding the HTML under this key; getExtras returns
        // null when there are none, and this line would then throw.
        final String html = getIntent().getExtras().getString("com.torlanix.product.productplus.webviewContent");

        final LinearLayout zoomButtonLayout = (LinearLayout)findViewById(R.id.button_layout);
        // Assigned before the web view receives the handler, so a message handled later has a
        // layout to animate.
        handler.layout = zoomButtonLayout;

        final ImageButton zoomInButton = (ImageButton)findViewById(R.id.zoom_in);
        ViewUtils.setBackgroundColor(zoomInButton, AppContext.getAppResources().getColor(R.color.colorPrimary));

        zoomInButton.setOnClickListener(new ZoomInClickListener2(this));

        final ImageButton zoomOutButton = (ImageButton)findViewById(R.id.zoom_out);

        ViewUtils.setBackgroundColor(zoomOutButton, AppContext.getAppResources().getColor(R.color.colorPrimary));

        zoomOutButton.setOnClickListener(new ZoomOutClickListener2(this));

        this.webView = ((ZoomableWebView)findViewById(R.id.productplus_webview));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        // Pinch zoom stays enabled through the built-in controls while their on-screen widgets are
        // hidden, leaving the custom buttons as the visible zoom controls.
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setBuiltInZoomControls(true);

        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setOnFocusChangeListener(new WebViewFocusListener(this));
        this.webView.setWebViewClient(new ProductWebViewClient(this));

        this.webView.getSettings().setUseWideViewPort(true);

        // With a null base URL the page loads as about:blank, so relative links in the HTML do not
        // resolve against any server.
        this.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        // Passes the fade handler to the web view; this is the only place in this class the
        // handler is shared.
        this.webView.setMyHandler(this.handler);
        WebViewUtils.setup(this.webView);

    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Drops a finished request from the tracked list; the result data is not used on this
        // screen.
        if (this.requestList.contains(request)) {
            this.requestList.remove(request);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the web view suspend and restart its own processing
        // along with the activity.
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The field is cleared after destroy, so the null check makes a repeated call harmless.
        if (this.webView != null) {
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen name is set before the hit is sent, so the hit is recorded under this screen.
        Analytics.setScreenName2(getString(R.string.ga_screen_name_product_webview));
        Analytics.sendScreenHit();
    }
}
