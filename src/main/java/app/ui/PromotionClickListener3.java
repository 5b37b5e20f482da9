/*
 * On click, sends an analytics event with a fixed label. It then builds the promotion route for
 * the stored promotion's Id, with the flag set to false, and navigates there using the banner's
 * context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.torlanix.data.model.promotion.Promotion;

final class PromotionClickListener3 implements View.OnClickListener {

    private PromotionBanner owner;
    /**
     * Each card has its own listener, so this is the promotion that card shows.
     */
    private Promotion promotion;

    PromotionClickListener3(PromotionBanner banner, Promotion promotion) {
        this.owner = banner;
        this.promotion = promotion;
    }

    @Override
    public final void onClick(View v) {
        owner.getContext();
        owner.getContext();
        owner.getContext();
        // The analytics event is sent before navigation starts.
        Analytics.sendEvent("ui_action", "ad_click", "分類頁活動輪播");

        Context context = owner.getContext();
        NavigationHelper.buildPromotionRoute(promotion.Id, false).navigate(context);
    }

}
