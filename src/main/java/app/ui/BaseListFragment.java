/*
 * List fragment base that requires an AppCompatActivity host and passes action-bar setup to an
 * ActionBarDelegate. onCreate hands the delegate the fragment arguments, onResume applies it with
 * the host, and the home item triggers back navigation only in ShowAsBack mode. The host reference
 * is held from onAttach to onDetach, and each options-menu build wraps the new menu for
 * subclasses.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class BaseListFragment extends ListFragment {

    protected ActionMenuWrapper menuHolder;
    protected AppCompatActivity activity;

    private ActionBarDelegate actionBarHelper = new ActionBarDelegate(
            ActionBarDelegate.ActionBarMode.KeepOriginal);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        actionBarHelper.init(arguments, this);

        // Without this, the framework does not call onCreateOptionsMenu or onOptionsItemSelected
        // on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        // The check runs before super.onAttach, so a host that is not an AppCompatActivity stops
        // the attach with this exception.
        if(!(activity instanceof AppCompatActivity)) {

            throw new IllegalStateException(
                    this.getClass().getSimpleName() + " must be attached to a AppCompatActivity.");

        } else {
            this.activity = (AppCompatActivity) activity;
            super.onAttach(activity);
        }
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        actionBarHelper.resume(this, activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.setScreenName2((String) null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActionBarDelegate helper = actionBarHelper;
        AppCompatActivity currentActivity = activity;
        // Relies on activity being set, which holds between onAttach and onDetach; any other item
        // returns false, so dispatch continues to other handlers.
        if (item.getItemId() == android.R.id.home && helper.mode == ActionBarDelegate.ActionBarMode.ShowAsBack) {
            currentActivity.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                                    MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menuHolder = new ActionMenuWrapper(menu);
    }

}
