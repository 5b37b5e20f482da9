package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;
import java.util.Timer;

/**
 * The time left to show a used coupon at the counter, as minutes and seconds; when it runs out the
 * finished callback is told.
 */
public class PollController extends TextView {
    Timer timer = new Timer();
    int secondsLeft;
    private boolean counting;
    private Refreshable4 finishedCallback;

    public PollController(Context context) {
        super(context);
    }

    public PollController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setStartTime(int seconds) {
        this.secondsLeft = seconds;
        showTimeLeft();
    }

    public final void setCountDown(boolean counting) {
        this.counting = counting;
    }

    public final void setCountDownFinishedCallback(Refreshable4 callback) {
        this.finishedCallback = callback;
    }

    /**
     * One second has passed: the time shown goes down, and at zero the countdown stops and the
     * callback is told.
     */
    final void tick() {
        if (!this.counting) {
            return;
        }
        this.secondsLeft--;
        showTimeLeft();
        if (this.secondsLeft <= 0) {
            this.counting = false;
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
            this.finishedCallback.refresh();
        }
    }

    private void showTimeLeft() {
        int seconds = Math.max(this.secondsLeft, 0);
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
