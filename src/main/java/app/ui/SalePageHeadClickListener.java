/*
 * Click handler on a sale page header that posts a SalePageHeadClickEvent carrying the header's
 * layout template to the default EventBus.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.SalePageHeadClickEvent;

import de.greenrobot.event.EventBus;

final class SalePageHeadClickListener implements View.OnClickListener {

    private SalePageViewHolder4.HeaderViewHolder headHolder;

    @Override
    public final void onClick(View v) {
        // post a click event for the sale page header
        EventBus.getDefault().post(new SalePageHeadClickEvent(headHolder.headPage.layoutTemplate));
    }

    /**
     * The template is read from the holder when clicked, so it reflects whatever page the holder
     * shows at that moment.
     */
    SalePageHeadClickListener(SalePageViewHolder4.HeaderViewHolder holder) {
        headHolder = holder;
    }
}
