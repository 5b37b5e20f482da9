package app.ui;

import android.view.Menu;

import rx.subscriptions.CompositeSubscription;

/**
 * Fragment that clears its subscriptions on stop and creates an action bar menu helper
 */
public class BaseMenuFragment extends BaseActivity {
    /**
     * Subscriptions added here are cleared on every stop, and the container can still take more
     * afterwards.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    @Override
    public final MenuHelper createToolbarMenu(Menu menu) {
        return new ActionMenuWrapper(menu);
    }
}
