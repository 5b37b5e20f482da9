package app.ui;

/**
 * A view-type item whose type is always 7.
 */
public final class SpanCountProvider implements ViewTypeItem {
    @Override
    public int getType() {
        return 7;
    }
}
