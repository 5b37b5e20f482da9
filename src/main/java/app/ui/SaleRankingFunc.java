/*
 * Rx step that stores the fetched sale ranking on the fragment, then switches to loading
 * recommended sale pages.
 */
package app.ui;

import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SaleRankingFunc implements Func1 {
    private ShopIntroBaseFragment owner;

    SaleRankingFunc(ShopIntroBaseFragment parent) {
        this.owner = parent;
    }

    public final Object call(Object o) {
        SaleRanking result = (SaleRanking) o;
        // Stored before the params are built, so createRecommendParams runs after the ranking is
        // saved.
        owner.saleRanking = result;
        // The returned Observable replaces the ranking in the chain.
        return TorlaNixApiClient.getRecommendSalePageList(owner.createRecommendParams());
    }
}
