package app.ui;

import android.view.View;

/**
 * Sends left-arrow clicks to the title bar's strategy, if one is set.
 */
final class LeftArrowClickListener implements View.OnClickListener {

    private TitleBar titleBar;


    LeftArrowClickListener(TitleBar titleBar) {

        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View v) {

        // The strategy is read at click time, so one set after this listener still takes the
        // click. Without one, the click does nothing.
        if (titleBar.clickStrategy != null) {
            titleBar.clickStrategy.onLeftArrowClick();
        }
    }
}
