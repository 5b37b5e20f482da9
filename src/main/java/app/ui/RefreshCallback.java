package app.ui;

/**
 * Once the sort panel has closed, the filter panel opens, so the two never animate together.
 */
final class RefreshCallback implements SearchDropdownLayout.DismissListener {
    private RefreshClickListener parent;

    RefreshCallback(RefreshClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDismissed() {
        // The toggle is run with no listener of its own.
        this.parent.owner.filterPanel.animateToggle(null);
    }
}
