/*
 * Overlay that slides a content panel down over a dimmed backdrop and slides it back up. The
 * layout starts invisible with a full-size dim view. After inflation it finds the content_view
 * child and, if that child is a SearchDropdownHost, gives the child a reference back to the
 * layout. onLayout parks the content just above the top edge, and animateToggle moves it down by
 * its measured height to show it, or back to zero to hide it. dismiss and run close the panel, and
 * any toggle is ignored while animating is true.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

public class SearchDropdownLayout extends RelativeLayout implements Action {
    boolean       animating = false;
    public boolean visible   = false;
    public View contentView;
    private View dimView;
    private int  contentHeight;
    private int  contentTop;

    public SearchDropdownLayout(Context context) {
        super(context);
        this.init();
    }

    public SearchDropdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public SearchDropdownLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    private void init() {
        // 4 is View.INVISIBLE; animateToggle later sets 0, which is View.VISIBLE.
        this.setVisibility(4);
        this.dimView = new View(this.getContext());
        // -1 by -1 is MATCH_PARENT in both directions, so the dim view covers the whole layout and
        // catches taps outside the content.
        this.dimView.setLayoutParams(new LayoutParams(-1, -1));
        this.dimView.setOnClickListener(new DropdownClickListener(this));
        this.addView(this.dimView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.contentView = this.findViewById(R.id.content_view);
        View content = this.contentView;
        if(content instanceof SearchDropdownHost) {
            ((SearchDropdownHost)this.contentView).setISearchDropdownView(this);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        this.contentTop = top;

        for(int index = 0, count = this.getChildCount(); index < count; ++index) {
            View child = this.getChildAt(index);
            int measuredHeight = child.getMeasuredHeight();
            if(child.getId() == R.id.content_view) {
                this.contentHeight = measuredHeight;
                // The content fills the band from its own height above the padding top down to top
                // plus padding. For example, height 400 and padding 100 place it from -300 to
                // top+100, so it stays mostly hidden until it is translated by 400.
                child.layout(left, -this.contentHeight + this.getPaddingTop(), right, top + this.getPaddingTop());
            } else {
                // Every other child, here the dim view, is shifted down by the top padding that
                // setOffset sets.
                child.layout(left, top + this.getPaddingTop(), right, bottom + this.getPaddingTop());
            }
        }

    }

    public void setOffset(int offset) {
        this.setPadding(0, offset, 0, 0);
    }

    public final void animateToggle(SearchDropdownLayout.DismissListener listener) {
        boolean show = !this.visible;
        // While animating, or before a content view is found, nothing happens and no listener is
        // called.
        if(!this.animating && this.contentView != null) {
            if(show) {
                this.visible = true;
                this.setVisibility(0);
                this.setClickable(true);
                this.contentView.setClickable(true);
                // An alpha of 0x99 over black dims the backdrop to about 60 percent.
                this.dimView.setBackgroundColor(Color.parseColor("#99000000"));
                if(this.contentView instanceof Refreshable) {
                    ((Refreshable)this.contentView).refresh();
                }

                Animation animFullOpacity = AnimationUtils.loadAnimation(this.getContext(), R.anim.full_opacity);
                animFullOpacity.setAnimationListener(new ShowStateAnimationListener(this));
                Animation animFullOpacityState = AnimationUtils.loadAnimation(this.getContext(), R.anim.to_full_opacity);
                animFullOpacityState.setFillAfter(true);
                animFullOpacityState.setFillEnabled(true);
                // Shows over 300 ms with deceleration. Hiding below takes 200 ms and moves back to
                // zero.
                this.contentView.animate().setDuration(300L).translationY(this.contentHeight).setInterpolator(new DecelerateInterpolator()).start();
                this.dimView.startAnimation(animFullOpacity);
            } else {
                this.visible = false;
                Animation animToZeroOpacity = AnimationUtils.loadAnimation(this.getContext(), R.anim.to_zero_opacity);
                // The caller's listener is not called here; it goes only to HideAnimationListener
                // along with the fade-out.
                animToZeroOpacity.setAnimationListener(new HideAnimationListener(this, listener));
                this.dimView.setBackgroundColor(0);
                this.contentView.animate().setDuration(200L).translationY(0f).start();
                this.dimView.startAnimation(animToZeroOpacity);
            }

        }
    }

    public final void dismiss(SearchDropdownLayout.DismissListener listener) {
        if(!this.animating) {
            // When the dropdown is already hidden, the listener runs at once. While animating, the
            // call is dropped and the listener never runs.
            if(this.visible) {
                this.animateToggle(listener);
            } else {
                if(listener != null) {
                    listener.onDismissed();
                }

            }
        }
    }

    @Override
    public final void run() {
        this.dismiss((SearchDropdownLayout.DismissListener)null);
    }

    public interface DismissListener {
        void onDismissed();
    }
}
