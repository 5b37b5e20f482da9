/*
 * Handles the home screen's announcement. One with at least one action is shown in a dialog;
 * otherwise the stored announcement entry is removed.
 */
package app.ui;

import android.content.SharedPreferences;

import com.torlanix.data.model.appmain.Announcement;

final class AnnouncementSubscriber
extends ErrorSubscriber {
    private HomeActivity context;

    AnnouncementSubscriber(HomeActivity lowMemoryActivity) {
        this.context = lowMemoryActivity;
    }

    @Override
    public final void onNext(Object object) {
        Announcement announcement = (Announcement)object;
        if (announcement != null && announcement.getActions() != null && announcement.getActions().size() > 0) {
            new AnnouncementDialog(this.context, this.context).show(announcement, 0);
            return;
        }
        // Null announcements, and those with null or empty actions, all land here; commit writes
        // the removal synchronously.
        SharedPreferences.Editor editor = new AnnouncementStore(this.context).preferences.edit();
        editor.remove(AnnouncementStore.ANNOUNCEMENT_KEY);
        editor.commit();
    }
}
