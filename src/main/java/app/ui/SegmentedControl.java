package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

/**
 * The wish-list ("trace") mark of a sale page, selected while the page is in the wish list. A tap
 * adds the page to the list on the server, or takes it out, and keeps the traced ids in
 * CartPreferences, so every list marks the same pages.
 */
public class SegmentedControl extends ImageView implements View.OnClickListener, RequestManager.RequestListener {

    /**
     * Hears, as a tap starts a change, whether the page was in the wish list before it.
     */
    public interface CheckResultListener {
        void onCheckResult(boolean result);
    }

    /**
     * What the id names; 0 is a sale page.
     */
    private int mode;
    /**
     * This is the id of the page the view currently shows. A reply for any other id updates the
     * stored state but not this view's mark.
     */
    private int checkedId;
    private boolean showMessage;
    private CheckResultListener checkResultListener;

    public SegmentedControl(Context context) {
        super(context);
        init();
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setImageResource(R.drawable.trace_toggle);
        setOnClickListener(this);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Shows whether the page with this id is traced; with showMessage a toast confirms each
     * change.
     */
    public final void setCheckedWithId(int id, boolean showMessage) {
        this.checkedId = id;
        this.showMessage = showMessage;
        // Traced ids are stored as decimal text, so the int id is compared in that form.
        setSelected(new CartPreferences(getContext()).favoriteIds.contains(String.valueOf(id)));
    }

    public final void setCheckResultListener(CheckResultListener listener) {
        this.checkResultListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The state before the tap decides the request: a traced page is removed, and an untraced
        // page is added.
        boolean traced = isSelected();
        if (checkResultListener != null) {
            checkResultListener.onCheckResult(traced);
        }
        // Further taps wait until the server has answered this one.
        setEnabled(false);
        if (traced) {
            // Removal goes through the request manager and ends in onRequestFinished. Adding goes
            // through the API client and its subscriber.
            DataRequestManager.getInstance(getContext()).execute(RequestFactory.newSalePageRequest(checkedId, 2255), this);
        } else {
            TorlaNixApiClient.getTraceSalePageInsertItem(checkedId, 2255).subscribe(new TraceInsertSubscriber(this, checkedId));
        }
    }

    /**
     * Stores the change, marks the page when this view still shows it, and tells the other
     * screens that the wish list changed.
     */
    final void onTraceChanged(int salePageId, boolean traced) {
        CartPreferences preferences = new CartPreferences(getContext());
        if (traced) {
            // Entries are keyed by the id's decimal text, and the remove branch uses the same key.
            preferences.preferences.edit().putInt(String.valueOf(salePageId), salePageId).apply();
        } else {
            preferences.preferences.edit().remove(String.valueOf(salePageId)).apply();
        }
        // A view recycled in a list may show another page by the time the reply arrives. In that
        // case its mark is left alone.
        if (salePageId == checkedId) {
            setSelected(traced);
        }
        // The view is re-enabled even when it no longer shows this page, so it never stays
        // untappable.
        setEnabled(true);
        if (showMessage) {
            Toast.makeText(getContext(), traced ? R.string.trace_added : R.string.trace_removed, Toast.LENGTH_SHORT).show();
        }
        // The event is posted after the store is updated, so screens that reload on it see the new
        // state.
        EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // When the flag is false, the page was not removed. The mark stays as it was, and only
        // tapping is re-enabled.
        if (resultData.getBoolean("com.torlanix.extra.traceSalePageDel")) {
            onTraceChanged(Integer.parseInt(request.getString("com.torlanix.extra.salePageId")), false);
        } else {
            setEnabled(true);
        }
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        // Every error path re-enables the view, since the tap disabled it.
        setEnabled(true);
        AppHelper.showErrorToast(getContext());
    }

    @Override
    public void onRequestDataError(Request request) {
        setEnabled(true);
        AppHelper.showDefaultToast(getContext());
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        setEnabled(true);
        AppHelper.showDefaultToast(getContext());
    }
}
