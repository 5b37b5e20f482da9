package app.ui;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * A solid rounded rectangle that keeps its content the given padding away from its edges.
 */
public class RoundedDrawable extends GradientDrawable {
    private int padding;

    public RoundedDrawable(int color, float radiusX, float radiusY, float padding) {
        setColor(color);
        // Eight values give an x and y radius per corner, clockwise from the top-left, so all four
        // corners get the same rounding.
        setCornerRadii(new float[] {radiusX, radiusY, radiusX, radiusY, radiusX, radiusY, radiusX, radiusY});
        this.padding = Math.round(padding);
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(this.padding, this.padding, this.padding, this.padding);
        // Returning true makes the view use this padding for its content.
        return true;
    }
}
