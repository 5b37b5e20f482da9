/*
 * Toolbar back button handler: a checkout web screen in the content container may consume the
 * press to step back or to warn; otherwise the activity's normal back handling runs.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.view.View;

final class BackButtonListener implements View.OnClickListener {
   private ContentActivity activity;

   BackButtonListener(ContentActivity var1) {
      this.activity = var1;
   }

   @Override
   public final void onClick(View var1) {
      Fragment var2 = this.activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
      if(var2 != null && var2 instanceof CheckoutWebFragment) {
         BackPressHandler var3 = (BackPressHandler)var2;
         if(var3.handleBackPress()) {
            return;
         }
      }

      this.activity.onBackPressed();
   }
}
