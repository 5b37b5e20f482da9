package app.ui;

import android.view.View;

/**
 * The close button of the category tree dialog.
 */
final class DialogCloseListener implements View.OnClickListener {
    private ExpandableListDialog dialog;

    DialogCloseListener(ExpandableListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ExpandableListDialog.dismiss();
    }
}
