package app.ui;

import android.view.View;

/**
 * Sends an analytics event, then shows an ExpandableListDialog for the fragment's current
 * categoryId.
 */
final class ActivityClickListener
implements View.OnClickListener {
    private SalePageListFragment activity;

    ActivityClickListener(SalePageListFragment salePageListFragment) {
        this.activity = salePageListFragment;
    }

    @Override
    public final void onClick(View view) {
        Analytics.sendEvent(this.activity.getString(2131231093), this.activity.getString(2131231051), this.activity.getString(2131231125));
        new ExpandableListDialog(SalePageListFragment.getAttachedActivity(this.activity), this.activity.categoryId).show();
    }
}
