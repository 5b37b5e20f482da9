/*
 * A RelativeLayout that carries a public isHandle flag, true by default, which code holding the
 * view can set directly or through setIsHandle.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HandleLayout extends RelativeLayout {
    public boolean isHandle = true;

    public HandleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setIsHandle(boolean isHandle) {
        this.isHandle = isHandle;
    }
}
