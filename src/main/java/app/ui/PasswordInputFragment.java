/*
 * Login step where the user sets a password for the cell phone passed in the arguments, with the
 * work done through a LoginPresenter. onCreate reads the phone number and reset flag and builds
 * the presenter, and onActivityCreated finds the views, masks the password field and wires the eye
 * icon, text watcher and finish button. Each show callback first calls onSecondaryAction on the
 * verify callbacks holder, then shows an error animation or a message dialog. The fragment is
 * added to the shared app state in onStart, and the ContentDirectToEvent handler records
 * registration timing and hands control to the login flow.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.torlanix.login.models.ContentDirectToEvent;

public class PasswordInputFragment extends BaseLoginFragment implements CategoryView {

	AnimatedInputLayout passwordView;
	Button		        finishButton;
	Button		        disableButton;

	String      cellPhone;
	boolean     flowFromReset;
	LoginPresenter presenter;

	/**
	 * Stores the phone number and reset flag in the arguments that onCreate reads back; a fragment
	 * created without them has null arguments and fails in onCreate.
	 */
	public static PasswordInputFragment newInstance(String cellPhone, boolean flowFromReset) {
		PasswordInputFragment fragment = new PasswordInputFragment();
		Bundle args = new Bundle();
		args.putString("loginCellPhone", cellPhone);
		args.putBoolean("flowFromReset", flowFromReset);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for the presenter and the dialogs; the cast fails if the host is not a
		// FragmentActivity.
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.cellPhone = getArguments().getString("loginCellPhone");
		this.flowFromReset = getArguments().getBoolean("flowFromReset");
		this.presenter = new LoginPresenter(activity, this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(AppResources.LoginLayoutResources.login_setting_password_fragment, container, false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Each navigation callback runs only when its holder has a service, in the order back,
		// reset, complete.
		NavigationCallbackHolder titleHolder = NavigationCallbackHolder.getInstance();
		if (titleHolder.service != null) {
			titleHolder.service.onNavigateBack();
		}
		NavigationCallbackHolder navigationHolder = NavigationCallbackHolder.getInstance();
		if (navigationHolder.service != null) {
			navigationHolder.service.onReset();
		}
		NavigationCallbackHolder actionsHolder = NavigationCallbackHolder.getInstance();
		if (actionsHolder.service != null) {
			actionsHolder.service.onComplete();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		AnalyticsTrackerHolder analyticsTracker = AnalyticsTrackerHolder.getInstance();
		String screenName = getString(AppResources.LoginStringResources.ga_page_input_passwd);
		// The screen view is sent only when a tracker is set.
		if (analyticsTracker.tracker != null) {
			analyticsTracker.tracker.sendScreenView(screenName);
		}

		View rootView = getView();
		finishButton = (Button) rootView.findViewById(AppResources.LoginViewIds.id_btn_finish);
		// The second findViewById searches the found view for the same id, which matches that view
		// itself.
		passwordView = (AnimatedInputLayout) rootView.findViewById(AppResources.LoginViewIds.id_et_passwd)
			.findViewById(AppResources.LoginViewIds.id_et_passwd);

		// The field starts masked; the eye icon toggles it through PasswordVisibilityListener.
		passwordView.setTextMask();
		AnimatedInputLayout input = passwordView;
		PasswordVisibilityListener visibilityListener = new PasswordVisibilityListener(this);
		input.eyeIcon.setVisibility(View.VISIBLE);
		input.eyeIcon.setOnClickListener(visibilityListener);
		passwordView.setTextChangedListener(new SearchTextWatcher(this));

		finishButton.setOnClickListener(new LoginCompleteClickListener(this));
		// At first only the disable button is shown, and the finish button stays hidden.
		finishButton.setVisibility(View.GONE);

		disableButton = (Button) rootView.findViewById(AppResources.LoginViewIds.id_btn_disable);
		disableButton.setVisibility(View.VISIBLE);
		disableButton.setTextColor(Color.parseColor("#ffffff"));
	}

	@Override
	public void onStart() {
		super.onStart();
		AppStateHolder appStateHolder = AppStateHolder.getInstance();
		if (appStateHolder.state != null) {
			// Paired with the replaceFragment call in onStop, so the app state is told about this
			// fragment on each start and stop.
			appStateHolder.state.addFragment(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Asks for the soft keyboard on the password field on every resume; onPause hides it again
		// using the field's window token.
		AnimatedInputLayout input = passwordView;
		((InputMethodManager) input.context.getSystemService("input_method")).showSoftInput(input.editText, 1);
	}

	@Override
	public void onPause() {
		super.onPause();
		AnimatedInputLayout input = passwordView;
		((InputMethodManager) input.context.getSystemService("input_method"))
			.hideSoftInputFromWindow(input.editText.getWindowToken(), 0);
	}

	@Override
	public void onStop() {
		super.onStop();
		AppStateHolder appStateHolder = AppStateHolder.getInstance();
		if (appStateHolder.state != null) {
			appStateHolder.state.replaceFragment(this);
		}
	}

	@Override
	public final void showTitle(String title) {
		ActionCallbackHolder progressHolder = getVerifyCallbacks();
		if (progressHolder.service != null) {
			progressHolder.service.onSecondaryAction();
		}
		// The title is handed to the error animation listener rather than shown directly.
		passwordView.showError(new LoginAnimatorListener(this, title));
	}

	@Override
	public final void onPrimaryAction() {
		ActionCallbackHolder progressHolder = getVerifyCallbacks();
		if (progressHolder.service != null) {
			progressHolder.service.onPrimaryAction();
		}
	}

	@Override
	public final void onSecondaryAction() {
		ActionCallbackHolder progressHolder = getVerifyCallbacks();
		if (progressHolder.service != null) {
			progressHolder.service.onSecondaryAction();
		}
	}

	@Override
	public final void showSubtitle(String subTitle) {

		ActionCallbackHolder progressHolder = getVerifyCallbacks();
		if (progressHolder.service != null) {
			progressHolder.service.onSecondaryAction();
		}

		// The confirm button uses this listener, the cancel button gets none, and the dialog title
		// is empty.
		DismissClickListener10 subtitleConfirmListener = new DismissClickListener10(this);

		CdnConfig.showMessageDialog(
			activity,
			"",
			subTitle,
			activity.getString(AppResources.LoginStringResources.login_process_confirm),
			subtitleConfirmListener,
			activity.getString(AppResources.LoginStringResources.login_process_cancel),
			null,
			null);
	}

	@Override
	public final void showMessage(String message) {
		ActionCallbackHolder progressHolder = getVerifyCallbacks();
		if (progressHolder.service != null) {
			progressHolder.service.onSecondaryAction();
		}
		// Same dialog layout as showSubtitle, with DismissOnClickListener on the confirm button.
		CdnConfig.showMessageDialog(
			activity,
			"",
			message,
			activity.getString(AppResources.LoginStringResources.login_process_confirm),
			new DismissOnClickListener(this),
			activity.getString(AppResources.LoginStringResources.login_process_cancel),
			null,
			null);
	}

	@Override
	public final void showError(String message) {
		ActionCallbackHolder progressHolder = getVerifyCallbacks();
		if (progressHolder.service != null) {
			progressHolder.service.onSecondaryAction();
		}
		// Same dialog layout again, with DialogConfirmListener2 on the confirm button.
		DialogConfirmListener2 errorConfirmListener = new DialogConfirmListener2(this);

		CdnConfig.showMessageDialog(
			activity,
			"",
			message,
			activity.getString(AppResources.LoginStringResources.login_process_confirm),
			errorConfirmListener,
			activity.getString(AppResources.LoginStringResources.login_process_cancel),
			null,
			null);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(ContentDirectToEvent content) {
		String logMessage = " ---> onEventMainThread: " + getClass().getName();
		new Throwable().getStackTrace();
		AnalyticsTrackerHolder durationTracker = AnalyticsTrackerHolder.getInstance();
		// The duration is divided by 1000 with truncation, so 2500 becomes 2; without a tracker
		// the value is 0.
		long seconds = durationTracker.tracker != null ? durationTracker.tracker.getRegisterDuration() / 1000L : 0L;
		AnalyticsTrackerHolder eventTracker = AnalyticsTrackerHolder.getInstance();
		String category = getString(AppResources.LoginStringResources.ga_event_category_login_reg);
		String action = getString(AppResources.LoginStringResources.ga_event_action_register_time);
		String label = getString(AppResources.LoginStringResources.ga_label_register_time);
		Long value = seconds;
		if (eventTracker.tracker != null) {
			eventTracker.tracker.sendTiming(category, action, label, value);
		}
		AppStateHolder appStateHolder = AppStateHolder.getInstance();
		String account = cellPhone;
		if (appStateHolder.state != null) {
			// The phone number the fragment was created with becomes the app-state title.
			appStateHolder.state.setTitle(account);
		}
		ServiceDelegateHolder loginFlowHolder = getFragmentNavigator();
		if (loginFlowHolder.service != null) {
			// Makes this fragment the current one in the login flow, if a navigator service is
			// registered.
			loginFlowHolder.service.setCurrentFragment(this);
		}
	}
}
