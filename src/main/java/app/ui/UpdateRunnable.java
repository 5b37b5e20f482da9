/*
 * Runnable that calls BaseMenuActivity.access$7200 on the owner it holds, each time it runs.
 */
package app.ui;

final class UpdateRunnable
        implements Runnable {
    private BaseMenuActivity owner;

    UpdateRunnable(BaseMenuActivity parent) {
        this.owner = parent;
    }

    public final void run() {
        BaseMenuActivity.access$7200(this.owner);
    }
}
