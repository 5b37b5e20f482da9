/*
 * Empty holder the delivery adapter uses for unrecognized view types; binding leaves its
 * TextureView untouched.
 */
package app.ui;

import android.view.TextureView;

final class PlaceholderViewHolder extends ShippingViewHolder
{
    private DeliveryTypeAdapter adapter;

    PlaceholderViewHolder(DeliveryTypeAdapter adapter, TextureView itemView)
    {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public final void bind(DeliveryTypeData data)
    {

    }
}
