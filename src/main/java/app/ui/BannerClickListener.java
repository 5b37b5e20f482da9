/*
 * Handles a tap on a banner carousel item: it always logs an ad-click analytics event, then, when
 * the holder has an item listener, puts the tapped item's data into the holder's layoutData and
 * passes that to the listener.
 */
package app.ui;

import android.view.View;

/**
 * 處理輪播看板的點擊監聽
 *
 */
final class BannerClickListener implements View.OnClickListener {

    private BannerViewHolder bannerHolder;

    BannerClickListener(BannerViewHolder holder){
        bannerHolder = holder;
    }

    @Override
    public final void onClick(View v) {

        AppContext.getAppResources();
        AppContext.getAppResources();
        AppContext.getAppResources();
        Analytics.sendEvent("\u9996\u9801\u7248\u4f4d", "ad_click", "\u8f2a\u64ad\u770b\u677f");

        if (bannerHolder.itemClickListener != null) {
            // The tapped view's tag must be a LayoutTemplateItem, or the cast throws.
            LayoutTemplateItem item = (LayoutTemplateItem) v.getTag();
            bannerHolder.layoutData.currentData = item.data;
            bannerHolder.itemClickListener.onItemClick(bannerHolder.layoutData);
        }
    }
}
