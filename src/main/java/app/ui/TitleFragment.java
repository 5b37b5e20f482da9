/*
 * Web fragment that reads its privacy title in onCreate but updates the action bar only in
 * onActivityCreated, once the host activity exists, and only if the fragment is still attached.
 */
package app.ui;

import android.os.Bundle;

/**
 * 隱私保護
 */
public class TitleFragment extends BaseWebFragment {

  public TitleFragment() {
    // Default ctor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    title = getString(R.string.info_privacy_bar);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Update the ActionBar title
    if (isAdded()) {
      ActionBarDelegate.setTitle(title, activity);
    }
  }
}
