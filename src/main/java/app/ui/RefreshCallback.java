package app.ui;

/**
 * Once the order panel has closed, opens the filter panel.
 */
final class RefreshCallback implements SearchDropdownLayout.DismissListener {
    private RefreshClickListener parent;

    RefreshCallback(RefreshClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDismissed() {
        this.parent.owner.filterPanel.animateToggle(null);
    }
}
