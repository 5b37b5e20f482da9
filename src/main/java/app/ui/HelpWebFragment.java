/*
 * Help center web screen: loads the customer service center URL and uses the help title as fixed
 * and action bar title.
 */
package app.ui;

import android.os.Bundle;

public class HelpWebFragment extends BaseWebFragment {
   @Override
   public void onCreate(Bundle var1) {
      super.url = ApiConfig.getCustomerServiceCenterUrl();
      super.onCreate(var1);
      String var2 = this.getString(R.string.help_center);
      super.title = var2;
      var2 = super.title;
      if(this.isAdded()) {
         ActionBarDelegate.setTitle(var2, this.activity);
      }

   }
}
