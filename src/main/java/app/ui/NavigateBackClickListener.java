/*
 * Toolbar navigation handler that sends the promotion info screen back, the same as pressing the
 * system back button.
 */
package app.ui;

import android.view.View;

final class NavigateBackClickListener implements View.OnClickListener
{
    private PromotionInfoActivity activity;

    NavigateBackClickListener(PromotionInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg)
    {
        this.activity.onBackPressed();
    }
}
