/*
 * Handles a loaded promotion detail. On return code API0001 it replaces the content container with
 * one of two fragments, chosen by whether the presenter supports the promotion's group and
 * discount types. Any other return code leaves the screen unchanged in onNext.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

final class PromotionDetailSubscriber extends ErrorSubscriber {

    private PromotionDetailPresenter presenter;

    PromotionDetailSubscriber(PromotionDetailPresenter promotionActivity) {
        presenter = promotionActivity;
    }

    @Override public final void onNext(Object t) {
        // Each emitted value must be a PromotionV2Detail, or the cast throws.
        PromotionV2Detail promotionDetail = (PromotionV2Detail) t;

        if (ApiReturnCode.API0001.toString().equals(promotionDetail.getReturnCode())) {
            String groupTypeDef = promotionDetail.getData().getTypeDef();
            String discountTypeDef = promotionDetail.getData().getDiscountTypeDef();
            // Supported types open PromotionPresenter and all others open
            // PromotionDetailFragment2. Both receive the same promotion id and shopping-cart flag.
            if (PromotionDetailPresenter.isSupportedPromotion(presenter, groupTypeDef, discountTypeDef)) {
                Bundle args = PromotionPresenter.createArguments(presenter.promotionId, presenter.isShoppingCart);
                ActionBarDelegate.applyDefaults(args);
                // The presenter is passed in as the Context both for instantiating the fragment
                // and for navigating.
                Fragment fragment = Fragment.instantiate(presenter, PromotionPresenter.class.getName(), args);
                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.fragment = fragment;
                navigator.containerId = R.id.content_container;
                // The navigator is told not to add the swap to the back stack.
                navigator.addToBackStack = false;
                navigator.navigate(presenter);
            } else {
                Bundle args = PromotionDetailFragment2.createArguments(presenter.promotionId, presenter.isShoppingCart);
                ActionBarDelegate.applyDefaults(args);
                Fragment fragment = Fragment.instantiate(presenter, PromotionDetailFragment2.class.getName(), args);
                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.fragment = fragment;
                navigator.containerId = R.id.content_container;
                navigator.addToBackStack = false;
                navigator.navigate(presenter);
            }
        }
    }
}
