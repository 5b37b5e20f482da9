/*
 * Web fragment that, after the base onCreate, takes its title from the same info_help_bar string
 * HelpFragment uses. It shows the title in the action bar only while attached.
 */
package app.ui;

import android.os.Bundle;

/**
 * 通知
 *
 */

public class NoticeFragment extends BaseWebFragment {

  public NoticeFragment() {
    // Default ctor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    title = getString(R.string.info_help_bar);
    if (isAdded()) {
      ActionBarDelegate.setTitle(title, activity);
    }
  }
}
