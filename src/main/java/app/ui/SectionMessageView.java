/*
 * Status view that inflates the section message layout into itself and implements the base class's
 * show, hide and gray-text hooks on statusText. Hiding uses INVISIBLE rather than GONE, so the
 * text keeps its space and nearby views do not shift.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class SectionMessageView extends BaseStatusView {

    public SectionMessageView(Context context) {
        super(context);
    }

    public SectionMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final View createView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.section_message, this, true);
        return this;
    }

    @Override
    protected final void showView() {
        statusText.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void hideView() {
        statusText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void setGrayTextColor() {
        // Only the colour changes here; visibility is left to showView and hideView.
        statusText.setTextColor(Color.parseColor("#999999"));
    }
}
