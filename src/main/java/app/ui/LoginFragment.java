/*
 * Drives the phone-number step of the log-in flow and routes to the next screen. onCreate builds
 * four request helpers, onCreateView sends the startup requests through requestHelper, and
 * onActivityCreated wires the buttons, links and phone field. Each helper keeps a list of pending
 * requests: onPause detaches it from its request manager, and onResume reattaches it once per
 * pending request. The helpers report back through the overridden callback methods, which show
 * message dialogs or switch to another fragment carrying a phone number. The service inside each
 * shared holder is checked for null before it is called.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.login.models.ContentDirectToEvent;
import com.torlanix.login.models.NewLoginEvent;
import com.torlanix.login.models.ThirdPartyLoginEvent;

/**
 * Login and registration entry screen.
 */
public class LoginFragment extends BaseLoginFragment implements ProgressNotifier {
    String pendingPhone;
    String pendingCode;
    /**
     * Set in onAttach only when the host activity implements StringResolver, so it may stay null.
     */
    StringResolver callback;
    /**
     * Follows the same rule as callback, for LayoutTemplateListener.
     */
    LayoutTemplateListener layoutListener;
    /**
     * Submits the typed phone number. It is built with a CellPhoneRequestFactory in onCreate.
     */
    LoginCallback phoneHelper;
    /**
     * Built with a DialogHelper holding the app state's title. The NewLoginEvent handler sends its
     * request.
     */
    private LoginCallback passwordHelper;
    /**
     * Shared by the startup requests of onCreateView, which set its listener fields before each
     * send.
     */
    ApiRequestListener requestHelper;
    /**
     * Serves both the token check and the third-party log-in. Its callback fields are replaced
     * before each request.
     */
    ThirdPartyLoginPresenter thirdPartyHelper;
    AnimatedInputLayout phoneEditText;
    LoginChecksumButton thirdPartyButton;
    private ObservableScrollView scrollView;
    /**
     * Window soft-input mode, saved in onStart and restored in onPause.
     */
    private int softInputMode;
    /**
     * Looked up only outside simple mode, so it stays null in simple mode.
     */
    ImageView loginImage;

    /**
     * Optional capability of the host activity, picked up in onAttach.
     */
    public interface StringResolver {
        String resolve(String str);
    }

    public interface LayoutTemplateListener {
        void onLayoutTemplate(LayoutTemplateData layoutTemplateData);
    }

    /**
     * Sends the third-party log-in (request type 12002) with the configured shop id, the given
     * token, fixed source and device values, and the app state's description as the app version.
     * Does nothing once the fragment has no activity.
     */
    static void sendThirdPartyLoginRequest(LoginFragment fragment, String loginToken) {
        if (fragment.getActivity() != null) {
            ThirdPartyLoginPresenter thirdPartyLoginPresenter = fragment.thirdPartyHelper;
            // Installed before sendRequest, so the presenter already holds it when the request is
            // queued.
            thirdPartyLoginPresenter.loginCallback = new LoginErrorHandler(fragment);
            int shopId = ApiConfig.getConfig().shopId;
            AppStateHolder appStateHolder = AppStateHolder.getInstance();
            // Null when no app state is set, and then sent as a null app version.
            String appVersion = appStateHolder.state != null ? appStateHolder.state.getDescription() : null;
            Request request = new Request(12002);
            request.setMemoryCacheEnabled(true);
            request.put(ThirdPartyLoginOperation.EXTRA_SHOP_ID, String.valueOf(shopId));
            request.put(ThirdPartyLoginOperation.EXTRA_AUTH_TOKEN, loginToken);
            request.put(ThirdPartyLoginOperation.EXTRA_SOURCE, "AndroidApp");
            request.put(ThirdPartyLoginOperation.EXTRA_DEVICE, "Mobile");
            request.put(ThirdPartyLoginOperation.EXTRA_APP_VERSION, appVersion);
            thirdPartyLoginPresenter.sendRequest(request);
        }
    }

    /**
     * Hides the keyboard and reads the log-in and register start times. It sends a button event
     * with the log-in/register label, calls start on the shared config and submits the phone
     * field's text through phoneHelper.
     */
    static void onLoginButtonClicked(LoginFragment fragment) {
        AnimatedInputLayout editText_Phone = fragment.phoneEditText;
        ((InputMethodManager) editText_Phone.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText_Phone.editText.getWindowToken(), 0);

        AnalyticsTrackerHolder gah = AnalyticsTrackerHolder.getInstance();
        long timeStart = 0;
        if (gah.tracker != null) {
            timeStart = (gah.tracker.startLoginTiming() / 1000); // changes milliseconds to seconds
        }

        AnalyticsTrackerHolder gah2 = AnalyticsTrackerHolder.getInstance();
        long timeEnd = 0;
        if (gah2.tracker != null) {
            timeEnd = (gah2.tracker.startRegisterTiming() / 1000); // changes milliseconds to seconds
        }

        AnalyticsTrackerHolder gah3 = AnalyticsTrackerHolder.getInstance();
        String category = fragment.getString(R.string.ga_event_category_login_reg);
        String action = fragment.getString(R.string.ga_event_action_btn);
        String label = fragment.getString(R.string.ga_label_login_register);
        if (gah3.tracker != null) {
            gah3.tracker.sendEvent(category, action, label);
        }

        ConfigSingletonB csb = ConfigSingletonB.getInstance();
        if (csb.config != null) {
            // The Facebook click handler calls resume here instead of start.
            csb.config.start();
        }

        // Passed as typed, so an empty field submits an empty string.
        String phone = fragment.phoneEditText.editText.getText().toString();
        fragment.phoneHelper.submitPhone(phone);
    }

    /**
     * The arguments are an empty bundle, so every instance starts with the same defaults.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires a FragmentActivity host. Any other activity type throws
        // ClassCastException here.
        this.activity = (FragmentActivity) activity;
        if (this.activity instanceof StringResolver) {
            this.callback = (StringResolver) this.activity;
        }
        if (this.activity instanceof LayoutTemplateListener) {
            this.layoutListener = (LayoutTemplateListener) this.activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are built here because onCreateView, which runs after onCreate, already sends
        // requests through requestHelper.
        this.phoneHelper = new LoginCallback(this.activity, this, new CellPhoneRequestFactory());
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        // The title is read once, at creation, and is null when no app state is set.
        this.passwordHelper = new LoginCallback(this.activity, this, new DialogHelper(
                appStateHolder.state != null ? appStateHolder.state.getTitle() : null));
        this.requestHelper = new ApiRequestListener(this.activity, this);
        this.thirdPartyHelper = new ThirdPartyLoginPresenter(this.activity, this);
    }

    /**
     * Inflates the layout, sets a KeyboardHideListener on the scroll view and sends the startup
     * request. Unless DialogUtils reports simple mode, it also requests third-party auth settings
     * and loads the login image template.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                AppResources.LoginLayoutResources.login_main_fragment,
                container, false);

        this.phoneEditText = (AnimatedInputLayout) rootView.findViewById(
                AppResources.LoginViewIds.id_et_phone
        );
        DialogUtils dialogUtils = new DialogUtils(ApiConfig.getConfig().shopId);

        this.scrollView = (ObservableScrollView) rootView
                .findViewById(AppResources.LoginViewIds.login_scrollview);

        this.scrollView.setOnScrollListener(new KeyboardHideListener(this));

        ApiRequestListener requestHelper = this.requestHelper;
        // Set before sendRequest so the listener is already in place when the request is queued.
        requestHelper.vipBenefitsListener = new RequestDataListener(this);

        // The shop id for this request is 2255 when an app state exists and -1 otherwise, not the
        // configured shopId that the other requests use.
        int shopId = AppStateHolder.getInstance().state != null ? 2255 : -1;

        Request request = new Request(14000);
        request.put("com.torlanix.shopid", String.valueOf(shopId));
        request.setMemoryCacheEnabled(true);
        requestHelper.sendRequest(request);

        if (!dialogUtils.isSimpleMode()) {
            ApiRequestListener requestHelper2 = this.requestHelper;
            requestHelper2.thirdPartyAuthListener = new ThirdPartyAuthCallback(this);

            // When compression is off, thirdPartyAuthListener is still set, but request type 12000
            // is never sent.
            if (ApiConfig.isCompressionEnabled()) {
                int shopId2 = ApiConfig.getConfig().shopId;
                Request request2 = new Request(12000);
                request2.setMemoryCacheEnabled(true);
                request2.put(ThirdPartyAuthOperation.shopIdParam, String.valueOf(shopId2));
                request2.put(ThirdPartyAuthOperation.deviceParam, "Mobile");
                requestHelper2.sendRequest(request2);
            }

            this.loginImage = (ImageView) rootView.findViewById(AppResources.LoginViewIds.id_login_img);
            // The click listener is attached before the template request, so the image is
            // clickable before any template arrives.
            this.loginImage.setOnClickListener(new LayoutTemplateClickListener(this));
            ApiRequestListener requestHelper3 = this.requestHelper;
            requestHelper3.layoutListener = new LayoutTemplateCallback(this);
            // The ad request carries a fixed slot name, a null second argument and the configured
            // shop id as a string.
            requestHelper3.sendRequest(RequestFactory.newAdRequest(
                    "SpLoginAdMobile__",
                    null,
                    String.valueOf(ApiConfig.getConfig().shopId)));
        }

        return rootView;
    }

    /**
     * Calls onSelect, onReset and onComplete in that order on the shared navigation service, each
     * behind its own null check, after the superclass has built the menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        NavigationCallbackHolder availabilityHolder = NavigationCallbackHolder.getInstance();
        if (availabilityHolder.service != null) {
            availabilityHolder.service.onSelect();
        }
        NavigationCallbackHolder availabilityHolder2 = NavigationCallbackHolder.getInstance();
        if (availabilityHolder2.service != null) {
            availabilityHolder2.service.onReset();
        }
        NavigationCallbackHolder availabilityHolder3 = NavigationCallbackHolder.getInstance();
        if (availabilityHolder3.service != null) {
            availabilityHolder3.service.onComplete();
        }
    }

    /**
     * Runs after onCreateView, so phoneEditText is already set. It sends the screen view and wires
     * the links, the phone field and both log-in buttons.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsTrackerHolder gah = AnalyticsTrackerHolder.getInstance();
        String screenName = getString(R.string.ga_page_member_login_register);
        if (gah.tracker != null) {
            gah.tracker.sendScreenView(screenName);
        }

        View rootView = getView();
        LoginChecksumButton torlanixLoginBtn;
        LoginChecksumButton fbLoginBtn;
        torlanixLoginBtn = (LoginChecksumButton) rootView.findViewById(
                AppResources.LoginViewIds.id_btn_login
        );

        fbLoginBtn = (LoginChecksumButton) rootView.findViewById(
                AppResources.LoginViewIds.id_btn_fb_login
        );

        this.thirdPartyButton = (LoginChecksumButton) rootView
                .findViewById(AppResources.LoginViewIds.id_btn_thirdparty_login);

        LoginLinkTextLayout loginLinkTextLayout;
        loginLinkTextLayout = (LoginLinkTextLayout) rootView.findViewById(
                AppResources.LoginViewIds.id_login_main_link_tip
        );

        loginLinkTextLayout.setMemberRightListener(new MemberRightClickListener(this));
        loginLinkTextLayout.setPrivacyListener(new RegisterPrivacyClickListener(this));
        this.phoneEditText.setOnEditListener(new EditListener(this));
        this.phoneEditText.setNumberNoMask();
        // Each log-in button gets its checksum mode, built from the host activity, before its
        // click listener.
        fbLoginBtn.setLoginChecksumMode(new FacebookAppMode(this.activity));

        fbLoginBtn.setOnClickListener(new FacebookLoginClickListener(this));

        torlanixLoginBtn.setLoginChecksumMode(new TorlanixAppMode(this.activity));
        torlanixLoginBtn.setOnClickListener(new OwnerClickListener2(this));
    }

    /**
     * Sends the token check (request type 12001) with the configured shop id and the token stored
     * in the shared app state. An empty token sends nothing and calls onCancel on the
     * ConfirmDialogHost just installed. A detached fragment returns at once.
     */
    final void startThirdPartyLogin() {

        if (getActivity() == null) {
            return;
        }
        ThirdPartyLoginPresenter thirdPartyLoginPresenter = this.thirdPartyHelper;
        ConfirmDialogHost callback = new ConfirmDialogHost(this);
        thirdPartyLoginPresenter.callback = callback;

        String token = AppStateHolder.getInstance().token;

        if (token.isEmpty()) {
            if (thirdPartyLoginPresenter.callback != null) {
                thirdPartyLoginPresenter.callback.onCancel();
            }

            return;
        }

        thirdPartyLoginPresenter.callback = callback;
        int shopId = ApiConfig.getConfig().shopId;

        Request request = new Request(12001);
        request.setMemoryCacheEnabled(true);
        request.put(CouponRequestKeys.shopIdParam, String.valueOf(shopId));
        request.put(CouponRequestKeys.tokenParam, token);
        thirdPartyLoginPresenter.sendRequest(request);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Saved before it is replaced so onPause can restore it. ALWAYS_HIDDEN keeps the keyboard
        // closed when the screen starts.
        this.softInputMode = layoutParams.softInputMode;
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            // Registered in onStart and unregistered in onStop; the third-party log-in, which ends
            // while this screen is hidden, arrives as a sticky event when it is shown again.
            appStateHolder.state.showFragment(this);
        }

    }

    /**
     * Handles the helpers in the order phoneHelper, passwordHelper, thirdPartyHelper,
     * requestHelper. Any helper whose pending list is empty is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Listeners detached in onPause are attached again for requests still pending.
        LoginCallback passwordHelper = this.phoneHelper;
        if (!passwordHelper.pendingRequests.isEmpty()) {
            for (Request request : passwordHelper.pendingRequests) {
                passwordHelper.requestManager.addRequestListener(passwordHelper, request);
            }
            // Pairs with the onSecondaryAction call on the same view in onPause.
            passwordHelper.loadingView.onPrimaryAction();
        }
        passwordHelper = this.passwordHelper;
        if (!passwordHelper.pendingRequests.isEmpty()) {
            for (Request request : passwordHelper.pendingRequests) {
                passwordHelper.requestManager.addRequestListener(passwordHelper, request);
            }
            passwordHelper.loadingView.onPrimaryAction();
        }
        ThirdPartyLoginPresenter thirdPartyLoginPresenter = this.thirdPartyHelper;
        if (!thirdPartyLoginPresenter.pendingRequests.isEmpty()) {
            for (Request request : thirdPartyLoginPresenter.pendingRequests) {
                thirdPartyLoginPresenter.requestManager.addRequestListener(thirdPartyLoginPresenter, request);
            }
            thirdPartyLoginPresenter.loadingView.onPrimaryAction();
        }
        ApiRequestListener requestHelper = this.requestHelper;
        if (!requestHelper.pendingRequests.isEmpty()) {
            for (Request request : requestHelper.pendingRequests) {
                requestHelper.requestManager.addRequestListener(requestHelper, request);
            }
            requestHelper.progressHandler.onPrimaryAction();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Puts back the mode saved in onStart.
        getActivity().getWindow().setSoftInputMode(this.softInputMode);

        LoginCallback passwordHelper;
        passwordHelper = this.phoneHelper;
        if (!passwordHelper.pendingRequests.isEmpty()) {
            // Removal takes only the listener, while onResume re-adds it once per pending request.
            passwordHelper.requestManager.removeRequestListener(passwordHelper);
            passwordHelper.loadingView.onSecondaryAction();
        }
        passwordHelper = this.passwordHelper;
        if (!passwordHelper.pendingRequests.isEmpty()) {
            passwordHelper.requestManager.removeRequestListener(passwordHelper);
            passwordHelper.loadingView.onSecondaryAction();
        }
        ThirdPartyLoginPresenter thirdPartyLoginPresenter = this.thirdPartyHelper;
        if (!thirdPartyLoginPresenter.pendingRequests.isEmpty()) {
            thirdPartyLoginPresenter.requestManager.removeRequestListener(thirdPartyLoginPresenter);
            thirdPartyLoginPresenter.loadingView.onSecondaryAction();
        }
        ApiRequestListener requestHelper = this.requestHelper;
        if (!requestHelper.pendingRequests.isEmpty()) {
            requestHelper.requestManager.removeRequestListener(requestHelper);
            requestHelper.progressHandler.onSecondaryAction();
        }

        AnimatedInputLayout editText_Phone;
        // The window token here comes from the layout itself and the input service from the
        // activity, whereas the click handlers use the inner edit text.
        editText_Phone = this.phoneEditText;
        ((InputMethodManager) this.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                editText_Phone.getWindowToken(), 0);
    }

    /**
     * Calls replaceFragment with this fragment on the shared app state after the superclass has
     * stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            appStateHolder.state.replaceFragment(this);
        }
    }

    /**
     * onFinish on the shared app state runs after the superclass has handled the destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            appStateHolder.state.onFinish();
        }
    }

    /**
     * Forwards to the shared action callback service when one is set, and otherwise does nothing.
     * onSecondaryAction below does the same for its counterpart.
     */
    @Override
    public final void onPrimaryAction() {
        ActionCallbackHolder indicatorHolder = ActionCallbackHolder.getInstance();
        if (indicatorHolder.service != null) {
            indicatorHolder.service.onPrimaryAction();
        }
    }

    @Override
    public final void onSecondaryAction() {
        ActionCallbackHolder indicatorHolder = ActionCallbackHolder.getInstance();
        if (indicatorHolder.service != null) {
            indicatorHolder.service.onSecondaryAction();
        }
    }

    /**
     * Shows no toast. It puts the phone field into its error display and hands it a
     * ConfirmOnAnimationEndListener carrying the text.
     */
    @Override
    public final void showToast(String text) {
        this.phoneEditText.showError(new ConfirmOnAnimationEndListener(this, text));
    }

    /**
     * Shows a message dialog with an empty title, a confirm button running ConfirmClickListener4
     * and a cancel button with no listener. Skipped when detached.
     */
    @Override
    public final void showError2(String text) {
        if (getActivity() != null) {
            CdnConfig.showMessageDialog(this.activity, "", text,
                    this.activity.getString(R.string.login_process_confirm),
                    new ConfirmClickListener4(this),
                    this.activity.getString(R.string.login_process_cancel),
                    null,
                    null);
        }
    }

    /**
     * Switches to the password screen, passing the phone number currently in the field.
     */
    @Override
    public final void hideProgress() {
        AnimatedInputLayout phoneEditText;
        phoneEditText = this.phoneEditText;
        switchFragment(
                LoginPasswordFragment.newInstance(phoneEditText.editText.getText().toString()));
    }

    /**
     * Switches to the checksum screen with the field's phone number, s and z, plus two fixed
     * arguments.
     */
    @Override
    public final void showMessage(String s, boolean z) {
        AnimatedInputLayout phoneEditText;
        phoneEditText = this.phoneEditText;
        switchFragment(
                LoginChecksumFragment.newInstance(phoneEditText.editText.getText().toString(), s, false, z, ""));
    }

    /**
     * The yes button runs InputDialogListener with the given helper, and the no button runs
     * DismissDialogListener3. Nothing is shown once detached.
     */
    @Override
    public final void showDialog(String message, LoginCallback helper) {
        if (getActivity() != null) {
            CdnConfig.showMessageDialog(this.activity, "", message, this.activity.getString(
                    R.string.login_password_forget_passwd_yes),
                    new InputDialogListener(this, helper),
                    this.activity.getString(
                            R.string.login_password_forget_passwd_no),
                    new DismissDialogListener3(this),
                    null);
        }
    }

    /**
     * Like showError2, but the confirm button dismisses through DismissDialogListener3.
     */
    @Override
    public final void showError(String text) {
        if (getActivity() != null) {
            CdnConfig.showMessageDialog(this.activity, "", text,
                    this.activity.getString(R.string.login_process_confirm),
                    new DismissDialogListener3(this),
                    this.activity.getString(R.string.login_process_cancel),
                    null,
                    null
            );
        }
    }

    /**
     * Forwards each activity result to the shared app state after the superclass has seen it. The
     * result is dropped when no state is set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            appStateHolder.state.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uses the given phone, not the text in the field.
     */
    @Override
    public final void showMessage(String phone) {
        switchFragment(FbPhoneCheckFragment.newInstance(phone));
    }

    /**
     * Replaces this screen with a fresh LoginFragment, so this instance's helpers and field text
     * are not carried over.
     */
    @Override
    public final void dismissProgress() {
        switchFragment(LoginFragment.newInstance());
    }

    /**
     * Passes the event to the shared app state, then shows passwordHelper's progress and sends its
     * request. The request is built from the app state's title and the same 2255 or -1 shop id as
     * in onCreateView.
     */
    public void onEventMainThread(NewLoginEvent event) {
        String logMessage = " ---> onEventMainThread: " + getClass().getName();
        new Throwable().getStackTrace();
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            appStateHolder.state.onResult(event);
        }
        LoginCallback helper = passwordHelper;
        AppStateHolder appStateHolder2 = AppStateHolder.getInstance();
        String accessToken = appStateHolder2.state != null ? appStateHolder2.state.getTitle() : null;
        helper.loadingView.onPrimaryAction();
        helper.sendRequest(helper.requestFactory.createRequest(accessToken,
                AppStateHolder.getInstance().state != null ? 2255 : -1));
    }

    public void onEventMainThread(ContentDirectToEvent event) {
        String logMessage = " ---> onEventMainThread: " + getClass().getName();
        new Throwable().getStackTrace();
        AnalyticsTrackerHolder gah = AnalyticsTrackerHolder.getInstance();
        long timeEnd = 0;
        if (gah.tracker != null) {
            // Truncates to whole seconds, e.g. 4500 ms gives 4. Stays 0 without a tracker.
            timeEnd = (gah.tracker.getLoginDuration() / 1000); // changes milliseconds to seconds
        }

        ConfigSingletonB csb = ConfigSingletonB.getInstance();
        // A null config counts as false here and in the third-party check below.
        boolean facebookLogin = csb.config != null ? csb.config.isEnabledState() : false;

        // The enabled check comes first, so when both states hold only the Facebook timing is
        // sent. When neither holds, no timing is sent.
        if (facebookLogin) {
            AnalyticsTrackerHolder gah3 = AnalyticsTrackerHolder.getInstance();
            String category = getString(R.string.ga_event_category_login_reg);
            String action = getString(R.string.ga_event_action_login_time);
            String label = getString(R.string.ga_label_fb_login_time);
            if (gah3.tracker != null) {
                gah3.tracker.sendTiming(category, action, label, timeEnd);
            }
        } else {
            ConfigSingletonB csb2 = ConfigSingletonB.getInstance();
            boolean thirdPartyLogin = csb2.config != null ?
                    csb2.config.isRunningState() : false;

            if (thirdPartyLogin) {
                AnalyticsTrackerHolder gah3 = AnalyticsTrackerHolder.getInstance();
                String category = getString(R.string.ga_event_category_login_reg);
                String action = getString(R.string.ga_event_action_login_time);
                String label = getString(R.string.ga_login_thirdparty_login_time_page);
                if (gah3.tracker != null) {
                    gah3.tracker.sendTiming(category, action, label, timeEnd);
                }
            }
        }

        // Runs whether or not a timing was sent.
        ServiceDelegateHolder eventIsRegisterServiceAvailable = ServiceDelegateHolder.getInstance();
        if (eventIsRegisterServiceAvailable.service != null) {
            eventIsRegisterServiceAvailable.service.setCurrentFragment(this);
        }
    }

    /**
     * Passes the event to the shared app state, then starts the token check through
     * startThirdPartyLogin.
     */
    public void onEventMainThread(ThirdPartyLoginEvent event) {
        String logMessage = " ---> onEventMainThread ThirdPartyLogin: " + getClass().getName();
        new Throwable().getStackTrace();
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        if (appStateHolder.state != null) {
            appStateHolder.state.onResult(event);
        }
        startThirdPartyLogin();
    }

}
