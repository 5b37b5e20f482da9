/*
 * Forwards a tap on an option row to the holder's selection listener, passing the item that was
 * bound when this listener was created.
 */
package app.ui;

import android.view.View;

final class DeliveryTypeClickListener implements View.OnClickListener
{
    private DeliveryTypeViewHolder2 holder;
    private DeliveryTypeData item;

    DeliveryTypeClickListener(DeliveryTypeViewHolder2 holder, DeliveryTypeData item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        holder.listener.onItemSelected(item);
    }
}
