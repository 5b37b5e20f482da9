/*
 * Dialog button handler that finishes the activity reached through its owner's parent chain, which
 * closes the whole screen rather than just the dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener
{
    private PromotionSelectionListener owner;

    FinishActivityListener(PromotionSelectionListener owner)
    {
        super();

        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface arg, int code)
    {
        this.owner.parent.owner.getActivity().finish();
    }
}
