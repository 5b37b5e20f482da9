/*
 * Base map fragment that ties action-bar handling into the fragment lifecycle. onCreate passes the
 * arguments to an ActionBarDelegate and turns on the options menu. onAttach keeps the host as an
 * AppCompatActivity until onDetach clears it, and onResume lets the delegate apply its mode to
 * that activity. Each menu creation replaces optionsMenuHelper with a wrapper around the new menu.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Base Fragment for a Google Map Fragment
 */
public class BaseMapFragment extends SupportMapFragment {
    protected ActionMenuWrapper optionsMenuHelper;

    /**
     * The delegate starts in KeepOriginal mode; Home acts as Back only when its mode is
     * ShowAsBack.
     */
    private ActionBarDelegate navigationHelper = new ActionBarDelegate(ActionBarDelegate.ActionBarMode.KeepOriginal);
    protected AppCompatActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();

        this.navigationHelper.init(extras, this);

        this.setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back only when the action bar is shown in back mode
        if (item.getItemId() == android.R.id.home && navigationHelper.mode == ActionBarDelegate.ActionBarMode.ShowAsBack) {
            activity.onBackPressed();
            return true;
        }

        // Returning false lets the host and other fragments handle the item.
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        // The host type is checked before super.onAttach, so a wrong host fails before the base
        // fragment attaches.
        if (!(activity instanceof AppCompatActivity)) {
            throw new IllegalStateException(getClass().getSimpleName() + " must be attached to a FragmentActivity!");
        }
        this.activity = (AppCompatActivity)activity;

        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        this.activity  = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set Action Bar mode
        navigationHelper.resume(this, activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        this.optionsMenuHelper = new ActionMenuWrapper(menu);
    }
}
