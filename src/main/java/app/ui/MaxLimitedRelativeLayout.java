/*
 * RelativeLayout that limits the height it offers its children to a maximum read from XML.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class MaxLimitedRelativeLayout extends RelativeLayout {

    private int maxHeight;

    public MaxLimitedRelativeLayout(Context context) {
        super(context);
    }

    public MaxLimitedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a
                = getContext().obtainStyledAttributes(attrs,
                R.styleable.MaxLimitedRelativeLayout);
        // Reads attribute index 0 of the styleable as pixels, defaulting to 0 when the attribute
        // is absent. Built from code, maxHeight stays 0.
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public MaxLimitedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a
                = getContext().obtainStyledAttributes(attrs,
                R.styleable.MaxLimitedRelativeLayout);
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // When the parent offers more than the maximum, the spec is rebuilt with the maximum size
        // and the original mode. For example, an AT_MOST spec of 1200 px with maxHeight 600
        // becomes AT_MOST 600. With maxHeight 0, any positive height becomes 0.
        if (height > maxHeight) {
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
