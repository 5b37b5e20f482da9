/*
 * Dialog button handler that finishes the activity held by the given AddToCartErrorListener,
 * whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
  private AddToCartErrorListener parent;

  FinishDialogClickListener(AddToCartErrorListener ad) {
    parent = ad;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    parent.activity.finish();
  }
}
