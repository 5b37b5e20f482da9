/*
 * Supplies sticky headers for a product RecyclerView. getHeaderId gives 0 for position 0 or while
 * headerItems is empty, and 6 otherwise. getHeaderViewHolder builds a loading header for id 0 and
 * a tab header for id 6, caching each by id so it is inflated once, and returns null for any other
 * id. bindHeaderViewHolder hides every header while headerItems is empty. Otherwise it hides and
 * zero-sizes the id 0 header, and binds and shows any other.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.product.productplus.stickytab.StickyTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class StickyHeaderAdapter implements SideBarItemTouchHandler {
    private ProductRecyclerView config;
    /**
     * The empty list set here is replaced by the constructor's argument.
     */
    private List<ProductPlusAdapter.CategoryTab> items = Collections.synchronizedList(new ArrayList<>());
    /**
     * One holder per header id, added on first request; nothing here removes entries, so each
     * header is inflated at most once.
     */
    private HashMap<Long, RecyclerView.ViewHolder> viewHolderCache = new HashMap<>();
    /**
     * Only its size is read here: when empty, every header id is 0 and every header is hidden.
     */
    List<SalePageAdapter2.ListItem> headerItems = Collections.synchronizedList(new ArrayList<>());
    private Context context;
    /**
     * Passed to the tab holder when it is built, so it must be set before the first id 6 header is
     * requested; later changes don't reach the cached holder.
     */
    StickyTab.TabClickListener tabCallback;

    public StickyHeaderAdapter(ProductPlusAdapter context, ProductRecyclerView config, List<ProductPlusAdapter.CategoryTab> items) {
        this.context = context;
        this.config = config;
        this.items = items;
    }

    @Override
    public BaseViewHolder2 onCreateHeaderViewHolder(RecyclerView parent) {
        throw new UnsupportedOperationException("not support this method");
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, long headerId) {
        // A cached holder is returned as is, without re-inflating or re-applying colors.
        if (this.viewHolderCache.containsKey(headerId)) {
            return this.viewHolderCache.get(headerId);
        }
        View v;
        RecyclerView.ViewHolder holder;
        if (headerId == 6) {
            v = LayoutInflater.from(this.context).inflate(R.layout.sticky_tab_layout, parent, false);
            TextView productTab = (TextView) v.findViewById(R.id.fragment_product_detail_text);
            TextView vipTab = (TextView) v.findViewById(R.id.fragment_vip_text);
            TextView cartTab = (TextView) v.findViewById(R.id.fragment_cart_text);
            AppContext.getAppResources();
            AppContext.getAppResources();
            // All three tabs get the same pair of color values.
            ViewUtils.setColors(productTab, -10307998, -8929414);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setColors(vipTab, -10307998, -8929414);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setColors(cartTab, -10307998, -8929414);
            holder = new StickyTabHolder(this.context, v, this.config, this.items, this.tabCallback);
            this.viewHolderCache.put(headerId, holder);
            return holder;
        } else if (headerId != 0) {
            // Ids other than 0 and 6 get no holder; getHeaderId never returns such ids.
            return null;
        } else {
            v = LayoutInflater.from(this.context).inflate(R.layout.product_header_loading, parent, false);
            holder = new ContextViewHolder(this.context, v);
            this.viewHolderCache.put(headerId, holder);
            return holder;
        }
    }

    @Override
    public void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int i, long headerId) {
        // The empty check comes before the id check, so any header is hidden while there are no
        // header items.
        if (this.headerItems == null || this.headerItems.size() == 0) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        if (headerId == 0) {
            holder.itemView.setVisibility(View.GONE);
            // Besides being hidden, the id 0 header gets zero width and height so it takes no
            // space; this needs the view to have layout params already.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = 0;
            params.height = 0;
            holder.itemView.setLayoutParams(params);
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.getVisibility();
            if (this.headerItems != null && this.headerItems.size() > 0 && i > 0) {
            }
        } else {
            ((BaseViewHolder2) holder).bind(this.items, i);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.getVisibility();
            if (this.headerItems != null && this.headerItems.size() > 0 && i > 0) {
            }
        }
    }

    @Override
    public long getHeaderId(int position) {
        // With one header item, position 0 gives 0 and position 3 gives 6; with no header items,
        // every position gives 0.
        if (this.headerItems == null || this.headerItems.size() <= 0 || position <= 0) {
            return 0;
        }
        return 6;
    }

    @Override
    public void invalidateHeaders() {
        throw new UnsupportedOperationException("not support this method");
    }
}
