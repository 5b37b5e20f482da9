/*
 * Typed list entry wrapping a promotion sale-page list with its sort direction and position,
 * always reporting type 2.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

public final class PromoteSalePageHolder implements Typed<PromoteSalePageList> {
    public int position = 0;

    public PromoteSalePageList list;
    public boolean isAscending;
    /**
     * The constructor does not set this, so it starts false.
     */
    public boolean hasMore;

    public PromoteSalePageHolder(PromoteSalePageList salePageList, boolean isAscending, int position) {
        super();
        this.list = salePageList;
        this.position = position;
        this.isAscending = isAscending;
    }

    @Override public final int getType() {
        return 2;
    }
}
