/*
 * The page count is the size of the URL list. The list is kept by reference, and PagerAdapter
 * expects it to change only together with a notifyDataSetChanged call.
 */
package app.ui;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager with one page per picture URL; subclasses build the page for a URL.
 */
public abstract class UrlPagerAdapter extends PagerAdapter {
    protected Activity activity;
    protected ArrayList<String> urls;

    public UrlPagerAdapter(Activity activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page objects are the page views themselves, which destroyItem's cast also relies on.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
