/*
 * Shows one activity's detail page in a WebView. onResume asks for the detail by the id in the
 * launching intent, and onRequestFinished loads the returned URL and title. The toolbar share
 * button offers mail and Facebook sharing of that same detail. activityDetail is the shared state:
 * it stays null until a reply arrives, and until then onResume asks again and
 * onContextItemSelected shares nothing. Links tapped inside the page go through
 * ActivityWebViewClient instead of loading straight into the WebView.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.crashlytics.android.Crashlytics;
import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.activity.ActivityDetail;

public class ActivityDetailActivity extends BaseRequestActivity {

    private WebView webView;
    /**
     * Set from the 2101 reply even when its return code is not a success, so code that reads the
     * page data also checks getActivityDataDetail for null.
     */
    private ActivityDetail activityDetail;

    /**
     * Passed unchanged into ActivityShareContent for Facebook sharing; this class never assigns it
     * again after initialisation.
     */
    String shareSource = "";

    // Lets the navigation listener reach the superclass back handling.
    static void callSuperBackPressed(ActivityDetailActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_activity);

        this.webView = (WebView) findViewById(R.id.activity_detail_webview);
        // Zoom uses the built-in pinch handling, while setDisplayZoomControls(false) hides the
        // on-screen buttons; JavaScript and DOM storage are switched on for the detail pages.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        WebViewUtils.setup(webView);
        // With this client installed, every link tap goes through shouldOverrideUrlLoading below,
        // and SSL errors go through onReceivedSslError.
        webView.setWebViewClient(new ActivityWebViewClient());
        webView.setWebChromeClient(new ActivityChromeClient(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        String title = getString(R.string.menu_equity_and_announcement);
        // A custom-view action bar is needed for ActionBarDelegate's title. This placeholder title
        // is replaced once the detail arrives.
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ActionBarDelegate.setTitle(title, this);

        Drawable navIcon = getResources().getDrawable(R.drawable.action_navigation_arrow_back);
        AppContext.getAppResources();
        AppContext.getAppResources();
        toolbar.setNavigationIcon(ViewUtils.tintDrawable(navIcon, -1, -1));
        toolbar.setNavigationOnClickListener(new ContentFragmentClickListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Builds the share menu for the action view that onCreateOptionsMenu registers for context
        // menus.
        getMenuInflater().inflate(R.menu.menu_activity_share, menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.sendScreenHitWithDimension(this.getString(R.string.ga_screen_activity_detail));
        // The request is sent only while no reply has been stored, so coming back to the screen
        // after any reply, even a failed one, does not fetch again. Request type 2101 is the one
        // matched in onRequestFinished.
        if (this.activityDetail == null) {
            Bundle bundle = getIntent().getExtras();
            // A missing activityId key reads as 0, which is then sent as the id string "0".
            int activityId = bundle.getInt("activityId");
            AppConfig ac = AppConfig.getInstance();
            String toast = getString(R.string.activity_id_is) + activityId;
            // In debug mode, a dialog shows which id is about to be requested.
            if (ac.debugMode) {
                AppHelper.showInfoDialog(this, toast, "", true, null);
            }
            Request request = new Request(2101);
            request.put("com.torlanix.extra.activity.shopid", "2255");
            request.put("com.torlanix.extra.activity.activityid", String.valueOf(activityId));
            // The memory cache lets a repeat of the same request be answered without a new network
            // call.
            request.setMemoryCacheEnabled(true);
            this.sendRequest(request);
        }
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Results for requests this activity is not tracking are ignored, and a tracked request is
        // removed before handling, so a second delivery of the same request is dropped.
        if (requestList.contains(request)) {
            this.requestList.remove(request);
            switch (request.getRequestType()) {
                case 2101: {
                    this.activityDetail = resultData.getParcelable("com.torlanix.extra.getactivity.detail");
                    // A success code with detail data loads the page and replaces the placeholder
                    // title. API0003 shows a does-not-exist dialog. Any other code leaves the
                    // screen unchanged.
                    String returnCode = activityDetail.getReturnCode();
                    if (ApiReturnCode.API0001.toString().equals(returnCode) && activityDetail.getActivityDataDetail() != null) {
                        String url = activityDetail.getActivityDataDetail().getActivityUrl();
                        this.webView.loadUrl(url);

                        String title = activityDetail.getActivityDataDetail().getActivityName();
                        // The custom display option is set again before
                        // ActionBarDelegate.setTitle, just as in onCreate.
                        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                        ActionBarDelegate.setTitle(title, this);
                    } else if (ApiReturnCode.API0003.toString().equals(returnCode)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(R.string.activity_detail_not_exist));
                        builder.setPositiveButton(getString(R.string.alert_pass), new FinishDialogListener(this));
                        builder.create().show();
                    }
                }
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_detail, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_action_share);
        // Registering the action view lets a long press on it open the context menu built in
        // onCreateContextMenu.
        registerForContextMenu(menuItem.getActionView());
        ImageButton shareButton = (ImageButton) menuItem.getActionView().findViewById(R.id.share_button);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.tintImage(shareButton, -1, -1);
        menuItem.getActionView().setOnClickListener(new ShareClickListener(this));
        return true;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public boolean onContextItemSelected(MenuItem item) {
        // Before a successful detail reply there is nothing to share, so the selection is reported
        // as not handled.
        if (activityDetail == null || activityDetail.getActivityDataDetail() == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.menu_context_share_mail:
                ShareMessage.ActivityShareMessage activityMessage
                        = new ShareMessage.ActivityShareMessage(activityDetail.getActivityDataDetail());
                ShareLauncher.share(this, activityMessage.getMessage());
                return true;
            case R.id.menu_context_share_facebook:
                ShareContent.ActivityShareContent shareContent
                        = new ShareContent.ActivityShareContent(activityDetail.getActivityDataDetail(), shareSource);
                FacebookShareHelper builder = new FacebookShareHelper(this);
                String text = shareContent.getText();
                builder.linkContentBuilder.setContentTitle(text);
                String subject = shareContent.getSubject();
                builder.linkContentBuilder.setContentDescription(subject);
                String link = shareContent.getLink();
                builder.linkContentBuilder.setContentUrl(Uri.parse(link));
                if (!TextUtil.isBlank(shareContent.getImageUrl())) {
                    String imageUrl = shareContent.getImageUrl();
                    builder.linkContentBuilder.setImageUrl(Uri.parse(imageUrl));
                }
                builder.share();
                return true;
        }
        // Any other item falls through to the default handling.
        return super.onContextItemSelected(item);
    }

    public final class ActivityWebViewClient extends WebViewClient {

        private ActivityDetailActivity activity;

        public ActivityWebViewClient() {
            activity = ActivityDetailActivity.this;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (url != null) {
                AppContext.getAppResources();
                new BaseWebFragment.SubstringMatch(url, "http://line.naver.jp/R/msg/text/?");
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link tap is logged to Crashlytics with the package name and the URL before it
            // is handled.
            Crashlytics.log("WebView Log " + ", "
                    + "Packagename:" + activity.getString(R.string.packagename) + ","
                    + "Url:" + url);

            new UrlContext();
            UrlAction urlAction = new DefaultUrlAction();

            // Returning true tells the WebView the URL was handled here and must not be loaded. If
            // DefaultUrlAction throws, returning false lets the WebView load the URL itself.
            try {
                urlAction.handle(activity, null, view, url);
                return true;
            } catch (Exception e) {
                e.getMessage();
                AppHelper.noOp();
                return false;
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            CookieManager.getInstance().getCookie(url);
            BaseWebFragment.PwdPageState state = new BaseWebFragment.PwdPageState();
            if (url.indexOf("https://shop.example/login/ForgetPwd?") >= 0) {
                state.forgetPwdPageLoaded = true;
            }
        }

        @Override
        public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // Cancelling stops the load on any SSL error, so a page with a certificate problem is
            // never shown.
            handler.cancel();
        }
    }

    /**
     * Gives callSuperBackPressed access to BaseRequestActivity's back handling.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
