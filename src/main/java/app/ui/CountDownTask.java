package app.ui;

import java.util.TimerTask;

/**
 * Runs once a second on the timer's thread and moves the countdown on, on the view's thread.
 */
final class CountDownTask extends TimerTask {
    private PollController countDown;

    CountDownTask(PollController countDown) {
        this.countDown = countDown;
    }

    @Override
    public final void run() {
        this.countDown.post(new CountDownTick(this.countDown));
    }

    /**
     * One tick of the countdown, on the view's thread.
     */
    static final class CountDownTick implements Runnable {
        private PollController countDown;

        CountDownTick(PollController countDown) {
            this.countDown = countDown;
        }

        @Override
        public final void run() {
            this.countDown.tick();
        }
    }
}
