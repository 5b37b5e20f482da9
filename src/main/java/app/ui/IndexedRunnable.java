package app.ui;

/**
 * Captures a position at construction time so the fragment helper runs later with that fixed
 * index.
 */
final class IndexedRunnable implements Runnable {
    private RewardPointFragment2 target;
    private int index;

    IndexedRunnable(RewardPointFragment2 parent, int position) {
        this.target = parent;
        this.index = position;
    }

    public final void run() {
        RewardPointFragment2.access$4500(target, index);
    }
}
