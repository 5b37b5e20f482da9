/*
 * Base for tab screens whose content is a ViewPager with a tab strip. createContentView inflates
 * the layout, stores the pager and strip in inherited fields and styles the strip. Request results
 * are ignored unless a subclass overrides onRequestFinished.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;

public abstract class ViewPagerFragment
  extends BaseTabFragment
{
  @Override
  public final View createContentView(LayoutInflater inflater, ViewGroup container)
  {
    // attachToRoot is false because the caller adds the returned view to the container itself.
    View view = inflater.inflate(R.layout.fragment_view_pager, container, false);
    this.viewPager = ((ViewPager)view.findViewById(R.id.view_pager_fragment_pager));
    this.tabLayout = ((CustomTabStrip)view.findViewById(R.id.view_pager_fragment_tabs));
    // The style is applied before the view is returned, so the strip is styled from its first
    // display.
    ViewUtils.applyTabStyle(this.tabLayout);
    return view;
  }
  
  @Override
  public void onRequestFinished(Request request, Bundle resultData) {}
}
