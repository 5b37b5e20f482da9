package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Applies the shop's theme colours to views; where two colours are given, the second is the one
 * shown while the view is pressed.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    private static ColorStateList stateColors(int color, int pressedColor) {
        return new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {pressedColor, color});
    }

    /**
     * Returns a tinted copy, so other users of the same drawable keep their colours.
     */
    public static Drawable tintDrawable(Drawable drawable, int color, int pressedColor) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tinted, stateColors(color, pressedColor));
        return tinted;
    }

    /**
     * Tints the image of an image button or icon; a view without an image is left as it is.
     */
    public static void setButtonColors(ImageView view, int color, int pressedColor) {
        if (view.getDrawable() != null) {
            view.setImageDrawable(tintDrawable(view.getDrawable(), color, pressedColor));
        }
    }

    public static void setColors(TextView view, int color, int pressedColor) {
        view.setTextColor(stateColors(color, pressedColor));
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void setButtonBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setButtonBackground(View view, int color, int pressedColor) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[] {}, new ColorDrawable(color));
        view.setBackgroundDrawable(background);
    }
}
