/*
 * Vertical list of promotion lines for one sale page. setupActivitiesView clears old children,
 * splits promotions into matched and unmatched, and calls sortPromotions on each part. That method
 * appends into the shared sortedPromotions field, so matched lines always come before unmatched
 * ones. One ActivityItemView is then added for each promotion kept.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

import java.util.ArrayList;
import java.util.List;

public class PromotionActivitiesLayout extends LinearLayout {

	/**
	 * Rebuilt on each setupActivitiesView call; sortPromotions assumes it already exists.
	 */
	private ArrayList<SalePagePromotionList> sortedPromotions;

	public PromotionActivitiesLayout(final Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public PromotionActivitiesLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public PromotionActivitiesLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setupActivitiesView(final List<SalePagePromotionList> promotionList, final CartAdapter.CartItemListener l) {
		// Clearing first lets the layout be set up again on reuse without duplicating lines.
		this.removeAllViews();

		// 分出已符合與未符合。
		ArrayList<SalePagePromotionList> matchedList = new ArrayList<>();
		ArrayList<SalePagePromotionList> notMatchedList = new ArrayList<>();
		this.sortedPromotions = new ArrayList<>();
		for (SalePagePromotionList list : promotionList) {
			if (list.getIsConditionMatched()) {
				matchedList.add(list);
			} else {
				notMatchedList.add(list);
			}
		}

		// 已符合與未符合分別排序。
		this.sortPromotions(matchedList);
		// This call order fixes the final order: matched before unmatched.
		this.sortPromotions(notMatchedList);

		// 建立列表。
		for (SalePagePromotionList list : this.sortedPromotions) {
			ActivityItemView view = new ActivityItemView(this.getContext());
			view.setupActivityItemViewData(list, l);
			this.addView(view);
		}
	}

	/**
	 * Groups a list into ReachQty with FixedPrice, then the total price kind, then the total
	 * quantity kind, and appends them to sortedPromotions. Input order is kept within each group,
	 * and promotions that fit none of the groups are dropped. For example, given B (accepted only
	 * by isTotalQtyCondition) followed by C (ReachQty with FixedPrice), it appends C then B.
	 */
	private void sortPromotions(final ArrayList<SalePagePromotionList> list) {
		ArrayList<SalePagePromotionList> reachQtyList = new ArrayList<>();
		ArrayList<SalePagePromotionList> totalPriceList = new ArrayList<>();
		ArrayList<SalePagePromotionList> totalQtyList = new ArrayList<>();
		for (SalePagePromotionList promotion : list) {
			boolean isTotalPriceFreeGift = "TotalPrice".equals(promotion.getPromotionConditionTypeDef()) && "FreeGift".equals(promotion.getPromotionConditionDiscountTypeDef());
			boolean isReachQtyFixPrice = "ReachQty".equals(promotion.getPromotionConditionTypeDef()) && "FixedPrice".equals(promotion.getPromotionConditionDiscountTypeDef());

			if (isTotalPriceFreeGift) {
				// 略過滿額贈品活動。
				continue;
			}

			if (isReachQtyFixPrice) {
				reachQtyList.add(promotion);
			} else if (PromotionConditionChecker.isTotalPriceCondition(
					promotion.getPromotionConditionTypeDef(), promotion.getPromotionConditionDiscountTypeDef())) {
				totalPriceList.add(promotion);
			} else if (PromotionConditionChecker.isTotalQtyCondition(
					promotion.getPromotionConditionTypeDef(), promotion.getPromotionConditionDiscountTypeDef())) {
				totalQtyList.add(promotion);
			}
		}

		this.sortedPromotions.addAll(reachQtyList);
		this.sortedPromotions.addAll(totalPriceList);
		this.sortedPromotions.addAll(totalQtyList);
	}
}
