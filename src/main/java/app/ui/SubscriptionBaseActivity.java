/*
 * Collects Rx subscriptions in one CompositeSubscription that onStop clears, unsubscribing each
 * while leaving the composite reusable for later adds; also supplies an ActionMenuWrapper as the
 * toolbar menu helper.
 */
package app.ui;

import android.view.Menu;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionBaseActivity extends BaseActivity {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    protected final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected final void clearSubscriptions() {
        subscriptions.clear();
    }

    protected final boolean hasSubscriptions() {
        return subscriptions.hasSubscriptions();
    }

    @Override
    public MenuHelper createToolbarMenu(Menu menu) {
        return new ActionMenuWrapper(menu);
    }
}
