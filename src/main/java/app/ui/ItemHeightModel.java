package app.ui;

/**
 * A spacer row of the promotion page, as tall as the toolbar it keeps the content below.
 */
public final class ItemHeightModel {
    /**
     * Fixed once made, so a new toolbar height needs a new model.
     */
    private final int height;

    public ItemHeightModel(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
