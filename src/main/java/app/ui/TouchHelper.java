package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Item touch listener of a list with sticky headers; subclasses decide which touches they take and
 * hand header touches to the listener set on them.
 */
public abstract class TouchHelper implements RecyclerView.OnItemTouchListener {

    /**
     * The arguments are not stored here; subclasses that need them keep their own.
     */
    public TouchHelper(RecyclerView recyclerView, StickyHeaderCache headerCache) {
    }

    public abstract void setListener(TouchListener listener);

    /**
     * Does nothing here; subclasses that take touches override it.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
