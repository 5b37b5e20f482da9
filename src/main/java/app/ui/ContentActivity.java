/*
 * Hosts one content screen chosen from the launching intent, with a toolbar and a cart menu item
 * whose badge refreshes on resume and on cart count events. On first creation the intent goes to
 * NotifyIntentHandler. Only if that handler does not take the intent is the intent action used,
 * either to instantiate a named fragment or to build a Navigator from layout template data. Event
 * bus registration spans onStart to onStop. Back presses and finish give the fragment in
 * main_fragment_container a chance to react.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.event.ContentHolderBackPressEvent;
import com.torlanix.event.ShoppingCartCountEvent;

import de.greenrobot.event.EventBus;

public class ContentActivity extends BaseActionBarActivity {

    private Navigator contentTarget;

    private ActionMenuWrapper cartBadgeHelper;
    private MenuItem cartMenuItem;

    private NotifyIntentHandler intentRouter;
    @Override
    protected void onResume() {
        super.onResume();
        // The helper exists only after onCreateOptionsMenu has run, so a resume before that skips
        // the refresh.
        if (this.cartBadgeHelper != null) {
            this.cartBadgeHelper.refreshCartBadge();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before the content view is set, so this call comes
        // before super.onCreate and setContentView.
        this.supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        mToolbar.setTitle("");
        this.setSupportActionBar(mToolbar);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(new BackPressClickListener4(this));

        this.intentRouter = new NotifyIntentHandler(this);

        // A restored activity gets its fragments back from the fragment manager, so routing runs
        // only on first creation. An intent the router handles skips action handling entirely.
        if (savedInstanceState == null && !intentRouter.handleIntent(getIntent())) {
            String action = getIntent().getAction();

            if(action == null) {
                return;
            } else if(action.equals("com.torlanix.CONTENT_REDIRECT")){
                // Show the fragment named in the intent
                final Intent intent = this.getIntent();
                final String clsName = intent.getStringExtra("com.torlanix.extra.targetName");
                Bundle args = intent.getBundleExtra("com.torlanix.extra.targetArguments");
                // A missing argument bundle is replaced by an empty one so that defaults can still
                // be applied to it.
                if (args == null) {
                    args = new Bundle();
                }
                ActionBarDelegate.applyDefaults(args);
                Fragment fragment = Fragment.instantiate(this, clsName, args);
                // The named fragment goes into main_fragment_container with no back stack entry,
                // using slide animations for enter, exit and both pop transitions.
                FragmentNavigator fragmentNavigator = FragmentNavigator.create();
                fragmentNavigator.fragment = fragment;
                fragmentNavigator.containerId = R.id.main_fragment_container;
                fragmentNavigator.addToBackStack = false;
                fragmentNavigator.enterAnim = R.anim.slide_in_right;
                fragmentNavigator.exitAnim = R.anim.slide_out_left;
                fragmentNavigator.popEnterAnim = R.anim.slide_in_left;
                fragmentNavigator.popExitAnim = R.anim.slide_out_right;

                fragmentNavigator.navigate(this);

            } else if(action.equals("com.torlanix.LAYOUT_TEMPLATE_TARGET")){
                // Navigate to the target described by the layout template data
                int shopId = getIntent().getIntExtra("com.torlanix.extra.shopId", 0);
                LayoutTemplateData layout = getIntent().getParcelableExtra("com.torlanix.extra.layoutTemplateData");
                NavigatorFactory navigatorFactory = RequestFactory.getAppComponent(this);
                // Without a navigator factory there is nothing to show, so the activity closes.
                if(navigatorFactory == null){
                    finish();
                    return;
                }
                // The layout needs TargetInfo with a TargetType before a navigator is built.
                // Otherwise the activity is finished, and the null check below ends onCreate.
                if(layout != null && layout.TargetInfo != null && layout.TargetInfo.TargetType != null) {
                    contentTarget = navigatorFactory.createFromLayout(layout, shopId);
                } else {
                    finish();
                }

                if(contentTarget == null) {
                    finish();
                    return;
                }

                // These navigators show their content outside this activity, so the activity
                // finishes itself after navigating. A FragmentNavigator instead places its
                // fragment here, with no back stack entry, after its arguments are applied.
                if(contentTarget instanceof ActivityNavigator || contentTarget instanceof ContentRedirectBuilder || contentTarget instanceof FragmentRedirectBuilder) {
                    contentTarget.navigate(this);
                    finish();
                    return;
                } else if(contentTarget instanceof FragmentNavigator) {
                    ((FragmentNavigator) contentTarget).addToBackStack = false;
                    ((FragmentNavigator) contentTarget).applyArguments();
                    contentTarget.navigate(this);
                }

            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents reach only the notification router; the action-based routing from onCreate
        // is not repeated.
        this.intentRouter.handleIntent(intent);
    }

    @Override
    public void onStart() {
        // Registering before super.onStart and unregistering after super.onStop limits
        // ShoppingCartCountEvent delivery to the started state.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

        if (cartMenuItem != null) {
            // When expanding succeeds, the view is collapsed right away, so the cart item's action
            // view is left collapsed when the activity stops.
            if (cartMenuItem.expandActionView()) {
                cartMenuItem.collapseActionView();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The back press event is posted before any handling, even when a fragment later consumes
        // the press.
        EventBus.getDefault().post(new ContentHolderBackPressEvent());
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        if (fragment != null && fragment instanceof BackPressHandler) {
            // A BackPressHandler fragment that returns true consumes the press; returning false
            // falls through to the default behavior.
            if (((BackPressHandler) fragment).handleBackPress()) {
                return;
            }
        } else if (fragment != null && fragment instanceof CouponUseFragment) {
            CouponUseFragment couponUseFragment = (CouponUseFragment) fragment;
            boolean handled;
            // An unused coupon shows a leave confirmation dialog. The press is consumed while that
            // dialog is showing; otherwise default back handling runs.
            if (couponUseFragment.alreadyUsed) {
                handled = false;
            } else {
                // Ask for confirmation before leaving
                DismissAndFinishListener listener = new DismissAndFinishListener(couponUseFragment);
                Dialog dialog = couponUseFragment.createDialog(couponUseFragment.getString(R.string.coupon_leave_confirm_title),
                        couponUseFragment.getString(R.string.coupon_leave_confirm_message), listener, true);
                dialog.show();
                handled = dialog.isShowing();
            }
            if (handled) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_content, menu);

        // The helper is rebuilt on each menu creation, so badge refreshes target the current menu.
        cartBadgeHelper = new ActionMenuWrapper(menu);
        this.cartMenuItem = menu.findItem(R.id.action_cart);

        return true;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ShoppingCartCountEvent event) {
        if (cartBadgeHelper != null) {
            cartBadgeHelper.refreshCartBadge();
        }
    }

    @Override
    public void finish() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        // Every finish, including the ones called from onCreate, lets a Callback2 fragment
        // complete before the activity closes.
        if(fragment != null && fragment instanceof Callback2) {
            ((Callback2) fragment).onComplete();
        }
        super.finish();
    }
}
