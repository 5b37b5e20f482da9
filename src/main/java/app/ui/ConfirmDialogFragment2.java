/*
 * Shows a two-button confirmation dialog. Builder2 collects a title, a message, button texts and
 * listeners, with OK and cancel texts from resources as defaults. show3 removes any dialog already
 * shown under the shared tag and shows a new fragment made by newInstance in the same transaction.
 * The texts travel in the fragment's arguments Bundle and onCreateDialog reads them back, while
 * the two listeners are handed over in fields.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class ConfirmDialogFragment2 extends DialogFragment {
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    /**
     * The texts are stored under the same keys onCreateDialog reads, so a key renamed here must be
     * renamed there too. A null listener gives a button that only closes the dialog.
     */
    static ConfirmDialogFragment2 newInstance(String title, String message, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText,
            DialogInterface.OnClickListener negativeListener) {
        ConfirmDialogFragment2 dialogFragment = new ConfirmDialogFragment2();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positiveButtonText", positiveText);
        args.putString("negativeButtonText", negativeText);
        dialogFragment.setArguments(args);
        dialogFragment.positiveListener = positiveListener;
        dialogFragment.negativeListener = negativeListener;
        return dialogFragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(args.getString("title"));
        builder.setMessage(args.getString("message"));
        // Back press or a touch outside may cancel the dialog, and then neither button listener
        // runs.
        setCancelable(true);
        builder.setPositiveButton(args.getString("positiveButtonText"), this.positiveListener);
        builder.setNegativeButton(args.getString("negativeButtonText"), this.negativeListener);
        return builder.create();
    }

    /**
     * Callers assign the public fields and then call show3; title and message stay null unless
     * set, and the dialog is then shown without them.
     */
    public static final class Builder2 {
        public String message;
        public DialogInterface.OnClickListener negativeListener;
        public String negativeText;
        public DialogInterface.OnClickListener positiveListener;
        public String positiveText;
        public String title;
        public FragmentActivity activity;

        public Builder2(FragmentActivity activity) {
            this.activity = activity;
            this.positiveText = activity.getString(R.string.ok);
            this.negativeText = activity.getString(R.string.button_text_cancel);
        }

        public final void show3() {
            final FragmentManager fm = activity.getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();

            // Only one such dialog is kept at a time: an earlier one under the same tag is removed
            // before the new one is shown.
            Fragment prev = fm.findFragmentByTag("com.torlanix.dialog.questionDialog");
            if (prev != null) {
                ft.remove(prev);
            }

            // The transaction holding the removal is added to the back stack; the new dialog is
            // shown in that same transaction, which show commits.
            ft.addToBackStack(null);
            ConfirmDialogFragment2.newInstance(this.title, this.message, this.positiveText, this.positiveListener,
                    this.negativeText, this.negativeListener).show(ft, "com.torlanix.dialog.questionDialog");
        }
    }
}
