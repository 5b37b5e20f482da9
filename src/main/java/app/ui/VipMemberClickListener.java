/*
 * Click listener for a VIP member item. On each click it posts a MemberzoneSettingShowDialogEvent
 * carrying the item and the clicked view on the default EventBus, so subscribers to that event can
 * show the dialog.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

import de.greenrobot.event.EventBus;

final class VipMemberClickListener implements View.OnClickListener
{
    private MemberZoneOwner owner;
    private VipMemberItemCommon item;

    VipMemberClickListener(MemberZoneOwner owner, VipMemberItemCommon item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        MemberzoneSettingShowDialogEvent event = new MemberzoneSettingShowDialogEvent(this.item, view);
        EventBus.getDefault().post(event);
    }
}
