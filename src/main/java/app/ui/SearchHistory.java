/*
 * Serves two separate roles. Static methods keep per-key lists of search strings as JSON in a
 * private preferences file, loaded with Gson and rewritten in full on each add. Instances capture
 * the time of construction and filter a promotion discount's list down to promotions that have
 * started and not yet ended at that time.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.discount.PromotionDiscountList;
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {

    public long timestamp;
    public PromotionDiscount discount;

    public static ArrayList<String> loadHistory(Context theContext, String theKey) {
        String res = theContext.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE).getString(theKey, null);
        // An absent key reads as null, and Gson returns null for null input, which becomes an
        // empty list below.
        ArrayList<String> list = ApiConfig.gson.fromJson(theContext
                .getSharedPreferences("com.torlanix.searchview.searchResult",
                        Context.MODE_PRIVATE).getString(theKey, null), new StringListTypeToken().getType());

        if (list == null)
            return new ArrayList<>();
        else
            return list;
    }

    /**
     * An existing entry is moved to the end rather than duplicated, so the list runs from oldest
     * to newest; adding b to [a, b, c] gives [a, c, b].
     */
    public static void add(BaseActionBarActivity theFragment, String item, String key) {
        ArrayList<String> history = new ArrayList<>();
        // The first add for a key skips the load and writes a one-element list.
        if (theFragment.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE).contains(key)) {
            history.addAll(loadHistory(theFragment, key));

            boolean isContain = history.indexOf(item) != -1 ? true : false;
            if (isContain) {
                history.remove(history.indexOf(item));
            }
            history.add(item);

            // Only the key historyItem is capped. Each add grows the list by at most one, so
            // dropping the oldest entry at index 0 keeps it at 15; other keys grow without limit.
            if (key.equals("historyItem") && history.size() > 15) {
                history.remove(0);
            }
        } else {
            history.add(item);
        }
        saveJson(theFragment, key, ApiConfig.gson.toJson(history));
    }

    /**
     * commit() writes synchronously before returning. A null JSON string fails the type test, so
     * nothing is put, although the commit still runs.
     */
    private static SharedPreferences.Editor saveJson(Context theContext, String theKey, String theJson) {
        SharedPreferences pref = theContext.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        if (theJson instanceof String) {
            editor.putString(theKey, (String) theJson);
        }

        editor.commit();

        return editor;
    }

    /**
     * The timestamp is fixed here, so every later start and end check compares against the same
     * instant.
     */
    public SearchHistory(PromotionDiscount discount2) {
        timestamp = System.currentTimeMillis();
        discount = discount2;
    }

    /**
     * Keeps, in list order, each promotion whose start time has been reached and whose end time
     * has not, judged at timestamp.
     */
    public ArrayList<PromotionDiscountWrapper> getAvailablePromotions() {

        List<PromotionDiscountList> promotionList = discount.getData().getPromotionList();

        ArrayList<PromotionDiscountWrapper> wrappers = new ArrayList<>();

        for (PromotionDiscountList promotion : promotionList) {
            if (isStarted(promotion.getStartDateTime().getTimeLong())
                    && !isEnded(promotion.getEndDateTime().getTimeLong())) {
                wrappers.add(new PromotionDiscountWrapper(promotion));
            }
        }

        return wrappers;
    }

    public boolean isStarted(long expirationTime) {
        return PromotionDiscountUtils.isPromoteStart(timestamp, expirationTime);
    }

    public boolean isEnded(long expirationTime) {
        return PromotionDiscountUtils.isPromoteEnd(timestamp, expirationTime);
    }

    /**
     * Leaves discount null and timestamp at zero, so getAvailablePromotions needs an instance
     * built with the other constructor.
     */
    public SearchHistory() {
        super();
    }
}
