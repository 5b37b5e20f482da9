/*
 * Posts the link of one attachment on the default EventBus when its view is tapped.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBChildAttachment;

import de.greenrobot.event.EventBus;

final class ChildAttachmentClickListener implements View.OnClickListener {
    private ChildAttachmentHost parent;

    private int position;

    ChildAttachmentClickListener(ChildAttachmentHost parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The attachment is looked up at tap time, so position must still be in range of
        // parent.attachments.
        EventBus.getDefault().post(new StringHolder(parent.attachments.get(position).link));
    }
}
