/*
 * Shows a two-button alert dialog as a fragment. Builder2 collects the title, message,
 * cancelability, button texts and click listeners. show2 removes any dialog already shown under
 * the same tag, puts the texts into an arguments Bundle and sets the listeners directly on a new
 * fragment, then shows it in a back-stack transaction. onCreateDialog later reads that Bundle back
 * to build the AlertDialog.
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

public final class AlertDialogFragment extends DialogFragment {
	/**
	 * Set by Builder2.show2 before the dialog is shown; the listeners live only in this instance
	 * and are not part of the arguments Bundle.
	 */
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		// Arguments must have been set by Builder2.show2, and the keys read here must match the
		// ones written there.
		final Bundle args = getArguments();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(args.getString("title"));
		builder.setMessage(args.getString("message"));
		// Cancelability is set on the fragment, not on the builder, so it governs whether back
		// presses or outside taps dismiss the dialog fragment.
		setCancelable(args.getBoolean("cancelable"));
		builder.setPositiveButton(args.getString("positiveButtonText"), this.positiveListener);
		builder.setNegativeButton(args.getString("negativeButtonText"), this.negativeListener);

		return builder.create();
	}

	public final static class Builder2 {
		public FragmentActivity activity;
		public String title;
		public String message;
		public boolean cancelable;
		public String positiveText;
		public String negativeText;
		public DialogInterface.OnClickListener positiveListener;
		public DialogInterface.OnClickListener negativeListener;

		public Builder2(FragmentActivity activity){
			this.activity = activity;
		}

		public final void show2(){
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

			// Remove any existing dialogs.
			Fragment prev = fragmentManager.findFragmentByTag("com.torlanix.dialogs.alertDialog");
			// Removing the previous fragment in the same transaction means a second show2 replaces
			// the dialog rather than stacking another one.
			if (prev != null) {
				fragmentTransaction.remove(prev);
			}

			// With the transaction on the back stack, pressing back pops it and so dismisses the
			// dialog.
			fragmentTransaction.addToBackStack(null);

			// AlertDialogFragment extends DialogFragment.
			final AlertDialogFragment dialog = new AlertDialogFragment();
			final Bundle args = new Bundle();
			args.putString("title", this.title);
			args.putString("message", this.message);
			args.putBoolean("cancelable", this.cancelable);
			args.putString("positiveButtonText", this.positiveText);
			args.putString("negativeButtonText", this.negativeText);


			dialog.setArguments(args);
			dialog.setPositiveListener(positiveListener);
			dialog.setNegativeListener(negativeListener);
			// show commits the transaction and registers the fragment under the same tag that the
			// lookup above searches for.
			dialog.show(fragmentTransaction, "com.torlanix.dialogs.alertDialog");
		}

	}

	final void setNegativeListener(DialogInterface.OnClickListener onClickListener) {
		negativeListener = onClickListener;
	}

	final void setPositiveListener(DialogInterface.OnClickListener onClickListener) {
		positiveListener = onClickListener;
	}

}
