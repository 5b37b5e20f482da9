package app.ui;

/**
 * How the login screen looks for a shop: the mall app, which has no shop of its own (shop id 0),
 * shows only the phone log-in.
 */
public final class DialogUtils {
    private int shopId;

    public DialogUtils(int shopId) {
        this.shopId = shopId;
    }

    public final boolean isSimpleMode() {
        return this.shopId == 0;
    }
}
