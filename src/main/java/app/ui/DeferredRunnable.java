/*
 * Runnable that calls BaseMenuActivity.access$7400 with true on its owner, then refreshes that
 * owner.
 */
package app.ui;

final class DeferredRunnable
        implements Runnable {
    private BaseMenuActivity owner;

    DeferredRunnable(BaseMenuActivity parent) {
        this.owner = parent;
    }

    public final void run() {
        // This call runs before refresh(), so refresh sees whatever state it leaves.
        BaseMenuActivity.access$7400(this.owner, true);
        this.owner.refresh();
    }
}
