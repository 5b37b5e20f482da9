/*
 * Confirm-button handler for the message dialog that CheckoutSubscriber shows on API0006. It
 * repeats step for step what the subscriber does for API0001: it logs the checkout completion with
 * the selected pay type, sends three click events, then opens CheckoutWebFragment in the shopping
 * cart container with the stored return code's Data. A change to that success flow in
 * CheckoutSubscriber has to be made here too, or the two paths will differ.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    private CheckoutSubscriber subscriber;
    /**
     * Reply kept from the API call so that its Data can still be used when the dialog button is
     * pressed.
     */
    private ReturnCode returnCode;

    ErrorDialogClickListener(CheckoutSubscriber checkoutSubscriber, ReturnCode returnCode) {
        this.subscriber = checkoutSubscriber;
        this.returnCode = returnCode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The pay type comes from the fragment's current cart, not from the API reply.
        Analytics.trackCheckoutComplete(this.subscriber.retryCallbackOwner.fragment.getActivity(), this.subscriber.retryCallbackOwner.fragment.shoppingCart.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getStatisticsTypeDef());
        String string = this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_category_checkout);
        String string2 = this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_action_click);
        // removedCount and changedCount are read at click time, so they reflect the counters when
        // the user confirms, not when the reply arrived.
        String string3 = String.format(this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_label_removed_items), this.subscriber.retryCallbackOwner.fragment.removedCount);
        Analytics.sendEvent(string, string2, string3);
        String string4 = this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_category_checkout);
        String string5 = this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_action_click);
        String string6 = String.format(this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_label_changed_items), this.subscriber.retryCallbackOwner.fragment.changedCount);
        Analytics.sendEvent(string4, string5, string6);
        String string7 = this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_category_payment);
        String string8 = this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_action_click);
        String string9 = this.subscriber.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_label_go_to_payment);
        // The third event marks the move to payment.
        Analytics.sendEvent(string7, string8, string9);
        Bundle bundle = new Bundle();
        // Data from the stored reply is passed under the url extra, as on the API0001 path.
        bundle.putString("com.torlanix.extra.url", this.returnCode.Data);
        Fragment fragment = Fragment.instantiate(this.subscriber.retryCallbackOwner.fragment.getActivity(), CheckoutWebFragment.class.getName(), bundle);
        // Same navigator setup as in CheckoutSubscriber: back stack on, slide animations, shopping
        // cart container.
        FragmentNavigator fragmentNavigator = FragmentNavigator.create();
        fragmentNavigator.addToBackStack = true;
        fragmentNavigator.fragment = fragment;
        fragmentNavigator.enterAnim = R.anim.fragment_enter_from_right;
        fragmentNavigator.exitAnim = R.anim.fragment_exit_to_left;
        fragmentNavigator.popEnterAnim = R.anim.fragment_pop_enter_from_left;
        fragmentNavigator.popExitAnim = R.anim.fragment_pop_exit_to_right;
        fragmentNavigator.containerId = R.id.shopping_cart_fragment_container;
        fragmentNavigator.navigate(this.subscriber.retryCallbackOwner.fragment.getActivity());
    }
}
