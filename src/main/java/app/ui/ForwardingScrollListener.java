package app.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

/**
 * @brief 把滑動事件向後輾送法
 */
public final class ForwardingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The listener to which we are sending the scrolling state changed events.
     */
    private final RecyclerView.OnScrollListener delegate;

    /**
     * Call the constructor with the delegate being null. This call is equivalent to
     * calling {@link #ForwardingScrollListener(RecyclerView.OnScrollListener)}
     * with a null value as the delegate.
     */
    public ForwardingScrollListener() {
        this(null);
    }

    /**
     * Create an instance of the ForwardingScrollListener and
     * assign the delegate field to the parameter delegate.
     * Whenever called, the onScrolled and onStateChanged methods
     * will execute that defined in their appropriate callback.
     *
     * @param delegate is the {@link RecyclerView.OnScrollListener}
     *                 We are passing scroll updates to.
     */
    public ForwardingScrollListener(final RecyclerView.OnScrollListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView view, final int newState) {

        // Resume image loading when idle, pause it while scrolling
        ImageLoader imageLoader = ImageLoader.getInstance(view.getContext());
        // Requests tagged with the loader context resume when scrolling stops and pause while it
        // moves.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            imageLoader.picasso.resumeTag(imageLoader.context);
        } else {
            imageLoader.picasso.pauseTag(imageLoader.context);
        }

        // The delegate may be null when the no-argument constructor was used; image pausing still
        // happens in that case.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, newState);
        }
    }

    @Override
    public final void onScrolled(final RecyclerView view, final int dx, final int dy) {
        if (delegate != null) {
            delegate.onScrolled(view, dx, dy);
        }
    }
}
