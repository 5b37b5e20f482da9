/*
 * Focus-change listener whose callback ignores every focus event. The activity reference it keeps
 * is never read.
 */
package app.ui;

import android.view.View;

final class NoOpFocusChangeListener implements View.OnFocusChangeListener {
  private ProductPlusWebViewActivity parent;

  NoOpFocusChangeListener(ProductPlusWebViewActivity dy) {
    parent = dy;
  }

  @Override public final void onFocusChange(View v, boolean hasFocus) { }
}
