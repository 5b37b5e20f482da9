/*
 * Forwards a tap to the holder's listener as a sale-page click, reading the holder's sale page
 * when the tap happens.
 */
package app.ui;

import android.view.View;

final class ButtonRowClickListener implements View.OnClickListener {
    private SalePageViewHolder5 owner;

    ButtonRowClickListener(SalePageViewHolder5 viewHolder) {
        owner = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        owner.listener.onSalePageClick(owner.salePage);
    }
}
