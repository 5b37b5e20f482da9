/*
 * Logs an analytics event on click, then shows a reminder dialog titled gift_selection_reminder.
 */
package app.ui;

import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {

    final CartAdapter.ActionHolder holder;

    ShowDialogClickListener(CartAdapter.ActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Analytics.sendEvent(holder.context.getString(R.string.analytics_cart_screen), holder.context.getString(R.string.analytics_category_click_event),
                holder.context.getString(R.string.analytics_event_label_get_coupon_btn_click));
        DialogBuilder.Builder builder = new DialogBuilder.Builder(holder.context);
        // The message is empty, so only the title shows. The button listener receives this object
        // so it can reach the holder.
        builder.message = "";
        builder.title = builder.context.getString(R.string.gift_selection_reminder);
        builder.listener = new ContentRedirectClickListener(this);
        builder.show();
    }
}
