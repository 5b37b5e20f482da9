package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideFabAnimatorListener extends AnimatorListenerAdapter {

    private SalePageActivity activity;

    HideFabAnimatorListener(SalePageActivity salePageActivity) {
        this.activity = salePageActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Runs after the fade-out from onShow ends; onHide cancels the animator first so the
        // button stays visible.
        this.activity.fabButton.setVisibility(View.GONE);
    }

}
