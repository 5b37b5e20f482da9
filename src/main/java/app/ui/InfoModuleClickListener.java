/*
 * Click handler for one media list row. It posts an InfoModuleDetailEvent carrying the row item's
 * type and id on the default EventBus, and subscribers to that event decide what opens.
 */
package app.ui;

import android.view.View;

import com.torlanix.event.newsidebarevent.InfoModuleDetailEvent;

import de.greenrobot.event.EventBus;

final class InfoModuleClickListener implements View.OnClickListener
{
    private MediaListAdapter.ItemViewHolder holder;

    private InfoItem item;

    InfoModuleClickListener(final MediaListAdapter.ItemViewHolder holder, final InfoItem item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view)
    {
        EventBus.getDefault().post(new InfoModuleDetailEvent(item.getType(), item.getId()));
    }
}
