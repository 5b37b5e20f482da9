/*
 * Dialog button listener that finishes the activity of the product fragment's owner, for any
 * button pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class ProductFinishClickListener implements DialogInterface.OnClickListener
{
    private ProductFragment host;

    ProductFinishClickListener( ProductFragment host )
    {
        this.host = host;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int i )
    {
        this.host.owner.getActivity().finish();
    }
}
