/*
 * Handles the next button on the third-party phone verification screen. It runs the optional
 * service's primary action and logs an analytics event when a tracker exists. It then checks the
 * typed phone: a valid number opens a confirmation dialog whose two buttons get
 * SubmitOrderClickListener and PhoneVerifyCancelClickListener, both built around this listener. An
 * invalid number runs the service's secondary action and shows the cellphone format error message.
 */
package app.ui;

import android.content.Context;
import android.view.View;

final class LoginNextClickListener implements View.OnClickListener {
	final LoginThirdPartyPhoneVerifyFragment fragment;
	
	LoginNextClickListener(LoginThirdPartyPhoneVerifyFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
	    // The progress and tracker come from static holders and may be null, so each use is
	    // guarded.
	    ActionCallback2 service = ActionCallbackHolder.getInstance().service;
	    if (service != null) {
	        service.onPrimaryAction();
	    }
	    AnalyticsTracker2 tracker = AnalyticsTrackerHolder.getInstance().tracker;
	    // The label strings are read even when no tracker exists; only the send is skipped.
	    String category = this.fragment.getString(R.string.ga_event_category_login_reg);
	    String action = this.fragment.getString(R.string.ga_event_action_btn);
	    String label = this.fragment.getString(R.string.ga_login_thirdparty_phone_verify_event);
	    if (tracker != null) {
	        tracker.sendEvent(category, action, label);
	    }
	
	    // The raw text is passed on untrimmed, so any surrounding spaces reach isValidCellPhone.
	    String phone = this.fragment.phoneInput.editText.getText().toString();
	    if (this.fragment.isValidCellPhone(phone)) {
	        Context context = this.fragment.getActivity();
	        String message = context.getResources().getString(R.string.login_thirdparty_next_tip);
	        String yesString = context.getString(R.string.login_password_forget_passwd_yes);
	        SubmitOrderClickListener yesListener = new SubmitOrderClickListener(this);
	        String noString = context.getString(R.string.login_password_forget_passwd_no);
	        PhoneVerifyCancelClickListener noListener = new PhoneVerifyCancelClickListener(this);
	        CdnConfig.showMessageDialog(context, "", message, yesString, yesListener, noString, noListener, null);
	    } else {
	        // The holder is read again here, and the secondary action runs before the error
	        // message is shown.
	        ActionCallback2 service2 = ActionCallbackHolder.getInstance().service;
	        if (service2 != null) {
	            service2.onSecondaryAction();
	        }
	        this.fragment.showMessageDialog(this.fragment.getActivity().getResources().getString(R.string.login_thirdparty_cellphone_format_err));
	    }
	}
}
