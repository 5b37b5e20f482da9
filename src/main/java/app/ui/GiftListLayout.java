/*
 * Builds gift rows inside this layout from SalePageGift data. setupGiftView clears earlier rows,
 * sorts the gifts by descending SalePageId and inflates one row per gift with its title and image.
 * A mask shows when SellingQty is 0, and each row gets a GiftClickListener. That listener reads
 * the public giftClickListener field at click time, so setOnGiftClickListener may be called before
 * or after setup.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageGift;

import java.util.ArrayList;
import java.util.Collections;

public class GiftListLayout extends LinearLayout {

  public GiftListLayout(Context context) {
    super(context);
  }

  public GiftListLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GiftListLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public interface OnGiftClickListener {

    void onGiftClick(int salePageId);
  }

  public interface ImageLoader {

    void loadImage(String url, ImageView imageView);
  }

  public OnGiftClickListener giftClickListener;

  /**
   * Sets the listener notified when a gift item is clicked.
   */
  public void setOnGiftClickListener(OnGiftClickListener l) {
    this.giftClickListener = l;
  }

  public void setupGiftView(ArrayList<SalePageGift> giftList, ImageLoader loader) {

    setBackgroundColor(Color.WHITE);

    // Children are collected first and removed afterwards, because removing inside the index loop
    // would shift later children down and skip some. Only GiftItemLayout children are removed;
    // others stay.
    ArrayList<View> toRemove = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      View v = getChildAt(i);
      if (v instanceof GiftItemLayout) {
        toRemove.add(v);
      }
    }
    for (View v : toRemove) {
      removeView(v);
    }
    // Sorts the caller's list in place, so it stays reordered after this call.
    Collections.sort(giftList, new GiftIdComparator(this));
    LayoutInflater inflater = LayoutInflater.from(getContext());
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // Margins are converted from dp, 16dp left and 8dp top, e.g. 32px and 16px at density 2.0. One
    // params object is shared by every row.
    layoutParams.setMargins(Math.round(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics())),
        Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics())),
        0, 0);
    for (SalePageGift gift : giftList) {
      View view = inflater.inflate(RewardGiftHolder.RewardGiftGroup.salepage_gift_item, null);
      view.setLayoutParams(layoutParams);
      TextView title = (TextView) view.findViewById(RewardGiftHolder.GiftViewItem.salepage_gife_view_title);
      title.setText(gift.Title);

      final MaskImageView pic = (MaskImageView) view.findViewById(RewardGiftHolder.GiftViewItem.salepage_gife_view_pic);
      if (loader != null) {
        loader.loadImage("http:" + gift.PicUrl, pic.getImage());
      }
      if (gift.SellingQty == 0) {
        pic.setMaskVisibility(View.VISIBLE);
      } else {
        pic.setMaskVisibility(View.GONE);
      }

      view.setOnClickListener(new GiftClickListener(this, gift));

      addView(view);
    }
  }
}
