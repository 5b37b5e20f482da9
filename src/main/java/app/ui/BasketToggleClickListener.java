/*
 * Toggles the basket drawer on a tap. It reports basketSwitch to the host, disables the sheet and
 * toggle so taps are ignored during the animation, and opens the drawer when basketLayout is
 * INVISIBLE, otherwise closes it.
 */
package app.ui;

import android.view.View;

final class BasketToggleClickListener implements View.OnClickListener {

    private BasketAnimator owner;

    BasketToggleClickListener(BasketAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.itemListener.onBasketMessage("basketSwitch");

        owner.sheetLayout.setEnabled(false);
        owner.toggleLayout.setEnabled(false);

        if (owner.basketLayout.getVisibility() == View.INVISIBLE) {
            BasketAnimator.animateBasket(owner, BasketAnimator.BasketState.OpenBasket);
        } else {
            BasketAnimator.animateBasket(owner, BasketAnimator.BasketState.CloseBasket);
        }
    }
}
