package app.ui;

/**
 * A gift row of a reward points activity: what it is, the points it costs, whether the member has
 * enough, and the barcode shown in store to redeem it.
 */
public final class RewardGiftItem extends ListItem {
    /**
     * The row keeps all seven values exactly as the constructor receives them. None of them
     * changes after construction.
     */
    private String title;
    private String imageUrl;
    private int points;
    private boolean exchangeable;
    private Runnable action;
    private String barCode;
    private String barCodeType;

    public RewardGiftItem(String title, String imageUrl, int points, boolean exchangeable, Runnable action, String barCode,
            String barCodeType) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.points = points;
        this.exchangeable = exchangeable;
        this.action = action;
        this.barCode = barCode;
        this.barCodeType = barCodeType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final int getPoints() {
        return this.points;
    }

    public final boolean isExchangeable() {
        return this.exchangeable;
    }

    public final Runnable getAction() {
        return this.action;
    }

    /**
     * The list adapter tells gift rows from other ListItem rows by this number. Keep it distinct
     * from the view types of the other rows in the same list.
     */
    @Override
    public final int getViewType() {
        return 1;
    }
}
