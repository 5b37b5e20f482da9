/*
 * Opens the pickup-location screen when the store-list button is tapped. It uses a redirect
 * builder with a slide-in-from-right enter animation and a hold exit animation. The row supplies
 * only the Context, and no row data is passed along.
 */
package app.ui;

import android.content.Context;
import android.view.View;

final class StoreListClickListener implements View.OnClickListener {
  private ShippingTypeItemView parent;

  StoreListClickListener(ShippingTypeItemView p) {
    parent = p;
  }

  @Override public final void onClick(View v) {
    Context context = parent.getContext();
    ContentRedirectBuilder nav = new ContentRedirectBuilder();
    nav.targetClass = PickupLocationFragment.class;
    nav.action = "com.torlanix.CONTENT_REDIRECT";
    nav.enterAnim = R.anim.activity_slide_in_right;
    nav.exitAnim = R.anim.activity_hold;
    nav.navigate(context);
  }
}
