/*
 * Gives touch code one way to read event coordinates: wrap returns a MultiTouchEvent when that
 * class loads, and otherwise a plain wrapper that supports only the first pointer.
 */
package app.ui;

import android.view.MotionEvent;

public class MotionEventWrapper {
    protected MotionEvent event;

    protected MotionEventWrapper(MotionEvent event) {
        this.event = event;
    }

    // Falls back to the single-pointer wrapper when the multi-touch one cannot be loaded.
    public static MotionEventWrapper wrap(MotionEvent event) {
        try {
            return new MultiTouchEvent(event);
        }
        catch (VerifyError e){
            return new MotionEventWrapper(event);
        }
    }

    public final int getAction() {
        return event.getAction();
    }

    public final float getX() {
        return event.getX();
    }

    /**
     * This base version accepts only pointer index 0 and throws IllegalArgumentException for any
     * index above 0; for index 0 or below it returns the primary pointer's X.
     */
    public float getXAt(int index) {
        if (index > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        }
        else {
            return event.getX();
        }
    }

    public final float getY() {
        return event.getY();
    }

    /**
     * Same single-pointer rule as getXAt, applied to Y.
     */
    public float getYAt(int index) {
        if (index > 0) {
            throw new IllegalArgumentException("Invalid pointer index for Donut/Cupcake");
        }
        else {
            return event.getY();
        }
    }
}
