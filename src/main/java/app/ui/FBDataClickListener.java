/*
 * Click handler for a fan page item. It posts a FanPageEvent of the link type, carrying the bound
 * FBData, to the default EventBus, and subscribers act on it.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

import de.greenrobot.event.EventBus;

final class FBDataClickListener implements View.OnClickListener {
    private FanPageAdapter host;
    private FBData data;

     FBDataClickListener(FanPageAdapter host, FBData data) {
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new FanPageEvent(this.data, FanPageEvent.TYPE_FAN_PAGE_LINK));
    }
}
