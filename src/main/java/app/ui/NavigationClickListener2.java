/*
 * Toolbar navigation handler that sends taps to the activity's onBackPressed, so a fragment that
 * handles back presses gets the first chance to consume them.
 */
package app.ui;

import android.view.View;

final class NavigationClickListener2 implements View.OnClickListener
{
    private PromotionDetailPresenter activity;

    NavigationClickListener2(final PromotionDetailPresenter activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        this.activity.onBackPressed();
    }
}
