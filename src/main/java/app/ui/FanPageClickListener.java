/*
 * When the view is clicked, posts a FanPageEvent carrying the bound FBData to the default
 * EventBus, where registered subscribers receive it.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

import de.greenrobot.event.EventBus;

final class FanPageClickListener implements View.OnClickListener {
    private FBData data;
    private FanPageAdapter owner;

    FanPageClickListener(FanPageAdapter owner, FBData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        EventBus.getDefault().post(new FanPageEvent(data, FanPageEvent.TYPE_FAN_PAGE_EVENT));
    }
}
