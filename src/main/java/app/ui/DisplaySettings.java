/*
 * Bundles display metrics: pixel size, density values and a tablet flag. Only density is public;
 * the other fields are private and have no accessors here.
 */
package app.ui;

public final class DisplaySettings
{
    private boolean isTablet;
    private int     widthPixels;
    private int     heightPixels;
    private int     densityDpi;
    private int     scaledDensity;
    public final int density;

    /**
     * Arguments arrive in the order width, height, density, scaledDensity, densityDpi, isTablet;
     * all but the last are ints, so swaps compile.
     */
    public DisplaySettings(final int widthPixels,
                           final int heightPixels,
                           final int density,
                           final int scaledDensity,
                           final int densityDpi,
                           final boolean isTablet) {
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        this.density = density;
        this.scaledDensity = scaledDensity;
        this.densityDpi = densityDpi;
        this.isTablet = isTablet;
    }
}
