package app.ui;

import android.view.View;

/**
 * A tap on the category bar of a product list opens the category tree at the list's category.
 */
final class ToolbarClickListener implements View.OnClickListener {
    private SalePageListFragment fragment;

    ToolbarClickListener(SalePageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new ExpandableListDialog(this.fragment.attachedActivity, this.fragment.categoryId).show();
    }
}
