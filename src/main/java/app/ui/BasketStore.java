package app.ui;

import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import java.util.Iterator;

/**
 * The promotion basket the user fills on a promotion's page, kept as the JSON of BasicBasketItem
 * that the basket view reads back and that PromotionV2/Calculate takes.
 */
public final class BasketStore {
    private final BasicBasketItem basket = new BasicBasketItem();
    private boolean merged;

    public BasketStore(int shopId, int promotionId) {
        basket.setShopId(shopId);
        basket.setPromotionId(promotionId);
    }

    /**
     * Adds a SKU of a sale page; a SKU the basket holds already gets the quantity added to it, and
     * isMerged tells so until the next call.
     */
    public void addOrUpdateSalePage(int promotionId, int salePageId, int saleProductSkuId, int qty, Double price, String imageUrl, String skuProperty) {
        // Each add overwrites the promotion id, so the basket carries the last one given.
        basket.setPromotionId(promotionId);
        // Reset before the search, so isMerged describes only this call.
        merged = false;
        for (BasicBasketSalePageList salePage : basket.getSalePageList()) {
            // A SKU is identified by its sale page id and SKU id together.
            if (salePage.getSalePageId() == salePageId && salePage.getSaleProductSKUId() == saleProductSkuId) {
                // Only the quantity grows. The price, image and property of the first add are
                // kept.
                salePage.setQty(salePage.getQty() + qty);
                merged = true;
                return;
            }
        }
        BasicBasketSalePageList salePage = new BasicBasketSalePageList();
        salePage.setSalePageId(salePageId);
        salePage.setSaleProductSKUId(saleProductSkuId);
        salePage.setQty(qty);
        salePage.setPrice(price);
        salePage.setSalePageImageUrl(imageUrl);
        salePage.setSkuProperty(skuProperty);
        basket.getSalePageList().add(salePage);
    }

    public boolean isMerged() {
        return merged;
    }

    /**
     * Takes the SKU of the sale page out of the basket.
     */
    public void removeItem(long salePageId, long saleProductSkuId) {
        // Removing through the iterator drops every matching entry without a
        // ConcurrentModificationException. With no match, nothing changes.
        Iterator<BasicBasketSalePageList> salePages = basket.getSalePageList().iterator();
        while (salePages.hasNext()) {
            BasicBasketSalePageList salePage = salePages.next();
            if (salePage.getSalePageId() == salePageId && salePage.getSaleProductSKUId() == saleProductSkuId) {
                salePages.remove();
            }
        }
    }

    public void clearSalePages() {
        // The shop and promotion ids stay, and only the items go.
        basket.getSalePageList().clear();
    }

    public String toJson() {
        // The shared gson writes the whole basket: its ids and every item.
        return ApiConfig.gson.toJson(basket);
    }
}
