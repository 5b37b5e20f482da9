/*
 * When executed, starts the secondary helper that PollController.getSecondaryHelper returns for
 * the owning controller.
 */
package app.ui;

import android.content.Context;

final class SecondaryActionTask extends ActionTask {

    private PollController owner;

    SecondaryActionTask(PollController controller, Context c) {
        super(c);
        this.owner = controller;
    }

    @Override
    public final void onExecute() {
        PollController.getSecondaryHelper(owner).start();
    }

}
