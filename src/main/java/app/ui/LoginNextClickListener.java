package app.ui;

import android.content.Context;
import android.view.View;

/**
 * "Next" handler for verifying the phone after third-party login.
 */
final class LoginNextClickListener implements View.OnClickListener {
	final LoginThirdPartyPhoneVerifyFragment fragment;
	
	LoginNextClickListener(LoginThirdPartyPhoneVerifyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
	    // The progress view and tracker come from static holders and may be null, so each use is
	    // guarded.
	    ProgressView service = LoginThirdPartyPhoneVerifyFragment.getServiceHolder().service;
	    if (service != null) {
	        service.showProgress();
	    }
	    AnalyticsTracker tracker = LoginThirdPartyPhoneVerifyFragment.getTrackerHolder().tracker;
	    String category = this.fragment.getString(R.string.ga_event_category_login_reg);
	    String action = this.fragment.getString(R.string.ga_event_action_btn);
	    String label = this.fragment.getString(R.string.ga_login_thirdparty_phone_verify_event);
	    if (tracker != null) {
	        tracker.sendEvent(category, action, label);
	    }
	
	    String phone = this.fragment.phoneInput.inputText.getText().toString();
	    // A valid phone asks for confirmation, with the progress indicator left showing for the
	    // listeners. An invalid one hides the progress indicator and shows a format error.
	    if (this.fragment.isValidPhone(phone)) {
	        Context context = this.fragment.getActivity();
	        String message = context.getResources().getString(R.string.login_thirdparty_next_tip);
	        String yesString = context.getString(R.string.login_password_forget_passwd_yes);
	        SubmitOrderClickListener yesListener = new SubmitOrderClickListener(this);
	        String noString = context.getString(R.string.login_password_forget_passwd_no);
	        CancelClickListener noListener = new CancelClickListener(this);
	        // The confirm dialog has an empty title. The yes and no listeners get this listener,
	        // not the fragment.
	        DialogHelper.showConfirmDialog(context, "", message, yesString, yesListener, noString, noListener, null);
	    } else {
	        ProgressView service2 = LoginThirdPartyPhoneVerifyFragment.getServiceHolder().service;
	        if (service2 != null) {
	            service2.dismissProgress();
	        }
	        this.fragment.showMessageDialog(this.fragment.getActivity().getResources().getString(R.string.login_thirdparty_cellphone_format_err));
	    }
	}
}
