/*
 * One-shot layout listener that acts once the section's content has a height. It slides the
 * content and its container up by that height and pulls the container's bottom margin in by the
 * same amount.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class HideOnLayoutListener implements View.OnLayoutChangeListener {

    private ExpandableSection owner;

    HideOnLayoutListener(ExpandableSection panel) {
        owner = panel;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes do not shift the panel again.
        owner.contentView.removeOnLayoutChangeListener(this);
        owner.contentView.setTranslationY(-owner.contentView.getHeight());
        owner.container.setTranslationY(-owner.contentView.getHeight());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) owner.container.getLayoutParams();
        // Example: a 300 px content height gives translationY -300 on both views and a
        // bottomMargin of -300.
        params.bottomMargin = -owner.contentView.getHeight();
        owner.container.setLayoutParams(params);
    }
}
