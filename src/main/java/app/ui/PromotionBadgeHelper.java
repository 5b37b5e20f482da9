/*
 * Works out the promotion badge for each sidebar category tree from maps of ids. The maps are
 * keyed by the decimal string of an id and are filled by callers, for example through
 * addPromotionTargets. applyBadge tags a category and then all of its nested sub-categories. A
 * category counts as promoted when its id is in the category map or the shop map, and it has a
 * free gift when its id is in freeGiftIds.
 */
package app.ui;

import com.torlanix.data.model.promotion.Promotion;

import java.util.HashMap;
import java.util.Iterator;

public final class PromotionBadgeHelper {
    public PromotionConditionChecker categoryInfo;
    // 紀錄有 Promotion 的 category
    public HashMap<String, String> promotionByShop = new HashMap<>();
    public HashMap<String, String> promotionByCategory = new HashMap<>();
    public HashMap<String, String> promotionGroups = new HashMap<>();
    // 紀錄有 free gift 的 category
    public HashMap<String, String> freeGiftIds = new HashMap<>();


    /**
     * Adds each target id as both key and value, so 42L becomes "42" → "42". An id that is already
     * present is skipped, so duplicates are harmless.
     */
    public static void addPromotionTargets(Promotion promotion, HashMap<String, String> target) {
        for (Long targetId : promotion.PromotionTargetList) {
            if (!target.containsKey(String.valueOf(targetId))) {
                target.put(String.valueOf(targetId), String.valueOf(targetId));
            }
        }
    }

    /**
     * The combined case is checked first. For example, id 7 in both promotionByCategory and
     * freeGiftIds gives PromotionAndFreeGift, and id 7 only in freeGiftIds gives FreeGift. The
     * badge is passed as the enum constant's name.
     */
    public final void applyBadge(SideBarCategory targetProCategory) {
        if (isPromoted(targetProCategory.category.ShopCategory_Id)
                && freeGiftIds.containsKey(String.valueOf(targetProCategory.category.ShopCategory_Id))) {
            targetProCategory.setBadge(PromotionType.PromotionAndFreeGift.name());
        } else if (freeGiftIds.containsKey(String.valueOf(targetProCategory.category.ShopCategory_Id))) {
            targetProCategory.setBadge(PromotionType.FreeGift.name());
        } else if (isPromoted(targetProCategory.category.ShopCategory_Id)) {
            targetProCategory.setBadge(PromotionType.Promotion.name());
        } else {
            targetProCategory.setBadge(PromotionType.None.name());
        }

        // Recurses once per level, and only into children that are SideBarCategory. Other sidebar
        // items get no badge.
        if (targetProCategory.getNextList() != null && targetProCategory.getNextList().size() > 0) {
            Iterator it = targetProCategory.getNextList().iterator();
            while (it.hasNext()) {
                SideBarItem next = (SideBarItem) it.next();
                if (next instanceof SideBarCategory)
                    applyBadge((SideBarCategory) next);
            }
        }
    }

    /**
     * The category id is also looked up in the shop map, so that map must be keyed by category ids
     * for a match.
     */
    private boolean isPromoted(int shopCategoryId) {
        return promotionByCategory.containsKey(String.valueOf(shopCategoryId)) ||
                promotionByShop.containsKey(String.valueOf(shopCategoryId));
    }
}
