/*
 * Updates the no-SMS hint of a LoginChecksumFragment once a second through the fragment's
 * shortTimer. When the count drops below zero, it restores the hint and re-enables it.
 */
package app.ui;

final class ResendCodeTimerTask implements Runnable {

	private LoginChecksumFragment owner;

	ResendCodeTimerTask(LoginChecksumFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		owner.noReceiveSmsText.setText(owner.getString(AppResources.LoginStringResources.login_checksum_no_receive_tip_please_be_patient, owner.shortTimer.secondsLeft));
		// The countdown stops only once secondsLeft goes below zero, so a value of 0 is still
		// shown and scheduled once more.
		boolean finish = owner.shortTimer.secondsLeft < 0;
		if (!finish) {
			// The next run is posted before tick is called.
			owner.shortTimer.postDelayed(this, 1000);
			owner.shortTimer.tick();
		} else {
			owner.noReceiveSmsText.setText(owner.getString(AppResources.LoginStringResources.login_checksum_no_receive_tip));
			owner.noReceiveSmsText.setEnabled(true);
			// The count is reset to whole seconds. For example, a totalMillis of 60000 gives 60.
			// Pending runs are then removed.
			owner.shortTimer.secondsLeft = owner.shortTimer.totalMillis / 1000;
			owner.shortTimer.removeCallbacks(this);
		}
	}
}
