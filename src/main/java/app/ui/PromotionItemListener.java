/*
 * Handles promotion adapter callbacks by navigating from the fragment's activity. A list mode
 * change goes to a category list route. A loaded gift list opens the free-gift sale page list
 * through a content redirect. A category click opens the free-gift sale activity, and a sale page
 * click opens one of two screens depending on fromShoppingCart. onLoadMore flags the free gift as
 * loaded and requests the cart item count.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

final class PromotionItemListener implements PromotionAdapterHolder.OnPromoteItemClickListener {

    private PromotionDetailFragment2 fragment;

    PromotionItemListener(PromotionDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onListModeChanged(int categoryId, ListMode listMode) {

        // Need a context for starting new activity
        FragmentActivity activity = this.fragment.getActivity();

        NavigationHelper.buildCategoryListRoute(categoryId, listMode).navigate(activity);
    }

    @Override
    public final void onListLoaded(int categoryId, ArrayList<SalePageShort> salePages) {

        // Need a context for starting new activity
        FragmentActivity activity = this.fragment.getActivity();

        Bundle data = new Bundle();
        // The receiving fragment reads these keys. The sale pages travel as a parcelable list, so
        // SalePageShort must be Parcelable.
        data.putInt("com.torlanix.category.freegiftsalepalgelistfragment.categoryid", categoryId);
        data.putParcelableArrayList("com.torlanix.category.freegiftsalepalgelistfragment.data", salePages);

        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
        navigator.targetClass = FreeGiftSalePageListFragment.class;
        // The redirect combines a target fragment class, an intent action, slide animations and
        // the argument bundle.
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.slide_in_right;
        navigator.exitAnim = R.anim.slide_out_left;
        navigator.arguments = data;

        navigator.navigate(activity);
    }

    @Override
    public final void onCategoryClicked(int categoryId) {
        // The analytics event is sent on every click, before navigating.
        Analytics.sendEvent("ui_action", "btn_press", "滿額贈活動頁_贈品詳細");

        // Need a context for starting new activity
        FragmentActivity activity = this.fragment.getActivity();

        Bundle data = new Bundle();
        // The clicked id goes under the free-gift sale page id key.
        data.putInt("com.torlanix.promote.freeGiftSalePageId", categoryId);

        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.slide_in_right;
        navigator.exitAnim = R.anim.slide_out_left;
        navigator.activityClass = FreeGiftSaleActivity.class;
        navigator.extras = data;

        navigator.navigate(activity);
    }

    @Override
    public final void onSalePageClicked(SalePageShort salePage) {

        // Inside the shopping cart flow a sale page opens SalePageActivity; otherwise it opens
        // ProductPlusAdapter.
        if (this.fragment.fromShoppingCart) {
            // Need a context for starting new activity
            FragmentActivity activity = this.fragment.getActivity();

            ActivityNavigator navigator = new ActivityNavigator();
            navigator.enterAnim = R.anim.slide_in_right;
            navigator.exitAnim = R.anim.slide_out_left;
            navigator.activityClass = SalePageActivity.class;
            // Both branches pass the sale page id, -1 and PageSource.Shop; only the non-cart
            // branch adds a trailing null.
            navigator.extras = SalePageActivity.createArguments(salePage.SalePageId, -1, PageSource.Shop);

            navigator.navigate(activity);
            return;
        }

        // Need a context for starting new activity
        FragmentActivity activity = this.fragment.getActivity();

        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.slide_in_right;
        navigator.exitAnim = R.anim.slide_out_left;
        navigator.activityClass = ProductPlusAdapter.class;
        navigator.extras = ProductPlusAdapter.createArguments(salePage.SalePageId, -1, PageSource.Shop, null);

        navigator.navigate(activity);
    }

    @Override
    public final void onLoadMore() {
        // Set before the count request, so a later back press from the cart marks the cart state
        // pending whatever the count result.
        this.fragment.freeGiftLoaded = true;
        ShoppingCartCounter counter = this.fragment.loadingHelper;
        // The count for the configured shop id is subscribed to with a subscriber holding the
        // fragment's counter.
        TorlaNixApiClient.getShoppingCartItemCount(AppContext.getServerConfig().shopId)
                .subscribe(new ShoppingCartCountSubscriber(counter, null));
    }
}
