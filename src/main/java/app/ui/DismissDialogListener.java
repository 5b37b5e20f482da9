/*
 * Negative button listener for the leave-payment warning; clicking it takes no action of its own.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
   private CheckoutWebFragment fragment;

   DismissDialogListener(CheckoutWebFragment var1) {
      this.fragment = var1;
   }

   @Override
   public final void onClick(DialogInterface var1, int var2) {
   }
}
