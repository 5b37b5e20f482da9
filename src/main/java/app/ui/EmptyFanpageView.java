/*
 * Empty-state view for the fan page: each constructor inflates fanpage_empty_layout into this
 * LinearLayout, so the view works the same from code or from XML, with or without a style
 * attribute.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class EmptyFanpageView extends LinearLayout {
    public EmptyFanpageView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this view and nothing
        // needs to be added afterwards.
        LayoutInflater.from(getContext()).inflate(R.layout.fanpage_empty_layout, this, true);
    }

    public EmptyFanpageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.fanpage_empty_layout, this, true);
    }

    public EmptyFanpageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.fanpage_empty_layout, this, true);
    }
}
