/*
 * Dialog button listener that starts, from the bound activity, the intent supplied by the bound
 * presenter; showLinkDialog uses it for its link button.
 */
package app.ui;

import android.content.DialogInterface;

final class LinkClickListener implements DialogInterface.OnClickListener {

  private ViewBinding linkInfo;

  LinkClickListener(ViewBinding linkInfo) {
    this.linkInfo = linkInfo;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    linkInfo.activity.startActivity(linkInfo.presenter.getIntent());
  }
}
