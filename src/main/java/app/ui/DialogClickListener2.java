/*
 * Click listener that reports an analytics event with three labels. It keeps a reference to the
 * NewsTabFragment and reads the labels from that fragment's string resources.
 */
package app.ui;

import android.view.View;

/**
 * Sends an analytics event when a custom tab is clicked
 */
final class DialogClickListener2 implements View.OnClickListener {

    private NewsTabFragment fragment;

    DialogClickListener2(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The three labels are looked up on every click rather than cached, so they follow the
        // fragment's current resources.
        Analytics.sendEvent(
                fragment.getString(R.string.ga_share),
                fragment.getString(R.string.ga_main),
                fragment.getString(R.string.ga_share_tab));
    }
}
