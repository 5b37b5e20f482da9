package com.torlanix.event;

import android.view.View;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

/**
 * Asks the member zone settings to show the choice dialog of a member field.
 */
public class MemberzoneSettingShowDialogEvent {
    private VipMemberItemCommon item;
    private View view;

    /**
     * Both the item and the view are held as given, so the event keeps that view referenced for as
     * long as it is held.
     */
    public MemberzoneSettingShowDialogEvent(VipMemberItemCommon item, View view) {
        this.item = item;
        this.view = view;
    }

    public VipMemberItemCommon getItem() {
        return item;
    }

    public View getView() {
        return view;
    }
}
