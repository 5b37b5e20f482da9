/*
 * Serves a pager from two parallel lists that callers fill directly. The fragment at each index is
 * the page, and the title key at the same index is looked up in TabTitles.screenNames for its tab
 * label.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class MainPagerAdapter extends FragmentPagerAdapter {

  /**
   * Titles of fragments' tabs.
   */
  final ArrayList<String> titles = new ArrayList<>();

  /**
   * TabFragements to be shown.
   */
  final ArrayList<Fragment> fragments = new ArrayList<>();

  public MainPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public final int getCount() {
    return this.fragments.size();
  }

  @Override
  public final Fragment getItem(int position) {
    return this.fragments.get(position);
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    return TabTitles.screenNames.get(this.titles.get(position));
  }
}
