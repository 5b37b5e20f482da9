/*
 * Reacts to navigation callbacks by reconfiguring the host LoginHostActivity's toolbar, support
 * action bar and options menu item. Every callback works only through fields of the host, so the
 * host's toolbar and optionsMenuHelper must already be set before any callback fires. onSelect and
 * onNavigateBack hide the options menu item, onReset swaps the toolbar logo, and onComplete sends
 * taps on the navigation icon to the host's back handling through BackPressClickListener2.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;

public final class ActionBarController implements NavigationCallback {

    /**
     * Package-private so that BackPressClickListener2 can reach the host's onBackPressed.
     */
    final LoginHostActivity host;

    ActionBarController(LoginHostActivity host) {
        this.host = host;
    }

    @Override
    public final void onSelect() {
        this.host.optionsMenuHelper.menuItem.setVisible(false);
        Drawable drawable = this.host.getResources().getDrawable(R.drawable.icon_close);
        AppContext.getAppResources();
        AppContext.getAppResources();
        this.host.toolbar.setNavigationIcon(ViewUtils.tintDrawable(drawable, -1, -1));
        AppHelper.noOp();
    }

    @Override
    public final void onNavigateBack() {
        this.host.optionsMenuHelper.menuItem.setVisible(false);
        AppHelper.noOp();
    }

    @Override
    public final void onReset() {
        // The flag is read on every reset, so a change to TabTitles.tabsEnabled shows up the next
        // time onReset runs.
        if (TabTitles.tabsEnabled) {
            this.host.toolbar.setLogo(this.host.getResources().getDrawable(R.drawable.icon_logo_tablet));
        } else {
            this.host.toolbar.setLogo(this.host.getResources().getDrawable(R.drawable.icon_actionbar_logo));
        }
        AppHelper.noOp();
    }

    @Override
    public final void onRefresh() {
        this.host.setupToolbarBackButton(this.host.toolbar);
        this.host.getSupportActionBar().setDisplayShowTitleEnabled(false);
        AppHelper.noOp();
    }

    @Override
    public final void onComplete() {
        ActionBar actionBar = this.host.getSupportActionBar();
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // Home-as-up is turned off just above, so taps on the navigation icon arrive at this
        // listener and go to the host's onBackPressed.
        this.host.toolbar.setNavigationOnClickListener(new BackPressClickListener2(this));
        AppHelper.noOp();
    }
}
