/*
 * Click listener tied to a SalePageItemViewHolder; its onClick does nothing, so taps on its view
 * have no effect.
 */
package app.ui;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
   private SalePageItemViewHolder owner;

   EmptyClickListener(SalePageItemViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
   }
}
