/*
 * Handles shipping option events for the checkout fragment. Choosing an option increments
 * changedCount, stores the selection, rebuilds the shipping views and reloads the cart, in that
 * order. Opening an option's details logs an analytics click, then redirects to
 * DeliveryOptionFragment with the clicked position.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class OtherDeliveryOptionCallback implements ShippingTypeListView.ShippingViewItemClickListener {
    private ShoppingCartCheckoutFragment fragment;

    OtherDeliveryOptionCallback(ShoppingCartCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShippingOptionSelected(int position) {
        ++this.fragment.changedCount;
        ShoppingCartCheckoutFragment.selectShippingType(this.fragment, position);
        this.fragment.setupShippingTypes();
        ShoppingCartCheckoutFragment.reloadShoppingCart(this.fragment);
    }

    @Override
    public final void onShippingDetailClicked(int position) {
        // The event is sent before navigating; its category, action and label all come from string
        // resources.
        Analytics.sendEvent(this.fragment.getString(R.string.ga_shoppingcart_category_payment), this.fragment.getString(R.string.ga_action_click), this.fragment.getString(R.string.ga_shoppingcart_label_other_delivery));
        FragmentActivity activity = this.fragment.getActivity();
        Bundle bundle = new Bundle();
        // The clicked position is passed to DeliveryOptionFragment under this bundle key.
        bundle.putInt("shoppingcart.delivery.other.option.selected.position", position);
        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
        navigator.targetClass = DeliveryOptionFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.arguments = bundle;
        navigator.navigate(activity);
    }
}
