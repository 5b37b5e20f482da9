/*
 * When executed, starts the primary helper that PollController.getPrimaryHelper returns for the
 * owning controller.
 */
package app.ui;

import android.content.Context;

final class PrimaryActionTask extends ActionTask {

    private PollController owner;

    PrimaryActionTask(PollController controller, Context c) {
        super(c);
        this.owner = controller;
    }

    @Override
    public final void onExecute() {
        PollController.getPrimaryHelper(owner).start();
    }

}
