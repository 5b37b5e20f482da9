/*
 * Click handler that posts a SalePageListClickEvent to the default EventBus. The sale page and
 * image view are read from the holder at click time, while the position is the one captured at
 * construction.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

import de.greenrobot.event.EventBus;

final class SalePageClickListener5 implements View.OnClickListener {
    private SalePageAdapter3.SalePageViewHolder item;
    private int position;

    SalePageClickListener5(SalePageAdapter3.SalePageViewHolder item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new SalePageListClickEvent(this.item.salePage, this.item.imageView, this.position));
    }
}
