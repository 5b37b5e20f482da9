package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

/**
 * A sale page row of a promotion's list: its place in the ranking, whether more of it can be
 * added, and whether the list is ranked in ascending order.
 */
public class SalePageWrapper {
    public PromoteSalePageList salePage;
    public int position;
    public boolean hasMore;
    public boolean isAscending;
}
