package app.ui;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pull-to-refresh layout whose list sits deeper than its first child: the pull starts only when
 * the registered list is scrolled to its top.
 */
public class ScrollableContainer extends SwipeRefreshLayout {
    private View scrollableChild;

    public ScrollableContainer(Context context) {
        super(context);
    }

    public ScrollableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChild(View child) {
        this.scrollableChild = child;
    }

    @Override
    public boolean canChildScrollUp() {
        if (this.scrollableChild != null) {
            // Direction -1 asks whether the list can still scroll toward its top. While it can,
            // the gesture scrolls the list instead of starting a refresh.
            return ViewCompat.canScrollVertically(this.scrollableChild, -1);
        }
        // With no registered list, the default check of the direct child applies.
        return super.canChildScrollUp();
    }
}
