package app.ui;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

/**
 * The promotion screen's toolbar as its page sees it: colour, background, height, and how opaque
 * it is after a scroll.
 */
public interface ToolbarController {
    void setToolbarColor(@ColorInt int color);

    void setToolbarColorAt(int position, @ColorInt int color);

    void setToolbarBackground(@DrawableRes int backgroundResource);

    int getToolbarHeight();

    /**
     * Sets how opaque the toolbar is after the page has scrolled by offset.
     */
    void setScrollProgress(float offset);
}
