package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Recycler row that shows an HTML string in a ZoomWebView. The content is loaded at most once per
 * holder, either by inflate2 from a header's title or by the first non-null bind. The loaded flag
 * blocks later loads. A confirmed single tap hands the same HTML to a full-page activity, and
 * fullScreen decides which activity is used.
 */
public final class WebViewHolder extends BaseViewHolder2
{
    private boolean loaded;
    private ImageView imageView;
    private ZoomWebView webView;
    /**
     * This holds HTML markup, not an address: it is passed as data to loadDataWithBaseURL and as
     * the webviewContent extra.
     */
    String url;
    GestureDetector gestureDetector;
    Context context3;
    boolean fullScreen;

    public WebViewHolder(Context paramContext, View paramView, boolean paramBoolean)
    {
        super(paramContext, paramView);
        this.fullScreen = paramBoolean;
        this.context3 = paramContext;
        this.gestureDetector = new GestureDetector(paramContext, new TapListener(this.fullScreen));
        this.webView = ((ZoomWebView)paramView.findViewById(R.id.web_view_holder_web));
        this.imageView = ((ImageView)paramView.findViewById(R.id.web_view_holder_image));
        this.imageView.setOnClickListener(new OwnerClickListener(this));
        this.webView.setOnTouchListener(new TouchForwardListener(this));
        // Zoom support is off while the built-in controls are on but not displayed. Cache mode 1
        // is LOAD_CACHE_ELSE_NETWORK.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setCacheMode(1);
        this.webView.setWebChromeClient(new ShopWebChromeClient(this));
        this.webView.setOnFocusChangeListener(new FocusChangeListener(this));
        this.webView.setWebViewClient(new ShopWebViewClient(this));
        // Overview mode together with a wide viewport fits the page to the view width.
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.addOnLayoutChangeListener(new ViewLayoutListener4(this));
        WebViewUtils.setup(this.webView);
    }

    public final void bind(Object paramObject, int paramInt)
    {
        super.bind(paramObject, paramInt);
        // Once content is loaded, a rebind leaves the view as it is, so a recycled holder keeps
        // its first HTML.
        if (this.loaded)
            return;
        // A null item returns without setting loaded, so a later non-null bind can still load.
        if (paramObject == null)
            return;
        this.url = String.valueOf(paramObject);
        AppHelper.noOp();
        this.webView.loadDataWithBaseURL(null, this.url, "text/html", "UTF-8", null);
        this.loaded = true;
    }

    public final void setFragment(ProductRecyclerView paramProductRecyclerView)
    {
        super.setFragment(paramProductRecyclerView);
        // Gives the web view the RecyclerView it asks to relayout after a zoom step. A new focus
        // listener replaces the one set in the constructor.
        this.webView.setRecyclerView(paramProductRecyclerView);
        this.webView.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    public final BaseViewHolder2 inflate2(ViewGroup paramViewGroup, int paramInt, Object paramObject)
    {
        // The data must be an AdapterHeaderData, otherwise this cast throws. Only a non-null title
        // is loaded, and it also sets loaded, which blocks the later bind.
        if (((SalePageAdapter2.AdapterHeaderData)paramObject).title != null)
        {
            this.url = ((SalePageAdapter2.AdapterHeaderData)paramObject).title;
            this.webView.loadDataWithBaseURL(null, this.url, "text/html", "UTF-8", null);
            this.loaded = true;
        }
        return super.inflate2(paramViewGroup, paramInt, paramObject);
    }

    final class TapListener extends GestureDetector.SimpleOnGestureListener
    {
        private WebViewHolder owner;
        private boolean fullScreen;

        public TapListener(boolean paramBoolean)
        {
            this.owner = WebViewHolder.this;
            this.fullScreen = paramBoolean;
        }

        /**
         * The choice of activity comes from the holder's fullScreen field. Both branches put the
         * HTML under the same extra key.
         */
        public final boolean onSingleTapConfirmed(MotionEvent paramMotionEvent)
        {
            // Blank content only shows a short toast and returns false, so the tap is not
            // consumed.
            if (TextUtil.isBlank(this.owner.url))
            {
                Toast.makeText(this.owner.context3, "mUrl is null", 0).show();
                return false;
            }
            Intent localIntent;
            Bundle localBundle;
            if (this.owner.fullScreen)
            {
                localIntent = new Intent(this.owner.context3, ProductPlusWebViewActivity.class);
                localBundle = new Bundle();
                localBundle.putString("com.torlanix.product.productplus.webviewContent", this.owner.url);
                localIntent.putExtras(localBundle);
                this.owner.context3.startActivity(localIntent);
            }
            else
            {
                localIntent = new Intent(this.owner.context3, ProductWebViewActivity.class);
                localBundle = new Bundle();
                localBundle.putString("com.torlanix.product.productplus.webviewContent", this.owner.url);
                localIntent.putExtras(localBundle);
                this.owner.context3.startActivity(localIntent);
            }
            return true;
        }
    }
}
