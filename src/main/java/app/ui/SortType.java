/*
 * Four sort options, each holding a display name and a separate sort value string; both fields are
 * public and not final.
 */
package app.ui;

public enum SortType {
    c("Correlation", "c"),
    n("Newest", "newest"),
    h("PriceHighToLow", "priceHtoL"),
    l("PriceLowToHigh", "priceLtoH");

    public String displayName;
    public String sortValue;

    SortType(String displayName, String sortValue) {
        this.displayName = displayName;
        this.sortValue = sortValue;
    }
}
