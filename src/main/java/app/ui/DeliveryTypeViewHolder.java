package app.ui;

import android.view.View;

/**
 * Shipping view holder for DeliveryTypeData whose bind leaves the view unchanged.
 */
public final class DeliveryTypeViewHolder extends ShippingViewHolder {
    public DeliveryTypeViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(DeliveryTypeData data) {
    }
}
