/*
 * Builds SalePageData and SKU entries by hand for SkuPropertyMap, and fills SearchHistory through
 * a SearchActivity that is built but not started.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SellingQty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rules the product and search jobs rest on: how many of a SKU may be bought, and how the
 * search history keeps its keywords.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchRulesTest {

    @Test
    public void availableQuantityIsTheStockCappedByTheOnceLimit() {
        SalePageData data = new SalePageData();
        // Blue may be bought 5 at a time from a stock of 20; Red has a once limit of 0 and a stock
        // of 3.
        data.SKUPropertySetList.add(sku(1031, "Blue", 5, 20));
        data.SKUPropertySetList.add(sku(1033, "Red", 0, 3));
        SkuPropertyMap skus = new SkuPropertyMap();
        skus.createSkuPropertyMapFrom(data);

        // Blue gives min(5, 20) = 5, Red's once limit of 0 does not cap it so its stock 3 is
        // returned, and an unknown Green gives 0.
        assertEquals(5, skus.getAvailableQty(skus.getPositionOfSku("Blue")));
        assertEquals(3, skus.getAvailableQty(skus.getPositionOfSku("Red")));
        assertEquals(0, skus.getAvailableQty(skus.getPositionOfSku("Green")));

        SellingQty soldOut = new SellingQty();
        soldOut.SaleProductSKUId = 1031;
        soldOut.SellingQty = 0;
        skus.updateSellingQty(new ArrayList<>(Arrays.asList(soldOut)));
        // Once updateSellingQty sets SKU 1031's stock to 0, its once limit of 5 no longer matters
        // and the result is 0.
        assertEquals(0, skus.getAvailableQty(1031));
    }

    @Test
    public void historyKeepsFifteenKeywordsWithARepeatMovedToTheEnd() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).get();
        for (int i = 1; i <= 16; i++) {
            SearchHistory.add(activity, "k" + i, "historyItem");
        }
        // k1 to k16 overflow by one, dropping k1, and the repeated k5 moves to the end, leaving k2
        // to k4, k6 to k16, then k5: 15 keywords.
        SearchHistory.add(activity, "k5", "historyItem");

        ArrayList<String> history = SearchHistory.loadHistory(activity, "historyItem");
        assertEquals(15, history.size());
        assertEquals("k2", history.get(0));
        assertEquals("k5", history.get(14));
    }

    /**
     * Builds a SKU with only these four fields set.
     */
    private static SKUPropertySetWithPic sku(int id, String names, int onceQty, int sellingQty) {
        SKUPropertySetWithPic sku = new SKUPropertySetWithPic();
        sku.SaleProductSKUId = id;
        sku.PropertyNameSet = names;
        sku.OnceQty = onceQty;
        sku.SellingQty = sellingQty;
        return sku;
    }
}
