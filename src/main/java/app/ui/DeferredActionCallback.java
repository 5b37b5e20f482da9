/*
 * Runs a deferred layout change once the search dropdown finishes dismissing, using the owner and
 * position captured at construction. With the no-argument constructor, owner stays null and
 * position stays 0.
 */
package app.ui;

public class DeferredActionCallback implements SearchDropdownLayout.DismissListener {
    private HotKeywordHost owner;
    private int position;

    DeferredActionCallback(HotKeywordHost owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public DeferredActionCallback() {
    }

    @Override
    public final void onDismissed() {
        HotKeywordHost.changeLayoutMode(this.owner, this.position);
    }
}
