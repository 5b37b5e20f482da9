package app.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torlanix.event.SlidingMenuCloseEvent;

import de.greenrobot.event.EventBus;

/**
 * The home screen's drawer toggle; it tells the side bar and the other screens when the menu
 * opens and closes.
 */
final class HomeDrawerToggle extends ActionBarDrawerToggle {

    HomeDrawerToggle(HomeActivity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.ga_action_menu, R.string.menu_close);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // The opening is posted as a bare String and the closing as a SlidingMenuCloseEvent, so a
        // subscriber must take a String parameter to hear the opening.
        EventBus.getDefault().post("onSlidingMenuOpened");
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        EventBus.getDefault().post(new SlidingMenuCloseEvent());
    }
}
