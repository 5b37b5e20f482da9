/*
 * Dialog button listener that forwards clicks to a wrapped listener. With no listener it dismisses
 * the dialog itself, as in showInfoDialog, which passes null.
 */
package app.ui;

import android.content.DialogInterface;

final class DelegatingClickListener implements DialogInterface.OnClickListener {

  private DialogInterface.OnClickListener listener;

  DelegatingClickListener(DialogInterface.OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (listener != null) {
      listener.onClick(dialog, which);
    } else {
      dialog.dismiss();
    }
  }
}
