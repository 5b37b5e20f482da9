/*
 * Row models for a promotion detail grid. Each concrete row reports a span size and a span count
 * and binds a view holder cast to one concrete type, using its own fields plus the shared
 * PromotionDetail. Sale-page rows fill a product cell; the padded variants apply the two static
 * paddings in opposite order, and the highlight variants tint the cell afterwards. Info rows write
 * the promotion title, dates and rules, header rows set a section title and an optional more link,
 * and the more rows make one label clickable.
 */
package app.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

public abstract class PromotionDetailItem {
	/**
	 * Values here run from 1 to 6: sale-page rows 3, the gift info row 2, the rules row 1, headers
	 * 4, the empty row 5, and both more rows 6.
	 */
	public abstract int getSpanSize();

	/**
	 * Sale-page and empty rows return 1; every other row here returns 2.
	 */
	public abstract int getSpanCount();

	/**
	 * Each implementation casts the holder unchecked, so pairing a row with a holder of another
	 * type throws ClassCastException.
	 */
	abstract void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail);

	public static class LeftPaddedSalePageItem extends SalePageItem {
		LeftPaddedSalePageItem(SalePageShort salePage, boolean hasAddToCartFunction) {
			super(salePage, hasAddToCartFunction);
		}

		@Override
		void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			super.bindViewHolder(holder, promotionDetail);
			// White is set after the shared binding and before the highlight subclasses apply
			// their tint, so a plain padded cell ends white and a highlighted one ends tinted.
			holder.itemView.setBackgroundColor(Color.WHITE);
			// 8 dp on the left and 5 dp on the right; at density 2.0 that is 16 px and 10 px.
			holder.itemView.setPadding(leftPadding, 0, rightPadding, 0);
		}
	}

	public static class RightPaddedSalePageItem extends SalePageItem {
		RightPaddedSalePageItem(SalePageShort salePage, boolean hasAddToCartFunction) {
			super(salePage, hasAddToCartFunction);
		}

		@Override
		void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			super.bindViewHolder(holder, promotionDetail);
			holder.itemView.setBackgroundColor(Color.WHITE);
			holder.itemView.setPadding(rightPadding, 0, leftPadding, 0);
		}
	}

	public static abstract class SalePageItem extends PromotionDetailItem {
		SalePageShort salePage;

		SalePageItem(SalePageShort salePage, boolean hasAddToCartFunction) {
			this.salePage = salePage;
			this.hasAddToCartFeature = hasAddToCartFunction;
		}

		@Override
		public int getSpanSize() {
			return 3;
		}

		@Override
		public final int getSpanCount() {
			return 1;
		}

		@Override
		void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			O2OTimeRange.ProductViewHolder productViewHolder = (O2OTimeRange.ProductViewHolder) holder;

			productViewHolder.tagView.setFocusable(false);
			productViewHolder.tagView.setMode(0);
			productViewHolder.tagView.setCheckedWithId(salePage.SalePageId, false);

			ImageLoader.getInstance(holder.itemView.getContext())
				.display("http:" + salePage.PicUrl, productViewHolder.imageView);

			productViewHolder.nameText.setText(salePage.Title);

			AppContext.getAppResources();
			// The price is formatted by formatNumber, limited by truncateByDigitCount to 6, and
			// shown after a "$" sign.
			productViewHolder.priceText.setText(
				"$" + TextUtil.truncateByDigitCount(TextUtil.formatNumber(salePage.Price), 6));
			productViewHolder.tagView.setTag(salePage);
			productViewHolder.ratingView.setFocusable(false);
			productViewHolder.ratingView.setTag(salePage);
			productViewHolder.ratingView.setSalePageId(salePage.SalePageId);
			// The constructor flag only picks the button mode; the add-to-cart listener below is
			// attached in both cases.
			if (hasAddToCartFeature) {
				productViewHolder.ratingView.setMode(new AddToCartButton.Mode.Default());
			} else {
				productViewHolder.ratingView.setMode(new AddToCartButton.Mode.PromotionDetailMode());
			}
			// Both listeners are built anew on each bind with this item and holder, so a recycled
			// holder reports the item bound last.
			productViewHolder.ratingView.setonAddShoppingCartListener(new LoginCallbackAdapter(this, productViewHolder));
			productViewHolder.itemView.setOnClickListener(new ItemSelectClickListener(this, productViewHolder));
		}

		private boolean hasAddToCartFeature = false;
	}

	public static final class PromotionGridInfoItem extends PromotionDetailItem {
		@Override
		public final int getSpanSize() {
			return 2;
		}

		@Override
		public final int getSpanCount() {
			return 2;
		}

		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			O2OTimeRange.PromoteItemViewHolder placeholderViewHolder
				= (O2OTimeRange.PromoteItemViewHolder) holder;

			PromotionItemView placeholderView = placeholderViewHolder.promoteItemView;

			Promotion promotion = promotionDetail.PromotionDetail;
			// INVISIBLE rather than GONE, so the hero frame still takes its layout space.
			placeholderView.contentView.findViewById(R.id.promote_item_hero_frame).setVisibility(View.INVISIBLE);

			TextView titleTextView = (TextView) placeholderView.contentView.findViewById(R.id.promote_item_title);
			titleTextView.setText(promotion.Title);
			AppContext.getAppResources();
			titleTextView.setTextColor(-14254038);

			// The detail line is written only when both times exist; otherwise the view keeps its
			// earlier text. The line holds the date range, a newline, then promotion.Detail.
			if (promotion.StartTime != null && promotion.EndTime != null) {
				TextView detailTextView = (TextView) placeholderView.contentView.findViewById(R.id
					.promote_item_detail);
				detailTextView.setText(
					new StringBuilder().append(
						AppHelper.formatDateRange(promotion.StartTime.getTime(), promotion.EndTime.getTime(),
							131153)).append("\n")
						.append(promotion.Detail));
			}

			// With target sale pages the fixed rule text has five bullet lines, without them four;
			// the extra line is the second one, and the other four match.
			if (!promotionDetail.TargetSalePageList.isEmpty()) {
				TextView ruleTextView = (TextView) placeholderView.contentView.findViewById(R.id.promote_item_rule);
				AppContext.getAppResources();
				ruleTextView.setText("• 消費滿額送贈品\n• 需購買必購商品\n• 詳細活動規則請參照活動辦法\n• 商店保有修改活動內容之權利\n• 數量有限 , 送完為止");
			} else {
				TextView ruleTextView = (TextView) placeholderView.contentView.findViewById(R.id.promote_item_rule);
				AppContext.getAppResources();
				ruleTextView.setText(
					"• 消費滿額送贈品\n"
						+ "• 詳細活動規則請參照活動辦法\n"
						+ "• 商店保有修改活動內容之權利\n"
						+ "• 數量有限 , 送完為止");
			}

			// The grid is found on the item view itself, not its contentView. Each bind gives it a
			// new adapter over the promotion's FreeGifts and a listener holding the view and the
			// whole PromotionDetail.
			GridView gridView = (GridView) placeholderView.findViewById(R.id.promotion_gift_grid_view);
			gridView.setAdapter(
				new FreeGiftAdapter(placeholderView.getContext(), promotionDetail.PromotionDetail.FreeGifts));
			gridView.setOnItemClickListener(new PromotionFreeGiftClickListener(placeholderView, promotionDetail));
		}
	}

	public static final class PromotionRulesInfoItem extends PromotionDetailItem {
		@Override
		public final int getSpanSize() {
			return 1;
		}

		@Override
		public final int getSpanCount() {
			return 2;
		}

		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			// Title and dates are handled as in the gift info row, but the rules come from
			// promotion.Rules instead of fixed text.
			O2OTimeRange.HeaderViewHolder headerViewHolder = (O2OTimeRange.HeaderViewHolder) holder;

			PlaceholderView placeholderView = headerViewHolder.headerView;

			Promotion promotion = promotionDetail.PromotionDetail;
			placeholderView.contentView.findViewById(R.id.promote_item_hero_frame).setVisibility(View.INVISIBLE);

			TextView titleTextView = (TextView) placeholderView.contentView.findViewById(R.id.promote_item_title);
			titleTextView.setText(promotion.Title);
			AppContext.getAppResources();
			titleTextView.setTextColor(-14254038);

			if (promotion.StartTime != null && promotion.EndTime != null) {
				TextView detailTextView = (TextView) placeholderView.contentView.findViewById(R.id
					.promote_item_detail);
				detailTextView.setText(
					new StringBuilder().append(
						AppHelper.formatDateRange(promotion.StartTime.getTime(), promotion.EndTime.getTime(),
							131153)).append("\n")
						.append(promotion.Detail));
			}

			new PromotionConditionChecker();

			LinearLayout rulesView = (LinearLayout) placeholderView.contentView.findViewById(
				R.id.promote_item_special_style_rule);
			// Old rows are removed first so rebinding a recycled header does not append a second
			// copy of the rules.
			rulesView.removeAllViews();
			// One bulleted TextView per rule, in array order; an empty Rules array leaves the
			// container empty.
			for (int i = 0; i < promotion.Rules.length; i++) {
				TextView textView = new TextView(placeholderView.getContext());
				textView.setText("● " + promotion.Rules[i]);
				textView.setTextAppearance(placeholderView.getContext(), R.style.Font_Content);
				rulesView.addView(textView);
			}
			String type = promotionDetail.PromotionDetail.PromotionConditionType;
			String discountType = promotionDetail.PromotionDetail.PromotionConditionDiscountType;
			// The extra row appears only for ReachQty with FixedPrice; equals is called on the
			// literals, so a null type gives false.
			final boolean hasFreeGiftFunction = ("ReachQty".equals(type)
				&& "FixedPrice".equals(discountType));

			if (hasFreeGiftFunction) {
				TextView giftRuleView = new TextView(placeholderView.getContext());
				placeholderView.getContext();
				giftRuleView.setText("● " + "可循環累計");
				giftRuleView.setTextAppearance(placeholderView.getContext(), R.style.Font_Content);
				rulesView.addView(giftRuleView);
			}
		}
	}

	public static final class EmptyItem extends PromotionDetailItem {
		@Override
		public final int getSpanSize() {
			return 5;
		}

		@Override
		public final int getSpanCount() {
			return 1;
		}

		/**
		 * The holder is left unchanged; this row only takes up grid space.
		 */
		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {

		}
	}

	public static final class AltHighlightSalePageItem extends RightPaddedSalePageItem {
		AltHighlightSalePageItem(SalePageShort salePage, boolean hasAddToCartFunction) {
			super(salePage, hasAddToCartFunction);
		}

		@Override
		public final int getSpanSize() {
			return 3;
		}

		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			// Order: product binding, then the right-padded row's white background and padding,
			// then this tint replaces the white.
			super.bindViewHolder(holder, promotionDetail);
			AppContext.getAppResources();
			holder.itemView.setBackgroundColor(-528);
		}

	}

	public static final class HighlightSalePageItem extends LeftPaddedSalePageItem {
		HighlightSalePageItem(SalePageShort salePage, boolean hasAddToCartFunction) {
			super(salePage, hasAddToCartFunction);
		}

		@Override
		public final int getSpanSize() {
			return 3;
		}

		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			// Same order as the alternate highlight row, but on top of the left-padded spacing.
			super.bindViewHolder(holder, promotionDetail);
			AppContext.getAppResources();
			holder.itemView.setBackgroundColor(-528);
		}
	}

	public static final class GiftHeaderItem extends PromotionDetailItem {
		int index = 0;
		ArrayList<SalePageShort> salePages;

		GiftHeaderItem(int index, ArrayList<SalePageShort> salePages, boolean showMore) {
			this.salePages = salePages;
			this.showMore = showMore;
		}

		@Override
		public final int getSpanSize() {
			return 4;
		}

		@Override
		public final int getSpanCount() {
			return 2;
		}

		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			O2OTimeRange.ItemViewHolder sectionHeaderHolder = (O2OTimeRange.ItemViewHolder) holder;

			AppContext.getAppResources();
			sectionHeaderHolder.sectionHeaderView.setTitle("滿額贈必購商品");
			AppContext.getAppResources();
			sectionHeaderHolder.sectionHeaderView.setBackgroundColor(-528);

			// With showMore the tinted more text shows and the header becomes clickable; without
			// it the text is hidden and the listener is cleared, so a recycled header keeps no old
			// click target.
			if (showMore) {
				AppContext.getAppResources();
				sectionHeaderHolder.sectionHeaderView.setMore("看更多");
				sectionHeaderHolder.sectionHeaderView.moreText.setVisibility(View.VISIBLE);
				AppContext.getAppResources();
				sectionHeaderHolder.sectionHeaderView.setMoreTintColor(-26317);
				sectionHeaderHolder.sectionHeaderView.setOnClickListener(
					new ItemClickListener3(this, sectionHeaderHolder));
			} else {
				sectionHeaderHolder.sectionHeaderView.moreText.setVisibility(View.GONE);
				sectionHeaderHolder.sectionHeaderView.setOnClickListener(null);
			}
		}

		private boolean showMore;
	}

	public static final class ActivityHeaderItem extends PromotionDetailItem {
		int promotionId;
		private String title;
		ListMode callback;

		ActivityHeaderItem(String title, int promotionId, ListMode callback) {
			this.title = title;
			this.promotionId = promotionId;
			this.callback = callback;
		}

		@Override
		public final int getSpanSize() {
			return 4;
		}

		@Override
		public final int getSpanCount() {
			return 2;
		}

		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			O2OTimeRange.ItemViewHolder sectionHeaderHolder = (O2OTimeRange.ItemViewHolder) holder;
			sectionHeaderHolder.sectionHeaderView.setBackgroundColor(Color.WHITE);

			String type = promotionDetail.PromotionDetail.PromotionConditionType;
			String discountType = promotionDetail.PromotionDetail.PromotionConditionDiscountType;
			// Same ReachQty and FixedPrice test as the rules row, with the opposite effect. When
			// it holds, the header gets a fixed title and no more text, drawable or click.
			// Otherwise it shows this item's title with a clickable more link.
			final boolean hasFreeGiftFunction = ("ReachQty".equals(type)
				&& "FixedPrice".equals(discountType));

			if (!hasFreeGiftFunction) {
				sectionHeaderHolder.sectionHeaderView.setTitle(title);
				AppContext.getInstance();
				sectionHeaderHolder.sectionHeaderView.setMore("看更多");
				sectionHeaderHolder.sectionHeaderView.moreText.setVisibility(View.VISIBLE);
				AppContext.getAppResources();
				sectionHeaderHolder.sectionHeaderView.setMoreTintColor(-26317);
				sectionHeaderHolder.sectionHeaderView.setOnClickListener(
					new ActionClickListener2(this, sectionHeaderHolder));
			} else {
				AppContext.getInstance();
				sectionHeaderHolder.sectionHeaderView.setTitle("活動商品");
				sectionHeaderHolder.sectionHeaderView.setMoreDrawable(0, 0, 0, 0);
				sectionHeaderHolder.sectionHeaderView.moreText.setVisibility(View.GONE);
				sectionHeaderHolder.sectionHeaderView.setOnClickListener(null);
			}
		}
	}

	public static final class MoreBrandItem extends PromotionDetailItem {
		private String brandName;
		ListMode callback;
		int categoryId;

		public MoreBrandItem(String brandName, int categoryId, ListMode callback) {
			this.brandName = brandName;
			this.categoryId = categoryId;
			this.callback = callback;
		}

		@Override
		public final int getSpanSize() {
			return 6;
		}

		@Override
		public final int getSpanCount() {
			return 2;
		}

		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			O2OTimeRange.DateTextViewHolder dateTextViewHolder = (O2OTimeRange.DateTextViewHolder) holder;
			AppContext.getAppResources();
			AppContext.getAppResources();
			// The label is fixed text, brandName, then fixed text. categoryId and callback are not
			// read here; they stay on the item handed to the listener.
			dateTextViewHolder.dateText.setText("看更多" + brandName + "商品");
			dateTextViewHolder.dateText.setBackgroundColor(Color.WHITE);
			dateTextViewHolder.dateText.setOnClickListener(
				new ShopItemClickListener(this, dateTextViewHolder));
		}
	}

	public static final class MoreSalePagesItem extends PromotionDetailItem {
		int position = 0;
		ArrayList<SalePageShort> salePages;

		public MoreSalePagesItem(int position, ArrayList<SalePageShort> salePages) {
			this.salePages = salePages;
		}

		@Override
		public final int getSpanSize() {
			return 6;
		}

		@Override
		public final int getSpanCount() {
			return 2;
		}

		@Override
		final void bindViewHolder(RecyclerView.ViewHolder holder, PromotionDetail promotionDetail) {
			O2OTimeRange.DateTextViewHolder dateTextViewHolder = (O2OTimeRange.DateTextViewHolder) holder;
			AppContext.getAppResources();
			dateTextViewHolder.dateText.setText("看更多滿額贈必購商品");
			// Unlike the brand row, the background comes from a color resource rather than plain
			// white.
			dateTextViewHolder.dateText.setBackgroundResource(R.color.promotion_more_bg);
			dateTextViewHolder.dateText.setOnClickListener(
				new BoundClickListener(this, dateTextViewHolder));
		}
	}

	/**
	 * Both paddings are computed once, at class initialization, from the display metrics of
	 * AppContext's resources, so those resources must exist before any row class is first used. At
	 * 8 dp this gives 8 px at density 1.0 and 24 px at 3.0.
	 */
	static int leftPadding = Math.round(
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics
			()));

	/**
	 * At density 1.5, 5 dp is 7.5, which Math.round turns into 8 px.
	 */
	static int rightPadding = Math.round(
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, AppContext.getAppResources().getDisplayMetrics
			()));
}
