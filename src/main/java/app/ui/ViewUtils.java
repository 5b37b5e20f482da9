package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Applies the shop's theme colours to views: a normal colour, and a second one for the pressed,
 * selected or disabled state where a method takes two; outlined buttons, tags and sizes.
 */
public final class ViewUtils {

    /**
     * A state list picks its first matching entry, so OTHER, which is empty and matches any state,
     * must always come last.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    /**
     * A negative attribute matches when that state is off, here while the view is disabled.
     */
    private static final int[] DISABLED = {-android.R.attr.state_enabled};
    private static final int[] OTHER = {};
    /** The red of count badges, as the member zone's badge arrow draws them. */
    private static final int BADGE_COLOR = -55472;

    private ViewUtils() {
    }

    private static ColorStateList pressedColors(int normalColor, int pressedColor) {
        // Pressed first, then the fallback; swapping them would make the pressed colour
        // unreachable.
        return new ColorStateList(new int[][]{PRESSED, OTHER}, new int[]{pressedColor, normalColor});
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void setTextColors(TextView view, int normalColor, int pressedColor) {
        view.setTextColor(pressedColors(normalColor, pressedColor));
    }

    /**
     * Text gets the colour, and the pressed colour while pressed; other views get them as their
     * background.
     */
    public static void setColors(View view, int color, int pressedColor) {
        if (view instanceof TextView) {
            setTextColors((TextView) view, color, pressedColor);
        } else {
            setButtonBackground(view, color, pressedColor);
        }
    }

    /**
     * Text gets the colour; other views get it as their background.
     */
    public static void setColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    /**
     * Tints a menu item's icon, when it has one.
     */
    public static void setTint(MenuItem item, int color) {
        if (item.getIcon() != null) {
            item.setIcon(tintDrawable(item.getIcon(), color, color));
        }
    }

    /**
     * The view's background in the theme colour.
     */
    public static void setBackground(View view) {
        // Goes through the tint path, so a shaped background keeps its shape.
        setBackgroundColor(view, 0xFF4CAD4C);
    }

    /**
     * A check box whose box shows the theme colour while checked.
     */
    public static void applyCheckBoxStyle(AppCompatCheckBox checkBox) {
        // Unchecked boxes show 0xFF9E9E9E.
        checkBox.setSupportButtonTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, OTHER}, new int[]{0xFF4CAD4C, 0xFF9E9E9E}));
    }

    /**
     * Tints the image of an image button or icon; other views get the colours as their background.
     */
    public static void setButtonColors(View view, int color, int pressedColor) {
        if (view instanceof ImageView) {
            tintImage((ImageView) view, color, pressedColor);
        } else {
            setButtonBackground(view, color, pressedColor);
        }
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackgroundDrawable(background);
    }

    public static void setButtonBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setButtonBackground(View view, int color, int pressedColor) {
        // The pressed state is added before the catch-all state for the same first-match reason as
        // the colour lists.
        StateListDrawable background = new StateListDrawable();
        background.addState(PRESSED, new ColorDrawable(pressedColor));
        background.addState(OTHER, new ColorDrawable(color));
        view.setBackgroundDrawable(background);
    }

    public static void setSelectedTextColor(TextView view, int selectedColor, int color) {
        view.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, OTHER}, new int[]{selectedColor, color}));
    }

    /**
     * An outlined button: a rounded fill with a line, and text, in the theme colour.
     */
    public static void setSecondaryButtonStyle(View view, int lineColor, int fillColor) {
        // Corner radius is 4dp; for example, at density 2.0 that is 8 pixels.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(view, 4));
        background.setColor(fillColor);
        // The line is rounded to whole pixels, so 1dp at density 1.5 is 2 pixels.
        background.setStroke(Math.round(dp(view, 1)), lineColor);
        view.setBackgroundDrawable(background);
        // Text takes the line colour, not the fill colour.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(lineColor);
        }
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent has no layout params, so plain ones are made; width and
        // height may be pixels or MATCH_PARENT and WRAP_CONTENT.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Tints the view's background, so a shaped background keeps its shape; a view with none gets
     * a plain colour.
     */
    public static void setBackgroundColor(View view, int color) {
        setBackgroundColors(view, color, color);
    }

    public static void setBackgroundColors(View view, int normalColor, int pressedColor) {
        Drawable background = view.getBackground();
        // With no background there is nothing to tint, so the pressed colour is not used.
        if (background == null) {
            view.setBackgroundColor(normalColor);
            return;
        }
        view.setBackgroundDrawable(tintDrawable(background, normalColor, pressedColor));
    }

    /**
     * Colours the background of the view with the given id inside parent, when parent holds one.
     */
    public static void setViewColorById(View parent, int id, int color) {
        View view = parent.findViewById(id);
        if (view != null) {
            setBackgroundColor(view, color);
        }
    }

    /**
     * The tab row of a pager in the theme colour.
     */
    public static void applyTabStyle(CustomTabStrip tabStrip) {
        // -11752116 is 0xFF4CAD4C written as a signed int, the same colour setBackground uses.
        tabStrip.setBackgroundColor(-11752116);
    }

    /**
     * A button background in the normal colour, and in the second colour while disabled.
     */
    public static void setDefaultStyle(View view, int normalColor, int disabledColor) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(view, 3));
        // The disabled colour must come first, because OTHER would otherwise match every state.
        background.setColor(new ColorStateList(new int[][]{DISABLED, OTHER}, new int[]{disabledColor, normalColor}));
        view.setBackgroundDrawable(background);
    }

    /**
     * Returns a tinted copy, so other users of the same drawable keep their colours.
     */
    public static Drawable tintDrawable(Drawable drawable, int normalColor, int pressedColor) {
        // mutate() gives this drawable its own state, so others loaded from the same resource are
        // not tinted with it; the drawable passed in is the one that changes.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tinted, pressedColors(normalColor, pressedColor));
        return tinted;
    }

    /**
     * A radio button whose icon is the drawable, in the checked colour while checked and in the
     * other colour otherwise.
     */
    public static void applyButtonBackground(CompoundButton button, int drawableId, int checkedColor, int color) {
        // Mutated for the same reason as in tintDrawable, so other buttons using the resource keep
        // their tint.
        Drawable icon = DrawableCompat.wrap(button.getResources().getDrawable(drawableId).mutate());
        DrawableCompat.setTintList(icon, new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, OTHER}, new int[]{checkedColor, color}));
        button.setButtonDrawable(icon);
    }

    /**
     * A tinted copy of a drawable resource.
     */
    public static Drawable getTintedDrawable(Context context, int drawableId, int normalColor, int pressedColor) {
        return tintDrawable(context.getResources().getDrawable(drawableId), normalColor, pressedColor);
    }

    /**
     * A button background in the colour, darker while pressed as given, with the icon at its start.
     */
    public static Drawable createButtonBackground(Drawable icon, int color, int pressedColor) {
        StateListDrawable background = new StateListDrawable();
        background.addState(PRESSED, new ColorDrawable(pressedColor));
        background.addState(OTHER, new ColorDrawable(color));
        // Layer gravity and start inset need API 23, so older platforms get the plain background
        // without the icon.
        if (Build.VERSION.SDK_INT < 23) {
            return background;
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, icon});
        layers.setLayerGravity(1, Gravity.START | Gravity.CENTER_VERTICAL);
        // Uses the system display metrics, as no view is at hand; 16dp at density 3.0 is 48
        // pixels.
        layers.setLayerInsetStart(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                Resources.getSystem().getDisplayMetrics())));
        return layers;
    }

    /**
     * The drawable with a touch ripple over it where the platform has ripples.
     */
    public static Drawable withRipple(Context context, Drawable content) {
        if (Build.VERSION.SDK_INT < 21) {
            return content;
        }
        // Alpha 0x33 is about 20% black. With a null mask the ripple is bounded by the content.
        return new RippleDrawable(ColorStateList.valueOf(0x33000000), content, null);
    }

    public static void tintImage(ImageView view, int normalColor, int pressedColor) {
        Drawable image = view.getDrawable();
        // A view with no image is left as it is.
        if (image != null) {
            view.setImageDrawable(tintDrawable(image, normalColor, pressedColor));
        }
    }

    /**
     * A tag: text and a rounded outline in the colour.
     */
    public static void setTagColor(TextView view, int color) {
        view.setTextColor(color);
        // The outline has no fill, so whatever lies behind the tag shows through.
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(dp(view, 2));
        outline.setStroke(Math.round(dp(view, 1)), color);
        view.setBackgroundDrawable(outline);
    }

    /**
     * A count or label badge: a rounded fill in the badge colour. It also puts the plain badge
     * back on a recycled row that showed a special badge drawable.
     */
    public static void applyBadgeStyle(TextView view) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(view, 8));
        background.setColor(BADGE_COLOR);
        view.setBackgroundDrawable(background);
    }

    /**
     * Marks a view with an outline of the given colour and width in pixels.
     */
    public static void setGradientBackground(View view, int color, int strokeWidth) {
        // Unlike the other outlines here, the width is in raw pixels, not dp.
        GradientDrawable outline = new GradientDrawable();
        outline.setStroke(strokeWidth, color);
        view.setBackgroundDrawable(outline);
    }

    /**
     * Converts dp to pixels with the view's own density; for example, 4dp at density 2.0 gives
     * 8.0.
     */
    private static float dp(View view, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }
}
