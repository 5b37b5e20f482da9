/*
 * Phone-check step of the login flow, where the user types a cell phone number and the next button
 * passes it to a LoginCallback presenter. The presenter answers through the LoginView methods
 * here, which show dialogs or switch to the checksum or login fragment. The verify type comes from
 * the arguments and falls back to Register. onCreate passes it to the presenter together with the
 * shared app state's title. The phone input is looked up in onActivityCreated, so every method
 * using it assumes the view exists. Start and stop hand this fragment to the shared app state, and
 * pause detaches pending requests.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.torlanix.login.models.NewLoginEvent;

public class FbPhoneCheckFragment extends BaseLoginFragment implements LoginView
{
	private String verifyType;
	LoginCallback presenter;
	AnimatedInputLayout phoneInput;

	/**
	 * Keeps the verify type in the arguments so it survives fragment re-creation; onCreate reads
	 * it back.
	 */
	public static FbPhoneCheckFragment newInstance(String verifyType) {
		FbPhoneCheckFragment fragment = new FbPhoneCheckFragment();
		Bundle args = new Bundle();
		args.putString("verifyType", verifyType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps the host as a FragmentActivity for the dialogs and button helpers; a host of any
		// other type fails this cast.
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle arguments = this.getArguments();

		if (arguments != null)
		{
			String verifyTypeStr = arguments.getString("verifyType");
			// A missing or whitespace-only argument is ignored; for example, "  " leaves
			// verifyType unset.
			boolean flag = verifyTypeStr == null || "".equals(verifyTypeStr.trim());

			if (!flag)
			{
				verifyType = arguments.getString("verifyType");
			}
		}

		// Covers both the no-arguments case and a blank argument, so verifyType is never blank
		// once onCreate ends.
		boolean flag = verifyType == null || "".equals(verifyType.trim());

		if (flag)
		{
			verifyType = "Register";
		}

		AppStateHolder stateHolder = AppStateHolder.getInstance();
		// The presenter gets this fragment as its view, plus a TaggedMessageException built from
		// the verify type and the app state's title. The title is null when no state exists.
		this.presenter
				= new LoginCallback(this.activity, this,
				new TaggedMessageException(
						stateHolder.state != null ? stateHolder.state.getTitle() : null,
						this.verifyType));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.login_fb_phonecheck_fragment, container,
				false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// Each navigation callback is fetched and null-checked on its own, then invoked in a fixed
		// order: back, reset, then complete.
		NavigationCallbackHolder firstHolder = NavigationCallbackHolder.getInstance();
		if (firstHolder.service != null)
		{
			firstHolder.service.onNavigateBack();
		}
		NavigationCallbackHolder secondHolder = NavigationCallbackHolder.getInstance();
		if (secondHolder.service != null)
		{
			secondHolder.service.onReset();
		}
		NavigationCallbackHolder thirdHolder = NavigationCallbackHolder.getInstance();
		if (thirdHolder.service != null)
		{
			thirdHolder.service.onComplete();
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		AnalyticsTrackerHolder gaTracker = AnalyticsTrackerHolder.getInstance();
		String gaPageFbInputCellphone = getString(R.string.ga_page_fb_input_cellphone);
		// The screen view is recorded only when a tracker is set.
		if (gaTracker.tracker != null)
		{
			gaTracker.tracker.sendScreenView(gaPageFbInputCellphone);
		}

		View layout = getView();
		phoneInput = (AnimatedInputLayout) layout.findViewById(R.id.id_et_phone);
		phoneInput.setNumberNoMask();

		LoginChecksumButton nextBtn = (LoginChecksumButton) layout
				.findViewById(R.id.id_btn_next);
		// The button mode and click listener are attached here because the view exists only after
		// onCreateView.
		nextBtn.setLoginChecksumMode(new PhoneCheckLoginButtonHelper(activity));
		nextBtn.setOnClickListener(new NextButtonClickListener(this));
	}

	@Override
	public final void showMessage(String message, boolean show)
	{
		// Moves to the checksum step with the typed phone number, the presenter's message and the
		// show flag.
		switchFragment(LoginChecksumFragment
				.newInstance(this.phoneInput.editText.getText().toString(), message, false,
						show, ""));
	}

	@Override
	public final void showDialog(String message, LoginCallback handler)
	{
		Context context = this.activity;

		// Both buttons route back through this fragment, and the no button reuses the listener
		// type of the other dialogs here.
		ConfirmClickListener3 yesListener
				= new ConfirmClickListener3(this);
		DismissClickListener5 noListener
				= new DismissClickListener5(this);

		CdnConfig.showMessageDialog(context, "", message,
				context.getString(R.string.login_password_forget_passwd_yes), yesListener,
				context.getString(R.string.login_password_forget_passwd_no), noListener, null);
	}

	@Override
	public final void showToast(String message)
	{
		Context context = activity;
		DismissClickListener5 confirmListener = new DismissClickListener5(this);
		CdnConfig.showMessageDialog(context, "", message,
				context.getString(R.string.login_process_confirm),
				confirmListener, context.getString(R.string.login_process_cancel),
				null, null);
		// Along with the dialog, the input plays its error animation with a listener bound to this
		// fragment.
		phoneInput.showError(new OwnerAnimatorListener(this));
	}

	@Override
	public final void showError(String message)
	{
		Context context = activity;
		DismissClickListener5 positiveListener
				= new DismissClickListener5(this);
		CdnConfig.showMessageDialog(context, "", message,
				context.getString(R.string.login_process_confirm),
				positiveListener, context.getString(R.string.login_process_cancel),
				null, null);
	}

	@Override
	public final void onPrimaryAction()
	{
		// Forwards to the shared action callback only when one is registered; otherwise the call
		// is dropped.
		ActionCallbackHolder holder = ActionCallbackHolder.getInstance();
		if (holder.service != null)
		{
			holder.service.onPrimaryAction();
		}
	}

	@Override
	public final void onSecondaryAction()
	{
		ActionCallbackHolder holder = ActionCallbackHolder.getInstance();
		if (holder.service != null)
		{
			holder.service.onSecondaryAction();
		}
	}

	@Override
	public final void dismissProgress()
	{
		// Here dismissing progress means returning to a fresh login fragment.
		switchFragment(LoginFragment.newInstance());
	}

	@Override
	public void onStart()
	{
		super.onStart();
		AppStateHolder stateHolder = AppStateHolder.getInstance();
		if (stateHolder.state != null)
		{
			// Registers with the shared app state on start, and onStop calls replaceFragment with
			// this same fragment.
			stateHolder.state.addFragment(this);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		AnimatedInputLayout input = phoneInput;
		((InputMethodManager) input.context.getSystemService("input_method"))
				.showSoftInput(input.editText, 1);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		LoginCallback callback = this.presenter;
		// With requests still pending, the presenter is removed as a request listener and its
		// loading view gets onSecondaryAction while the fragment is paused.
		if (!callback.pendingRequests.isEmpty())
		{
			callback.requestManager.removeRequestListener(callback);
			callback.loadingView.onSecondaryAction();
		}
		AnimatedInputLayout input = this.phoneInput;
		((InputMethodManager) input.context.getSystemService("input_method"))
				.hideSoftInputFromWindow(input.editText.getWindowToken(), 0);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		AppStateHolder stateHolder = AppStateHolder.getInstance();
		if (stateHolder.state != null)
		{
			stateHolder.state.replaceFragment(this);
		}
	}

	public void onEventMainThread(NewLoginEvent event)
	{
		String tag = " ---> onEventMainThread: " + this.getClass().getName();
		new Throwable().getStackTrace();

		LoginCallback callback = presenter;
		AppStateHolder stateHolder = AppStateHolder.getInstance();
		String phone = stateHolder.state != null ? stateHolder.state.getTitle() : null;
		// Shows the loading state, then sends the presenter's first request for the app state's
		// title. The shop id argument is 2255 when app state exists and -1 otherwise.
		callback.loadingView.onPrimaryAction();
		callback.sendRequest(callback.requestFactory.createRequest(phone,
				AppStateHolder.getInstance().state != null ? 2255 : -1));
	}
}
