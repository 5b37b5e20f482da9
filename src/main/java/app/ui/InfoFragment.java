/*
 * Web fragment that sets its title from the info_qa_bar string after the base onCreate. It shows
 * the title in the action bar only while attached.
 */
package app.ui;

import android.os.Bundle;

/**
 * 資訊
 */
public class InfoFragment extends BaseWebFragment {

  public InfoFragment() {
    // Default ctor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    title = getString(R.string.info_qa_bar);
    if (isAdded()) {
      ActionBarDelegate.setTitle(title, activity);
    }
  }
}
