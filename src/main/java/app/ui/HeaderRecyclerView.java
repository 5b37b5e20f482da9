/*
 * RecyclerView that installs a ScrollListener on itself in every constructor. When given a
 * GridLayoutManager, it records that manager's span count and sets a HeaderSpanSizeLookup built on
 * this view. The setters fill in the header-picture flag, the tab bar view and the span count.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 *
 * 偵測目前捲動位置，讓tabbar固定在最上面(有spanSize的功能)
 */
public class HeaderRecyclerView extends RecyclerView {

  public boolean hasHeaderPicture = false;
  TabBarController tabBar = new TabBarController();
  int spanCount;


  public HeaderRecyclerView(Context context) {
    super(context);
    setOnScrollListener(new ScrollListener(this));
  }

  public HeaderRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnScrollListener(new ScrollListener(this));
  }

  public HeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOnScrollListener(new ScrollListener(this));
  }

  /**
   *
   * 如果有GridLayoutManager 則加上spanLookup
   */
  @Override
  public void setLayoutManager(LayoutManager layout) {
    super.setLayoutManager(layout);

    if (layout instanceof GridLayoutManager) {
      // Only grid managers get the lookup. Other managers are set unchanged, and spanCount keeps
      // its previous value.
      spanCount = ((GridLayoutManager) layout).getSpanCount();
      ((GridLayoutManager) layout).setSpanSizeLookup(new HeaderSpanSizeLookup(this));
      return;
    }
  }

  public void setHasHeaderPicture(boolean hasHeaderPicture) {
    this.hasHeaderPicture = hasHeaderPicture;
  }

  public void setTabBar(LinearLayout linearLayout) {
    tabBar.setView(linearLayout);
  }

  public void setViewSpan(int spanCount) {
    // Overrides the count taken from the grid manager; a later setLayoutManager call with a grid
    // replaces it again.
    this.spanCount = spanCount;
  }

}
