/*
 * Forwards a tap on a promotion rule to the owning PromotionViewHolder2's listener, passing the
 * PromotionDetail captured at construction. If no listener is set, the tap is ignored.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.PromotionDetail;

final class PromotionClickListener2 implements View.OnClickListener {
   private PromotionViewHolder2 owner;
   private PromotionDetail detail;

   PromotionClickListener2(PromotionViewHolder2 owner, PromotionDetail detail) {
      this.owner = owner;
      this.detail = detail;
   }

   @Override
   public final void onClick(View view) {
      if(this.owner.listener != null) {
         this.owner.listener.onRuleClick(this.detail);
      }

   }
}
