/*
 * Adapts installment-row events to PayTypeListView's listener. A selection becomes
 * onPayTypeChanged with the position, and a bank-list request becomes onPayTypeSelected with the
 * item.
 */
package app.ui;

final class PayTypeListenerForwarder implements InstallmentPayTypeView.OnInstallmentSelectedListener {
  private PayTypeListView parent;

  PayTypeListenerForwarder(PayTypeListView m) {
    parent = m;
  }

  @Override public final void onInstallmentSelected(int position, PayTypeItem payTypeItem) {
    if (parent.listener != null) parent.listener.onPayTypeChanged(position);
  }

  @Override public final void onBankListRequested(int position, PayTypeItem payTypeItem) {
    parent.listener.onPayTypeSelected(payTypeItem);
  }
}
