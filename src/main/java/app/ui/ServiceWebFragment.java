/*
 * Loads the app privacy URL and shows the provided-services title in the action bar only; title
 * stays unset, so page titles can replace it.
 */
package app.ui;

import android.os.Bundle;

public class ServiceWebFragment extends BaseWebFragment {
   @Override
   public void onCreate(Bundle var1) {
      super.url = ApiConfig.getAppPrivacyUrl(2255);
      super.onCreate(var1);
      String var2 = this.getString(R.string.shopinfo_provide_services);
      if(this.isAdded()) {
         ActionBarDelegate.setTitle(var2, this.activity);
      }

   }
}
