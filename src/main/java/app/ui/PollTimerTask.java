/*
 * A TimerTask that posts message 0 to its controller's handler while remainingPolls is above zero,
 * and message 1 once it reaches zero.
 */
package app.ui;

import java.util.TimerTask;

public final class PollTimerTask extends TimerTask {

    public PollTimerTask(PollController controller) {
        this.owner = controller;
    }

    private PollController owner;

    @Override
    public final void run() {
        // The timer thread reads the count here, and the handler then handles the message on its
        // own thread.
        if (owner.remainingPolls > 0) {
            owner.handler.sendEmptyMessage(0);
        } else {
            owner.handler.sendEmptyMessage(1);
        }
    }

}
