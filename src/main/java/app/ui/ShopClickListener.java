/*
 * Click handler that opens the member center in the holder's activity, whichever view was clicked.
 */
package app.ui;

import android.view.View;

final class ShopClickListener implements View.OnClickListener
{

    private ContentHost.ContentHostListener holder;

    ShopClickListener( ContentHost.ContentHostListener holder )
    {
        this.holder = holder;
    }

    @Override
    public final void onClick( View view )
    {
        NavigationHelper.openMemberCenter(this.holder.activity);
    }
}
