/*
 * Placeholder row that PayTypeListView uses for pay types it does not render. Its setupData leaves
 * the row blank.
 */
package app.ui;

import android.content.Context;

final class EmptyPayTypeView extends BasePayTypeView {
  private PayTypeListView parent;

  EmptyPayTypeView(PayTypeListView m, Context context) {
    super(context);
    parent = m;
  }

  @Override public final void setupData(int position, PayTypeItem payTypeItem) { }
}
