/*
 * Keeps one promotion's basket entry and edits its list of sale page lines, each keyed by a sale
 * page id and a SKU id. addOrUpdateSalePage is the usual entry point: an empty list goes through
 * createBasketItem, and otherwise addSalePage either adds the quantity to a matching line through
 * mergeQuantity or appends a new line, recording which in merged. toJson serializes the whole
 * entry with the shared Gson instance.
 */
package app.ui;

import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

import java.util.List;

/**
 * Wrapper around a basket item and its sale page list.
 */
public class BasketItemWrapper {
    /**
     * The entry being edited; it stays null after the no-argument constructor, so it must be
     * assigned before any other method runs.
     */
    public BasicBasketItem basketItem;
    /**
     * True when the last addSalePage call added to an existing line instead of appending one;
     * createBasketItem and removeSalePage leave it as it was.
     */
    public boolean merged;

    BasketItemWrapper() {
    }

    public BasketItemWrapper(int promotionId, int shopId) {
        merged = false;
        basketItem = new BasicBasketItem();
        initPromotion(promotionId, shopId);
    }

    public void initPromotion(int promotionId, int shopId) {
        basketItem.setPromotionId(promotionId);
        basketItem.setShopId(shopId);
    }

    public void addOrUpdateSalePage(int promotionId, int salePageId, int skuId, int qty, Double price, String imageUrl, String skuProperty) {
        // The first line goes through createBasketItem, which also sets the promotion and shop ids
        // again; every later line goes through addSalePage.
        if (basketItem.getSalePageList().isEmpty()) {
            createBasketItem(promotionId, salePageId, skuId, qty, price, imageUrl, skuProperty);
        } else {
            addSalePage(salePageId, skuId, qty, price, imageUrl, skuProperty);
        }
    }

    /**
     * Removes only the first line whose sale page id and SKU id both match, then stops; a null
     * list or no match leaves the entry unchanged.
     */
    public void removeSalePage(long salePageId, long skuId) {
        List<BasicBasketSalePageList> salePageList = basketItem.getSalePageList();
        if (salePageList != null) {
            for (int i = 0; i < salePageList.size(); i++) {
                long salePage = salePageList.get(i).getSalePageId();
                long sku = salePageList.get(i).getSaleProductSKUId();

                if ((salePage == salePageId) && (sku == skuId)) {
                    salePageList.remove(salePageList.get(i));
                    return;
                }
            }
        }
    }

    public void addSalePage(int salePageId, int skuId, int qty, Double price, String imageUrl, String skuProperty) {
        List<BasicBasketSalePageList> salePageList = basketItem.getSalePageList();
        if (salePageList != null) {

            merged = mergeQuantity(salePageList, salePageId, skuId, qty);

            // A new line is appended only when no line matched; on a merge the price, image URL
            // and SKU property passed in are dropped, so the existing line keeps its first values.
            if (!merged) {
                BasicBasketSalePageList array = new BasicBasketSalePageList();
                array.setSalePageId(salePageId);
                array.setSaleProductSKUId(skuId);
                array.setQty(qty);
                array.setPrice(price);
                array.setSalePageImageUrl(imageUrl);
                array.setSkuProperty(skuProperty);
                salePageList.add(array);
            }
        }
    }

    /**
     * Scans the lines in order and adds qty to the first one whose two ids both match, returning
     * true; for example, a line holding 2 with qty 3 ends at 5. Returns false with nothing changed
     * when no line matches.
     */
    public boolean mergeQuantity(List<BasicBasketSalePageList> salePageList, int salePageId, int skuId, int qty) {
        for (int i = 0; i < salePageList.size(); i++) {
            long salePage = salePageList.get(i).getSalePageId();
            long sku = salePageList.get(i).getSaleProductSKUId();

            if ((salePage == salePageId) && (sku == skuId)) {
                BasicBasketSalePageList item = salePageList.get(i);
                int temp = item.getQty() + qty;
                item.setQty(temp);
                return true;
            }
        }

        return false;
    }

    public String toJson() {
        return ApiConfig.gson.toJson(basketItem);
    }

    public boolean isMerged() {
        return merged;
    }

    /**
     * Sets the promotion id, replaces any shop id set earlier with a fixed constant, appends the
     * given line, and returns the same entry object the wrapper holds.
     */
    public BasicBasketItem createBasketItem(int promotionId, int salePageId, int skuId, int qty, Double price, String imageUrl, String skuProperty) {
        basketItem.setPromotionId(promotionId);
        basketItem.setShopId(2255);

        List<BasicBasketSalePageList> salePageList = basketItem.getSalePageList();
        BasicBasketSalePageList salePage = new BasicBasketSalePageList();

        salePage.setSalePageId(salePageId);
        salePage.setSaleProductSKUId(skuId);
        salePage.setQty(qty);
        salePage.setPrice(price);
        salePage.setSalePageImageUrl(imageUrl);
        salePage.setSkuProperty(skuProperty);
        salePageList.add(salePage);

        return basketItem;
    }

    public void clearSalePages() {
        basketItem.getSalePageList().clear();
    }
}
