/*
 * Reacts to pay type events in the checkout fragment. A changed position increments the fragment's
 * removedCount, records the selection, rebuilds the pay type views and reloads the cart. Selecting
 * an item opens InstallmentListFragment with that item's installment list in its arguments.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

final class InstallmentSelectCallback implements PayTypeListView.OnPayTypeItemClickListener {
    private ShoppingCartCheckoutFragment fragment;

    InstallmentSelectCallback(ShoppingCartCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPayTypeChanged(int position) {
        ++this.fragment.removedCount;
        // selectPayType runs first, so setupPayTypes and reloadShoppingCart both run after the new
        // position has been recorded.
        ShoppingCartCheckoutFragment.selectPayType(this.fragment, position);
        this.fragment.setupPayTypes();
        ShoppingCartCheckoutFragment.reloadShoppingCart(this.fragment);
    }

    @Override
    public final void onPayTypeSelected(PayTypeItem item) {
        FragmentActivity activity = this.fragment.getActivity();
        InstallmentShopInstallmentList installmentList = item.displayPayType.getInstallmentType();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.extra.shopinstallmentlist", installmentList);
        // Redirect to InstallmentListFragment with a right-slide enter animation and a hold exit
        // animation, carrying the bundle as the fragment's arguments.
        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
        navigator.targetClass = InstallmentListFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.arguments = bundle;
        navigator.navigate(activity);
    }
}
