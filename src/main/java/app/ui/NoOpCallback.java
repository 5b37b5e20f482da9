package app.ui;

/**
 * Menu helper that ignores both calls, for screens that show no cart or badge item.
 */
public final class NoOpCallback
        implements MenuHelper
{
    public final void refreshCartBadge()
    {
    }

    public final void hideMenuItems(boolean paramBoolean1, boolean paramBoolean2)
    {
    }
}
