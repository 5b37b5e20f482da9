/*
 * Shows the order list; set after base onCreate, replacing any url argument.
 */
package app.ui;

import android.os.Bundle;

public class HomeWebFragment extends BaseWebFragment {
   @Override
   public void onCreate(Bundle var1) {
      super.onCreate(var1);
      super.url = ApiConfig.getTradesOrderListUrl();
   }
}
