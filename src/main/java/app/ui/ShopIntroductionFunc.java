/*
 * Rx mapping step that takes a shop introduction and returns the next observable. It records the
 * load, updates the e-coupon badge and resets the badge helper's condition checker. It then sorts
 * each promotion into one of four target groups by its condition type and discount type. Finally
 * it returns the category-list request, or, when categories are hidden, an empty observable that
 * completes without emitting.
 */
package app.ui;

import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class ShopIntroductionFunc implements Func1 {
    private SideBarFragment owner;

    ShopIntroductionFunc(SideBarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object obj) {
        ShopIntroduction shopIntroduction = (ShopIntroduction) obj;
        owner.shopIntroLoaded = true;
        owner.showECouponBadge(shopIntroduction);

        PromotionBadgeHelper promotionBadgeHelper = owner.itemFactory;
        // A fresh PromotionConditionChecker replaces the previous one on every call; the four
        // target collections are not cleared here.
        promotionBadgeHelper.categoryInfo = new PromotionConditionChecker();

        // A null introduction, entity or promotion list counts as zero, so the loop is skipped;
        // for example, a null PromotionList gives 0 iterations.
        int promotionListCount = shopIntroduction == null ? 0
                : shopIntroduction.ShopIntroduceEntity_2 == null ? 0
                : shopIntroduction.ShopIntroduceEntity_2.PromotionList == null ? 0
                : shopIntroduction.ShopIntroduceEntity_2.PromotionList.size();

        for (int i = 0; i < promotionListCount; i++) {
            String type = shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i).PromotionConditionType;
            String discountType = shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i).PromotionConditionDiscountType;
            // Branches are tried in order and only the first match applies; a promotion matching
            // none of them is skipped.
            if (PromotionConditionChecker.isTotalPriceCondition(type, discountType)) {
                PromotionBadgeHelper.addPromotionTargets(
                    shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i),
                    promotionBadgeHelper.promotionByShop
                );
            } else if (PromotionConditionChecker.isTotalQtyCondition(type, discountType)) {
                PromotionBadgeHelper.addPromotionTargets(
                    shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i),
                    promotionBadgeHelper.promotionByCategory
                );
            } else if ("ReachQty".equals(type) && "FixedPrice".equals(discountType)) {
                PromotionBadgeHelper.addPromotionTargets(
                    shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i),
                    promotionBadgeHelper.promotionGroups
                );
            } else if ("TotalPrice".equals(type) && "FreeGift".equals(discountType)) {
                PromotionBadgeHelper.addPromotionTargets(
                    shopIntroduction.ShopIntroduceEntity_2.PromotionList.get(i),
                    promotionBadgeHelper.freeGiftIds
                );
            }
        }

        if (!owner.categoryHidden) {
            return TorlaNixApiClient.getShopCategoryList(2255);
        } else {
            return Observable.empty();
        }
    }
}
