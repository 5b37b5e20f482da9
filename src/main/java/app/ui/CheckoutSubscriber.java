/*
 * Handles the pay-process API reply for the checkout screen by mapping its return code and
 * choosing the next step. On API0001 it records analytics and pushes a web checkout fragment with
 * the response's Data. API0002 reports success to the activity's load listener. API0006 and
 * API0007 show a message dialog whose button continues the flow. It reaches the fragment, its
 * counters and its activity through the click listener that created it.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class CheckoutSubscriber
        extends ErrorSubscriber {
    /**
     * Click listener that started the request; its fragment field gives access to the cart, the
     * counters and the load listener.
     */
    final CheckoutClickListener2 retryCallbackOwner;

    CheckoutSubscriber(CheckoutClickListener2 checkoutClickListener2) {
        this.retryCallbackOwner = checkoutClickListener2;
    }

    @Override
    public final void onNext(Object object) {
        // The stream must emit ReturnCode objects; any other type fails this cast.
        ReturnCode returnCode = (ReturnCode)object;
        ApiReturnCode apiErrorCode = EnumUtils.findEnumByName(returnCode.ReturnCode, ApiReturnCode.values());
        // If the lookup gives null, the reply is ignored without any message.
        if (apiErrorCode != null) {
            switch (apiErrorCode) {
                // Logs the checkout completion with the selected pay type, then sends three click
                // events, then opens the payment page.
                case API0001: {
                    Analytics.trackCheckoutComplete(this.retryCallbackOwner.fragment.getActivity(), this.retryCallbackOwner.fragment.shoppingCart.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getStatisticsTypeDef());
                    String string = this.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_category_checkout);
                    String string2 = this.retryCallbackOwner.fragment.getString(R.string.ga_action_click);
                    // The label is filled with the fragment's removedCount, and the next event
                    // uses changedCount the same way; both counters are reset to zero in
                    // onDestroyView.
                    String string3 = String.format(this.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_label_removed_items), this.retryCallbackOwner.fragment.removedCount);
                    Analytics.sendEvent(string, string2, string3);
                    String string4 = this.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_category_checkout);
                    String string5 = this.retryCallbackOwner.fragment.getString(R.string.ga_action_click);
                    String string6 = String.format(this.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_label_changed_items), this.retryCallbackOwner.fragment.changedCount);
                    Analytics.sendEvent(string4, string5, string6);
                    String string7 = this.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_category_payment);
                    String string8 = this.retryCallbackOwner.fragment.getString(R.string.ga_action_click);
                    String string9 = this.retryCallbackOwner.fragment.getString(R.string.ga_shoppingcart_label_go_to_payment);
                    Analytics.sendEvent(string7, string8, string9);
                    Bundle bundle = new Bundle();
                    // The response's Data is handed to the new fragment under this url extra key.
                    bundle.putString("com.torlanix.extra.url", returnCode.Data);
                    Fragment fragment = Fragment.instantiate(this.retryCallbackOwner.fragment.getActivity(), CheckoutWebFragment.class.getName(), bundle);
                    FragmentNavigator fragmentNavigator = FragmentNavigator.create();
                    // The navigator is set up field by field before navigate: it is added to the
                    // back stack, uses the right-to-left slide and pop-back animations, and
                    // targets the shopping cart container.
                    fragmentNavigator.addToBackStack = true;
                    fragmentNavigator.fragment = fragment;
                    fragmentNavigator.enterAnim = R.anim.fragment_enter_from_right;
                    fragmentNavigator.exitAnim = R.anim.fragment_exit_to_left;
                    fragmentNavigator.popEnterAnim = R.anim.fragment_pop_enter_from_left;
                    fragmentNavigator.popExitAnim = R.anim.fragment_pop_exit_to_right;
                    fragmentNavigator.containerId = R.id.shopping_cart_fragment_container;
                    fragmentNavigator.navigate(this.retryCallbackOwner.fragment.getActivity());
                    break;
                }
                // API0002, and API0007 after its dialog is acknowledged, both end at the
                // activity's onSuccess; with no listener, nothing happens.
                case API0002: {
                    if (this.retryCallbackOwner.fragment.checkoutListener != null) {
                        this.retryCallbackOwner.fragment.checkoutListener.onSuccess();
                    }
                    break;
                }
                // The server message is shown; its confirm button runs the same analytics and
                // navigation as API0001 through ErrorDialogClickListener, which is given this
                // ReturnCode.
                case API0006: {
                    CdnConfig.showMessageDialog(this.retryCallbackOwner.fragment.getActivity(), null, returnCode.Message, this.retryCallbackOwner.fragment.getString(R.string.shoppingcart_confirm), new ErrorDialogClickListener(this, returnCode), null, null, null);
                    break;
                }
                case API0007: {
                    CdnConfig.showMessageDialog(this.retryCallbackOwner.fragment.getActivity(), null, returnCode.Message, this.retryCallbackOwner.fragment.getString(R.string.ok), new ReloadDialogClickListener(this), null, null, null);
                    break;
                }
                // Any other code is ignored.
                default:
                    break;
            }
        }
    }
}
