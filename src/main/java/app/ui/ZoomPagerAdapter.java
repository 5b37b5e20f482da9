/*
 * Supplies ZoomItemView pages for a ZoomViewPager, one for each URL in the inherited list, each
 * wired to the shared click listener.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ZoomPagerAdapter extends UrlPagerAdapter {
    private View.OnClickListener clickListener;

    public ZoomPagerAdapter(Activity activity, ArrayList<String> urls, View.OnClickListener listener) {
        super(activity, urls);
        clickListener = listener;
    }

    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager must be a ZoomViewPager and each page a ZoomItemView, since the current page's
        // zoom view is handed to the pager; other types throw ClassCastException.
        super.setPrimaryItem(container, position, object);
        ((ZoomViewPager)container).currentZoomView = ((ZoomItemView)object).getZoomView();
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        ZoomItemView itemView = new ZoomItemView(activity);
        itemView.setOnClickListener(clickListener);
        itemView.setUrl(urls.get(position));
        itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        container.addView(itemView, 0);
        // The page view itself is the key object the pager later passes back to setPrimaryItem.
        return itemView;
    }
}
