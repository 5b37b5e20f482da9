package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * How a screen shows the home button of the action bar: as a back button, as the home (drawer)
 * button, or as the host left it. Fragments carry the mode in their arguments.
 */
public class ActionBarDelegate {

    public enum ActionBarMode {
        KeepOriginal,
        ShowAsHome,
        ShowAsBack
    }

    /**
     * Fragments store the mode under this key as a Serializable enum, and init reads it back from
     * there.
     */
    private static final String MODE_KEY = "com.torlanix.extra.actionBarMode";

    public ActionBarMode mode;

    public ActionBarDelegate() {
        this(ActionBarMode.KeepOriginal);
    }

    public ActionBarDelegate(ActionBarMode mode) {
        this.mode = mode;
    }

    /**
     * Takes the mode from the fragment's arguments when they carry one.
     */
    public final void init(Bundle arguments, Fragment fragment) {
        // Without the key, the mode given to the constructor stays, which is KeepOriginal by
        // default.
        if (arguments != null && arguments.containsKey(MODE_KEY)) {
            this.mode = (ActionBarMode) arguments.getSerializable(MODE_KEY);
        }
    }

    /**
     * A back-button screen turns the home button into an up arrow; the other modes leave the
     * action bar as it is.
     */
    public final void resume(Fragment fragment, AppCompatActivity activity) {
        // With no activity or no support action bar there is nothing to change.
        if (activity == null || activity.getSupportActionBar() == null) {
            return;
        }
        if (this.mode == ActionBarMode.ShowAsBack) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Screens opened in a content host show a back button unless their arguments say otherwise.
     */
    public static void applyDefaults(Bundle arguments) {
        // Arguments must not be null. A mode already present, such as ShowAsHome from
        // attachFragment, is kept.
        if (!arguments.containsKey(MODE_KEY)) {
            arguments.putSerializable(MODE_KEY, ActionBarMode.ShowAsBack);
        }
    }

    /**
     * Screens opened from the side bar keep the home button.
     */
    public static void attachFragment(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Overwrites any mode the arguments held, but keeps their other entries.
        arguments.putSerializable(MODE_KEY, ActionBarMode.ShowAsHome);
        fragment.setArguments(arguments);
    }

    /**
     * The activity must have a support action bar, because this method does not check for null.
     */
    public static void setCustomView(View customView, AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(customView);
    }

    public static void setTitle(String title, AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        // Turns the title display on as well, in case the host had hidden it.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }
}
