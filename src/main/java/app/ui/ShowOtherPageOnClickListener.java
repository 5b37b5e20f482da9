/*
 * On click, opens HomeWebFragment through ContentRedirectBuilder with empty arguments, but only
 * while the holder's view is not VISIBLE. A click while that view is visible does nothing.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ShowOtherPageOnClickListener implements View.OnClickListener
{
    private ContentHost.ContentHostListener holder;

    ShowOtherPageOnClickListener(ContentHost.ContentHostListener holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View arg)
    {
        // i is 1 when the view is INVISIBLE or GONE, and 0 when it is VISIBLE.
        int i = this.holder.view.getVisibility() != View.VISIBLE ? 1 : 0;

        if (i != 0)
        {
            FragmentActivity activity = this.holder.activity;
            Bundle arguments = new Bundle();
            ContentRedirectBuilder builder = ContentRedirectBuilder.create(HomeWebFragment.class);
            builder.arguments = arguments;
            builder.navigate(activity);
        }
    }
}
