/*
 * Builds one TextView tab for each page of a ViewPager's adapter inside a TabIndicatorLayout that
 * fills the scroll view. A page listener keeps that layout's selectedPosition and positionOffset
 * in step with the pager, so the underline follows a swipe. Tapping a tab sets the pager's page
 * first and then informs the optional custom click listener; page callbacks reach the optional
 * outer listener only after the strip has updated itself. Tabs are built from the adapter at the
 * moment setViewPager is called, and only then, so the pager needs its adapter by that call.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tab titles for a ViewPager, one per page, with a sliding underline under the
 * selected tab drawn by TabIndicatorLayout.
 */
public class CustomTabStrip extends HorizontalScrollView {

    /**
     * The underline colour for the tab at a position.
     */
    public interface ColorProvider {
        int getIndicatorColor(int position);
    }

    /**
     * The only child of the scroll view. Its children are the tabs in page order, so a child index
     * equals a page position.
     */
    private final TabIndicatorLayout tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View.OnClickListener customTabClickListener;

    public CustomTabStrip(Context context) {
        this(context, null);
    }

    public CustomTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport makes the strip at least as wide as the visible area, so a few tabs
        // stretch across the full width through their weight-1 params.
        setFillViewport(true);
        this.tabStrip = new TabIndicatorLayout(context);
        addView(this.tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public final void setViewPager(ViewPager viewPager) {
        // Old tabs go first, so a new pager, or null, never leaves behind tabs of the previous
        // adapter.
        this.tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageListener());
            populateTabStrip();
        }
    }

    public final void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public final void setCustomTabClickListener(View.OnClickListener listener) {
        this.customTabClickListener = listener;
    }

    public final void setContentDescription(int position, String description) {
        TextView tab = getTab(position);
        if (tab != null) {
            tab.setContentDescription(description);
        }
    }

    /**
     * Out of range, getChildAt gives null, and setContentDescription and setTabText check for that
     * before use.
     */
    public final TextView getTab(int position) {
        return (TextView) this.tabStrip.getChildAt(position);
    }

    public final void setTabText(String text, int position) {
        TextView tab = getTab(position);
        if (tab != null) {
            tab.setText(text);
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = this.viewPager.getAdapter();
        // 16dp converted to pixels for the screen density: at density 2.0 this gives 32 px, used
        // as padding on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new TabClickListener(i));
            // Width 0 with weight 1 shares the row equally, so four tabs on a 1080 px strip get
            // 270 px each.
            this.tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Each tab gets its own listener, which carries the page index it was created for.
     */
    private final class TabClickListener implements View.OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            viewPager.setCurrentItem(this.position);
            if (customTabClickListener != null) {
                customTabClickListener.onClick(view);
            }
        }
    }

    private final class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffset is the fraction, from 0 to 1, scrolled toward the next page.
            // Redrawing on every scroll step makes the underline move smoothly between tabs.
            tabStrip.selectedPosition = position;
            tabStrip.positionOffset = positionOffset;
            tabStrip.invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            tabStrip.selectedPosition = position;
            // An offset of 0 puts the underline exactly under the selected tab, and smoothScrollTo
            // then brings that tab's left edge to the start of the visible area.
            tabStrip.positionOffset = 0f;
            tabStrip.invalidate();
            View selected = tabStrip.getChildAt(position);
            if (selected != null) {
                smoothScrollTo(selected.getLeft(), 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }
}
