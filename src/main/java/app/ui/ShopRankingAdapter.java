/*
 * Binds sales-ranking rows in a RecyclerView from the items list. Each row shows an image, title,
 * price and rating. Rows whose position falls within the icon array also show a rank badge. Each
 * holder registers one click listener when it is created, and that listener reads items and
 * listener from this adapter when a row is tapped.
 */
package app.ui;

import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.SaleRankingGrid.RankingItem;

import java.util.ArrayList;

public final class ShopRankingAdapter extends RecyclerView.Adapter {

    /**
     * This is the number of entries in the badge icon array. Positions from 0 up to one less than
     * this get a badge.
     */
    private final int iconCount;
    private ImageLoader imageLoader;
    private TypedArray icons;
    /**
     * The list is package-visible so that ItemClickListener can look up the tapped row.
     */
    ArrayList<RankingItem> items;
    CartPreferences categoryLoader;
    /**
     * This stays null until it is assigned, and clicks are dropped while it is null.
     */
    OnItemClickListener listener;

    public ShopRankingAdapter(final FragmentActivity act) {
        imageLoader = ImageLoader.getInstance(act);
        items = new ArrayList<RankingItem>();
        categoryLoader = new CartPreferences(act);
        icons = act.getResources().obtainTypedArray(R.array.sales_ranking_gold_silver_bronze_icons);
        iconCount = icons.length();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_ranking_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        RankingItem item = items.get(position);
        // The scheme is prepended, so the stored picture URL is expected not to have one.
        imageLoader.display("http:" + item.getPicUrl(), holder.image);
        holder.name.setText(item.getTitle());
        AppContext.getAppResources();
        // The formatted price is passed to truncateByDigitCount with 6 as the digit limit, and a
        // dollar sign is added in front.
        holder.price.setText("$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(item.getPrice()), 6));

        holder.ratingBar.setVisibility(View.VISIBLE);
        holder.ratingBar.setMode(0);
        holder.ratingBar.setCheckedWithId(item.getSalePageId(), false);

        // icons exist for this position.
        if (position < iconCount) {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setImageDrawable(icons.getDrawable(position));
            AppContext.getAppResources();
            ViewUtils.tintImage(holder.badge, -11752116, -11752116);
        } else {
            // A recycled holder may still have a badge showing from an earlier row, so it is
            // hidden explicitly.
            holder.badge.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick2(RankingItem item);
    }

    /**
     * Views are looked up once per holder rather than on every bind.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        ImageView badge;
        TextView price;
        ShopRatingView ratingBar;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.salePageImage);
            name = (TextView) itemView.findViewById(R.id.salePageName);
            badge = (ImageView) itemView.findViewById(R.id.order_badge);
            price = (TextView) itemView.findViewById(R.id.salePageSalePrice);
            AppContext.getAppResources();
            price.setTextColor(-26317);
            ratingBar = (ShopRatingView) itemView.findViewById(R.id.ranking_rating_view);
            // The listener is attached once per holder and stays valid after rebinding, because it
            // looks up the position at click time.
            ItemClickListener clickListener = new ItemClickListener(this, ShopRankingAdapter.this);
            itemView.setOnClickListener(clickListener);
        }
    }
}
