/*
 * Adapter for a promotion detail list. Each row is a PromotionDetailItem whose span size serves as
 * the view type, and binding is handed to the item together with promotionDetail. The static
 * builders turn sale page data into item lists and leave the adapter untouched. The first builder
 * makes one titled block, the second makes one block per category with a header and a "more"
 * footer, and the third makes a gift preview capped at ten entries unless expanded, padded to an
 * even count.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public final class PromotionAdapterHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; the rows shown are whatever list is placed here later.
     */
    ArrayList<PromotionDetailItem> items;
    PromotionDetail promotionDetail;
    /**
     * Passed to clickable holders when they are created, so it must be set before holders are
     * created for them to receive it.
     */
    OnPromoteItemClickListener listener;
    boolean expanded;

    public PromotionAdapterHolder(PromotionDetail data, boolean expanded) {

        listener = null;
        promotionDetail = data;
        items = new ArrayList<>();
        this.expanded = expanded;

        // Do notifyDataSetChanged before setHasStableIds
        notifyDataSetChanged();
        // Stable ids must be switched on before the adapter gets an observer, meaning before it is
        // attached to a RecyclerView.
        setHasStableIds(true);
    }

    static ArrayList<PromotionDetailItem> buildSalePageItems(ArrayList<SalePageShort> salePageList, boolean expanded) {

        ArrayList<PromotionDetailItem> items = new ArrayList<>();
        int salePageCount = salePageList.size();

        if (salePageCount == 0) {
            return items;
        }

        AppContext.getAppResources();
        String title = "\u6d3b\u52d5\u5546\u54c1";
        // Category id 0 and a null list mode mark this header as the fixed title rather than a
        // category.
        items.add(new PromotionDetailItem.ActivityHeaderItem(title, 0, null));

        for (int i = 0; i < salePageCount; ++i) {
            SalePageShort salePage = salePageList.get(i);
            // Even indexes get left padding and odd ones right padding; 3 sale pages give header,
            // left, right, left, four items in all.
            if ((i % 2) == 0) {
                items.add(new PromotionDetailItem.LeftPaddedSalePageItem(salePage, false));
            } else {
                items.add(new PromotionDetailItem.RightPaddedSalePageItem(salePage, false));
            }
        }

        return items;
    }

    /**
     * Emits, for each category, a header, its sale pages alternating left and right from index 0,
     * then a footer with the same name, id and list mode. Categories of 3 and 2 pages give 5 + 4 =
     * 9 items; an empty category still gets its header and footer.
     */
    static ArrayList<PromotionDetailItem> buildSalePageListItems(ArrayList<SalePageList> salePageList, boolean expanded) {

        ArrayList<PromotionDetailItem> items = new ArrayList<>();
        int salePageCount = salePageList.size();

        if (salePageCount == 0) {
            return items;
        }

        for (int i = 0; i < salePageCount; ++i) {
            String title = salePageList.get(i).name;
            int categoryId = salePageList.get(i).parentCategoryId;
            ListMode listMode = ListMode.fromCode(salePageList.get(i).listmode);
            items.add(new PromotionDetailItem.ActivityHeaderItem(title, categoryId, listMode));

            int itemCount = salePageList.get(i).data.size();

            for (int j = 0; j < itemCount; ++j) {
                SalePageShort salePage = salePageList.get(i).data.get(j);
                if ((j % 2) == 0) {
                    items.add(new PromotionDetailItem.LeftPaddedSalePageItem(salePage, false));
                } else {
                    items.add(new PromotionDetailItem.RightPaddedSalePageItem(salePage, false));
                }
            }
            PromotionDetailItem.MoreBrandItem moreBrandItem =
                    new PromotionDetailItem.MoreBrandItem(salePageList.get(i).name, salePageList.get(i).parentCategoryId, ListMode.fromCode(salePageList.get(i).listmode));
            items.add(moreBrandItem);
        }

        return items;
    }

    /**
     * Not expanded and over 10 pages: only the first 10 are shown and the header is flagged as
     * truncated. 13 pages give header, 10 items and the "more" item, 12 in all. 7 pages give
     * header, 7 items and a filler, 9 in all. Expanded with 13 pages gives header, 13 items and a
     * filler, 15 in all.
     */
    static ArrayList<PromotionDetailItem> buildPreviewItems(ArrayList<SalePageShort> salePageList, boolean expanded) {

        ArrayList<PromotionDetailItem> items = new ArrayList<>();

        int salePageCount;
        if (salePageList.size() == 0) {
            return items;
        } else if (expanded) {
            salePageCount = salePageList.size();
            items.add(new PromotionDetailItem.GiftHeaderItem(0, salePageList, false));
        } else {
            if (salePageList.size() > 10) {
                salePageCount = 10;
                items.add(new PromotionDetailItem.GiftHeaderItem(0, salePageList, true));
            } else {
                salePageCount = salePageList.size();
                items.add(new PromotionDetailItem.GiftHeaderItem(0, salePageList, false));
            }
        }

        for (int i = 0; i < salePageCount; ++i) {
            SalePageShort salePage = salePageList.get(i);
            if ((i % 2) == 0) {
                items.add(new PromotionDetailItem.HighlightSalePageItem(salePage, expanded));
            } else {
                items.add(new PromotionDetailItem.AltHighlightSalePageItem(salePage, expanded));
            }
        }

        // An odd count gets one empty cell, so the last row is filled.
        if ((salePageCount % 2) != 0) {
            items.add(new PromotionDetailItem.EmptyItem());
        }

        if (!expanded && (salePageList.size() > 10)) {
            items.add(new PromotionDetailItem.MoreSalePagesItem(0, salePageList));
        }

        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // Items with equal span size share a view type, so each span size matches one of the
        // holder types below.
        return items.get(position).getSpanSize();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Codes 2, 3, 4 and 6 get clickable holders built with the current listener; 1 and 5 do
        // not take it.
        switch (viewType) {
            case 1:
                return new O2OTimeRange.HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_promotion_detail_header, parent, false));
            case 2:
                return new O2OTimeRange.PromoteItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_promotion_tag, parent, false), listener);
            case 3:
                return new O2OTimeRange.ProductViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_promotion_detail_brand, parent, false), listener);
            case 4:
                return new O2OTimeRange.ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_promotion_detail_sale, parent, false), listener);
            case 5:
                return new O2OTimeRange.EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_promotion_detail_empty, parent, false));
            case 6:
                return new O2OTimeRange.DateTextViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_promotion_date, parent, false), listener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder, promotionDetail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    public interface OnPromoteItemClickListener {

        void onListLoaded(int paramInt, ArrayList<SalePageShort> paramArrayList);

        void onListModeChanged(int paramInt, ListMode paramListMode);

        void onSalePageClicked(SalePageShort paramSalePage);

        void onCategoryClicked(int paramInt);

        void onLoadMore();
    }
}
