package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Paints views in the shop's theme colours: text colours, pressed and selected states, outlined
 * buttons and sizes.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    /**
     * Text gets the colour, and the pressed colour while pressed; other views get them as their
     * background.
     */
    public static void setColors(View view, int color, int pressedColor) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color}));
        } else {
            setButtonColors(view, color, pressedColor);
        }
    }

    public static void setButtonColors(View view, int color, int pressedColor) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        background.addState(new int[]{}, new ColorDrawable(color));
        view.setBackgroundDrawable(background);
    }

    public static void setSelectedTextColor(TextView view, int selectedColor, int color) {
        view.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, color}));
    }

    /**
     * An outlined button: a rounded fill with a line, and text, in the theme colour.
     */
    public static void setSecondaryButtonStyle(View view, int lineColor, int fillColor) {
        GradientDrawable background = new GradientDrawable();
        float density = view.getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        background.setColor(fillColor);
        background.setStroke(Math.round(density), lineColor);
        view.setBackgroundDrawable(background);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(lineColor);
        }
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
