/*
 * Password step, built by newInstance with the phone in its arguments; onCreate reads the phone
 * back and creates the ResetPasswordPresenter. onActivityCreated wires the password field, the
 * confirm button and the forgot-password link to listeners that call login and askResetPassword.
 * The presenter answers through the view methods below: the field's error animations, the reset's
 * move to the checksum step, the error and over-limit dialogs, and the wrong-password count. The
 * fragment joins the app state on start and is replaced in it on stop, and on a
 * ContentDirectToEvent it records the log-in time and hands itself to the navigator.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.login.models.ContentDirectToEvent;

/**
 * Password step of the log-in for a phone that is already a member: logs in, or starts a
 * password reset for the phone.
 */
public class LoginPasswordFragment extends BaseLoginFragment implements LoginPasswordView {
	/**
	 * Read in onCreate from the "loginCellPhone" argument that newInstance stores.
	 */
	String phoneNumber;
	AnimatedInputLayout inputLayout;
	Button confirmButton;
	Button hintView;
	ResetPasswordPresenter presenter;
	/**
	 * Starts at zero for each instance and is raised only in showToast.
	 */
	private int wrongPasswordCount;

	/**
	 * The argument key must match the one onCreate reads, or phoneNumber would be null.
	 */
	public static LoginPasswordFragment newInstance(String phoneNumber) {
		LoginPasswordFragment fragment = new LoginPasswordFragment();
		Bundle args = new Bundle();
		args.putString("loginCellPhone", phoneNumber);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Lets the package's listeners reach the presenter of a given fragment.
	 */
	static ResetPasswordPresenter getPresenter(LoginPasswordFragment fragment) {
		return fragment.presenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.phoneNumber = getArguments().getString("loginCellPhone");
		this.presenter = new ResetPasswordPresenter(activity, this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(AppResources.LoginLayoutResources.login_password_fragment, container, false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// When a navigation service is set, its three callbacks run in this order; with none set
		// the menu does nothing more.
		NavigationCallbackHolder holder = NavigationCallbackHolder.getInstance();
		if (holder.service != null) {
			holder.service.onNavigateBack();
			holder.service.onReset();
			holder.service.onComplete();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The tracker may be null; a screen view is sent only when one is set.
		AnalyticsTrackerHolder gaTracker = getGaTracker();
		if (gaTracker.tracker != null) {
			gaTracker.tracker.sendScreenView(getString(AppResources.LoginStringResources.ga_page_login_with_input_passwd));
		}
		View layout = getView();
		inputLayout = (AnimatedInputLayout) layout.findViewById(AppResources.LoginViewIds.id_et_passwd);
		inputLayout.setTextMask();
		inputLayout.eyeIcon.setVisibility(View.VISIBLE);
		inputLayout.eyeIcon.setOnClickListener(new EyeIconClickListener(this));
		inputLayout.setTextChangedListener(new MinLengthTextWatcher(this));
		confirmButton = (Button) layout.findViewById(AppResources.LoginViewIds.id_btn_input_passwd);
		confirmButton.setOnClickListener(new PasswordLoginClickListener(this));
		// The confirm button starts hidden and the disabled button starts shown in its place.
		confirmButton.setVisibility(View.GONE);
		hintView = (Button) layout.findViewById(AppResources.LoginViewIds.id_btn_disable);
		hintView.setVisibility(View.VISIBLE);
		TextView forgetPassword = (TextView) layout.findViewById(AppResources.LoginViewIds.id_tv_forget_passwd);
		forgetPassword.setOnClickListener(new ForgetPasswordTextClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		// addFragment here is paired with replaceFragment in onStop, each done only while a state
		// is set.
		AppStateHolder stateHolder = getLoginEventBus();
		if (stateHolder.state != null) {
			stateHolder.state.addFragment(this);
		}
	}

	@Override
	public void onPause() {
		// "input_method" is the input method service name; the keyboard is closed whenever the
		// fragment pauses.
		super.onPause();
		((InputMethodManager) activity.getSystemService("input_method"))
				.hideSoftInputFromWindow(inputLayout.editText.getWindowToken(), 0);
	}

	@Override
	public void onStop() {
		super.onStop();
		AppStateHolder stateHolder = getLoginEventBus();
		if (stateHolder.state != null) {
			stateHolder.state.replaceFragment(this);
		}
	}

	final void login() {
		((InputMethodManager) activity.getSystemService("input_method"))
				.hideSoftInputFromWindow(inputLayout.editText.getWindowToken(), 0);
		// The password goes to the presenter exactly as typed, without trimming.
		this.presenter.openLink(this.phoneNumber, this.inputLayout.editText.getText().toString());
	}

	/**
	 * Asks whether to reset the password; yes sends the verify code to the phone.
	 */
	final void askResetPassword() {
		CdnConfig.showMessageDialog(activity, "", activity.getString(AppResources.LoginStringResources.login_password_forget_passwd_dialog_tip),
				activity.getString(AppResources.LoginStringResources.login_password_forget_passwd_yes), new ConfirmDialogListener2(this),
				activity.getString(AppResources.LoginStringResources.login_password_forget_passwd_no), new ConfirmDismissListener(this), null);
	}

	@Override
	public final void onPrimaryAction() {
		// This and onSecondaryAction forward the presenter's loading calls to the verify
		// callbacks' service, and do nothing when none is set.
		ActionCallbackHolder holder = getVerifyCallbacks();
		if (holder.service != null) {
			holder.service.onPrimaryAction();
		}
	}

	@Override
	public final void onSecondaryAction() {
		ActionCallbackHolder holder = getVerifyCallbacks();
		if (holder.service != null) {
			holder.service.onSecondaryAction();
		}
	}

	/**
	 * A blank password: the field shakes, then its hint is shown.
	 */
	@Override
	public final void showProgress() {
		inputLayout.showError(new PasswordHintAnimatorListener(this));
	}

	@Override
	public final void showMessage(String message) {
		// The field shakes, then the listener shows the given message.
		inputLayout.showError(new LoginPromptAnimatorListener(this, message));
	}

	/**
	 * The reset code was sent (or, past the SMS limit, only the call verification is left): the
	 * phone is verified before a new password is set.
	 */
	@Override
	public final void setButtonState(boolean resetting, boolean smsOutOfLimit) {
		// A false resetting does nothing; true opens the checksum step with the phone,
		// "ResetPassword", true, the SMS-limit flag and an empty string.
		if (resetting) {
			switchFragment(LoginChecksumFragment.newInstance(phoneNumber, "ResetPassword", true, smsOutOfLimit, ""));
		}
	}

	@Override
	public final void showError(String error) {
		// Confirm closes the dialog through OwnerDialogDismissListener; cancel has no listener.
		CdnConfig.showMessageDialog(activity, "", error,
				activity.getString(AppResources.LoginStringResources.login_process_confirm), new OwnerDialogDismissListener(this),
				activity.getString(AppResources.LoginStringResources.login_process_cancel), null, null);
	}

	/**
	 * Too many wrong passwords: the log-in starts over.
	 */
	@Override
	public final void dismiss() {
		// A single confirm button, whose listener starts the log-in over.
		CdnConfig.showMessageDialog(activity, "", activity.getString(AppResources.LoginStringResources.login_password_over_limits),
				activity.getString(AppResources.LoginStringResources.login_process_confirm), new DismissLoginClickListener(this),
				null, null, null);
	}

	/**
	 * A wrong password; the presenter counts it against the limit.
	 */
	@Override
	public final void showToast(String message) {
		// The count rises before the call, so the first wrong password passes 1, the second 2.
		wrongPasswordCount++;
		this.presenter.openPage(wrongPasswordCount, message);
	}

	/**
	 * Handles the ContentDirectToEvent that MemberDataCallback posts after the cart count is kept.
	 */
	public void onEventMainThread(ContentDirectToEvent event) {
		AnalyticsTrackerHolder gaTracker = getGaTracker();
		if (gaTracker.tracker != null) {
			// The duration in milliseconds is divided with long division, so 4500 ms is sent as 4
			// seconds.
			gaTracker.tracker.sendTiming(getString(AppResources.LoginStringResources.ga_event_category_login_reg),
					getString(AppResources.LoginStringResources.ga_event_action_login_time),
					getString(AppResources.LoginStringResources.ga_label_login_time), gaTracker.tracker.getLoginDuration() / 1000);
		}
		// The logged-in phone is kept for the member zone (the password change shows it).
		AppStateHolder stateHolder = getLoginEventBus();
		if (stateHolder.state != null) {
			stateHolder.state.setTitle(phoneNumber);
		}
		// The navigator gets this fragment as current only when a navigation service is set.
		ServiceDelegateHolder navigator = getFragmentNavigator();
		if (navigator.service != null) {
			navigator.service.setCurrentFragment(this);
		}
	}
}
