/*
 * Handles the resend-checksum button. It logs an analytics event when a tracker exists, hides the
 * keyboard from the checksum field, resets the countdown and asks the SMS presenter to send a new
 * verification for the stored phone number.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ResendChecksumClickListener implements View.OnClickListener {
   private LoginChecksumFragment owner;

   ResendChecksumClickListener(LoginChecksumFragment loginFragment) {
      this.owner = loginFragment;
   }

   @Override
   public final void onClick(View v) {
      AnalyticsTrackerHolder gaTracker = LoginChecksumFragment.getGaTracker();
      String category = this.owner.getString(R.string.ga_event_category_login_reg);
      String action = this.owner.getString(R.string.ga_event_action_btn);
      String label = this.owner.getString(R.string.ga_label_resend_checksum);
      if (gaTracker.tracker != null) {
         gaTracker.tracker.sendEvent(category, action, label);
      }
      ((InputMethodManager)this.owner.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.owner.checksumEditText.getWindowToken(), 0);
      LoginChecksumFragment.CountdownHandler timer = this.owner.longTimer;
      // The seconds left restart from the full duration; for example, 60000 ms gives 60.
      timer.secondsLeft = timer.totalMillis / 1000;
      this.owner.smsPresenter.sendVerify(this.owner.cellPhone, this.owner.phoneServiceVerifyType);
   }
}
