package app.ui;

import android.view.View;

/**
 * A link tapped in a fan page post: where it really leads is looked up off the main thread, and
 * the fan page opens the answer.
 */
final class LinkClickHandler implements LinkTextView.OnTextLinkClickListener {
    /**
     * The holder is not kept.
     */
    LinkClickHandler(FanPageViewHolder holder) {
    }

    @Override
    public final void onTextLinkClick(View view, String link) {
        // Each tap starts its own thread.
        new Thread(new MarketRedirectTask(new UrlUtils(), link)).start();
    }
}
