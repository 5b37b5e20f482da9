package app.ui;

import android.graphics.Color;

/**
 * Colours made partly transparent.
 */
public final class ColorAlphaUtil {

    /**
     * The colour with the given opacity, from 0 (clear) to 1 (opaque).
     */
    public static int applyAlpha(float alpha, int color) {
        // Replaces the colour's own alpha rather than scaling it: 0.5 gives 128, whatever the
        // input's alpha was.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
