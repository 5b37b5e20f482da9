package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.List;

final class ShoppingCartCallback2 implements ShoppingCartCallback {
    final PromotionReachQtyFragment owner;

    ShoppingCartCallback2(PromotionReachQtyFragment owner) {
        this.owner = owner;
    }

    /**
     * Results that arrive after the progress bar is gone (null) are ignored.
     */
    @Override
    public final void onCartLoaded(ShoppingCartV4 shoppingCartV4) {
        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.GONE);
        } else {
            return;
        }

        // Unmatched return codes go to the default branch and do nothing.
        ApiReturnCode returnCode = EnumUtils.findEnumByName(shoppingCartV4.getReturnCode(), ApiReturnCode.values());

        switch (returnCode) {
            case OK:
                owner.cartData = shoppingCartV4;
                owner.onCartDataChanged();
                break;
            case STOCK_INSUFFICIENT_EXCEPTION:
                PromotionReachQtyFragment.showDialog(owner, shoppingCartV4.getMessage(), new NoOpDialogListener(this));
                break;
            case OVER_QUOTA_LIMIT:
                PromotionReachQtyFragment.showDialog(owner, shoppingCartV4.getMessage(), new GoToCartDialogListener(this));
                break;
            // The promotion no longer exists, so its header and spacer rows are removed and the
            // sale page rows are kept. They are collected first, so the list is not changed while
            // it is being iterated.
            case PROMOTION_NOT_FOUND_EXCEPTION: {
                List<ValueProvider> removable = new ArrayList<>();
                for (ValueProvider value : PromotionReachQtyFragment.getItems(owner)) {
                    if (value instanceof ReachQtyPromotionItem) {
                        removable.add(value);
                    } else if (value instanceof EmptyCartItem) {
                        removable.add(value);
                    }
                }

                PromotionReachQtyFragment.getItems(owner).removeAll(removable);
                owner.adapter.notifyDataSetChanged();
                break;
            }
            // The first listener reloads the cart and the second sends the user back home.
            case OPERATION_TYPE_NOT_ALLOWED:
                PromotionReachQtyFragment.showConfirmDialog(owner, shoppingCartV4.getMessage(), new ClearCartDialogListener(this), new CartRedirectDialogListener(this));
                break;
            default:
                break;
        }
    }
}
