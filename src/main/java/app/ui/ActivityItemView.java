/*
 * Custom RelativeLayout that shows one promotion row of a cart item. Each constructor runs
 * initViews, which inflates the row layout, caches the status, title and clickable views, and adds
 * the inflated root as its only child. setupActivityItemViewData must run after that to fill the
 * row from a SalePagePromotionList and attach its click handler.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

/**
 * Presents a single promotion activity of a cart item.
 */
public final class ActivityItemView extends RelativeLayout {

	/**
	 * Part of the row that receives the click handler; setupActivityItemViewData sets a fresh
	 * handler on each call.
	 */
	private RelativeLayout clickableLayout;
	private TextView statusText;
	private TextView titleText;
	private View rootView;

	public ActivityItemView(Context context) {
		super(context);
		initViews();
	}

	public ActivityItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ActivityItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews() {
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_item_activity_item, null);
		statusText = (TextView) rootView.findViewById(R.id.shopping_cart_activity_item_status_text);
		titleText = (TextView) rootView.findViewById(R.id.shopping_cart_activity_item_promotion_name_text);
		clickableLayout = (RelativeLayout) rootView.findViewById(R.id.shopping_cart_activity_item_view);
		addView(rootView);
	}
	
	/**
	 * promotion must be non-null, since its condition flag and title are read straight away.
	 */
	public final void setupActivityItemViewData(final SalePagePromotionList promotion, final CartAdapter.CartItemListener cartItemListener) {
		
		// The condition flag picks one of two fixed looks, each with its own left icon, one color
		// given to both color helpers, and a fixed label.
		if(promotion.getIsConditionMatched()) {
			statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shopping_cart_activity_matched, 0, 0, 0);
			ViewUtils.setTextColors(statusText, 0xFF428BCA, 0xFF428BCA);
			statusText.setText("\u5df2\u7b26\u5408");
			ViewUtils.setTextColor(statusText, 0xFF428BCA);
		} else {
			statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shopping_cart_activity_unmatched, 0, 0, 0);
			ViewUtils.setTextColors(statusText, 0xFFBCBCBC, 0xFFBCBCBC);
			statusText.setText("\u672a\u7b26\u5408");
			ViewUtils.setTextColor(statusText, 0xFFBCBCBC);
		}
		titleText.setText(promotion.getTitle());
		
		// A new listener holding this view, the promotion and cartItemListener is built on every
		// call, so a reused row does not keep the previous promotion's handler.
		clickableLayout.setOnClickListener(new ActivityItemClickListener(this, promotion, cartItemListener));	
	}
}
