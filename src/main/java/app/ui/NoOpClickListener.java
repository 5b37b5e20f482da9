package app.ui;

import android.content.DialogInterface;

/**
 * Lets a dialog button close the dialog with no other effect.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {

  NoOpClickListener() {
    // Default ctor
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Nothing to do; the dialog closes itself
  }
}
