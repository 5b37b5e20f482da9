/*
 * Runnable that passes a stored panel and position to AnimatedPanel.access$4500 when it runs
 * later.
 */
package app.ui;

final class IndexedRunnable implements Runnable {
    private AnimatedPanel target;
    private int index;

    IndexedRunnable(AnimatedPanel parent, int position) {
        this.target = parent;
        // The position is fixed at construction, so it cannot be changed after posting.
        this.index = position;
    }

    public final void run() {
        AnimatedPanel.access$4500(target, index);
    }
}
