/*
 * Receives the shop shipping reply for the sale page screen, and shows the page with the shipping
 * data only when the return code text equals API0001, and without it otherwise.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class ShippingSubscriber2 extends ErrorSubscriber {
    private SalePageDetailActivity activity;

    ShippingSubscriber2(SalePageDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public final void onNext(Object object) {
        ShopShipping shipping = (ShopShipping)object;
        if (ApiReturnCode.API0001.toString().equals(shipping.ReturnCode.toString())) {
            this.activity.showSalePageData(this.activity.salePage.data, shipping);
        } else {
            this.activity.showSalePageData(this.activity.salePage.data, null);
        }
        this.activity.progressBar.setVisibility(8);
        // Setting loaded stops later resumes from requesting shipping again.
        this.activity.loaded = true;

    }
}
