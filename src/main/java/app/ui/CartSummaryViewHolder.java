/*
 * Fills the cart summary row from one cart item's ShoppingCartData: the total, up to three
 * discount rows, the item count and the subtotal. bind decides whether each part is shown and
 * passes each visible discount row to showDiscount, which writes the amount behind a fixed "-$"
 * prefix. Every child view is looked up once, when the holder is created, so bind only sets text
 * and visibility and can run again on a recycled row.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

import java.util.List;

public final class CartSummaryViewHolder extends BaseCartAdapter.ItemViewHolder {
   /**
    * Resolved from itemView at construction; if the inflated layout lacks one of these ids,
    * findViewById returns null for that field.
    */
   private RelativeLayout summaryLayout = (RelativeLayout)this.itemView.findViewById(R.id.cart_summary_layout);
   private TextView totalPriceView = (TextView)this.itemView.findViewById(R.id.cart_summary_total_price);
   private TextView discountView = (TextView)this.itemView.findViewById(R.id.cart_summary_discount);
   private TextView promotionView = (TextView)this.itemView.findViewById(R.id.cart_summary_promotion);
   private TextView ecouponView = (TextView)this.itemView.findViewById(R.id.cart_summary_ecoupon);
   private TextView itemCountView = (TextView)this.itemView.findViewById(R.id.cart_summary_item_count);
   private TextView subTotalView = (TextView)this.itemView.findViewById(R.id.cart_summary_sub_total);
   private RelativeLayout reachQtyLayout = (RelativeLayout)this.itemView.findViewById(R.id.cart_summary_reach_qty_layout);
   private RelativeLayout promotionLayout = (RelativeLayout)this.itemView.findViewById(R.id.cart_summary_promotion_layout);
   private RelativeLayout ecouponLayout = (RelativeLayout)this.itemView.findViewById(R.id.cart_summary_ecoupon_layout);

   public CartSummaryViewHolder(View view) {
      super(view);
   }

   @Override
   public final void bind(CartRow item) {
      // The row must be a ShoppingCartDataItem; any other CartRow subtype fails this cast.
      ShoppingCartDataItem cartItem = (ShoppingCartDataItem)item;
      super.bind(cartItem);
      // The group list is dereferenced below without a null check, so ShoppingCartData must return
      // a list, possibly empty.
      List<SalePageGroupList> salePageGroupList = cartItem.shoppingCartData.getSalePageGroupList();
      ShoppingCartData data = cartItem.shoppingCartData;
      // With no sale page groups the summary block is hidden (8 is View.GONE), but the code below
      // still runs and sets the other rows.
      if(!salePageGroupList.isEmpty()) {
         this.summaryLayout.setVisibility(0);
         this.totalPriceView.setText(TextUtil.currencySymbol + TextUtil.formatNumber(cartItem.shoppingCartData.getTotalPrice().doubleValue()));
      } else {
         this.summaryLayout.setVisibility(8);
      }

      double discount;
      // Only a strictly negative value shows the row: a reach-quantity discount of -50 is shown,
      // while 0 or a positive value hides it.
      if((discount = cartItem.shoppingCartData.getReachQtyPromotionDiscount()) < 0.0D) {
         this.showDiscount(this.reachQtyLayout, this.discountView, discount);
      } else {
         this.reachQtyLayout.setVisibility(8);
      }

      // The general promotion row uses the same negative-only rule.
      if((discount = cartItem.shoppingCartData.getPromotionDiscount()) < 0.0D) {
         this.showDiscount(this.promotionLayout, this.promotionView, discount);
      } else {
         this.promotionLayout.setVisibility(8);
      }

      discount = cartItem.shoppingCartData.getECouponDiscount();
      // Unlike the rows above, the e-coupon row ignores the amount. It is shown when a code is
      // active or the coupon detail list is non-empty, so a discount of 0 is still displayed.
      if(!cartItem.shoppingCartData.getHasActiveEcouponCode() && cartItem.shoppingCartData.getECouponCouponDetailList().size() <= 0) {
         this.ecouponLayout.setVisibility(8);
      } else {
         this.showDiscount(this.ecouponLayout, this.ecouponView, discount);
      }

      // The count line is built from fixed leading text, then the sale page count with size 14 and
      // color #4a4e5b, then fixed trailing text. TextUtils.concat keeps the styling on the middle
      // part only.
      String salePageCount = String.valueOf(data.getSalePageCount());
      PlainText countText = new PlainText(salePageCount);
      AbsoluteSizeText sizedText = new AbsoluteSizeText(countText, 14);
      ColorSpanBuilder coloredText = new ColorSpanBuilder(sizedText, Color.parseColor("#4a4e5b"));
      CharSequence[] parts = new CharSequence[3];
      this.itemView.getContext();
      parts[0] = "共";
      parts[1] = coloredText.build();
      this.itemView.getContext();
      parts[2] = "項商品";
      CharSequence itemCountText = TextUtils.concat(parts);
      this.itemCountView.setText(itemCountText);
      // The subtotal comes from getSubTotalPayment, not from the total price, and uses the same
      // currency formatting.
      this.subTotalView.setText(TextUtil.currencySymbol + TextUtil.formatNumber(data.getSubTotalPayment().doubleValue()));
   }

   /**
    * Makes the row visible and writes the amount without its sign after a fixed "-$". Every minus
    * sign is stripped from the formatted text, so if TextUtil.formatNumber renders -120 as "-120",
    * the text becomes "-$120"; a positive 120 gives the same result.
    */
   private void showDiscount(RelativeLayout layout, TextView view, double amount) {
      this.itemView.getContext();
      Object[] formatArgs = new Object[]{TextUtil.formatNumber(amount)};
      String formatted = String.format("%s", formatArgs);
      layout.setVisibility(0);
      view.setText("-$" + formatted.replace("-", ""));
   }
}
