package app.ui;

import android.content.Context;
import android.view.View;

import com.torlanix.product.productplus.stickytab.StickyTab;

import java.util.List;

/**
 * Row holder that hosts a StickyTab. It wires the tab to the product RecyclerView and its category
 * list once, at construction. Each bind only refreshes the tab titles.
 */
public final class StickyTabHolder extends BaseViewHolder2
        implements View.OnClickListener
{
    private List<ProductPlusAdapter.CategoryTab> items;
    private StickyTab stickyTab;

    public StickyTabHolder(Context paramContext, View paramView, ProductRecyclerView paramProductRecyclerView, List<ProductPlusAdapter.CategoryTab> paramList, StickyTab.TabClickListener paramTabClickListener)
    {
        super(paramContext, paramView);
        this.context = paramContext;
        this.fragment = paramProductRecyclerView;
        this.items = paramList;
        // The row view itself must be a StickyTab, otherwise this cast throws.
        this.stickyTab = ((StickyTab)paramView);
        // The tab keeps the same list instance, so changes made to that list later show up on the
        // next bindTabTitles.
        this.stickyTab.setRecyclerView(this.fragment, this.items);
        this.stickyTab.setOnTabClickListener(paramTabClickListener);
    }

    public final void bind(Object paramObject, int paramInt)
    {
        // The bound object and the position are ignored.
        this.stickyTab.bindTabTitles();
    }

    public final void onClick(View paramView)
    {
    }
}
