package app.ui;

import android.view.View;

/**
 * Switches the promotion list to the "coming to end" sort order.
 */
final class ComingToEndClickListener
        implements View.OnClickListener
{
    private PromotionDiscountFragment fragment;

    ComingToEndClickListener(PromotionDiscountFragment paramPromotionDiscountFragment)
    {
        this.fragment = paramPromotionDiscountFragment;
    }

    public final void onClick(View paramView)
    {
        // A tap on the order already active does nothing, so the event and reload are not
        // repeated.
        if (!SortOrder.ComingToEnd.name().equals(this.fragment.adapter.state.name()))
        {
            Analytics.sendEventWithoutLabel(this.fragment.getString(2131231087), this.fragment.getString(2131231069));
            PromotionDiscountFragment.access$5800(this.fragment);
            // The adapter state changes between the two fragment calls; moving it would change
            // what each call sees.
            this.fragment.adapter.state = SortOrder.ComingToEnd;
            PromotionDiscountFragment.access$6700(this.fragment);
            PromotionDiscountFragment.access$6900(this.fragment, SortOrder.ComingToEnd.name(), PromotionDiscountFragment.access$6600(), false);
        }
    }
}
