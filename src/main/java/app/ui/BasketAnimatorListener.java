/*
 * Shows the basket layout when an open animation starts. When any basket animation ends, it
 * re-enables the sheet and toggle layouts and then hides or shows the empty view and basket
 * according to the stored open or close state.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class BasketAnimatorListener extends AnimatorListenerAdapter {
    BasketAnimatorListener(BasketAnimator animator, BasketAnimator.BasketState state) {
        this.basket = animator;
        this.state = state;
    }

    private BasketAnimator basket;
    private BasketAnimator.BasketState state;
    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);

        // States are compared by enum name; only OpenBasket makes the basket visible, before its
        // animation runs.
        if (BasketAnimator.BasketState.OpenBasket.name().equals(this.state.name())) {
            this.basket.basketLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        basket.sheetLayout.setEnabled(true);
        basket.toggleLayout.setEnabled(true);

        // A close ends with the empty view GONE and the basket INVISIBLE; any other state leaves
        // the empty view VISIBLE.
        if (BasketAnimator.BasketState.CloseBasket.name().equals(this.state.name())) {
            basket.emptyView.setVisibility(View.GONE);
            this.basket.basketLayout.setVisibility(View.INVISIBLE);
        } else {
            basket.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
