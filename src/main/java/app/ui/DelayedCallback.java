/*
 * Runnable that keeps a panel and a position so a static AnimatedPanel method can be called with
 * them later, on whichever thread runs it.
 */
package app.ui;

final class DelayedCallback implements Runnable {
    DelayedCallback(AnimatedPanel delayedCallback, int position) {
        this.target = delayedCallback;
        this.position = position;
    }

    private AnimatedPanel target;
    private int position;


    @Override
    public final void run() {
        AnimatedPanel.access$4500(this.target, this.position);
    }
}
