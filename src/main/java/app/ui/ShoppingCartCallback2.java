/*
 * Handles a loaded shopping cart for PromotionReachQtyFragment and also gives the dialog listeners
 * their owner reference. If the progress bar is null nothing happens; otherwise it is hidden, and
 * the return code, looked up by name among the ApiReturnCode values, picks the reaction: store the
 * cart and refresh, show a message dialog with a no-op or a home button, drop the promotion header
 * rows, or show a retry dialog whose buttons reload the cart or go home.
 */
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

    @Override
    public final void onCartLoaded(ShoppingCartV4 shoppingCartV4) {
        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.GONE);
        } else {
            return;
        }

        ApiReturnCode returnCode = EnumUtils.findEnumByName(shoppingCartV4.getReturnCode(), ApiReturnCode.values());

        switch (returnCode) {
            case API5001:
                owner.cartData = shoppingCartV4;
                owner.refreshCartItems();
                break;
            case API5012:
                owner.showMessageDialog(shoppingCartV4.getMessage(), new NoOpDialogListener(this));
                break;
            case API5003:
                owner.showMessageDialog(shoppingCartV4.getMessage(), new GoToCartDialogListener(this));
                break;
            case API5002: {
                // API5002 removes every header and spacer row, matched by type, and keeps all
                // other rows such as detail and sale page rows.
                List<ValueProvider> removable = new ArrayList<>();
                for (ValueProvider value : (List<ValueProvider>) owner.items) {
                    if (value instanceof ReachQtyPromotionItem) {
                        removable.add(value);
                    } else if (value instanceof EmptyCartItem) {
                        removable.add(value);
                    }
                }

                owner.items.removeAll(removable);
                owner.adapter.notifyDataSetChanged();
                break;
            }
            case API5009:
                owner.showRetryDialog(shoppingCartV4.getMessage(), new ClearCartDialogListener(this), new CartRedirectDialogListener(this));
                break;
            default:
                break;
        }
    }
}
