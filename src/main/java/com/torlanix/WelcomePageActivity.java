/*
 * Handles the entry screen that decides where the app goes after launch. Each onResume resets
 * three readiness flags, starts the app-notification request, loads the shop theme from a raw JSON
 * resource and fetches deferred app-link data. Helper classes outside this file use the static
 * accessors and setters to read state and flip the flags. handleLaunchIntent proceeds only once
 * all three flags are true: it saves an ad-track id based on how the app was opened, then posts
 * routeRunnable on the main-thread handler. GCM registration results arrive as EventBus events
 * between onStart and onStop and are sent to the server through TorlaNixApiClient.
 */
package com.torlanix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.facebook.applinks.AppLinkData;
import com.torlanix.data.model.theme.ShopTheme;
import com.torlanix.event.GCMFailEvent;
import com.torlanix.event.GCMRegEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.ui.ActivityHolder2;
import app.ui.ActivityLoader;
import app.ui.TabTitles;
import app.ui.AppContext;
import app.ui.ApiConfig;
import app.ui.AppProfileSubscriber;
import app.ui.BaseActionBarActivity;
import app.ui.DeferredAppLinkHandler;
import app.ui.Analytics;
import app.ui.GcmRegistrar;
import app.ui.GcmTokenSubscriber;
import app.ui.LoadWelcomeRunnable;
import app.ui.MemberPreferences;
import app.ui.NotificationCheckFunc;
import app.ui.PreferenceHelper;
import app.ui.RedirectIntents;
import app.ui.SharedFlag;
import app.ui.EnumUtils;
import app.ui.ContextHolder;
import app.ui.WelcomeLoginSubscriber;
import app.ui.WelcomePageLauncher;
import app.ui.AppConfig;

import rx.subscriptions.CompositeSubscription;

import de.greenrobot.event.EventBus;

public class WelcomePageActivity extends BaseActionBarActivity {
    private ActivityHolder2 routeHelper;

    private ActivityLoader.LoadCallback loadCallback;

    private boolean launchPending = false;

    /**
     * Returns null until the first onResume, which creates a new session object on every resume.
     */
    public static EnumUtils getUserSession(WelcomePageActivity welcomePageActivity) {
        return welcomePageActivity.userSession;
    }

    public static void checkAuthCookie(final WelcomePageActivity welcomePageActivity) {

        // The auth cookie comes from ContextHolder's preference store, while the member code comes
        // from MemberPreferences.
        MemberPreferences memberPreferences = new MemberPreferences();

        String authCookie = ContextHolder.getInstance(welcomePageActivity).dataStore.preferences
                .getString("com.torlanix.cookie.auth", null);
        // Reloads member data only when an auth cookie exists but no member code is stored. The
        // load runs on a new background thread.
        if (authCookie != null && "".equals(memberPreferences.getMemberCode())) {
            Thread t = new Thread(new LoadWelcomeRunnable(welcomePageActivity));
            t.start();
        }
    }

    /**
     * Shows no dialog here; it only asks GcmRegistrar to register again with type 1.
     */
    public static void showRetryDialog(final WelcomePageActivity welcomePageActivity) {

        // Enable retry
		new GcmRegistrar(welcomePageActivity).register(1);
	}


    /**
     * Calls made before dataReady, tokenReady and sessionReady are all true do nothing. Because
     * onResume clears all three, every resume must set them again before routing happens.
     */
    public static void handleLaunchIntent(WelcomePageActivity welcomePageActivity) {


        if (welcomePageActivity.dataReady && welcomePageActivity.tokenReady && welcomePageActivity.sessionReady) {

            PreferenceHelper StoreHelper = new PreferenceHelper(welcomePageActivity);
            // This is true only when the fromwhere extra equals "FromGcm", which GCMIntentService
            // sets on every redirect intent it builds.
            boolean from_gcm = welcomePageActivity.getIntent().getExtras() != null && welcomePageActivity.getIntent().getExtras()
                    .containsKey("com.torlanix.welcomepageactivity.fromwhere") && welcomePageActivity.getIntent()
                    .getExtras().get("com.torlanix.welcomepageactivity.fromwhere")
                    .equals("FromGcm");

            if (from_gcm) {
                //來自gcm
                String newFrcode = welcomePageActivity.getIntent().getStringExtra(
                        "com.torlanix.welcomepageactivity.frcode");
                // A missing or empty frcode saves "direct"; for example, a push with a null
                // TraceFR gives "direct".
                if (newFrcode != null && !newFrcode.isEmpty()) {
                    StoreHelper.saveAdTrackId(newFrcode);
                }else{
	                StoreHelper.saveAdTrackId("direct");
                }
            } else {
                // 來自http scheme
                String scheme = welcomePageActivity.getIntent().getScheme();

                // Only the "http" scheme or the app's own link scheme counts, and these save
                // "ref". Launches from any other source leave the stored ad-track id unchanged.
                boolean apiIntent = scheme != null && "http".equals(scheme)
                        || scheme != null && welcomePageActivity.getString(R.string.app_plaincode_link_schema).equals(scheme);
                if (apiIntent) {
                    StoreHelper.saveAdTrackId("ref");
                }
            }

            // Posting to handler defers routing to the main looper. onDestroy removes the callback
            // so a pending route cannot run after the activity is gone.
            welcomePageActivity.handler.post(welcomePageActivity.routeRunnable);


        }
    }

    /**
     * Built during field initialisation with this activity, so it exists before onCreate runs.
     */
    private WelcomePageLauncher routeRunnable = new WelcomePageLauncher(this);
    private boolean dataReady;

    /**
     * Sets dataReady to true whatever b is, and always returns true. setTokenReady and
     * setSessionReady behave the same way.
     */
    public static boolean setDataReady(WelcomePageActivity welcomePageActivity, boolean b) {
        welcomePageActivity.dataReady=true;
        return true;
    }

    public static ActivityHolder2 getRouteHelper(WelcomePageActivity welcomePageActivity) {
        return welcomePageActivity.routeHelper;
    }

    public static ActivityLoader.LoadCallback getLoadCallback(WelcomePageActivity welcomePageActivity) {
        return  welcomePageActivity.loadCallback;
    }

    public static boolean setTokenReady(WelcomePageActivity welcomePageActivity, boolean b) {
        welcomePageActivity.tokenReady = true;
        return true;
    }

    /**
     * True when the launch intent carries RedirectIntents.activityExtra, as every GCM notification
     * intent does.
     */
    public static boolean hasTargetExtra(WelcomePageActivity welcomePageActivity) {
        return welcomePageActivity.getIntent() != null && welcomePageActivity.getIntent().getExtras() != null
                && welcomePageActivity.getIntent().getExtras().containsKey(RedirectIntents.activityExtra);
    }

    /**
     * Tests only that hasParentExtra is present, which GCMIntentService adds for SalePage pushes
     * alone.
     */
    public static boolean hasSaleExtra(WelcomePageActivity welcomePageActivity) {
        return welcomePageActivity.getIntent() != null && welcomePageActivity.getIntent().getExtras() != null
                && welcomePageActivity.getIntent().getExtras().containsKey(RedirectIntents.hasParentExtra);

    }

    /**
     * Unlike the other setters, this one stores b as given and returns it.
     */
    public static boolean setLaunchPending(WelcomePageActivity welcomePageActivity, boolean b) {
        welcomePageActivity.launchPending =b;
        return  b;
    }


    public static boolean setSessionReady(WelcomePageActivity welcomePageActivity, boolean b) {
        welcomePageActivity.sessionReady = true;
        return true;
    }

    public static  Class getTargetClass(final WelcomePageActivity welcomePageActivity) {

        return RedirectIntents.getRedirectClass(welcomePageActivity.getIntent());
    }

    private boolean tokenReady;
    private boolean sessionReady;

    private EnumUtils userSession;

    /**
     * Created during construction on the main thread, so the runnables it posts run on the UI
     * thread.
     */
    private final Handler handler = new Handler();

    /**
     * Holds the network subscriptions of the current resume. onPause calls clear(), which
     * unsubscribes them but keeps the composite usable for the next onResume.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.resetTracking();
        // Tracking is reset and turned off at the start of every creation of this screen.
        AppConfig.getInstance().trackingEnabled = false;
        routeHelper = new ActivityHolder2(this);
        loadCallback= new ActivityLoader.LoadCallback();
        Analytics.trackWelcome(this);
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                // A launch with data, such as a link, reports its URI for campaign tracking.
                Analytics.trackCampaign(uri);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration lasts from onStart to onStop, so GCM events are handled only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TabTitles.tabsEnabled) {
            SharedFlag.getInstance().setChecked(false);
        }

        // The layout is set again on each resume, together with the reset of the three readiness
        // flags below.
        setContentView(R.layout.activity_welcome);
        View welcomeView = findViewById(R.id.llWelcomePage);
        AppContext.getAppResources();
        welcomeView.setBackgroundColor(-11752116);
        userSession = new EnumUtils(this);
        tokenReady = false;
        dataReady = false;
        sessionReady = false;

	    // The app-notification response goes through NotificationCheckFunc before
	    // AppProfileSubscriber receives it. Keeping it in subscriptions lets onPause cancel it.
	    subscriptions.add(TorlaNixApiClient.getAppNotification()
			    .flatMap(new NotificationCheckFunc(this))
			    .subscribe(new AppProfileSubscriber(this))
	    );

        // If readThemeJson fails and returns null, Gson's fromJson returns null, so a null theme
        // is stored.
        ShopTheme theme = ApiConfig.gson.fromJson(readThemeJson(), ShopTheme.class);
        AppContext.getAppStore().theme = theme;

        AppLinkData.fetchDeferredAppLinkData(this, new DeferredAppLinkHandler(this));
    }


    /**
     * Sizes the buffer from available() and fills it with one read call. The bytes are decoded
     * with the platform default charset, and null is returned on IOException.
     */
    private String readThemeJson() {
        InputStream inputStream = getResources().openRawResource(R.raw.shoptheme);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = null;
        try {
            buf = new byte[inputStream.available()];
            inputStream.read(buf);
            outputStream.write(buf);
            outputStream.close();
            inputStream.close();
            return outputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        subscriptions.clear();
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GCMRegEvent event) {
        // Removing the sticky copy first stops the same result from being handled again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        handleGcmEvent(event.mRegId, event.mType);
    }

    /**
     * Type 0 registers the device udid and token with the server, and type 1 updates the token for
     * the stored guid. Any other type does nothing. For type 1, an empty guid or a null regId
     * skips the call.
     */
    private void handleGcmEvent(String regId, int type) {
        if (type == 0) {
            String userId = userSession.getUdid();
            subscriptions.add(TorlaNixApiClient.registerNotify(userId, 2255, regId)
                    .subscribe(new WelcomeLoginSubscriber(this))
            );
        }else if (type == 1){
	        MemberPreferences localPref = new MemberPreferences();

	        String guid = localPref.getString("com.torlanix.app.guid");

	        if(!guid.isEmpty() && regId != null){
		        subscriptions.add(TorlaNixApiClient.updateNotifyToken(guid, regId)
				        .subscribe(new GcmTokenSubscriber(this, regId))
		        );
	        }
        }
    }

    public void onEventMainThread(GCMFailEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // A failure passes "" as the token. With type 0 this still registers with an empty token.
        // With type 1 the update is sent with "" when a guid is stored, because "" is not null.
        handleGcmEvent("", event.mType);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(routeRunnable);
        super.onDestroy();
    }
}
