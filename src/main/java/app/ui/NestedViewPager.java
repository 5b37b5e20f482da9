/*
 * A ViewPager meant to hold other ViewPagers. It reports any nested ViewPager as scrollable, so
 * this pager does not take over a horizontal drag that starts on an inner pager.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class NestedViewPager extends ViewPager {
    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Returning true for an inner ViewPager makes this pager leave the gesture to it, even
        // when the inner pager is at its first or last page.
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
