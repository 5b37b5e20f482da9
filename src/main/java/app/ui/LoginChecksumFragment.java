/*
 * Screen where the user types the verification code sent to a phone number, with buttons to resend
 * the code, verify by dialing, and continue. onCreate reads the arguments written by newInstance,
 * picks one of three sets of request factories from the ConfigSingletonB state and builds three
 * VerifyCodePresenters (main, SMS, call) plus a PhoneVerifyPresenter. onActivityCreated binds
 * views and listeners; the presenters then report back through the LoginResultView callbacks,
 * which show dialogs, switch fragments or toggle the resend and dial buttons. Two
 * CountdownHandlers drive the resend cooldowns.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.login.models.ContentDirectToEvent;

public class LoginChecksumFragment extends BaseLoginFragment implements LoginResultView {
	/**
	 * Bundle key for phoneVerifyCalled, written in onSaveInstanceState and read back in onCreate.
	 */
	private final String calledPhoneKey = "calledPhoneForVerifyNumber";
	/**
	 * The three presenters differ only by request factory; callPresenter is the one that resends
	 * after the dial flow.
	 */
	VerifyCodePresenter callPresenter;
	VerifyCodePresenter smsPresenter;
	VerifyCodePresenter mainPresenter;

	String cellPhone;
	String verifyFlowType;
	String phoneServiceVerifyType;

	private String token;
	/**
	 * When set, the resend button starts in its stopped state in onActivityCreated.
	 */
	private boolean smsOutOfLimit;
	TextView noReceiveSmsText;
	AnimatedInputLayout checksumEditText;
	View verifyBoard;
	LoginChecksumButton resendButton;
	private LoginChecksumButton dialVerifyButton;
	Button disableButton;
	LoginChecksumButton nextButton;
	/**
	 * Set by showWarning once dialing becomes possible; null before that.
	 */
	String dialNumber;
	private PhoneVerifyPresenter analyticsHelper;

	/**
	 * Handler carrying a countdown: secondsLeft starts at totalMillis / 1000, so 15000 gives 15
	 * and 30000 gives 30. The no-argument Handler constructor binds to the Looper of the thread
	 * that creates the fragment and throws if that thread has none.
	 */
	static final class CountdownHandler extends Handler {
		int totalMillis;
		int secondsLeft;

		public CountdownHandler(int time) {
			totalMillis = time;
			secondsLeft = (totalMillis / 1000);
			secondsLeft = (totalMillis / 1000);
		}

		/**
		 * Lowers secondsLeft by one; it does not clamp at zero.
		 */
		public final void tick() {
			secondsLeft--;
			String common_tag = " ---> count: " + secondsLeft;
			new Throwable().getStackTrace();
		}
	}

	/**
	 * When true, the next onResume clears it and sends the call verification again; it survives
	 * recreation through the saved state.
	 */
	boolean phoneVerifyCalled;
	/**
	 * Passed on to PasswordInputFragment in finishView.
	 */
	private boolean checksumFlowFromRest;
	/**
	 * The 15-second timer is posted in onCreate; the 30-second one is posted in clearInput and
	 * reset and stopped in showInfo.
	 */
	CountdownHandler shortTimer = new CountdownHandler(15000);
	private ResendCodeTimerTask shortTimerTask = new ResendCodeTimerTask(LoginChecksumFragment.this);
	CountdownHandler longTimer = new CountdownHandler(30000);
	private ResendChecksumTimer longTimerTask	= new ResendChecksumTimer(LoginChecksumFragment.this);

	/**
	 * Stores each value under the exact key onCreate reads back; the phone and verify type pass
	 * through RequestFactory.emptyIfNull, the token is stored as given.
	 */
	public static LoginChecksumFragment newInstance(String cellPhone, String verifyNumber, boolean isContinuous, boolean isSmsOutOfLimit, String loginToken) {

		LoginChecksumFragment fragment = new LoginChecksumFragment();
		Bundle bundle = new Bundle();
		bundle.putString("phoneServiceVerifyType", RequestFactory.emptyIfNull(verifyNumber));
		bundle.putString("loginCellPhone", RequestFactory.emptyIfNull(cellPhone));
		bundle.putBoolean("checksumFlowFromRest", isContinuous);
		bundle.putBoolean("com.torlanix.login.fragments.issmsoutoflimit", isSmsOutOfLimit);
		bundle.putString("com.torlanix.login.fragments.token", loginToken);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a recreated fragment restores the pending call-verify flag; on first creation it
		// stays false.
		if (savedInstanceState != null) {
			phoneVerifyCalled = savedInstanceState.getBoolean(calledPhoneKey, false);
		}
		cellPhone = getArguments().getString("loginCellPhone");

		String serviceVerifyType = getArguments().getString("phoneServiceVerifyType");

		checksumFlowFromRest = getArguments().getBoolean("checksumFlowFromRest");

		smsOutOfLimit = getArguments().getBoolean("com.torlanix.login.fragments.issmsoutoflimit");
		// CellPhoneVerify is the one type mapped to a different flow: it gives
		// phoneServiceVerifyType CellPhoneVerify and verifyFlowType Register, while any other
		// value, null included, is copied into both.
		if ("CellPhoneVerify".equals(serviceVerifyType)) {
			phoneServiceVerifyType   		  = "CellPhoneVerify";
			verifyFlowType         			  = "Register";
		} else {
			phoneServiceVerifyType			  = serviceVerifyType;
			verifyFlowType			          = serviceVerifyType;
		}
		token                                 = getArguments().getString("com.torlanix.login.fragments.token");

		RequestFactory2 mainFactory = null;
		RequestFactory2 smsFactory = null;
		RequestFactory2 callFactory = null;

		// The first true state wins, in the order enabled, visible, running; for example with both
		// isEnabledState and isRunningState true the Fb* factories are used.
		ConfigSingletonB config = ConfigSingletonB.getInstance();
		if (config.config != null && config.config.isEnabledState()) {
			mainFactory = new FbVerifyMode();
			smsFactory = new FbVerifyTracker();
			callFactory = new FbVerifyStrings();
		} else if (config.config != null && config.config.isVisibleState()) {
			mainFactory = new ThirdPartyVerifyMode();
			smsFactory = new ShopRequestFactory();
			callFactory = new CellPhoneVerifyRequestFactory();
		} else if (config.config != null && config.config.isRunningState()) {
			// Only this branch passes the login token into its factories.
			mainFactory = new AppResources.LoginLayoutResources(token);
			smsFactory = new DefaultRequestFactory();
			callFactory = new AppResources.LoginStringResources(token);
		} else {
			// With no config or no true state, a new LoginFragment is shown, and the presenters
			// below are still built with null factories.
			switchFragment(LoginFragment.newInstance());
		}

		// These constructors need activity, which onAttach has already set because attach precedes
		// create in the fragment lifecycle.
		mainPresenter = new VerifyCodePresenter(activity, this, mainFactory);
		smsPresenter = new VerifyCodePresenter(activity, this, smsFactory);
		callPresenter = new VerifyCodePresenter(activity, this, callFactory);
		analyticsHelper = new PhoneVerifyPresenter(activity, this);

		// start the countdown as soon as the fragment is created
		shortTimer.post(shortTimerTask);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		return inflater.inflate(R.layout.login_checksum_fragment, container, false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Each call re-reads the holder and is skipped when no service is registered; the three
		// callbacks run in this order each time the menu is created.
		if (NavigationCallbackHolder.getInstance().service != null) {
			NavigationCallbackHolder.getInstance().service.onNavigateBack();
		}
		if (NavigationCallbackHolder.getInstance().service != null) {
			NavigationCallbackHolder.getInstance().service.onReset();
		}
		if (NavigationCallbackHolder.getInstance().service != null) {
			NavigationCallbackHolder.getInstance().service.onComplete();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Google Analytics
		AnalyticsTrackerHolder gaTracker = getGaTracker();
		String screenName = getString(R.string.ga_page_verify_cellphone);
		if (gaTracker.tracker != null) {
			gaTracker.tracker.sendScreenView(screenName);
		}

		// getView() returns the layout from onCreateView, which has already run at this point.
		final View layout = getView();

		// The number label sits inside the phone layout, so it is looked up there.
		TextView tvCellphone = (TextView) layout.findViewById(R.id.id_layout_phone)
			.findViewById(R.id.id_tv_phone_num);
		tvCellphone.setText(cellPhone);

		noReceiveSmsText = (TextView) layout.findViewById(R.id.id_tv_no_receive_sms);
		noReceiveSmsText.setOnClickListener(new SmsNotReceivedClickListener(this));
		// The no-SMS link starts disabled.
		noReceiveSmsText.setEnabled(false);

		checksumEditText = (AnimatedInputLayout) layout.findViewById(R.id.id_et_checksum);
		checksumEditText.setNumberNoMask();
		CodeLengthWatcher watcher = new CodeLengthWatcher(this);
		// The watcher is registered through the layout's items list, not on an EditText directly.
		checksumEditText.items.add(watcher);

		// board
		verifyBoard = layout.findViewById(R.id.id_inc_verify_board);

		resendButton = (LoginChecksumButton) verifyBoard.findViewById(R.id.id_btn_resend_checksum);
		resendButton.setLoginChecksumMode(new ResendChecksumViewProvider(activity));
		resendButton.setOnClickListener(new ResendChecksumClickListener(this));
		// When the SMS limit was already hit, the button gets the stop text and disabled colour
		// yet stays enabled, matching what showInfo does.
		if (smsOutOfLimit) {
			resendButton.setText(R.string.login_checksum_stop_resend_verify_code);
			resendButton.setEnabled(true);
			resendButton.setBackgroundResource(R.color.login_btn_disable);
		}

		dialVerifyButton = (LoginChecksumButton) verifyBoard.findViewById(R.id.id_btn_dial_verify);
		dialVerifyButton.setLoginChecksumMode(new DialVerifyLoginButton(activity));
		dialVerifyButton.setOnClickListener(new DialVerifyClickListener(this));

		disableButton = (Button) layout.findViewById(R.id.id_btn_disable);
		disableButton.setVisibility(View.VISIBLE);
		disableButton.setTextColor(Color.parseColor("#ffffff"));

		nextButton = (LoginChecksumButton) layout.findViewById(R.id.id_btn_next);

		// Same state order as onCreate picks the next-button helper and the label of
		// disableButton; with no true state neither is changed.
		ConfigSingletonB config = ConfigSingletonB.getInstance();
		if (config.config != null && config.config.isEnabledState()) {
			nextButton.setLoginChecksumMode(new FacebookLoginButtonHelper(activity));
			disableButton.setText(activity.getString(R.string.login_checksum_completed));
		} else {
			if (config.config != null && config.config.isVisibleState()) {
				nextButton.setLoginChecksumMode(new NextStepLoginButton(activity));
				disableButton.setText(activity.getString(R.string.login_checksum_nextstep));
			} else {
				if (config.config != null && config.config.isRunningState()) {
					nextButton.setLoginChecksumMode(new FacebookLoginButtonHelper2(activity));
					disableButton.setText(activity.getString(R.string.login_checksum_completed));
				}
			}
		}

		// The next button starts hidden while disableButton is made visible.
		nextButton.setVisibility(View.GONE);
		nextButton.setOnClickListener(new LoginRegisterClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		AppStateHolder eventHolder = getLoginEventBus();
		if (eventHolder.state != null) {
			// Paired with replaceFragment in onStop, so the registration spans the started state.
			eventHolder.state.addFragment(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Shows the keyboard for the code field on every resume; onPause hides it again.
		AnimatedInputLayout input = checksumEditText;
		((InputMethodManager) input.context.getSystemService(Context.INPUT_METHOD_SERVICE))
			.showSoftInput(input.editText, InputMethodManager.SHOW_IMPLICIT);
		analyticsHelper.onResult(verifyFlowType);
		// Clearing the flag before sending means later resumes do not resend unless it is set
		// again.
		if (phoneVerifyCalled) {
			phoneVerifyCalled = false;

			callPresenter.sendVerify(cellPhone, verifyFlowType);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		AnimatedInputLayout input = checksumEditText;
		((InputMethodManager) input.context.getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(input.editText.getWindowToken(), 0);
	}

	@Override
	public void onStop() {
		super.onStop();
		AppStateHolder eventHolder = getLoginEventBus();
		if (eventHolder.state != null) {
			eventHolder.state.replaceFragment(this);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1999 resends the call verification, and only once dialVerifyButton has
		// been bound in onActivityCreated.
		if (requestCode == 1999 && dialVerifyButton != null) {
			callPresenter.sendVerify(cellPhone, verifyFlowType);
		}
	}

	@Override
	public final void showToast(String message) {
		// showToast and showMessage both animate an error on the code field and hand the message
		// to the animation listener; only the listener class differs.
		checksumEditText.showError(new LoginAnimationListener(this, message));
	}

	@Override
	public final void showMessage(String mission_failed) {
		checksumEditText.showError(new ConfirmOnAnimationEndListener(this, mission_failed));
	}

	@Override
	public final void showTitle(String shortMessage) {
		// Every dialog here uses an empty title, the message, and confirm and cancel labels; only
		// the confirm listener differs, and cancel gets null.
		CdnConfig.showMessageDialog(activity, "",
			shortMessage,
			activity.getString(R.string.login_process_confirm),
			new TitleDialogListener(this),
			activity.getString(R.string.login_process_cancel), null,
			null);
	}

	@Override
	public final void showDialog(String login_password_error_reachlimit) {
		final Context context = activity;
		CdnConfig.showMessageDialog(context, "",
			login_password_error_reachlimit,
			context.getString(R.string.login_process_confirm),
			new ReplaceFragmentClickListener(this),
			context.getString(R.string.login_process_cancel), null,
			null);
	}

	@Override
	public final void navigateTo(String login_register_success) {
		Context context = activity;
		CdnConfig.showMessageDialog(context, "",
			login_register_success,
			context.getString(R.string.login_process_confirm),
			new CloseDialogListener(this),
			context.getString(R.string.login_process_cancel), null,
			null);
	}

	@Override
	public final void finishView() {

		// Success path: moves on to password entry with the phone number and the
		// checksumFlowFromRest flag.
		switchFragment(PasswordInputFragment.newInstance(cellPhone, checksumFlowFromRest));
	}

	@Override
	public final void hideLoading() {
		// Returns the user to a new LoginFragment.
		switchFragment(LoginFragment.newInstance());
	}

	@Override
	public final void showInfo(String isNotMyCellPhone) {
		new Throwable().getStackTrace();

		// stop resend button
		resendButton.setText(R.string.login_checksum_stop_resend_verify_code);
		resendButton.setEnabled(true);
		resendButton.setBackgroundResource(R.color.login_btn_disable);
		// Puts the long countdown back to its full 30 seconds and drops any queued tick, so the
		// next clearInput starts from the top.
		longTimer.secondsLeft = longTimer.totalMillis / 1000;
		longTimer.removeCallbacks(longTimerTask);

		Context context = activity;
		CdnConfig.showMessageDialog(context, "",
			isNotMyCellPhone,
			context.getString(R.string.login_process_confirm),
			new DismissDialogListener3(this),
			context.getString(R.string.login_process_cancel), null,
			null);
	}

	@Override
	public final void onPrimaryAction() {
		// Forwarded to the registered callback service; without one the action is dropped.
		ActionCallbackHolder callbacks = getVerifyCallbacks();
		if (callbacks.service != null) {
			callbacks.service.onPrimaryAction();
		}
	}

	@Override
	public final void onSecondaryAction() {
		ActionCallbackHolder callbacks = getVerifyCallbacks();
		if (callbacks.service != null) {
			callbacks.service.onSecondaryAction();
		}
	}

	@Override
	public final void showError(String shortMessage) {
		Context context = activity;
		CdnConfig.showMessageDialog(context, "",
			shortMessage,
			context.getString(R.string.login_process_confirm),
			new NavigateDialogListenerB(this),
			context.getString(R.string.login_process_cancel), null,
			null);
	}

	@Override
	public final void showPrompt(String login_warning) {
		Context context = activity;
		CdnConfig.showMessageDialog(context, "",
			login_warning,
			context.getString(R.string.login_process_confirm),
			new NavigateDialogListener(this),
			context.getString(R.string.login_process_cancel), null,
			null);
	}

	@Override
	public final void clearInput() {
		// Starts the 30-second resend cooldown: the button is disabled and greyed, then the long
		// timer task is posted.
		resendButton.setEnabled(false);
		resendButton.setBackgroundResource(R.color.login_btn_disable);
		longTimer.post(longTimerTask);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Queued timer tasks are removed before each handler is nulled, so none of them runs after
		// destruction.
		longTimer.removeCallbacks(longTimerTask);
		longTimer = null;
		shortTimer.removeCallbacks(shortTimerTask);
		shortTimer=null;
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(checksumEditText.getWindowToken(), 0);
	}

	@Override
	public final void showProgress() {
		// Turns dialing off with a grey background and setCannotDial; showWarning reverses each of
		// these steps.
		dialVerifyButton.setEnabled(false);
		dialVerifyButton.setBackgroundResource(R.color.login_btn_disable);
		dialVerifyButton.setCannotDial();
	}

	@Override
	public final void showWarning(String number) {
		// The number is kept for the dial flow before the button is enabled again.
		dialNumber = number;
		dialVerifyButton.setEnabled(true);
		dialVerifyButton.setBackgroundResource(R.drawable.bg_login_dial_verify_btn);
		dialVerifyButton.setCanDial();
	}

	/**
	 * Handles ContentDirectToEvent: sends the registration time in seconds to analytics for the
	 * enabled and running states only, then makes this fragment the navigator's current one.
	 */
	public void onEventMainThread(ContentDirectToEvent event) {
		String common_tag = " ---> onEventMainThread: " + getClass().getName();
		new Throwable().getStackTrace();

		AnalyticsTrackerHolder gaTracker = getGaTracker();
		long diff;
		if (gaTracker.tracker != null) {
			// Integer division, so 12500 becomes 12; with no tracker the value is 0 and no timing
			// is sent.
			diff = gaTracker.tracker.getRegisterDuration()
				/ 1000;
		} else {
			diff = 0L;
		}

		ConfigSingletonB config = ConfigSingletonB.getInstance();
		if (config.config != null && config.config.isEnabledState()) {
			String category = getString(R.string.ga_event_category_login_reg);
			String action = getString(R.string.ga_event_action_register_time);
			String label = getString(R.string.ga_login_FB_register_time_page);
			if (gaTracker.tracker != null) {
				gaTracker.tracker.sendTiming(category, action, label, diff);
			}
		} else if (config.config != null && config.config.isRunningState()) {
			String category = getString(R.string.ga_event_category_login_reg);
			String action = getString(R.string.ga_event_action_register_time);
			String label = getString(R.string.ga_login_thirdparty_register_time_page);
			if (gaTracker.tracker != null) {
				gaTracker.tracker.sendTiming(category, action, label, diff);
			}
		}
		ServiceDelegateHolder navigator = getFragmentNavigator();
		if (navigator.service != null) {
			navigator.service.setCurrentFragment(this);
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(calledPhoneKey, phoneVerifyCalled);
	}
}
