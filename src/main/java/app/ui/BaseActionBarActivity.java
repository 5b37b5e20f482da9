/*
 * Base activity that records an action bar mode in an ActionBarDelegate. The mode starts as
 * ShowAsHome in onCreate and switches to ShowAsBack once a toolbar back button is set up. It also
 * forwards screen names to Analytics: the static helpers set a name, and one of them also sends a
 * hit, while onStop clears the name.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class BaseActionBarActivity extends AppCompatActivity {

    private ActionBarDelegate actionBarHelper = new ActionBarDelegate();

    /*
     * (non-Javadoc)
     * @see android.support.v7.app.AppCompatActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.actionBarHelper.mode = ActionBarDelegate.ActionBarMode.ShowAsHome;
    }

    public void setActionBarWithCustomView(final View customView) {
        // setDisplayOptions with a single flag replaces all display options, so the title and home
        // display are turned off. A support action bar must already be set.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ActionBarDelegate.setCustomView(customView, this);
    }

    protected final void setupToolbarBackButton(Toolbar toolbar) {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBarHelper.mode = ActionBarDelegate.ActionBarMode.ShowAsBack;
        // Navigation clicks on the toolbar go to a BackPressClickListener holding this activity.
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.setScreenName2(null);
    }

    public static void showMessage(String string) {
        Analytics.setScreenName2(string);
    }

    public static void showMessageAndHide(String string) {
        Analytics.setScreenName2(string);
        Analytics.sendScreenHit();
    }
}
