/*
 * Turns a sale ranking response into grid items for RankingFragment. Each data entry becomes an
 * item flagged as a favorite when its sale page id is in the saved favorites. The items then
 * replace the adapter's list, and the empty view shows only when none arrived.
 */
package app.ui;

import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.ranking.SaleRankingData;

import java.util.ArrayList;

final class SaleRankingSubscriber extends ErrorSubscriber {
   private RankingFragment fragment;
   private boolean refreshing;

   SaleRankingSubscriber(RankingFragment fragment, boolean refreshing) {
      this.fragment = fragment;
      this.refreshing = refreshing;
   }

   @Override
   public final void onNext(Object t) {
      SaleRanking ranking = (SaleRanking)t;
      // Only loads begun by a swipe refresh stop the spinner.
      if(this.refreshing) {
         this.fragment.layout.setRefreshing(false);
      }

      SaleRankingGrid.RankingHolder holder = new SaleRankingGrid.RankingHolder(ranking);
      ArrayList<SaleRankingGrid.RankingItem> items = new ArrayList<>();

      for(SaleRankingData data : holder.ranking.data) {
         items.add(new SaleRankingGrid.SaleRankingItem(data));
      }

      for(SaleRankingGrid.RankingItem item : items) {
         CartPreferences favorites = this.fragment.favorites;
         int salePageId = item.getSalePageId();
         item.setFav(favorites.favoriteIds.contains(String.valueOf(salePageId)));
      }

      ShopRankingAdapter rankingAdapter = this.fragment.adapter;
      rankingAdapter.items.clear();
      rankingAdapter.items.addAll(items);
      rankingAdapter.notifyDataSetChanged();
      if(items.size() > 0) {
         // 8 is View.GONE and 0 is View.VISIBLE.
         this.fragment.emptyView.setVisibility(8);
      } else {
         this.fragment.emptyView.setVisibility(0);
      }

   }
}
