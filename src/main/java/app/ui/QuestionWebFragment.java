/*
 * Shop introduction page titled as the inquiry form; pageName "QuestionInsert" makes matching URLs
 * open as web pages while logged out.
 */
package app.ui;

import android.os.Bundle;

public class QuestionWebFragment extends BaseWebFragment {
   @Override
   public void onCreate(Bundle var1) {
      super.url = ApiConfig.getShopIntroduceUrl();
      super.pageName = "QuestionInsert";
      super.onCreate(var1);
      String var2 = this.getString(R.string.shopinfo_form_inquiry);
      super.title = var2;
      var2 = super.title;
      if(this.isAdded()) {
         ActionBarDelegate.setTitle(var2, this.activity);
      }

   }
}
