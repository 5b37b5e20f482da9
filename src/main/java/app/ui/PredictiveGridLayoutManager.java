/*
 * Grid layout manager fixed at two spans, whatever cols is passed, that reports predictive item
 * animations as supported.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

final class PredictiveGridLayoutManager extends GridLayoutManager {
    private PromotionPresenter owner;

    PredictiveGridLayoutManager(PromotionPresenter presenter, Context context, int cols) {
        super(context, 2);
        this.owner = presenter;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
