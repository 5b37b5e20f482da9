/*
 * Hosts the home screen and starts its background work. onCreate sets up the toolbar and drawer,
 * adds the side bar and news fragments and sends the coupon requests only on a fresh start, routes
 * the launch intent, and subscribes to the announcement list and, for a member with a GUID, the
 * push profile upgrade. Each resume checks that the shop is enabled; the Rx subscriptions share
 * one CompositeSubscription cleared in onDestroy, while the coupon helper follows the activity's
 * create, pause and save steps.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

import rx.subscriptions.CompositeSubscription;

/**
 * The main screen: the side bar in the drawer and the news tabs in the content frame. It checks
 * that the shop is enabled, shows the announcement and the first-download coupon, migrates the
 * push profile after an upgrade and opens the target of an incoming link or push.
 */
public class HomeActivity extends BaseActionBarActivity implements Refreshable3 {

    SharedPreferences preferences;
    ShopDisabledDialog shopDisabledDialog;

    private DrawerLayout drawerLayout;
    private HomeDrawerToggle drawerToggle;
    private Toolbar toolbar;
    private ActionMenuWrapper cartBadgeHelper;
    private NotifyIntentHandler intentRouter;
    private ECouponDownloadHelper eCouponDownloadHelper;
    /**
     * Collects the activity's Rx subscriptions so onDestroy can unsubscribe them in one call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Mode 0 is private to the app.
        this.preferences = getSharedPreferences("com.torlanix.shared.preference", 0);
        this.shopDisabledDialog = new ShopDisabledDialog(this);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerToggle = new HomeDrawerToggle(this, this.drawerLayout, this.toolbar);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        // Calling syncState after adding the listener sets the toggle's indicator to match the
        // drawer's current state.
        this.drawerToggle.syncState();

        this.eCouponDownloadHelper = new ECouponDownloadHelper(this);
        // The helper receives the saved state here and writes it again in onSaveInstanceState, so
        // both calls must stay paired.
        this.eCouponDownloadHelper.onCreate(savedInstanceState);

        // After recreation the fragment manager restores both fragments, so they and the two
        // coupon requests are made only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_side_bar_frame, new SideBarFragment())
                    .replace(R.id.main_content, new NewsTabFragment())
                    .commit();

            // Request 1501 carries shop 2255 as a string under the coupon shop id key; the second
            // request is built from the same shop id.
            Request couponListRequest = new Request(1501);
            couponListRequest.put("com.torlanix.extra.coupon.shopId", String.valueOf(2255));
            this.eCouponDownloadHelper.executeRequest(couponListRequest);
            this.eCouponDownloadHelper.executeRequest(RequestFactory.newShopIdRequest(2255));
        }

        this.intentRouter = new NotifyIntentHandler(this);
        // The launch intent is routed only once, so a recreation does not open its target again;
        // later intents come through onNewIntent.
        if (savedInstanceState == null) {
            this.intentRouter.handleIntent(getIntent());
        }

        this.subscriptions.add(TorlaNixApiClient.getAppAnnouncementList(2255, "Android", AppHelper.getVersionName(), Build.VERSION.RELEASE)
                .subscribe(new AnnouncementSubscriber(this)));
        String guid = new MemberPreferences().getString("com.torlanix.app.guid");
        // Without a stored GUID the push profile migration is skipped.
        if (!guid.isEmpty()) {
            this.subscriptions.add(TorlaNixApiClient.getAllAppPhshProfileDataV2(guid)
                    .flatMap(new UpgradeNotifyMapper(this))
                    .subscribe(new VersionCodeSaver(this)));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intentRouter.handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.subscriptions.add(TorlaNixApiClient.checkAppIsEnable(2255, "Android")
                .subscribe(new ShopStatusSubscriber(this)));
        // cartBadgeHelper is set only once onCreateOptionsMenu runs, so it can be null here.
        if (this.cartBadgeHelper != null) {
            this.cartBadgeHelper.refreshCartBadge();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.eCouponDownloadHelper.unregisterListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.eCouponDownloadHelper.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        this.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_content, menu);
        this.cartBadgeHelper = new ActionMenuWrapper(menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and closes; only with the drawer closed does back
        // leave the screen.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Closes the side bar after it has opened a screen.
     */
    @Override
    public void refresh() {
        this.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Shows when the home screen was last brought up to date, under its title.
     */
    final void updateTimestampText() {
        // The current time in milliseconds is passed as a string and formatted with the pattern
        // year/month/day hour:minute.
        getSupportActionBar().setSubtitle(
                TimestampFormatter.formatTimestamp(String.valueOf(System.currentTimeMillis()), "yyyy/MM/dd HH:mm"));
    }

    /**
     * After an upgrade the trades-order notification takes the setting of the general profile
     * notification.
     */
    final void migrateNotifySettings(int lastVersion, int versionCode, List<NotifyProfile> profiles) {
        // CollectionUtils.find returns the first profile each predicate accepts, or null.
        NotifyProfile profileSetting = (NotifyProfile) CollectionUtils.find(profiles, new NotifyProfileTypePredicate(this));
        NotifyProfile tradesOrderSetting = (NotifyProfile) CollectionUtils.find(profiles, new TradesOrderNotifyPredicate(this));
        // The switch is copied only when both profiles exist; the change is made on the objects in
        // the given list.
        if (profileSetting != null && tradesOrderSetting != null) {
            tradesOrderSetting.switchValue = profileSetting.switchValue;
        }
    }
}
