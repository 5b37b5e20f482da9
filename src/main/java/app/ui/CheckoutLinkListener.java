package app.ui;

import android.view.View;

/**
 * Opens or closes the basket drawer from the bar that shows what the basket reaches.
 */
final class CheckoutLinkListener implements View.OnClickListener {
    private BasketAnimator owner;

    CheckoutLinkListener(BasketAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.itemListener.onBasketMessage("basketCalculateLayout");
        // Both stay disabled while the drawer animates; nothing here enables them again.
        owner.sheetLayout.setEnabled(false);
        owner.toggleLayout.setEnabled(false);
        // INVISIBLE means closed; any other visibility, GONE included, closes the drawer.
        if (owner.basketLayout.getVisibility() == View.INVISIBLE) {
            BasketAnimator.animateBasket(owner, BasketAnimator.BasketState.OpenBasket);
        } else {
            BasketAnimator.animateBasket(owner, BasketAnimator.BasketState.CloseBasket);
        }
    }
}
