package app.ui;

import android.view.MotionEvent;

/**
 * The touch event with every pointer readable by its index, for pinch zooming.
 */
public class MultiTouchEvent extends MotionEventWrapper {
    protected MultiTouchEvent(MotionEvent event) {
        super(event);
    }

    /**
     * index is a pointer index below the event's pointer count, not a pointer id.
     */
    @Override
    public float getXAt(int index) {
        return event.getX(index);
    }

    @Override
    public float getYAt(int index) {
        return event.getY(index);
    }
}
