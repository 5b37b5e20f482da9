/*
 * Click listener that opens a search for the clicked view's text. It must be attached to a
 * TextView, since any other view fails the cast.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

final class TextViewCopyClickListener implements View.OnClickListener {
    private HotKeywordHost owner;

    TextViewCopyClickListener(HotKeywordHost hotKeywordHost) {
        this.owner = hotKeywordHost;
    }

    @Override
    public final void onClick(View view) {
        NavigationHelper.openSearch(this.owner.getContext(), ((TextView) view).getText().toString());
    }
}
