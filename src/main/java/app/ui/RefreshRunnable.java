/*
 * Runnable that calls BaseMenuActivity.access$6800 on the activity it was built with.
 */
package app.ui;

final class RefreshRunnable
        implements Runnable {
    private BaseMenuActivity owner;

    RefreshRunnable(BaseMenuActivity baseMenuActivity) {
        this.owner = baseMenuActivity;
    }

    public final void run() {
        BaseMenuActivity.access$6800(this.owner);
    }
}
