/*
 * Add-to-cart confirmation callback: nothing happens when adding starts, and when it finishes the
 * owning SalePageItemViewHolder's listener is asked to retry.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageLoadCallback implements AddToCartButton.ConfirmDialogListener {
   private SalePageItemViewHolder owner;
   private SalePageShort salePage;

   SalePageLoadCallback(SalePageItemViewHolder owner, SalePageShort salePage) {
      this.owner = owner;
      this.salePage = salePage;
   }

   @Override
   public final void onAddToCartStarted() {
   }

   @Override
   public final void onAddToCartFinished() {
      // owner.listener is called without a null check, so it must be set before adding finishes.
      this.owner.listener.retry();
   }
}
