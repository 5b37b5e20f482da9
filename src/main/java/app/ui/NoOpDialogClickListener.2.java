package app.ui;

import android.content.DialogInterface;

/**
 * Closes a dialog with no further action; the callback is stored but never used.
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
	private DialogHost.Callback callback;

	NoOpDialogClickListener(DialogHost.Callback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Intentionally does nothing.
	}
}
