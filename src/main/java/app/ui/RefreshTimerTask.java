/*
 * Timer task that posts the presenter's refresh runnable to its handler, so the refresh runs on
 * the handler's thread rather than on the timer thread.
 */
package app.ui;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    private PromotionPresenter owner;

    RefreshTimerTask(PromotionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.handler.post(PromotionPresenter.getRefreshRunnable(owner));
    }
}
