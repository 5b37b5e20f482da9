/*
 * Click listener for a sale item cell that posts a SalePageListClickEvent on the default EventBus
 * when it is tapped.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

import de.greenrobot.event.EventBus;

final class SalePageListButtonClickListener implements View.OnClickListener {
    private SalePageViewHolder4.SaleItemViewHolder item;
    private int position;

    SalePageListButtonClickListener(SalePageViewHolder4.SaleItemViewHolder item, int position) {
        super();
        this.item = item;
        this.position = position;
    }

    @Override public final void onClick(View paramView) {
        // The sale page and picture view are taken from the holder when clicked; the position
        // comes from the constructor.
        EventBus.getDefault().post(new SalePageListClickEvent(item.salePage, item.pictureView, position));
    }
}
