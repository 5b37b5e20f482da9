package app.ui;

/**
 * Told when the basket's items have all been sent to the shopping cart, with how many of them were
 * sold out.
 */
interface BasketUpdateListener {
    /**
     * Zero means none of the items sent were sold out.
     */
    void onItemsSoldOut(int itemCount);
}
