package app.ui;

import com.torlanix.data.model.reward.RewardPointStoreList;

import java.util.ArrayList;

/**
 * The head row of a reward points activity: the activity's name, description, periods, note and
 * stores, and what a tap on it does.
 */
public final class CouponLinks extends ListItem {
    private String name;
    private String description;
    private String validPeriod;
    private String exchangePeriod;
    private String note;
    /**
     * The caller's list is kept as given, so its later changes show here.
     */
    private ArrayList<RewardPointStoreList> storeList;
    private Runnable action;

    public CouponLinks(String name, String description, String validPeriod, String exchangePeriod, String note,
            ArrayList<RewardPointStoreList> storeList, Runnable action) {
        this.name = name;
        this.description = description;
        this.validPeriod = validPeriod;
        this.exchangePeriod = exchangePeriod;
        this.note = note;
        this.storeList = storeList;
        this.action = action;
    }

    /**
     * Returned as given; the constructor checks nothing, so this can be null.
     */
    public final Runnable getAction() {
        return this.action;
    }

    @Override
    public final int getViewType() {
        // The head row's view type; other row types need different numbers so the adapter can tell
        // them apart.
        return 0;
    }
}
