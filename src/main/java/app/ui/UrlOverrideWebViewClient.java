/*
 * WebView client that hands every URL the page tries to load to an ExternalUrlHandler, together
 * with the article's activity. It returns true so the WebView does not load the URL itself. If
 * handling throws, it returns false and the WebView loads the URL as usual.
 */
package app.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideWebViewClient extends WebViewClient{
    private InfomoduleViewHolder.RichTextHolder listener;

    private InfoModuleItem2.ArticleItem config;

    UrlOverrideWebViewClient(InfomoduleViewHolder.RichTextHolder h, InfoModuleItem2.ArticleItem i) {
        super();
        this.listener = h;
        this.config = i;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    	new UrlContext();
    	UrlAction action = new ExternalUrlHandler();
    	try{
    		// The article's activity must be a FragmentActivity; a failed cast is caught below as
    		// well and leads to false.
    		action.handle((FragmentActivity) this.config.activity, null, view, url);
    		return true;
    	} catch( Exception ex ){
    		ex.getMessage();
    		AppHelper.noOp();
    		return false;
    	}
    }
}
