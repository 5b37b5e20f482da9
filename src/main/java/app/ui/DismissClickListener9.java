/*
 * Click handler that scrolls the ProductPlusAdapter's productRecyclerView back to position 0 and
 * then sends one UI-action analytics event built from three string resources.
 */
package app.ui;

import android.view.View;

final class DismissClickListener9 implements View.OnClickListener
{
    private ProductPlusAdapter fragment;
    DismissClickListener9(ProductPlusAdapter fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        this.fragment.productRecyclerView.scrollToPosition(0);
        Analytics.sendEvent(this.fragment.getString(R.string.ga_category_ui_action), this.fragment.getString(R.string.ga_action_produce), this.fragment.getString(R.string.ga_label_sales_page_calendar_save));
    }
}
