/*
 * Counts down the resend button of a LoginChecksumFragment. Each run shows the resend label
 * followed by secondsLeft in parentheses. While secondsLeft is 0 or more, the run reposts itself
 * after 1000 ms. Once it is negative, the run restores the plain label and background, enables the
 * button and resets the count.
 */
package app.ui;

final class ResendChecksumTimer implements Runnable {
    private LoginChecksumFragment owner;

    ResendChecksumTimer(LoginChecksumFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.resendButton.setText(this.owner.getString(AppResources.LoginStringResources.login_checksum_resent_checksum)
                + "(" + this.owner.longTimer.secondsLeft + ")");
        if ((this.owner.longTimer.secondsLeft < 0 ? 1 : 0) == 0) {
            new Throwable().getStackTrace();
            this.owner.longTimer.postDelayed(this, 1000L);
        } else {
            new Throwable().getStackTrace();
            this.owner.resendButton.setText(owner.getString(AppResources.LoginStringResources.login_checksum_resent_checksum));
            this.owner.resendButton.setBackgroundResource(AppResources.LoginDrawableResources.bg_login_resend_checksum_btn);
            this.owner.resendButton.setEnabled(true);
            // Example: a totalMillis of 60000 resets the count to 60.
            this.owner.longTimer.secondsLeft = this.owner.longTimer.totalMillis / 1000;
            this.owner.longTimer.removeCallbacks(this);
        }
        // Runs on every pass, including right after the reset above.
        this.owner.longTimer.tick();
    }
}
