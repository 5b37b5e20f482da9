/*
 * On dialog confirmation, writes an empty string over the stored browse record, committing
 * synchronously. It then clears the owner adapter's sale page list, refreshes it and shows the
 * empty-state image. The owner fragment must be attached, since its activity supplies the
 * preferences.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;

final class ClearBrowseRecordDialogListener implements DialogInterface.OnClickListener {

    private ConfirmDialogClickListener fragmentHolder;

    ClearBrowseRecordDialogListener(ConfirmDialogClickListener clickListener) {
        this.fragmentHolder = clickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.content.SharedPreferences sharedPref = this.fragmentHolder.owner.getActivity().getSharedPreferences("com.torlanix.shared.preference", 4);
        sharedPref.edit().putString("com.torlanix.browse.record", "").commit();
        SalePageCategoryAdapter adapter = this.fragmentHolder.owner.adapter;
        adapter.salePages.clear();
        adapter.notifyDataSetChanged();
        this.fragmentHolder.owner.emptyImage.setVisibility(View.VISIBLE);
    }
}
