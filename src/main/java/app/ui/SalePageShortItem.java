/*
 * Wraps a SalePageShort as a ValueProvider; SalePageSpanSizeLookup gives these items one grid span
 * and other items two.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageShortItem implements ValueProvider {
    private SalePageShort salePageShort;

    public SalePageShortItem(SalePageShort salePageShort) {
        this.salePageShort = salePageShort;
    }

    @Override public final Object get() {
        return salePageShort;
    }
}
