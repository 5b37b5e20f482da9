package app.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient{
    private RichTextHolder listener;

    private WebViewConfig config;

    UrlOverrideWebViewClient(RichTextHolder h, WebViewConfig i) {
        super();
        this.listener = h;
        this.config = i;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    	new UrlContext();
    	UrlAction action = new DefaultUrlHandler();
    	// Returning true tells the WebView the URL was handled here; on any exception the WebView
    	// loads the URL itself.
    	try{
    		action.handleUrl(this.config.context, null, view, url);
    		return true;
    	} catch( Exception ex ){
    		ex.getMessage();
    		AppHelper.noOp();
    		return false;
    	}
    }
}
