package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;
import java.util.Timer;

/**
 * The time left to show a coupon at the counter, as minutes and seconds. PollTimerTask ticks it
 * once a second; at zero the finished callback runs.
 */
public final class PollController extends TextView {
    Timer timer;
    int remainingPolls;
    /**
     * Timer tasks run on the timer's own thread. Handling messages here moves text and screen
     * changes to the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                // Message 0 is a one-second tick. Any other value means the time has run out.
                remainingPolls--;
                showRemaining();
            } else {
                // Stops at zero; the screen then tells the member the coupon has been used.
                if (timer != null) {
                    timer.cancel();
                    // The timer is set to null after cancelling, so a later finish message skips
                    // it through the null check.
                    timer = null;
                }
                // Keep-screen-on is turned off once the time is up.
                setCountDown(false);
                if (finishedCallback != null) {
                    finishedCallback.refresh();
                }
            }
        }
    };
    private Refreshable4 finishedCallback;

    public PollController(Context context) {
        super(context);
    }

    public PollController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts from the given number of seconds, with a new timer for the ticks.
     */
    public final void setStartTime(int seconds) {
        this.remainingPolls = seconds;
        this.timer = new Timer();
        showRemaining();
    }

    /**
     * The screen stays on while the time runs, so the cashier can read the coupon.
     */
    public final void setCountDown(boolean counting) {
        setKeepScreenOn(counting);
    }

    public final void setCountDownFinishedCallback(Refreshable4 finishedCallback) {
        this.finishedCallback = finishedCallback;
    }

    private void showRemaining() {
        // For example, 125 seconds shows 02:05. From 6000 seconds on, the minutes take three
        // digits, as in 100:00.
        setText(String.format(Locale.US, "%02d:%02d", remainingPolls / 60, remainingPolls % 60));
    }
}
