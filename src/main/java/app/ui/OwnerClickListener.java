package app.ui;

import android.view.View;

/**
 * Click listener that holds one WebViewHolder and passes every click to it.
 */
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
        WebViewHolder.access$6600(this.owner);
    }

    private WebViewHolder owner;
}
