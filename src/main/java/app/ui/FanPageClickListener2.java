package app.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBData;

import de.greenrobot.event.EventBus;

/**
 * Posts the fan page post as a FanPageEvent on the app event bus; the clicked view is not used.
 */
final class FanPageClickListener2 implements View.OnClickListener {
    private FanPageViewHolder viewHolder;
    private FBData fbData;

    FanPageClickListener2(FanPageViewHolder viewHolder, FBData fbData) {
        this.viewHolder = viewHolder;
        this.fbData = fbData;
    }

    @Override
    public final void onClick(View pivot) {
        EventBus.getDefault().post(new FanPageEvent(this.fbData, FanPageEvent.TYPE_FAN_PAGE_POST));
    }
}
