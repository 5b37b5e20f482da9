/*
 * RecyclerView subclass that remembers the last scroll listener set through setOnScrollListener
 * and the last GestureInterceptor added as an item touch listener, and holds a URL and a bottom
 * button bar set from outside. scrollToTop sets the ProductLayoutManager's slowScroll flag around
 * a smooth scroll to position 0, so that layout manager must be attached.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.torlanix.product.productplus.ProductLayoutManager;

public class ProductRecyclerView extends RecyclerView {
    public RecyclerView.OnScrollListener scrollListener;
    private String url;
    private GestureInterceptor touchListener;
    private BottomButtonBar bottomButton;

    public ProductRecyclerView(final Context context) {
        super(context);
    }

    public ProductRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addOnItemTouchListener(final RecyclerView.OnItemTouchListener listener) {
        if (listener instanceof GestureInterceptor) {
            // Only a GestureInterceptor is remembered, and a later one replaces an earlier one;
            // every listener is still registered with the superclass.
            this.touchListener = (GestureInterceptor) listener;
        }
        super.addOnItemTouchListener(listener);
    }

    @Override
    public void setOnScrollListener(final RecyclerView.OnScrollListener listener) {
        super.setOnScrollListener(listener);
        // Stored after delegating, so the public field always mirrors the listener last given.
        this.scrollListener = listener;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public final int getVerticalScrollOffset() {
        return super.computeVerticalScrollOffset();
    }

    public void setBottomButton(final BottomButtonBar bottomButton) {
        this.bottomButton = bottomButton;
    }

    /**
     * Smoothly scrolls back to the first position.
     */
    public final void scrollToTop(final int threshold) {
        //The slow scroll flag is only set around the scroll to position 0.
        ((ProductLayoutManager) getLayoutManager()).slowScroll = true;
        this.smoothScrollToPosition(0);
        ((ProductLayoutManager) getLayoutManager()).slowScroll = false;
    }
}
