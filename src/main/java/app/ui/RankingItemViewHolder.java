/*
 * Binds one hot-sale ranking entry: its picture, a tinted badge icon, title, price and favourite
 * state. A tap sends a fixed analytics event and then reports the click through the base holder.
 */
package app.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.ranking.SaleRankingData;

public final class RankingItemViewHolder extends BaseItemRecyclerAdapter.BaseItemViewHolder implements View.OnClickListener {

	private ImageView itemImage;
	private ImageView iconView;
	private TextView titleView;
	private TextView priceView;
	private ShopRatingView favoriteButton;

	public RankingItemViewHolder(View itemView, ThemeAdapter adapter) {
		super(itemView, adapter);
		itemView.setOnClickListener(this);

		itemImage = (ImageView) itemView.findViewById(R.id.list_item_ranking_image);
		iconView = (ImageView) itemView.findViewById(R.id.list_item_ranking_image_icon);
		
		// Converts 10 dp to pixels for the current screen, so a density of 2.0 gives 20 px of side
		// padding.
		int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, AppContext.getAppResources().getDisplayMetrics()));
		itemView.findViewById(R.id.list_item_ranking_item_layout).setPadding(padding, 0, padding, 0);
		
		titleView = (TextView) itemView.findViewById(R.id.list_item_ranking_title);
		priceView = (TextView) itemView.findViewById(R.id.list_item_ranking_price);

		favoriteButton = (ShopRatingView) itemView.findViewById(R.id.list_item_ranking_rate_view);
		favoriteButton.setMode(0);
		favoriteButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void bindItem(ThemeItem item) {
		// The item must be a SaleRankingEntry; any other ThemeItem fails the cast.
		SaleRankingEntry entry = (SaleRankingEntry) item;
		super.bindItem(entry);

		SaleRankingImageItem imageItem = entry.data;
		SaleRankingData rankingData = imageItem.data;
		// The picture URL is given a scheme prefix before loading.
		String imgUrl = "http:" + rankingData.HotSaleRanking_PicUrl;
		ImageLoader.getInstance(itemView.getContext()).display(imgUrl, itemImage);

		iconView.setImageDrawable(imageItem.drawable);
		ImageView icon = iconView;
		AppContext.getAppResources();
		// The badge view inside the icon is tinted an opaque green.
		ViewUtils.setViewColorById(icon, R.id.theme_ranking_badge, 0xFF4CAD4C);

		titleView.setText(imageItem.data.HotSaleRanking_SalePageTitle);

		TextView price = priceView;
		AppContext.getAppResources();
		// The price is shown after a dollar sign, formatted by TextUtil.
		price.setText("$" + TextUtil.formatNumber(rankingData.HotSaleRanking_Price));
		// The sale page id is narrowed to int to select the favourite state, passed with false.
		favoriteButton.setCheckedWithId((int) rankingData.HotSaleRanking_SalePageId, false);
	}

	@Override
	public void onClick(View v) {
		AppContext.getAppResources();
		AppContext.getAppResources();
		AppContext.getAppResources();
		// The event is sent before the click is reported, using fixed category, action and label
		// strings.
		Analytics.sendEvent("\u9996\u9801\u7248\u4f4d",
				"ad_click",
				"\u71b1\u92b7\u6392\u884c\u699c\u5546\u54c1");
		notifyItemClicked();
	}
}
