/*
 * Runnable that calls BaseMenuActivity.access$5000 on its owner activity when run.
 */
package app.ui;

final class LoadRunnable implements Runnable {
    private BaseMenuActivity owner;

    LoadRunnable(BaseMenuActivity parent) {
        this.owner = parent;
    }

    public final void run() {
        BaseMenuActivity.access$5000(this.owner);
    }
}
