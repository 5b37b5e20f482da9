/*
 * Vertical LinearLayout that lists a cart sale page's free gifts, one inflated row per gift.
 * setupGiftView rebuilds the whole list on each call, and each row's title text and color depend
 * on the gift's remaining selling quantity.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;

import java.util.List;

/**
 * Vertical list of the free gifts attached to a cart sale page.
 */
public class GiftView extends LinearLayout {
	
	public GiftView(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
	}
	
	public GiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
	}
	
	public GiftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOrientation(LinearLayout.VERTICAL);
	}
	
	/**
	 * gifts must be non-null; an empty list leaves the view with no children. Each gift's
	 * getSellingQty must be non-null too, since intValue is called on it.
	 */
	public void setupGiftView(List<SalePageGiftList> gifts) {
		
		//clean up
		this.removeAllViews();
		
		for (SalePageGiftList gift : gifts) {
			View v = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_close_item_gift, null);
			TextView giftTitle = (TextView)v.findViewById(R.id.promotion_gift_title);
			
			// Three bands: 0 gets a lighter color and a fixed prefix; 1 to 9 puts the count into
			// the prefix's %d slot, e.g. 3 gives the prefix with 3 before the title; 10 or more
			// shows the title alone. A negative quantity falls in the middle band because it is
			// below 10.
			if(gift.getSellingQty().intValue() == 0) {
				int color = 0xFFBBBBBB;
				ViewUtils.setTextColor(giftTitle, color);
				String text = "(\u5df2\u8d08\u5b8c)" + gift.getTitle() ;
				giftTitle.setText(text);
			} else if(gift.getSellingQty().intValue() < 10) {
				int color = 0xFF666666;
				ViewUtils.setTextColor(giftTitle, color);
				String integreted = String.format("(\u5269\u9918%d\u500b)", gift.getSellingQty()) + gift.getTitle();
				giftTitle.setText(integreted);
			} else {
				int color = 0xFF666666;
				ViewUtils.setTextColor(giftTitle, color);
				giftTitle.setText(gift.getTitle());
			}
			this.addView(v);
		}
	}
	
}
