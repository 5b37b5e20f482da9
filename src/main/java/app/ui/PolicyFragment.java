/*
 * Web fragment whose URL comes from ApiConfig.getInvoiceListUrl and is assigned before
 * super.onCreate. Afterwards it sets the invoice title and shows it in the action bar when
 * attached.
 */
package app.ui;

import android.os.Bundle;

public class PolicyFragment extends BaseWebFragment {

  public PolicyFragment() {
    // Default ctor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    String apiUrl = ApiConfig.getInvoiceListUrl();
    this.url = apiUrl;
    super.onCreate(savedInstanceState);

    title = getString(R.string.account_invoice_title);
    if (isAdded()) {
      ActionBarDelegate.setTitle(title, activity);
    }
  }
}
