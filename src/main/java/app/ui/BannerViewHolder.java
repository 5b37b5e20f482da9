/*
 * Binds a banner block to an IndicatorContainer. For each template entry it adds an
 * AspectRatioImageView that loads the entry's picture and carries a LayoutTemplateItem as its tag,
 * so one shared BannerClickListener can tell the banners apart. The constructor sets the
 * container's colors, links it to the parent ViewPager and starts flipping, all once. bindItem
 * then rebuilds the slides every time the holder is bound.
 */
package app.ui;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

public final class BannerViewHolder extends BaseItemRecyclerAdapter.BaseItemViewHolder {

    ThemeBlockItem1001 layoutData;
    /**
     * One listener instance is shared by every image view; only each view's tag differs between
     * banners.
     */
    private BannerClickListener itemClickListener2 = new BannerClickListener(this);

    @Override
    public final void bindItem(ThemeItem themeItem) {
        ThemeBlockItem1001 themeBlockItem1001 = (ThemeBlockItem1001) themeItem;
        this.layoutData = themeBlockItem1001;
        LayoutListItem listItem = themeBlockItem1001.block;
        IndicatorContainer flipper = this.flipper;
        ArrayList<LayoutTemplateData> list = listItem.items;

        // Old slides are removed first, because the holder is reused for other blocks and the
        // views would otherwise pile up.
        flipper.removeAllViews();
        // This single LayoutParams instance is applied to every image view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ImageLoader instance = ImageLoader.getInstance(itemView.getContext());
        // Every slide is sized with the tallest PicHeight in the list, so banners of different
        // heights share one size in the flipper.
        int maxPicHeight = getMaxPicHeight(list);
        for (LayoutTemplateData layoutTemplateData : list) {
            LayoutTemplateItem layoutTemplateItem = new LayoutTemplateItem<>(listItem.shopId, layoutData.key, layoutTemplateData);
            ImageView imageView = new AspectRatioImageView(itemView.getContext(), maxPicHeight);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setTag(layoutTemplateItem);
            imageView.setOnClickListener(itemClickListener2);
            // The URL returned by AppHelper.toProductionUrl gets the "http:" scheme put in front
            // of it before loading.
            instance.display("http:" + AppHelper.toProductionUrl(layoutTemplateItem.data.PicturePath.FullUrl), imageView);
            flipper.addView(imageView);
        }
    }

    /**
     * Returns the largest PicHeight, or 0 for a null or empty list. Heights 300, 450 and 200 give
     * 450.
     */
    private static int getMaxPicHeight(ArrayList<LayoutTemplateData> list) {
        int h = 0;
        if (list != null) {
            for (LayoutTemplateData templateData : list) {
                if (templateData.PicHeight > h) {
                    h = templateData.PicHeight;
                }
            }
        }
        return h;
    }

    private IndicatorContainer flipper;

    public BannerViewHolder(IndicatorContainer indicatorContainer, ViewPager viewPager, ThemeAdapter themeAdapter) {
        super(indicatorContainer, themeAdapter);

        flipper = indicatorContainer;

        indicatorContainer.getResources();
        indicatorContainer.setBackgroundColor(-657931);

        indicatorContainer.setParentViewPager(viewPager);

        indicatorContainer.getResources();
        indicatorContainer.setFlipperBackgroundColor(-1);

        // Flipping starts at construction, before any slides are bound.
        indicatorContainer.startFlipping();

    }
}
