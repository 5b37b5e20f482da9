/*
 * On a click of the floating button, scrolls the sale page's product list back to the top and logs
 * a return-to-top analytics event.
 */
package app.ui;

import android.view.View;

final class ClearSelectionClickListener implements View.OnClickListener {

    private SalePageActivity activity;

    ClearSelectionClickListener(SalePageActivity salePageActivity) {
        this.activity = salePageActivity;
    }

    @Override
    public final void onClick(View view) {

        this.activity.recyclerView.scrollToTop(0);

        Analytics.sendEvent(this.activity.getString(R.string.ga_action_product),
                this.activity.getString(R.string.ga_salepage),
                this.activity.getString(R.string.ga_label_return_top));
    }

}
