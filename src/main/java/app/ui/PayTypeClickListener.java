/*
 * Reports a tap on an installment row as a selection, using the row's position read at tap time.
 */
package app.ui;

import android.view.View;

final class PayTypeClickListener implements View.OnClickListener {
  private InstallmentPayTypeView view;
  private PayTypeItem payType;

  PayTypeClickListener(InstallmentPayTypeView h, PayTypeItem l) {
    view = h;
    payType = l;
  }

  @Override public final void onClick(View v) {
    // Rows built by the XML constructors have no listener, so taps on those rows do nothing.
    if (view.listener != null) view.listener.onInstallmentSelected(view.position, payType);
  }
}
