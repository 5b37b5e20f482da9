/*
 * RecyclerView adapter that shows SalePageShort items in a grid, each in a SalePageViewHolder
 * inflated from grid_sale_page_item. Binding hands the item and its position to the holder. The
 * holder fills the image, title, price, favorite and add-to-cart views and sets a click listener
 * for that position. The list starts empty, and the adapter shows nothing until items is filled
 * and the adapter is notified.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public final class SalePageAdapter3 extends RecyclerView.Adapter {

    ArrayList<SalePageShort> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SalePageViewHolder, a subclass of
        // SalePageViewHolder4.
        SalePageViewHolder4 typedHolder = (SalePageViewHolder4) holder;
        SalePageShort item = items.get(position);
        typedHolder.onSalePageSelected(item, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.grid_sale_page_item, parent, false);
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        return new SalePageViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class SalePageViewHolder extends SalePageViewHolder4 {

        SalePageShort salePage;

        ImageView imageView;
        private TextView titleView;
        private TextView priceView;
        private ShopRatingView favoriteButton;
        private AddToCartButton actionView;

        public SalePageViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.sale_page_list_item_title);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.title);
            priceView = (TextView) itemView.findViewById(R.id.price);
            AppContext.getAppResources();
            // The colors here and below are given as packed ARGB ints, not as resources.
            priceView.setTextColor(-26317);
            favoriteButton = (ShopRatingView) itemView.findViewById(R.id.favorite);
            actionView = (AddToCartButton) itemView.findViewById(R.id.action);
            actionView.setMode(new AddToCartButton.Mode.Default());
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setColors(actionView, -2522581, -11752116);
            actionView.setTextColor(AppContext.getAppResources().getColor(android.R.color.white));
            favoriteButton.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onSalePageSelected(SalePageShort salePage, int position) {
            this.salePage = salePage;
            actionView.setSalePageId(salePage.SalePageId);
            // PicUrl gets "http:" prefixed with nothing in between, so a value beginning with "//"
            // becomes a full http URL.
            ImageLoader.getInstance(itemView.getContext()).display("http:" + salePage.PicUrl, imageView);
            titleView.setText(salePage.Title);
            AppContext.getAppResources();
            // The price is formatted, cut by TextUtil to 6 digits, then prefixed with "$".
            priceView.setText("$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(salePage.Price), 6));
            favoriteButton.setMode(0);
            favoriteButton.setCheckedWithId(salePage.SalePageId, false);
            // A new listener is set on each bind, so a recycled view reports the position it is
            // bound to now rather than an earlier one.
            itemView.setOnClickListener(new SalePageClickListener5(this, position));
        }
    }
}
