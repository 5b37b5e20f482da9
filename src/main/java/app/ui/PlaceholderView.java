/*
 * Shows the placeholder_view layout inside a RelativeLayout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class PlaceholderView extends RelativeLayout {
    /**
     * Runs after super() in each constructor, so getContext() is ready; with attachToRoot true,
     * inflate returns this view itself, not the layout's top child.
     */
    public View contentView = LayoutInflater.from(getContext()).inflate(R.layout.placeholder_view, this, true);

    public PlaceholderView(Context context) {
        super(context);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaceholderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
