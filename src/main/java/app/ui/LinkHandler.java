/*
 * Closes the owner's order panel, reached through the ToggleActionClickListener, when a search
 * dropdown is dismissed. It also has a static helper that opens a URI string with an ACTION_VIEW
 * intent.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

public class LinkHandler implements SearchDropdownLayout.DismissListener {
    private ToggleActionClickListener parent;

    LinkHandler(ToggleActionClickListener holder) {
        this.parent = holder;
    }

    @Override
    public final void onDismissed() {
        this.parent.owner.orderPanel.animateToggle(null);
    }

    public LinkHandler() {
    }

    public static void openLink(FragmentActivity activity, String textView) {
        Uri uri = Uri.parse(textView);

        // Only URIs with a path start an activity. An opaque URI such as "tel:123" has a null path
        // and is ignored.
        if (!(uri == null || uri.getPath() == null)) {
            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }
}
