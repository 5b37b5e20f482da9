/*
 * Holds start and end date strings, filled from an O2OLBSGeoModel, and tells whether the current
 * time falls between them. Next to it sit several RecyclerView view holders for the promotion
 * list. Each holder looks up its child views once when it is built and may keep the item click
 * listener. isWithinDateRange parses both strings with a fixed pattern in the device's default
 * time zone and compares them with the system clock, counting both ends as inside. The holders
 * share no state with the range object. Each one casts a view found by a fixed id, so its layout
 * must contain that id with the right view type.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.PromotionAdapterHolder.OnPromoteItemClickListener;

import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class O2OTimeRange {

    public String startDate;

    public String endDate;

    public O2OTimeRange() {

    }

    public O2OTimeRange(O2OLBSGeoModel geo) {
        this.startDate = geo.getStartDate();
        this.endDate = geo.getEndDate();
    }

    public boolean isWithinDateRange() {
        // A new formatter is built on every call. Parsing reads from the start of the string and
        // ignores trailing text, so a zone suffix after the seconds is dropped and the time is
        // read as local time.
        SimpleDateFormat dateformatJava = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        long startTime;
        long endTime;
        long currentTime;

        if (this.startDate == null || this.endDate == null) {
            // A null date makes the range count as closed.
            return false;
        }
        try {
            startTime = dateformatJava.parse(this.startDate).getTime();
            endTime = dateformatJava.parse(this.endDate).getTime();
            currentTime = System.currentTimeMillis();
            AppHelper.noOp();
        } catch (ParseException e) {
            e.getMessage();
            AppHelper.noOp();
            e.printStackTrace();
            AppHelper.noOp();
            // An unparseable date makes the range count as closed.
            return false;
        }
        // Example: start 10:00:00 and end 12:00:00 on the same day give true at exactly
        // 12:00:00.000 and false one millisecond later.
        return currentTime >= startTime && currentTime <= endTime;
    }

    /**
     * Row holder for a date title; it stores the listener but attaches it to no view.
     */
    public final static class DateTextViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;

        OnPromoteItemClickListener listener;

        public DateTextViewHolder(final View itemView, final OnPromoteItemClickListener listener) {
            super(itemView);
            this.dateText = (TextView) itemView.findViewById(R.id.o2o_time_range_title);
            this.listener = listener;
        }
    }

    /**
     * Holder for rows that have no child views to bind.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public final static class PromoteItemViewHolder extends RecyclerView.ViewHolder {

        PromotionItemView promoteItemView;

        /**
         * Unlike the date and section holders, which only store the listener, this one attaches it
         * directly to the PromotionItemView.
         */
        public PromoteItemViewHolder(final View itemView, final OnPromoteItemClickListener listener) {
            super(itemView);
            this.promoteItemView = (PromotionItemView) itemView.findViewById(R.id.promote_item_view);
            this.promoteItemView.setOnPromoteItemClickListener(listener);
        }

    }

    public final static class ItemViewHolder extends RecyclerView.ViewHolder {

        SectionHeaderView sectionHeaderView;

        OnPromoteItemClickListener listener;

        ItemViewHolder(final View itemView, final OnPromoteItemClickListener listener) {
            super(itemView);
            this.sectionHeaderView = (SectionHeaderView) itemView.findViewById(R.id.section_header_view);
            this.listener = listener;
        }
    }

    /**
     * 產品
     */
    public final static class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        TextView nameText;

        TextView priceText;

        SegmentedControl tagView;

        AddToCartButton ratingView;

        OnPromoteItemClickListener clickListener;

        /**
         * Product card holder: the price text, the add-to-cart button background and the button
         * text get fixed color int constants here rather than colors read from resources.
         */
        public ProductViewHolder(View itemView, OnPromoteItemClickListener clickListener) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.promotion_product_view_img);
            this.nameText = (TextView) itemView.findViewById(R.id.promotion_product_view_title);
            this.priceText = (TextView) itemView.findViewById(R.id.promotion_product_price);
            ThemeColors.getInstance();
            this.priceText.setTextColor(-26317);
            this.tagView = (SegmentedControl) itemView.findViewById(R.id.promotion_product_sale_tag);
            this.ratingView = (AddToCartButton) itemView.findViewById(R.id.promotion_product_add_cart_btn);
            ThemeColors.getInstance();
            ThemeColors.getInstance();
            ViewUtils.setButtonColors(this.ratingView, -2522581, -11752116);
            ThemeColors.getInstance();
            this.ratingView.setTextColor(-1);
            this.clickListener = clickListener;
        }
    }

    /** Header **/
    public final static class HeaderViewHolder extends RecyclerView.ViewHolder {

        PlaceholderView headerView;

        public HeaderViewHolder(final View itemView) {
            super(itemView);
            // The header layout must hold a PlaceholderView under the same id that the
            // promote-item layout uses for a PromotionItemView; otherwise the cast throws.
            this.headerView = (PlaceholderView) itemView.findViewById(R.id.promote_item_view);
        }
    }
}
