package app.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * A picture as wide as its parent whose height keeps the proportion of a picture of the given
 * height in the 640-pixel-wide design, e.g. 320 gives half the width.
 */
public class AspectRatioImageView extends ImageView {
    private int designHeight;

    public AspectRatioImageView(Context context, int designHeight) {
        super(context);
        this.designHeight = designHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no design height set, the view measures as an ordinary ImageView.
        if (this.designHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored. With width 1080 and design height 320: 1080 × 320 / 640f =
        // 540.
        setMeasuredDimension(width, Math.round(width * this.designHeight / 640f));
    }
}
