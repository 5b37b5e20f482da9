/*
 * Builds a section header from section_head_view with a title and a "more" label, and offers
 * setters that restyle them. Every constructor calls initViews, so the child views exist once
 * construction returns.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SectionHeaderView extends RelativeLayout {
    public TextView moreText;
    private View rootView;
    private TextView titleText;

    public SectionHeaderView(Context context) {
        super(context);
        initViews();
    }

    public SectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SectionHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this view itself, so rootView is the header and
        // setBackground(int) affects the whole header.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.section_head_view, this, true);
        this.titleText = (TextView) this.rootView.findViewById(R.id.section_head_title);
        this.moreText = (TextView) this.rootView.findViewById(R.id.section_head_more);
    }

    /**
     * An int overload beside View.setBackground(Drawable); the argument is a resource id.
     */
    public void setBackground(int id) {
        this.rootView.setBackgroundResource(id);
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    public void setMore(String more) {
        this.moreText.setText(more);
    }

    /**
     * Takes drawable resource ids, with 0 for none; left and right mean start and end, so in a
     * right-to-left layout left is drawn on the right.
     */
    public void setMoreDrawable(int left, int top, int right, int bottom) {
        this.moreText.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setMoreTintColor(int color) {
        ViewUtils.setTextColor(this.moreText, color);
    }
}
