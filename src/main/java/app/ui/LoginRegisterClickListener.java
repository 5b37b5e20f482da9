/*
 * Handles the verify-checksum button on LoginChecksumFragment. It logs an analytics event, hides
 * the soft keyboard and asks the presenter to send the entered code together with the fragment's
 * phone number and verify flow type.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class LoginRegisterClickListener
        implements View.OnClickListener
{
    private LoginChecksumFragment owner;

    LoginRegisterClickListener(LoginChecksumFragment paramLoginChecksumFragment)
    {
        this.owner = paramLoginChecksumFragment;
    }

    public final void onClick(View paramView)
    {
        AnalyticsTrackerHolder localAnalyticsTrackerHolder = LoginChecksumFragment.getGaTracker();
        String str1 = this.owner.getString(R.string.ga_event_category_login_reg);
        String str2 = this.owner.getString(R.string.ga_event_action_btn);
        String str3 = this.owner.getString(R.string.ga_label_verify_checksum);
        // The event is skipped when the holder has no tracker, and the rest of the click still
        // runs.
        if (localAnalyticsTrackerHolder.tracker != null)
            localAnalyticsTrackerHolder.tracker.sendEvent(str1, str2, str3);
        Context localContext = this.owner.activity;
        View localView = this.owner.checksumEditText;
        ((InputMethodManager)localContext.getSystemService("input_method")).hideSoftInputFromWindow(localView.getWindowToken(), 0);
        String str4 = this.owner.checksumEditText.editText.getText().toString();
        // The raw text from the checksum field is passed through RequestFactory.emptyIfNull before
        // it reaches the presenter.
        this.owner.mainPresenter.sendVerifyCode(this.owner.cellPhone, RequestFactory.emptyIfNull(str4), this.owner.verifyFlowType);
    }
}
