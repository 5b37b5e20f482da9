/*
 * Click handler for the sale page list. It sends an analytics event built from three string
 * resources, then opens an expandable list dialog for the fragment's current categoryId.
 */
package app.ui;

import android.view.View;

final class ActivityClickListener
implements View.OnClickListener {
    private SalePageListFragment activity;

    ActivityClickListener(SalePageListFragment salePageListFragment) {
        this.activity = salePageListFragment;
    }

    @Override
    public final void onClick(View view) {
        Analytics.sendEvent(this.activity.getString(R.string.ga_category_sale_page), this.activity.getString(R.string.ga_action_activity_click), this.activity.getString(R.string.ga_label_activity));
        new ExpandableListDialog(SalePageListFragment.getAttachedActivity(this.activity), this.activity.categoryId).show();
    }
}
