/*
 * A GridLayout with no layout logic of its own. It nests the types used with sale rankings: the
 * RankingItem contract, an adapter that exposes a SaleRankingData through that contract, and a
 * holder for a SaleRanking.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;

import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.ranking.SaleRankingData;

public final class SaleRankingGrid extends GridLayout {


    public SaleRankingGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleRankingGrid(Context context) {
        super(context);
    }

    /**
     * Read-only access to a ranking entry, plus one setter for its favourite flag.
     */
    public interface RankingItem {
        public abstract String getPicUrl();
        public abstract String getTitle();
        public abstract double getPrice();
        public abstract int getSalePageId();
        public abstract void setFav(boolean isFav);
    }

    /**
     * Each getter reads straight from the wrapped data, so later changes to that data show
     * through.
     */
    public static final class SaleRankingItem implements RankingItem {

        private SaleRankingData data;

        public SaleRankingItem(SaleRankingData data) {
            this.data = data;
        }

        @Override
        public final String getPicUrl() {
            return data.HotSaleRanking_PicUrl;
        }

        @Override
        public final String getTitle() {
            return data.HotSaleRanking_SalePageTitle;
        }

        @Override
        public final double getPrice() {
            return data.HotSaleRanking_Price;
        }

        @Override
        public final int getSalePageId() {
            // The id is narrowed to int by a cast, so a value outside the int range does not
            // survive unchanged.
            return (int) data.HotSaleRanking_SalePageId;
        }

        @Override
        public final void setFav(boolean isFav) {
            // Writes into the shared data object, so any other holder of the same object sees the
            // new flag.
            data.isFav = isFav;
        }
    }

    /**
     * Wraps one SaleRanking in a public, mutable field.
     */
    public static final class RankingHolder {

        public SaleRanking ranking;

        public RankingHolder(SaleRanking ranking) {
            this.ranking = ranking;
        }
    }
}
