package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that asks its ProductRecyclerView to lay out again after a successful zoom step, so the
 * list measures the row again.
 */
public class ZoomWebView extends WebView
{
    private ProductRecyclerView recyclerView;

    public ZoomWebView(Context paramContext)
    {
        super(paramContext);
    }

    public ZoomWebView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public ZoomWebView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
    }

    /**
     * Only a zoom that succeeded triggers requestLayout. With no RecyclerView set, the zoom simply
     * happens and nothing else follows.
     */
    public boolean zoomIn()
    {
        boolean bool = super.zoomIn();
        AppHelper.noOp();
        if ((bool) && (this.recyclerView != null))
            this.recyclerView.requestLayout();
        return bool;
    }

    public boolean zoomOut()
    {
        boolean bool = super.zoomOut();
        AppHelper.noOp();
        if ((bool) && (this.recyclerView != null))
            this.recyclerView.requestLayout();
        return bool;
    }

    /**
     * Passing null turns off the relayout that zoomIn and zoomOut would otherwise request.
     */
    public void setRecyclerView(ProductRecyclerView paramProductRecyclerView)
    {
        this.recyclerView = paramProductRecyclerView;
    }

    protected void onAnimationEnd()
    {
        super.onAnimationEnd();
        AppHelper.noOp();
    }

    /**
     * The layout itself is left to WebView, and only the AppHelper.noOp call is added after it.
     */
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        AppHelper.noOp();
    }
}
