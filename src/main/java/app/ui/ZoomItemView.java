/*
 * Shows one pager page: a full-size ZoomImageView stacked under a placeholder image, with the zoom
 * view hidden until the load started by setUrl succeeds and ZoomImageCallback swaps their
 * visibility.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ZoomItemView extends RelativeLayout {
    protected ImageView placeholderView;
    protected ZoomImageView zoomView;
    private Context context;

    public ZoomItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ZoomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        zoomView = new ZoomImageView(context);
        // -1 is MATCH_PARENT, so both children fill the layout.
        RelativeLayout.LayoutParams zoomLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        zoomView.setLayoutParams(zoomLayoutParams);
        addView(zoomView);
        zoomView.setVisibility(View.GONE);
        placeholderView = new ImageView(context);
        placeholderView.setImageResource(R.drawable.bg_default_image);
        RelativeLayout.LayoutParams placeholderLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        placeholderView.setLayoutParams(placeholderLayoutParams);
        placeholderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added last, so the placeholder draws above the hidden zoom view until the callback hides
        // it.
        addView(placeholderView);
    }

    public final ZoomImageView getZoomView() {
        return zoomView;
    }

    /**
     * Forwarded to the zoom view, which calls it only for a single tap at fitted size.
     */
    public final void setOnClickListener(View.OnClickListener listener) {
        zoomView.setOnClickListener(listener);
    }

    /**
     * Loading goes through ImageLoader, and nothing changes on screen until the callback receives
     * a bitmap.
     */
    public final void setUrl(String url) {
        ImageLoader.getInstance(getContext()).load(url, new ZoomImageCallback(this));
    }
}
