/*
 * An abstract BaseActivity subclass that owns a swipe-to-refresh layout and a list of Request
 * objects. The list survives recreation through the saved-state bundle under one key. Subclasses
 * provide onRefresh.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.foxykeep.datadroid.requestmanager.Request;

import java.util.ArrayList;

public abstract class PullRefreshFragment extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Restored in onCreate and written back in onSaveInstanceState under the same key.
     */
    private ArrayList<Request> pullRequests;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the saved list comes back; on a fresh start an empty list is
            // created.
            this.pullRequests = savedInstanceState.getParcelableArrayList("savedStatePullRequestList");
        } else {
            this.pullRequests = new ArrayList<>();
        }
    }

    @Override
    public void onDestroyView() {
        // The layout reference is dropped before the superclass tears down the view.
        this.swipeRefreshLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("savedStatePullRequestList", this.pullRequests);
    }

    /**
     * The subclass must assign swipeRefreshLayout first, because the layout is used here without a
     * null check.
     */
    public void setupRefreshColors() {
        SwipeRefreshLayout layout = this.swipeRefreshLayout;
        AppContext.getAppResources();
        layout.setColorSchemeColors(0xFF4CAD4C);
        // Registering this object sends refresh gestures to the subclass's onRefresh.
        this.swipeRefreshLayout.setOnRefreshListener(this);
    }

}
