/*
 * Forwards a tap to the holder's click listener as a promotion click, reading the holder's
 * promotion when the tap happens.
 */
package app.ui;

import android.view.View;

final class ButtonRowClickListener2 implements View.OnClickListener {
    private PromotionViewHolder3 owner;

    ButtonRowClickListener2(PromotionViewHolder3 viewHolder) {
        owner = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        owner.clickListener.onPromotionClick(owner.promotion);
    }
}
