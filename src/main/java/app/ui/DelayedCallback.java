package app.ui;

/**
 * Runnable that later calls showItemAt for the stored fragment and position.
 */
final class DelayedCallback implements Runnable {
    DelayedCallback(RewardPointFragment2 delayedCallback, int position) {
        this.target = delayedCallback;
        this.position = position;
    }

    private RewardPointFragment2 target;
    private int position;


    @Override
    public final void run() {
        RewardPointFragment2.showItemAt(this.target, this.position);
    }
}
