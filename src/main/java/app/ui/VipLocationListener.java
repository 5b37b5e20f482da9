/*
 * Links the member list view's loading events to the binding fragment: the submit button stops
 * responding while loading, and the loading view is hidden once loading ends.
 */
package app.ui;

import android.view.View;

final class VipLocationListener implements VipMemberListView.Listener {
    private VipLocationBindingFragment owner;

    VipLocationListener(VipLocationBindingFragment owner) {
        super();
        this.owner = owner;
    }

    @Override public final void setLoading(boolean isLoading) {
        // The button is clickable only when not loading.
        owner.submitButton.setClickable(!isLoading);
    }

    @Override public final void onLoaded() {
        // The adapter is refreshed only for normal or VIP members with an adapter, but the loading
        // view is hidden in every case.
        if (owner.isNormalOrVip()) {
            VipMemberListView formView = owner.formView;
            if (formView.adapter != null) {
                formView.adapter.refresh();
            }
        }
        owner.loadingView.setVisibility(View.GONE);
    }
}
