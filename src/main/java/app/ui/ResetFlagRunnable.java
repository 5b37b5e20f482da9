/*
 * Clears the ready flag of its CallbackHolder when run.
 */
package app.ui;

final class ResetFlagRunnable
implements Runnable {
    private CallbackHolder target;

    ResetFlagRunnable(CallbackHolder callbackHolder) {
        this.target = callbackHolder;
    }

    @Override
    public final void run() {
        this.target.ready = false;
    }
}
