/*
 * Base holder for delivery option lists; subclasses fill their row from one DeliveryTypeData in
 * bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ShippingViewHolder extends RecyclerView.ViewHolder
{
    public abstract void bind(DeliveryTypeData data);

    public ShippingViewHolder(View itemView)
    {
        super(itemView);
    }
}
