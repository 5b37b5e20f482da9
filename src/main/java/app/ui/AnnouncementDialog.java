package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torlanix.data.model.appmain.Announcement;

import java.util.Map;

/**
 * Shows an announcement's actions one after another, each as a dialog with its title and message;
 * the announcement shown is kept in the AnnouncementStore.
 */
final class AnnouncementDialog {
    private Context context;
    private AnnouncementStore store;

    AnnouncementDialog(Context context, Context storeContext) {
        this.context = context;
        this.store = new AnnouncementStore(storeContext);
    }

    /**
     * Shows the action at this index; its button shows the next one.
     */
    final void show(final Announcement announcement, final int index) {
        // Stops after the last action. An empty list shows nothing and is not stored.
        if (index >= announcement.getActions().size()) {
            return;
        }
        // Stored only once, when the first action is shown.
        if (index == 0) {
            this.store.saveAnnouncement(announcement);
        }
        // Actions are raw maps. A missing Title or Message shows as the text "null".
        Map action = (Map) announcement.getActions().get(index);
        new AlertDialog.Builder(this.context)
                .setTitle(String.valueOf(action.get("Title")))
                .setMessage(String.valueOf(action.get("Message")))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog cannot be cancelled, so only this button moves on, and every
                        // action is shown in turn.
                        show(announcement, index + 1);
                    }
                })
                .show();
    }
}
