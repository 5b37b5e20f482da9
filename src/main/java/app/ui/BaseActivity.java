/*
 * Base fragment that requires an AppCompatActivity host and hands action-bar setup to an
 * ActionBarDelegate. The delegate is built in the constructor, initialized from the fragment
 * arguments in onCreate and resumed with the host in onResume. onAttach stores the host and
 * onDetach clears it. Subclasses supply the toolbar menu through createToolbarMenu, which runs
 * each time the options menu is created.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public abstract class BaseActivity extends Fragment {

	public AppCompatActivity activity;
	protected ActionBarDelegate argumentsHelper;
	protected MenuHelper toolbarMenu;

	public BaseActivity() {
		super();
		argumentsHelper = new ActionBarDelegate(ActionBarDelegate.ActionBarMode.KeepOriginal);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		argumentsHelper.init(args, this);

		// Without this call, the options-menu callbacks below are never invoked for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		argumentsHelper.resume(this, activity);
	}

	@Override
	public void onStop() {
		super.onStop();
		Analytics.setScreenName2((String) null);
	}

	@Override
	public void onAttach(Activity activity) {
		if (!(activity instanceof AppCompatActivity)) {
			throw new IllegalStateException(getClass().getSimpleName() + " must be attached to a AppCompatActivity.");
		}

		this.activity = (AppCompatActivity) activity;

		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		activity = null;
		super.onDetach();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		ActionBarDelegate helper = argumentsHelper;
		AppCompatActivity currentActivity = activity;
		// The home item acts as back only in ShowAsBack mode; every other case returns false so
		// that other handlers can take the item.
		if (item.getItemId() == android.R.id.home && helper.mode == ActionBarDelegate.ActionBarMode.ShowAsBack) {
			currentActivity.onBackPressed();
			return true;
		}
		return false;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		toolbarMenu = createToolbarMenu(menu);
	}

	public abstract MenuHelper createToolbarMenu(Menu menu);
}
