package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Base class for a screen with a SwipeRefreshLayout.
 */
public abstract class SwipeRefreshBaseFragment extends SubscriptionBaseActivity implements SwipeRefreshLayout.OnRefreshListener
{
    protected SwipeRefreshLayout layout;

    public void onDestroyView()
    {
        // The reference is cleared before the parent teardown so the destroyed view is not held.
        this.layout = null;
        super.onDestroyView();
    }

    /**
     * A subclass must set layout before calling this, and it receives the refresh callbacks.
     */
    public void setupRefreshLayout()
    {
        AppContext.getAppResources();
        this.layout.setColorSchemeColors(new int[] { -11752116 });
        this.layout.setOnRefreshListener(this);
    }
}
