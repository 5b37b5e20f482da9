package app.ui;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

/**
 * A panel that slides in under the action bar and out again: the news page's branding menu, or a
 * product list's promotions. A toggle in the action bar view and the handle under the panel open
 * and close it; whether it is open is kept in a checkable item, so that a shared one carries the
 * state from screen to screen.
 */
public final class ExpandableSection {
    View menuView;
    BrandingBar brandingBar;
    HandleLayout handle;
    View sectionView;
    ToggleButton toggleView;
    View firstButton;
    View secondButton;
    View panelView;
    View container;
    View contentView;
    View panel;
    View emptyView;
    View headerView;
    View footerView;
    PromotionBanner promotionBanner;
    boolean hasDiscountPromotion;
    boolean hasFreeGiftPromotion;
    /**
     * Every open or close is written to this item when it is set. Sections sharing the item
     * therefore start in the same state.
     */
    private CheckableItem openState;

    /**
     * Keeps the open state in the given item and shows the panel as that item says.
     */
    final void setSharedFlag(CheckableItem state) {
        // Without a toggle yet, only the item is kept; inflateView applies its state later.
        this.openState = state;
        if (this.toggleView != null) {
            this.toggleView.setChecked(state.isChecked());
            updateLayout();
        }
    }

    /**
     * The news page's action bar view: the given layout with the toggle put into its view of the
     * given id; the branding menu is the panel.
     */
    final View createActionBarView(int layoutId, int containerId) {
        // The branding menu serves as both panel and slid content. It becomes the container only
        // if its layout params are RelativeLayout ones.
        this.panelView = this.menuView;
        this.contentView = this.menuView;
        return inflateView(layoutId, containerId);
    }

    /**
     * Inflates an action bar view and puts the panel's toggle into its view of the given id.
     */
    final View inflateView(int layoutId, int containerId) {
        View view = LayoutInflater.from(AppContext.getInstance()).inflate(layoutId, null);
        this.toggleView = new ToggleButton(view.getContext());
        // The section around the toggle takes the click, and ToggleClickListener flips the toggle.
        this.toggleView.setClickable(false);
        FrameLayout section = new FrameLayout(view.getContext());
        section.addView(this.toggleView);
        section.setOnClickListener(new ToggleClickListener(this));
        if (this.openState != null) {
            this.toggleView.setChecked(this.openState.isChecked());
        }
        ViewGroup toggleHost = (ViewGroup) view.findViewById(containerId);
        (toggleHost != null ? toggleHost : (ViewGroup) view).addView(section);
        this.sectionView = section;
        // These two are disabled while a slide runs, so neither can start a second slide partway
        // through.
        this.firstButton = section;
        this.secondButton = this.handle;
        if (this.contentView == null) {
            this.contentView = this.panelView;
        }
        // Only a panel in a RelativeLayout becomes the container, because updateLayout casts its
        // params to RelativeLayout ones.
        if (this.container == null && this.panelView != null
                && this.panelView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            this.container = this.panelView;
        }
        return view;
    }

    /**
     * Shows or hides the toggle and, with it, the handle of an open panel.
     */
    final void setSectionVisibility(int visibility) {
        if (this.sectionView != null) {
            this.sectionView.setVisibility(visibility);
        }
        if (this.handle != null) {
            // The handle shows only while the section is visible and the panel is open.
            this.handle.setVisibility(visibility == View.VISIBLE && isOpen() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lays the panel and its handle out for the toggle's state.
     */
    final void updateLayout() {
        boolean open = isOpen();
        if (this.openState != null) {
            // The shared item is made to follow the toggle, not the other way round.
            this.openState.setChecked(open);
        }
        if (this.panelView != null && !open && this.container != null) {
            // A closed panel in a container stays laid out, slid up out of sight (as
            // HideAnimatorListener leaves it), so that its screen may show it again unopened.
            this.contentView.addOnLayoutChangeListener(new HideOnLayoutListener(this));
            this.contentView.requestLayout();
        } else if (this.panelView != null) {
            this.panelView.setVisibility(open ? View.VISIBLE : View.GONE);
        }
        if (open && this.container != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.container.getLayoutParams();
            // An open panel in a container always gets a zero bottom margin.
            params.bottomMargin = 0;
            this.container.setLayoutParams(params);
        }
        if (this.handle != null) {
            this.handle.setIsHandle(open);
            this.handle.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isOpen() {
        return this.toggleView != null && this.toggleView.isChecked();
    }

    /**
     * Slides the panel in or out after its toggle changed; the toggle and the handle wait until
     * the slide has ended.
     */
    static void onToggle(ExpandableSection section) {
        // With no panel there is nothing to slide; only the state and the handle are updated.
        if (section.panelView == null) {
            section.updateLayout();
            return;
        }
        // Both are disabled together, and only when both exist. They stay off until the slide has
        // ended.
        if (section.firstButton != null && section.secondButton != null) {
            section.firstButton.setEnabled(false);
            section.secondButton.setEnabled(false);
        }
        if (section.isOpen()) {
            // Lays out first so the panel is shown before it slides down from one panel height
            // above, e.g. from -300 to 0 for a 300px panel.
            section.updateLayout();
            ObjectAnimator slideIn = ObjectAnimator.ofFloat(section.panelView, "translationY",
                    -section.panelView.getHeight(), 0f);
            slideIn.addListener(new EnableButtonsAnimatorListener(section));
            slideIn.start();
        } else {
            if (section.openState != null) {
                // The shared state and the handle switch to closed at once, before the slide out
                // starts.
                section.openState.setChecked(false);
            }
            if (section.handle != null) {
                section.handle.setIsHandle(false);
                section.handle.setVisibility(View.GONE);
            }
            ObjectAnimator slideOut = ObjectAnimator.ofFloat(section.panelView, "translationY",
                    0f, -section.panelView.getHeight());
            // With a container, HideAnimatorListener finishes the close when the slide ends.
            // Without one, the layout is updated as the slide starts.
            if (section.container != null) {
                slideOut.addListener(new HideAnimatorListener(section));
            } else {
                section.updateLayout();
                slideOut.addListener(new EnableButtonsAnimatorListener(section));
            }
            slideOut.start();
        }
    }
}
