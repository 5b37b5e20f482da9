/*
 * Screen that collects a cell phone number during a third-party login and handles the third-party
 * register response. newInstance stores a token in the arguments, and onCreateView reads it back
 * and wires up the phone field and the next button. The token is then passed on to
 * LoginChecksumFragment. onRequestFinished routes the response's return code to a checksum screen,
 * the login screen or a message dialog. Lifecycle hooks send an analytics screen view for
 * third-party logins and show or hide the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.apiresponse.ReturnCode;

import java.util.regex.Pattern;

public final class LoginThirdPartyPhoneVerifyFragment extends BaseRequestFragment implements RequestSender {
  AnimatedInputLayout phoneInput;
  private Button nextStepButton;
  String token;

  // A cell phone number is "09" followed by eight digits.
  boolean isValidCellPhone(String cellPhone) {
    // Null, empty and whitespace-only input fail here before the regex runs.
    if (cellPhone == null || "".equals(cellPhone.trim())) {
      return false;
    }
    // matches() requires the whole string to fit, so "0912345678" passes but "0912345678 " and
    // "091234567" fail; the input is not trimmed for this test.
    return Pattern.compile("09\\d{8}").matcher(cellPhone).matches();
  }

  public static LoginThirdPartyPhoneVerifyFragment newInstance(String token) {
    LoginThirdPartyPhoneVerifyFragment fragment = new LoginThirdPartyPhoneVerifyFragment();

    Bundle bundle = new Bundle();
    // onCreateView reads the token back under this same key.
    bundle.putString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token", token);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View loginView = inflater
        .inflate(R.layout.login_thirdparty_phonecheck_fragment, container,
            false);

    phoneInput = ((AnimatedInputLayout) loginView
        .findViewById(R.id.login_thirdparty_phoneverify_phone));

    phoneInput.setNumberNoMask();
    nextStepButton = ((Button) loginView
        .findViewById(R.id.login_thirdparty_phoneverify_nextstep));
    nextStepButton.setOnClickListener(new LoginNextClickListener(this));
    // The arguments must have been set through newInstance; otherwise getArguments() is null and
    // this call throws.
    token = getArguments().getString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token");
    return loginView;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Calls onNavigateBack, onReset and onComplete in that order on the shared holder's service,
    // skipping each call when no service is registered.
    NavigationCallbackHolder firstHolder = NavigationCallbackHolder.getInstance();
    if (firstHolder.service != null) {
      firstHolder.service.onNavigateBack();
    }
    NavigationCallbackHolder secondHolder = NavigationCallbackHolder.getInstance();
    if (secondHolder.service != null) {
      secondHolder.service.onReset();
    }
    NavigationCallbackHolder thirdHolder = NavigationCallbackHolder.getInstance();
    if (thirdHolder.service != null) {
      thirdHolder.service.onComplete();
    }
  }

  @Override
  public void onRequestFinished(Request request, Bundle resultData) {
    // Only responses to requests this fragment tracked are handled, and removing the request makes
    // sure each one is handled once.
    if (requests.contains(request)) {
      requests.remove(request);

      switch (request.getRequestType()) {
        // third-party register request
        case 640:
          ActionCallbackHolder progressHolder = ActionCallbackHolder.getInstance();
          if (progressHolder.service != null) {
            progressHolder.service.onSecondaryAction();
          }
          // resultData must carry a ReturnCode under this key; if the value is missing, the
          // comparisons below throw.
          ReturnCode thirdPartyLoinResponse =
              (ReturnCode) resultData
                  .getParcelable("com.torlanix.extra.newloginbase.thirdpartyRegisterRequest");
          // Codes are compared by calling equals on the constant, so a null ReturnCode field
          // matches nothing, and a code that matches none of the five does nothing.
          if (ThirdPartyRegisterOperation.apiCodeFirst.equals(thirdPartyLoinResponse.ReturnCode)) {
            Fragment loginFragment = LoginChecksumFragment.newInstance(phoneInput.editText.getText().toString(),
                "Register", false, false, token);
            switchFragment(loginFragment);
          } else if ((ThirdPartyRegisterOperation.apiCodeSecond.equals(thirdPartyLoinResponse.ReturnCode))) {
            showMessageDialog(thirdPartyLoinResponse.Message);
          } else if ((ThirdPartyRegisterOperation.apiCodeThird.equals(thirdPartyLoinResponse.ReturnCode))) {
            Fragment loginFragment = LoginFragment.newInstance();
            switchFragment(loginFragment);
          } else if (ThirdPartyRegisterOperation.apiCodeFourth
              .equals(thirdPartyLoinResponse.ReturnCode)) {
            // Same as the first code, except that the fourth argument to
            // LoginChecksumFragment.newInstance is true.
            Fragment loginFragment = LoginChecksumFragment.newInstance(phoneInput.editText.getText().toString(),
                "Register", false, true, token);
            switchFragment(loginFragment);
          } else if ((ThirdPartyRegisterOperation.apiCodeFifth.equals(thirdPartyLoinResponse.ReturnCode))) {
            // Unlike showMessageDialog, this dialog has a single OK button and does not animate an
            // error on the phone field.
            Context context = getActivity();
            DialogInterface.OnClickListener clickListener = new EmptyDialogClickListener(this);
            CdnConfig.showMessageDialog(context, "", thirdPartyLoinResponse.Message, context.getString(R.string.ok),
                clickListener, "", null, null);
          }
          break;
        default:
      }
    }
  }

  final void showMessageDialog(String message) {
    Context context = getActivity();
    DialogInterface.OnClickListener clickListener = new DismissDialogClickListener(this);
    CdnConfig.showMessageDialog(context, "", message, context.getString(R.string.login_process_confirm),
        clickListener, context.getString(R.string.login_process_cancel), null, null);
    // The error animation runs on the phone field while the dialog is shown, and
    // AnimationEndListener is notified when it ends.
    phoneInput.showError(new AnimationEndListener(this));
  }

  @Override
  public void onStart() {
    super.onStart();

    ConfigObjectB config = ConfigSingletonB.getInstance().config;

    // A null config gives a null label, which never equals the enum name, so no screen view is
    // sent.
    String contentSource = config != null ? config.getLabel() : null;
    if (LoginType.ThirdParty.name().equals(contentSource)) {
      AnalyticsTrackerHolder analyticsTracker = AnalyticsTrackerHolder.getInstance();
      String pageName = getString(R.string.ga_login_thirdparty_phone_verify_page);
      if (analyticsTracker.tracker != null) {
        analyticsTracker.tracker.sendScreenView(pageName);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Requests the soft keyboard for the phone field each time the fragment resumes.
    AnimatedInputLayout input = phoneInput;
    ((InputMethodManager) input.context.getSystemService(Context.INPUT_METHOD_SERVICE))
        .showSoftInput(input.editText, InputMethodManager.SHOW_IMPLICIT);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Hides the keyboard using the phone field's window token so it does not stay open after the
    // fragment pauses.
    AnimatedInputLayout input = phoneInput;
    ((InputMethodManager) input.context.getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(input.editText.getWindowToken(), 0);
  }
}
