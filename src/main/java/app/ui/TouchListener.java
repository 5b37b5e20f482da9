package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives a touch on a sticky header view, and the end of a drag.
 */
public interface TouchListener {
    /**
     * view is the sticky header that was touched.
     */
    void onTouch(View view, MotionEvent event);

    void onDragEnd();
}
