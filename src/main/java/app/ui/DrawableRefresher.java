/*
 * Reacts to a submitted search filter by resetting the filter button icons on its HotKeywordHost
 * and then asking the host to reload. It also holds static Log wrappers that all write under the
 * "greenDAO" tag.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;

public class DrawableRefresher implements SearchFilterSubmitListener {
    private HotKeywordHost owner;

     DrawableRefresher(HotKeywordHost f) {
        this.owner = f;
    }

    /**
     * When a filter is set, the button shows a tinted filter icon on the left and the down arrow
     * on the right. Without a filter, only the arrow stays. The host refresh runs in both cases,
     * after the icons are set.
     */
    @Override
    public final void updateFilterIcon() {
        Drawable arrowDrawable = this.owner.getResources().getDrawable(R.drawable.ic_expand_arrow_down);
        if (this.owner.searchQuery.hasFilterSetting()) {
            AppContext.getAppResources();
            int obj = -11752116;
            AppContext.getAppResources();

            Drawable changeDrawable = ViewUtils.getTintedDrawable(this.owner.getActivity(), R.drawable.ic_search_filter, obj, -11752116);

            this.owner.filterButton.setCompoundDrawablesWithIntrinsicBounds(changeDrawable, null, arrowDrawable, null);
        } else {
            this.owner.filterButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        }

        this.owner.onRefresh();
    }

    /**
     * Builds an instance with no owner, so only the static log helpers can be used on it.
     */
    public DrawableRefresher() {
    }

    // Logging helpers tagged for the greenDAO database layer.
    public static int logDebug(String message) {
        return Log.d("greenDAO", message);
    }

    public static int logWarning(String message) {
        return Log.w("greenDAO", message);
    }

    /**
     * Logs at warning level together with the exception's stack trace, and returns the value Log.w
     * returns.
     */
    public static int logWarning(String message, RuntimeException e) {
        return Log.w("greenDAO", message, e);
    }

    public static int logError(String message, Throwable e) {
        return Log.e("greenDAO", message, e);
    }
}
