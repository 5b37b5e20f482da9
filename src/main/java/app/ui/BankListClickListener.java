/*
 * Passes a tap on an installment row's bank-count label to that row's listener as a bank-list
 * request.
 */
package app.ui;

import android.view.View;

final class BankListClickListener implements View.OnClickListener {
  private InstallmentPayTypeView view;
  private PayTypeItem payType;

  BankListClickListener(InstallmentPayTypeView h, PayTypeItem l) {
    view = h;
    payType = l;
  }

  @Override public final void onClick(View v) {
    // Reads the row's position when the tap happens, so it reflects the row's latest setupData
    // call.
    view.listener.onBankListRequested(view.position, payType);
  }
}
