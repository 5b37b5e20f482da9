package app.ui;

import android.content.DialogInterface;

/**
 * The delete dialog's other button: moves the item to the wish list, then out of the cart.
 */
final class ClearItemClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;
    private CartItemModel item;
    private int viewType;

    ClearItemClickListener(ShoppingCartFragment fragment, CartItemModel item, int viewType) {
        this.fragment = fragment;
        this.item = item;
        this.viewType = viewType;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Both the wish-list move and the removal are left to moveItemToFavorite, with the row's
        // view type passed through unchanged.
        this.fragment.moveItemToFavorite(this.item, this.viewType);
    }
}
