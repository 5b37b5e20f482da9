package app.ui;

/**
 * Colour arithmetic for views that fade in.
 */
public final class ColorHelper {

    private ColorHelper() {
    }

    /**
     * The colour with its alpha scaled by alpha, from 0 (clear) to 1 (as given).
     */
    public static int applyAlpha(float alpha, int color) {
        // Scales the existing alpha; >>> keeps it unsigned. For example, 0.5 on alpha 0x80 gives
        // 0x40, and the RGB bits are kept.
        return (Math.round(alpha * (color >>> 24)) << 24) | (color & 0xFFFFFF);
    }
}
