package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Handles a tap on a sale-page row. It reads the row's item data from the view tag and opens
 * ProductPlusAdapter with arguments for that sale page and its category, using Shop as the page
 * source.
 */
final class SalePageClickListener4 implements View.OnClickListener
{
    private SalePageViewHolder3 owner;

    SalePageClickListener4(SalePageViewHolder3 paramSalePageViewHolder3)
    {
        this.owner = paramSalePageViewHolder3;
    }

    public final void onClick(View paramView)
    {
        // The tag is the item data that SalePageViewHolder3.bind stores on the row. A row with no
        // tag or no sale page ignores the tap.
        ProductPlusAdapter.ProductItemData localProductItemData = (ProductPlusAdapter.ProductItemData)paramView.getTag();
        if (localProductItemData != null)
        {
            SalePageShort localSalePageShort = localProductItemData.salePage;
            if (localSalePageShort == null)
                return;
            Context localContext = this.owner.context;
            Bundle localBundle = ProductPlusAdapter.createArguments(localSalePageShort.SalePageId, localProductItemData.categoryId, PageSource.Shop, null);
            // The target activity opens with activity_slide_in_right as its enter animation and
            // activity_hold as its exit animation.
            ActivityNavigator localActivityNavigator = new ActivityNavigator();
            localActivityNavigator.enterAnim = R.anim.activity_slide_in_right;
            localActivityNavigator.exitAnim = R.anim.activity_hold;
            localActivityNavigator.activityClass = ProductPlusAdapter.class;
            localActivityNavigator.extras = localBundle;
            localActivityNavigator.navigate(localContext);
        }
    }
}
