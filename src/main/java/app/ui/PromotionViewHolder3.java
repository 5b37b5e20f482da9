/*
 * Header row holder for a promotion. bind expects a NavigationHelper item and takes the
 * PromotionV2Data from its detail. It shows the rules text built by NotifyIntentHandler, shows or
 * hides the excluded-sale note, and attaches a detail-link click listener that is given this
 * holder. The promotion stays in a field after bind returns.
 */
package app.ui;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;

public final class PromotionViewHolder3 extends BaseBindViewHolder {
    private final TextView titleView;

    private final TextView excludedSaleView;

    private final TextView detailButton;
    
    PromotionListener clickListener;

    PromotionV2Data promotion;

    public PromotionViewHolder3(View container, final PromotionListener promotionListener) {
        super(container);
        this.titleView = (TextView) container.findViewById(R.id.item_promotion_header_title);
        this.excludedSaleView = (TextView) container.findViewById(R.id.item_promotion_header_exclude);
        this.detailButton = (TextView) container.findViewById(R.id.item_promotion_header_link);
        this.clickListener = promotionListener;
    }

    @Override
    public final void bind(Object item, int position) {
        // An item that is not a NavigationHelper makes this cast throw ClassCastException.
        this.promotion = ((NavigationHelper) item).getDetail().getData();
        Spanned promoTitle = NotifyIntentHandler.buildPromotionRules(this.itemView.getContext(), promotion);
        titleView.setText(promoTitle);
        excludedSaleView.setVisibility(promotion.isHasExcludedSalePage() ? View.VISIBLE : View.GONE);
        // Each bind sets a fresh listener, replacing the one set for the item this recycled holder
        // showed before.
        detailButton.setOnClickListener(new ButtonRowClickListener2(this));
    }

}
