/*
 * Dialog button listener that closes the dialog and rebuilds the fragment's list adapter from its
 * current employee list.
 */
package app.ui;

import android.content.DialogInterface;

final class ResetListClickListener
        implements DialogInterface.OnClickListener {
    private RefereeEmployeeFragment fragment;

    ResetListClickListener(RefereeEmployeeFragment refereeFragment) {
        this.fragment = refereeFragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the adapter is swapped.
        dialog.dismiss();
        // A new adapter is built instead of reusing the old one, so the list binds to whatever
        // employeeList now holds.
        fragment.employeeAdapter = new StoreListAdapter(fragment.getActivity(), fragment.employeeList);
        fragment.setListAdapter(fragment.employeeAdapter);
    }
}
