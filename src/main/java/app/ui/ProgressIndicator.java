package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner that the beacon check-in screen shows while it scans.
 */
public class ProgressIndicator extends ProgressBar {
    /**
     * Inflating this view from a layout file needs this (Context, AttributeSet) constructor.
     */
    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
