/*
 * Forwards clicks on the title bar's right arrow to the bar's current click strategy, and ignores
 * them while none is set.
 */
package app.ui;

import android.view.View;

final class RightArrowClickListener implements View.OnClickListener {

    private TitleBar titleBar;


    RightArrowClickListener(TitleBar titleBar) {

        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {

        if (titleBar.clickStrategy != null) {
            titleBar.clickStrategy.onRightArrowClick();
        }
    }
}
