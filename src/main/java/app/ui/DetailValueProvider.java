/*
 * Wraps one PromotionDetail given at construction and returns that same object from every get
 * call.
 */
package app.ui;

import com.torlanix.data.model.promotion.PromotionDetail;

public final class DetailValueProvider implements ValueProvider {
   private PromotionDetail detail;

   public DetailValueProvider(PromotionDetail detail) {
      this.detail = detail;
   }

   @Override
   public final Object get() {
      return this.detail;
   }
}
