/*
 * Hosts the log-in flow in one fragment container. onCreate builds its helper objects, installs
 * callback objects into seven static holders and shows a LoginFragment on first creation;
 * onDestroy empties those holders again. Back with a LoginFragment, or an empty container, closes
 * the screen; on any other fragment it asks first and, through FragmentResetClickListener, puts a
 * new LoginFragment back. The static methods give collaborators cookie reloading, the
 * failed-log-in dialog, the new-login event and the content fragment factory, and the activity
 * also acts as LoginFragment's URL resolver and layout-template listener.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.login.models.NewLoginEvent;

import de.greenrobot.event.EventBus;

public class LoginHostActivity extends BaseRequestActivity
        implements LoginFragment.StringResolver, LoginFragment.LayoutTemplateListener {

    Toolbar toolbar;
    View footer;

    private final String loginTimeKey = "loginTime";
    private final String registerTimeKey = "registerTime";
    /**
     * Kept across recreation by onSaveInstanceState and onRestoreInstanceState under the two keys
     * above; a key missing from the bundle restores as 0.
     */
    long loginTime;
    long registerTime;

    ShoppingCartCounter dataLoader;
    LoginPrefs navigator;
    CartPreferences eventBus;
    AppSession presenter;
    FacebookLoginHelper loginState;
    ToolbarMenuHolder optionsMenuHelper;

    static void reloadCookies(LoginHostActivity activity) {
        // Repeats the cookie set-up that onCreate runs: the cookie store is initialised, then the
        // stored auth cookies are restored.
        CookieUtils.initCookies(AppContext.getInstance());
        CookieUtils.restoreAuthCookies((Context) activity);
    }

    static void showLoginMessageDialog(LoginHostActivity activity, String message) {
        // The retry button uses UrlOpenClickListener; the cancel button has no listener attached.
        AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(activity);
        builder.title = builder.activity.getString(R.string.user_login_failed);
        builder.message = message;
        UrlOpenClickListener confirmListener = new UrlOpenClickListener(activity);
        builder.positiveText = builder.activity.getString(R.string.login_dialog_retry);
        builder.positiveListener = confirmListener;
        builder.negativeText = builder.activity.getString(R.string.login_dialog_cancel);
        builder.negativeListener = null;
        builder.show2();
    }

    // Posts the login event once both the device guid and the access token are present.
    static void notifyNewLogin(LoginHostActivity activity) {
        if (!new MemberPreferences().getString("com.torlanix.app.guid").isEmpty()
                && FacebookLoginHelper.getAccessToken() != null
                && !FacebookLoginHelper.getAccessToken().isEmpty()) {
            EventBus.getDefault().post(new NewLoginEvent());
            AppHelper.showShortToast(activity, activity.getString(R.string.user_login_done));
        }
    }

    // Before each log-in request the cookies are put back to the stored member's, so the request
    // carries no cookie of an earlier, unfinished log-in.
    static void clearMemberZone(LoginHostActivity activity) {
        CookieUtils.clearCookies(activity);
    }

    static Fragment createContentFragment(LoginHostActivity activity) {
        // Returns a new LoginFragment on every call; FragmentResetClickListener uses it to reset
        // the container after back is confirmed.
        DomainSettings.isDisabledKey();
        return LoginFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dataLoader = new ShoppingCartCounter(this);
        navigator = new LoginPrefs(this);
        eventBus = new CartPreferences(this);
        presenter = AppSession.getInstance();
        loginState = new FacebookLoginHelper();
        loginState.listener = new FacebookLoginListener(this);
        // Cookie set-up runs first, before any fragment is created or restored.
        CookieUtils.initCookies(AppContext.getInstance());
        CookieUtils.restoreAuthCookies((Context) this);

        // The holder services are installed before super.onCreate, which restores saved fragments
        // on recreation, so restored fragments already find them in place. onDestroy clears every
        // one of them.
        ActionCallbackHolder.getInstance().service = new ViewVisibilityController(this);
        NavigationCallbackHolder.getInstance().service = new ActionBarController(this);
        AnalyticsTrackerHolder.getInstance().tracker = new LoginTracker(this);
        ServiceDelegateHolder.getInstance().service = new LoginFragmentNavigator(this);
        ConfigSingletonB.getInstance().config = new LoginTypeController(this);
        AppStateHolder.getInstance().state = new MemberZoneActions(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        footer = findViewById(R.id.main_footer_layout);
        footer.findViewById(R.id.footer_post_message_image)
                .setOnClickListener(new NoOpClickListener2(this));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The controller is read back from its holder and refreshed once the toolbar has become
        // the action bar.
        NavigationCallback actionBarController = NavigationCallbackHolder.getInstance().service;
        if (actionBarController != null) {
            actionBarController.onRefresh();
        }
        ImageLoaderAdapter imageLoaderAdapter = new ImageLoaderAdapter(this);
        // Unlike the other six holders, this one is filled after super.onCreate.
        ConfigSingleton.getInstance().config = imageLoaderAdapter;
        // Only the first creation adds a LoginFragment. On recreation the fragment manager
        // restores the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentNavigator fragmentNavigator = FragmentNavigator.create();
            fragmentNavigator.containerId = R.id.fragment_container;
            DomainSettings.isDisabledKey();
            fragmentNavigator.fragment = LoginFragment.newInstance();
            fragmentNavigator.navigate(this);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        DomainSettings.isDisabledKey();
        String contentFragmentName = LoginFragment.class.getName();
        // findFragmentById returns null when the container is empty, and back then closes the
        // activity as on the content fragment.
        String fragName = myFragment == null ? contentFragmentName : myFragment.getClass().getName();
        // For example, with LoginFragment in the container, back finishes the activity at once.
        // With any other fragment, the confirm dialog appears and the screen stays open.
        if (contentFragmentName.equals(fragName)) {
            finish();
            return;
        }
        String msg = getString(R.string.logout_msg);
        String pos = "確認";
        // The positive choice resets the container to a new LoginFragment; the negative choice
        // goes to DismissDialogListener2.
        FragmentResetClickListener positveListener = new FragmentResetClickListener(this);
        String neg = "取消";
        DismissDialogListener2 negListener = new DismissDialogListener2(this);
        CdnConfig.showMessageDialog(this, "", msg, pos, positveListener, neg, negListener, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main_activity, menu);
        optionsMenuHelper = new ToolbarMenuHolder(this, menu);
        // The item held by ToolbarMenuHolder is hidden on this screen.
        optionsMenuHelper.menuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(this.loginTimeKey, loginTime);
        outState.putLong(this.registerTimeKey, registerTime);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this only when saved state exists, so savedInstanceState is not null
        // here.
        this.loginTime = savedInstanceState.getLong(this.loginTimeKey);
        this.registerTime = savedInstanceState.getLong(this.registerTimeKey);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment currentFragment
                = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment != null) {
            // Each result is also passed on to whichever fragment is in the container; nothing
            // more happens when the container is empty.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each holder loses both its service and its static instance, undoing what onCreate set
        // up, so no holder keeps pointing at this activity after it is destroyed.
        ActionCallbackHolder.getInstance().service = null;
        ActionCallbackHolder.instance = null;
        NavigationCallbackHolder.getInstance().service = null;
        NavigationCallbackHolder.instance = null;
        AnalyticsTrackerHolder.getInstance().tracker = null;
        AnalyticsTrackerHolder.instance = null;
        ServiceDelegateHolder.getInstance().service = null;
        ServiceDelegateHolder.instance = null;
        AppStateHolder.getInstance().state = null;
        AppStateHolder.instance = null;
        ConfigSingleton.getInstance().config = null;
        ConfigSingleton.instance = null;
        ConfigSingletonB.getInstance().config = null;
        ConfigSingletonB.instance = null;
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // The result itself is not read; only the tracking entry is removed.
        if (requestList.contains(request)) {
            requestList.remove(request);
        }
    }

    /**
     * Resolves a URL on behalf of LoginFragment by mapping it to its production form.
     */
    @Override
    public final String resolve(String paramString) {
        return AppHelper.toProductionUrl(paramString);
    }

    @Override
    public final void onLayoutTemplate(LayoutTemplateData layoutTemplate) {
        // Opens the layout template screen for the template LoginFragment reports, passing the
        // fixed id 2255.
        NavigationHelper.startLayoutTemplate(this, 2255, layoutTemplate);
    }
}
