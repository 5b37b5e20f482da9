/*
 * Click handler for a sale page picture that passes the bound SalePageShort to the holder's
 * listener. The listener is read at click time, so whatever listener the holder has then receives
 * it.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageImageClickListener implements View.OnClickListener {
    private SalePageShort salePage;
    private SalePageItemViewHolder adapterHolder;

    SalePageImageClickListener(SalePageItemViewHolder adapterHolder, SalePageShort salePage) {
        this.salePage = salePage;
        this.adapterHolder = adapterHolder;
    }

    @Override
    public final void onClick(View view) {
        adapterHolder.listener.onSalePageClick(this.salePage);
    }
}
