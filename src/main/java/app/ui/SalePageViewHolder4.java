/*
 * Groups the RecyclerView holders for a sale page category list. Each holder binds in
 * onSalePageSelected, which receives a SalePageShort and its position. The item holders show the
 * picture, title and price, reset a ShopRatingView to mode 0 and unchecked for that sale page id,
 * and attach a click listener given the holder and position. The header and count holders act only
 * when the passed object is the matching HeadSalePageShort or CountSalePageShort subtype. Item
 * holders keep the bound SalePageShort in a field so it can be read after binding.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.salepage.SalePageTag;

/**
 * The shared base adds no state; it only ties every holder to the OnSalePageClickListener binding
 * method.
 */
public abstract class SalePageViewHolder4 extends RecyclerView.ViewHolder implements OnSalePageClickListener {

    public SalePageViewHolder4(View itemView) {
        super(itemView);
    }

    /**
     * View holder for a sale item with price, suggested price and tag icons.
     */
    public static final class SaleItemViewHolder extends SalePageViewHolder4 {
        /**
         * The backing sale page.
         */
        SalePageShort salePage;

        ImageView pictureView;

        private TextView titleView;

        private TextView priceView;

        private TextView suggestPriceView;

        private ImageView promotionIcon;
        private ImageView freeFeeIcon;
        private ImageView storeDeliveryIcon;
        private ImageView lowTemperatureIcon;
        private ImageView zeroInstallmentIcon;

        private ShopRatingView selectBox;


        public SaleItemViewHolder(View itemView) {
            super(itemView);
            pictureView = (ImageView) itemView.findViewById(R.id.product_list_photo);
            titleView = (TextView) itemView.findViewById(R.id.product_list_name);
            priceView = (TextView) itemView.findViewById(R.id.product_list_price);
            suggestPriceView = (TextView) itemView.findViewById(R.id.product_list_saleprice);
            // The strike-through flag is added once here. Paint flags persist across binds, so the
            // suggested price stays struck through on every recycled row.
            suggestPriceView.setPaintFlags(suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            promotionIcon = (ImageView) itemView.findViewById(R.id.tag_001_promotion);
            freeFeeIcon = (ImageView) itemView.findViewById(R.id.tag_004_freefee);
            storeDeliveryIcon = (ImageView) itemView.findViewById(R.id.tag_005_storedelivery);
            lowTemperatureIcon = (ImageView) itemView.findViewById(R.id.tag_006_lowtemperature);
            zeroInstallmentIcon = (ImageView) itemView.findViewById(R.id.tag_007_zeroinstallmentrate);
            selectBox = (ShopRatingView) itemView.findViewById(R.id.product_list_select_image);
        }

        @Override
        public final void onSalePageSelected(SalePageShort salePage, int position) {
            // Kept on the holder so the bound item can be read after binding.
            this.salePage = salePage;

            // The content description is derived from the position, not from the item.
            ContentDescriptionUtils.setCategorySalePageDescription(itemView, position);

            // PicUrl is loaded with the "http:" scheme put in front of it.
            ImageLoader.getInstance(itemView.getContext())
                    .display("http:" + salePage.PicUrl, pictureView);

            titleView.setText(salePage.Title);


            AppContext.getAppResources();
            // The price goes through TextUtil.formatNumber, then through truncateByDigitCount with
            // a limit of 6, and then gets a "$" prefix. The suggested price below is handled the
            // same way.
            priceView.setText("$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(salePage.Price), 6));

            AppContext.getAppResources();
            suggestPriceView.setText("$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(salePage.SuggestPrice), 6));

            // All five icons are hidden first because the holder is recycled; otherwise icons from
            // the previously bound item would stay visible.
            promotionIcon.setVisibility(View.GONE);
            freeFeeIcon.setVisibility(View.GONE);
            storeDeliveryIcon.setVisibility(View.GONE);
            lowTemperatureIcon.setVisibility(View.GONE);
            zeroInstallmentIcon.setVisibility(View.GONE);

            // When Tags is null, every icon stays hidden.
            if(salePage.Tags != null){
                int tagsRange = salePage.Tags.size();

                for (int i = 0 ; i < tagsRange ; i++) {
                    SalePageTag tag = salePage.Tags.get(i);
                    // Each tag is checked against all five SalePageTag2 names, so one tag shows at
                    // most one icon. Repeated tags show the same icon again, and unknown TypeDef
                    // values are ignored.
                    if (tag.TypeDef.equals(SalePageTag2.Promotion.name())) {
                        promotionIcon.setVisibility(View.VISIBLE);
                    }
                    if (tag.TypeDef.equals(SalePageTag2.FreeFee.name())) {
                        freeFeeIcon.setVisibility(View.VISIBLE);
                    }
                    if (tag.TypeDef.equals(SalePageTag2.StoreDelivery.name())) {
                        storeDeliveryIcon.setVisibility(View.VISIBLE);
                    }
                    if (tag.TypeDef.equals(SalePageTag2.LowTemperature.name())) {
                        lowTemperatureIcon.setVisibility(View.VISIBLE);
                    }
                    if (tag.TypeDef.equals(SalePageTag2.ZeroInstallmentRate.name())) {
                        zeroInstallmentIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Mode 0 and an unchecked state are set for this sale page id on every bind, so a
            // recycled row does not keep the previous item's selection.
            selectBox.setMode(0);
            selectBox.setCheckedWithId(salePage.SalePageId, false);

            // A new listener is created on each bind, so it carries the position of the current
            // item.
            itemView.setOnClickListener(new SalePageListButtonClickListener(this, position));
        }
    }


    /**
     * View holder showing a header image.
     */
    public static final class HeaderViewHolder extends SalePageViewHolder4 {
        /** The head page backing the view holder. */
        SalePageCategoryAdapter.HeadSalePageShort headPage;

        private ImageView headImage;

        /** Constructs a new header view holder. */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.category_head_image);

            ContentDescriptionUtils.enableCategoryOffset(true);

            // The click listener is attached once, at construction, and is given the holder, whose
            // headPage each bind updates.
            itemView.setOnClickListener(new SalePageHeadClickListener(this));
        }

        @Override
        public final void onSalePageSelected(SalePageShort salePage, int position) {
            // Any other SalePageShort leaves the header untouched, including the image's current
            // picture and visibility.
            if (salePage instanceof SalePageCategoryAdapter.HeadSalePageShort) {
                this.headPage = (SalePageCategoryAdapter.HeadSalePageShort) salePage;
                // The image is made visible here, and this holder never hides it again.
                headImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance(itemView.getContext())
                        .display("http:" + salePage.PicUrl, headImage);
            }
        }
    }

    /** View holder showing the sale page count. */
    public static final class CountViewHolder extends SalePageViewHolder4 {

        private TextView countText;

        /** Constructs a new count view holder. */
        public CountViewHolder(View itemView) {
            super(itemView);
            countText = (TextView) itemView.findViewById(R.id.category_compact_sale_page_count);
        }

        @Override
        public final void onSalePageSelected(SalePageShort salePage, int position) {
            // Only a CountSalePageShort updates the text; any other item leaves the last count in
            // place.
            if (salePage instanceof SalePageCategoryAdapter.CountSalePageShort) {
                int count = ((SalePageCategoryAdapter.CountSalePageShort) salePage).count;

                AppContext.getAppResources();
                // The fixed prefix and suffix are colored #666666 and the count #ff5353. A count
                // of 12 therefore reads as the prefix, "12" in the accent color, then the suffix,
                // all in one TextView.
                Spannable prefix = new SpannableString("\u5171");
                Spannable suffix = new SpannableString("\u7b46\u76f8\u95dc\u5546\u54c1");
                Spannable count2 = new SpannableString(String.valueOf(count));

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps each color on its own text, and TextUtils.concat
                // carries the spans into the joined result.
                prefix.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                suffix.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                count2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5353")), 0, count2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                countText.setText(TextUtils.concat(prefix, count2, suffix));
            }
        }
    }

    public static final class CompactViewHolder extends SalePageViewHolder4 {
        /**
         * The backing sale page.
         */
        SalePageShort salePage;
        ImageView pictureView;

        private ShopRatingView selectBox;
        private TextView titleView;
        private TextView priceView;

        public CompactViewHolder(View itemView) {
            super(itemView);
            pictureView = (ImageView) itemView.findViewById(R.id.gallery_product_item_image);
            selectBox = (ShopRatingView) itemView.findViewById(R.id.product_list_item_select_box);
            titleView = (TextView) itemView.findViewById(R.id.gallery_product_item_title);
            // Titles are kept to a single line in the compact layout.
            titleView.setSingleLine();
            priceView = (TextView) itemView.findViewById(R.id.gallery_product_item_price);
        }

        @Override
        public final void onSalePageSelected(SalePageShort salePage, int position) {
            // Binding follows SaleItemViewHolder but shows no suggested price and no tag icons.
            this.salePage = salePage;

            ContentDescriptionUtils.setCategorySalePageDescription(itemView, position);

            ImageLoader.getInstance(itemView.getContext())
                    .display("http:" + salePage.PicUrl, pictureView);

            selectBox.setMode(0);
            selectBox.setCheckedWithId(salePage.SalePageId, false);

            titleView.setText(salePage.Title);

            AppContext.getAppResources();
            // Uses the same "$" prefix and 6-digit limit as the other item holders.
            priceView.setText("$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(salePage.Price), 6));

            // The click listener gets this holder and the current position, and a new one replaces
            // it on each bind.
            itemView.setOnClickListener(new SalePageItemClickListener(this, position));
        }
    }

    /**
     *  View holder for a sale item in list layout.
     */
    public static final class ListSaleItemViewHolder extends SalePageViewHolder4{

        ImageView pictureView;
        SalePageShort salePage;
        private TextView titleView;
        private TextView priceView;

        private ShopRatingView selectBox;

        public ListSaleItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.product_list_name);
            pictureView = (ImageView) itemView.findViewById(R.id.category_list_photo);
            titleView = (TextView) itemView.findViewById(R.id.category_list_title);
            priceView = (TextView) itemView.findViewById(R.id.category_list_price);
            AppContext.getAppResources();
            priceView.setTextColor(-26317);
            selectBox = (ShopRatingView) itemView.findViewById(R.id.category_list_select_image);
            // The select box is made visible once here, so it shows on every row of this type.
            selectBox.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onSalePageSelected(SalePageShort salePage, int position) {
            // Binding matches the compact holder: picture, title, price, a reset select box and a
            // new click listener bound to the position.
            this.salePage = salePage;

            ContentDescriptionUtils.setCategorySalePageDescription(itemView, position);

            ImageLoader.getInstance(itemView.getContext())
                    .display("http:" + salePage.PicUrl, pictureView);

            titleView.setText(salePage.Title);

            AppContext.getAppResources();
            priceView.setText("$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(salePage.Price), 6));

            selectBox.setMode(0);
            selectBox.setCheckedWithId(salePage.SalePageId, false);

            // This holder uses SalePageListRowClickListener, a different listener class from the
            // other item holders.
            itemView.setOnClickListener(new SalePageListRowClickListener(this, position));
        }
    }
}
