/*
 * Keeps Rx subscriptions that subclasses add and unsubscribes all of them in onStop, leaving the
 * composite usable for the next start.
 */
package app.ui;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionFragment extends BaseActionBarActivity {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onStop() {
        super.onStop();
        subscriptions.clear();
    }

    protected final void addSubscription(Subscription subscription) {
        this.subscriptions.add(subscription);
    }
}
