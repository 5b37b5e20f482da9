/*
 * Click listener that AddToCartView sets for not-yet-started sale pages; its onClick body is
 * empty.
 */
package app.ui;

import android.view.View;

final class NoStartClickListener implements View.OnClickListener {
    private AddToCartView view;

    NoStartClickListener(AddToCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {

    }
}
