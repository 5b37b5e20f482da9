/*
 * Wraps a sale-ranking entry as an ImageItem of type 0, the same code InfoModuleImageItem reports,
 * with a Drawable kept alongside.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.torlanix.data.model.ranking.SaleRankingData;

public final class SaleRankingImageItem<T extends SaleRankingData> implements ImageItem {
    public SaleRankingData data;
    public Drawable drawable;

    public SaleRankingImageItem(T data, Drawable drawable) {
        this.data = data;
        this.drawable = drawable;
    }

    @Override
    public final String getImageUrl() {
        // The address is returned exactly as stored, with no scheme added.
        return this.data.HotSaleRanking_PicUrl;
    }


    @Override
    public final Object getData() {
        return this.data;
    }

    @Override
    public final int getType() {
        return 0;
    }
}
