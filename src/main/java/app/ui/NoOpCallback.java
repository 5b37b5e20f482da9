package app.ui;

/**
 * Action callback that ignores both actions, for callers that need a listener but no reaction.
 */
public final class NoOpCallback
        implements ActionCallback
{
    public final void onPrimaryAction()
    {
    }

    public final void onSecondaryAction(boolean paramBoolean1, boolean paramBoolean2)
    {
    }
}
