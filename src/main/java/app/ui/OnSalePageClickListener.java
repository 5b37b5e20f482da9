/*
 * Callback fired when a sale page at a given list position is chosen.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

public interface OnSalePageClickListener {
    void onSalePageSelected(SalePageShort salePage, int position);
}
