/*
 * Span that draws clickable text in a fixed blue with no underline.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class OwnerClickableSpan extends ClickableSpan
{
    private MemberZoneOwner owner;

    OwnerClickableSpan(MemberZoneOwner owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View widget)
    {
        // The owner's listener is read at tap time, so one set after the span was attached still
        // gets taps; with none set, taps are ignored.
        if (this.owner.clickListener != null)
        {
            this.owner.clickListener.onClick(widget);
        }
    }
    
    @Override
    public final void updateDrawState(TextPaint ds)
    {
        ds.setColor(Color.parseColor("#0094FC"));
        ds.setUnderlineText(false);
    }
}
