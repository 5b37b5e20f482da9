/*
 * Opens a confirmation dialog for deleting browse records in the owning RecentBrowseFragment. The
 * positive button hands off to a ClearBrowseRecordDialogListener built from this listener, and the
 * negative button only closes the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

final class ConfirmDialogClickListener implements View.OnClickListener {

    final RecentBrowseFragment owner;

    ConfirmDialogClickListener(RecentBrowseFragment owner) {
        this.owner = owner;
    }

    @Override
	public final void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.getActivity());
		builder.setTitle(R.string.browserecord_comfirm_delete_dialog_title);
		builder.setMessage(R.string.browserecord_comfirm_delete_dialog_content);
		builder.setPositiveButton(R.string.confirm_dialog_positive, new ClearBrowseRecordDialogListener(this));
		builder.setNegativeButton(R.string.confirm_dialog_negative, null);
		builder.show();
	}
}
