/*
 * Click listener that forwards a click as a confirmed single tap, with no MotionEvent, to a new
 * TapListener built with the owner's fullScreen value.
 */
package app.ui;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener
{
    OwnerClickListener(WebViewHolder owner)
    {
        this.owner = owner;
    }

    /**
     * Forwards the click to the owning WebViewHolder.
     */
    @Override
    public final void onClick(View v)
    {
        this.owner.new TapListener(this.owner.fullScreen).onSingleTapConfirmed(null);
    }

    private WebViewHolder owner;
}
