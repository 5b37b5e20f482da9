/*
 * Plus-button handler for AddToCartActivity's quantity view. It raises the quantity by one while
 * it is below the view's maximum, and otherwise shows a long toast naming that maximum.
 */
package app.ui;

import android.view.View;

final class QuantityIncrementListener implements View.OnClickListener {
    QuantityIncrementListener(AddToCartActivity addToCartActivity) {
        this.owner = addToCartActivity;
    }
    
    private AddToCartActivity owner;

    @Override
    public final void onClick(View paramView) {
        int maxQuantity = this.owner.quantityView.maxQty;
        String qty = this.owner.quantityView.qtyText.getText().toString();
        int quantityHas = 0;
        if (qty != null) {
            quantityHas = Integer.parseInt(qty);
        }
        // With maxQty 5, the text "3" becomes 4 and the text "5" shows the toast. Text that is not
        // an integer makes parseInt throw NumberFormatException.
        if (quantityHas < maxQuantity) {
            this.owner.quantityView.setQty(Integer.parseInt(this.owner.quantityView.qtyText.getText().toString()) + 1);
            return;
        }
        AppHelper.showLongToast(this.owner, this.owner.getString(R.string.product_max_quantity, new Object[]{Integer.valueOf(maxQuantity)}));
    }
    
}
