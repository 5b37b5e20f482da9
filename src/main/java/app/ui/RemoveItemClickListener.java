/*
 * Answers the delete dialog's button by asking the cart fragment to delete the item and view type
 * this listener was built with.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * The delete dialog's remove button: removes the item from the cart.
 */
final class RemoveItemClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;
    private CartItemModel item;
    private int viewType;

    RemoveItemClickListener(ShoppingCartFragment fragment, CartItemModel item, int viewType) {
        this.fragment = fragment;
        this.item = item;
        this.viewType = viewType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Which button was pressed is not checked, so any click deletes.
        this.fragment.deleteItem(this.item, this.viewType);
    }
}
