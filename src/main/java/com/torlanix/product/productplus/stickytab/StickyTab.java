/*
 * A row of tab TextViews that shows which section of a product RecyclerView sits under the top
 * bars. setRecyclerView must be called once with the list and its tabs: it stores
 * TabScrollListener as the list's chained scroll listener and gives each child one title and one
 * click listener. On each scroll the listener finds the item under the bars, maps its view type to
 * a tab index and marks that child selected. The index is kept in selectedIndex and goes through
 * state save and restore in SavedState.
 */
package com.torlanix.product.productplus.stickytab;

import app.ui.R;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.ui.MarkerData;
import app.ui.ProductPlusAdapter;
import app.ui.ProductRecyclerView;
import app.ui.SavedStateCreator;
import app.ui.AppContext;
import app.ui.StickyTabClickListener;

public class StickyTab extends LinearLayout {

    private final int defaultIndex = 1;

    /**
     * Tab data, one entry per child TextView in the same order; set by setRecyclerView.
     */
    private List<ProductPlusAdapter.CategoryTab> tabItems;
    /**
     * The bound list. It is non-null after the first setRecyclerView call, which makes every later
     * call return at once.
     */
    private ProductRecyclerView adapter;
    private TabClickListener tabClickListener;


    /**
     * One listener per tab row, created with the view and handed to the list in setRecyclerView.
     */
    private TabScrollListener scrollListener = new TabScrollListener();

    public StickyTab(Context context) {
        super(context);
    }

    public StickyTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Later calls are ignored even with a different list or tab set, so tabs are bound once per
     * StickyTab.
     */
    public void setRecyclerView(ProductRecyclerView view, List<ProductPlusAdapter.CategoryTab> tabItems) {
        if (adapter != null)
            return;

        // The list's scrollListener must be a ProductPlusAdapter.ProductScrollListener, or the
        // cast below throws ClassCastException.
        this.adapter = view;
        ((ProductPlusAdapter.ProductScrollListener) adapter.scrollListener).chainedScrollListener = scrollListener;

        this.tabItems = tabItems;

        bindTabTitles();
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Static accessor for the listener set by setOnTabClickListener; it is null until one is set.
     */
    public static TabClickListener getTabClickListener(StickyTab pager) {
        return pager.tabClickListener;
    }

    /**
     * Child i gets item i's title and a click listener carrying i and the item. There must be at
     * least as many children as items, and each must be a TextView: a missing child gives a
     * NullPointerException and any other view gives a ClassCastException. Extra children keep
     * their text.
     */
    public void bindTabTitles() {
        // tabCount is refreshed here, so it follows the last bound list.
        tabCount = this.tabItems.size();
        int index = 0;
        for (ProductPlusAdapter.CategoryTab tab : this.tabItems) {
            TextView textView = (TextView) getChildAt(index++);
            textView.setText(tab.title);
            textView.setOnClickListener(new StickyTabClickListener(this, index - 1, tab));
        }
    }

    private int tabCount;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }

        if (!isInEditMode() && this.tabCount != 0) {
            return;
        }

    }

    /**
     * Index of the tab last chosen by scrolling; it is the only value written to SavedState.
     */
    private int selectedIndex;

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the SavedState made by onSaveInstanceState, or the cast fails.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Only the index is restored; no child's selected flag is changed here.
        this.selectedIndex = savedState.selectedIndex;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.selectedIndex = this.selectedIndex;
        return ss;
    }

    /**
     * The parcel holds the superclass state followed by one int, read back in the same order.
     */
    public static class SavedState extends BaseSavedState {
        int selectedIndex;

        /**
         * A public two-argument form that forwards to the private Parcel constructor; the byte
         * argument is ignored.
         */
        public SavedState(Parcel in, byte unused) {
            this(in);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.selectedIndex = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.selectedIndex);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }

    public interface TabClickListener {
        void onTabClick(int index, ProductPlusAdapter.CategoryTab tabItems, int scrollYPosition);
    }

    public final class TabScrollListener extends RecyclerView.OnScrollListener {

        private StickyTab stickyTab;

        /**
         * Private, so only the enclosing StickyTab creates it, once, through its field
         * initializer.
         */
        private TabScrollListener() {
            stickyTab = StickyTab.this;
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int itemCount = recyclerView.getLayoutManager().getItemCount();
            for (int i = 0; i < itemCount; i++) {
                View view = recyclerView.getLayoutManager().findViewByPosition(i);
                if (view != null && view.isShown()) {
                    final int top = view.getTop();
                    final int bottom = view.getBottom();

                    // The line just below the action bar and tab row. With 56 + 48 = 104, a view
                    // with top 80 and bottom 300 covers it, and so does one with top 104, but one
                    // with bottom 104 does not.
                    int height = MarkerData.getActionBarHeight() +
                            AppContext.getInstance().getResources().getDimensionPixelSize(R.dimen.sticky_tab_height);

                    // The top is inclusive and the bottom exclusive, so only one of two touching
                    // views can match the line.
                    if (top <= height && height < bottom) {
                        final int viewType =
                                recyclerView.getAdapter().getItemViewType(i);

                        int position = 0;
                        // View type 3 selects tab 1, types 4 and 5 select tab 2, and every other
                        // type selects tab 0.
                        switch (viewType) {
                            case 3:
                                position = 1;
                                break;
                            case 4:
                                position = 2;
                                break;
                            case 5:
                                position = 2;
                                break;
                            default:
                                position = 0;
                                break;
                        }

                        int childCount = stickyTab.getChildCount();
                        // If the row has no child at that index, selection is left unchanged, but
                        // selectedIndex is still updated below.
                        if (position < childCount) {
                            for(int j = 0; j < childCount; j++) {
                                stickyTab.getChildAt(j).setSelected(false);
                            }

                            stickyTab.getChildAt(position).setSelected(true);
                        }

                        stickyTab.selectedIndex = position;

                        // Stops at the first item covering the line. If none covers it, neither
                        // the selection nor selectedIndex changes.
                        break;
                    }
                }
            }
        }
    }
}
