/*
 * Final subscriber of loadShopIntroduction. It stores the recommend result on the fragment and
 * creates a ThemeBlockBuilder from the fragment's introduction, info modules, ranking,
 * recommendations and template map. It then walks the enabled blocks of the app theme's first
 * template and adds sections chosen by each block's component name. Finally it records the header
 * index, hands the builder's list to onSectionsReady, and moves startIndex forward when
 * recommendations came back.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;
import com.torlanix.data.model.theme.ShopTheme;
import com.torlanix.data.model.theme.ShopThemeBlock;

import java.util.ArrayList;
import java.util.HashMap;

final class ShopIntroSubscriber extends ErrorSubscriber {
    private ShopIntroBaseFragment fragment;

    ShopIntroSubscriber(ShopIntroBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object response) {
        // The value may be null, as after an error, and the check below handles that case.
        RecommendSalePageListReturnCode result =
                (RecommendSalePageListReturnCode) response;
        fragment.recommendResult = result;

        // Theme from the app-wide store; when it is null the block loop is skipped and only what
        // the builder already holds is shown.
        ShopTheme theme = AppContext.getAppStore().theme;

        // The builder takes the values the fragment fields hold right now, so earlier steps of the
        // chain must have filled them. buildTemplateMap needs templateDataList to be set.
        fragment.sectionBuilder = new ThemeBlockBuilder(
                fragment.shopIntroduceEntity,
                fragment.infoModuleItems,
                fragment.saleRanking, fragment.recommendResult,
                fragment.buildTemplateMap());

        if (theme != null) {
            // Each enabled block of the first template becomes sections, chosen by its component name
            for (ShopThemeBlock block : theme.Data.TemplateList.get(0).Areas.Content.BlockList) {
                // Disabled blocks add nothing. Only the first matching branch runs, and unknown
                // component names are ignored.
                if (block.Enable) {
                    ThemeBlockBuilder builder = fragment.sectionBuilder;
                    String componentName = block.Component.ComponentName;
                    if (componentName.equals("PromotionFlipper")) {
                        ShopIntroduceEntity entity = builder.introduce;
                        ArrayList<ECouponDetail> coupons = new ArrayList<>();
                        ArrayList<Promotion> promotions = new ArrayList<>();
                        // The helper fills both lists; the flipper is added only when it returns
                        // true.
                        if (new ECouponPromotionHelper().collectActiveItems(entity, coupons, promotions)) {
                            ThemeListItem item = new ThemeListItem(block.Component);
                            PromotionData promotionData = new PromotionData(coupons, promotions);
                            builder.items.add(new PromotionFlipperBlock(promotionData, item));
                        }
                    } else if (componentName.equals("SpBlog")) {
                        // These three branches pass the data the builder already captured from the
                        // fragment.
                        builder.addInfoModules(block, builder.infoModules);
                    } else if (componentName.equals("HotSaleRank")) {
                        builder.addSaleRanking(block, builder.ranking);
                    } else if (componentName.equals("SpRcmdCatOfficial")) {
                        builder.addRecommendSalePages(block, builder.recommendCode);
                    } else if (componentName.equals("SpCarousel")) {
                        // A carousel is added only when matching ad-code templates exist and the
                        // list is non-empty.
                        ArrayList list = ThemeBlockBuilder.findAdCodeTemplates(block, builder.layoutTemplates);
                        if (list != null && !list.isEmpty()) {
                            ThemeCarouselItem item = new ThemeCarouselItem(block.Component);
                            LayoutListItem carouselData = new LayoutListItem<>(2255, "", list);
                            builder.items.add(new ThemeBlockItem1001(carouselData, item));
                        }
                    } else if (componentName.matches("SpTheme\\wAd")) {
                        HashMap<String, ArrayList<LayoutTemplateData>> map = builder.layoutTemplates;
                        builder.addLayoutTemplates(new SectionCreators.ThemeAdCreator(), block, map);
                    } else if (componentName.matches("SpTheme\\wPd")) {
                        HashMap<String, ArrayList<LayoutTemplateData>> map = builder.layoutTemplates;
                        builder.addLayoutTemplates(new SectionCreators.ThemeProductCreator(), block, map);
                    } else if (componentName.matches("SpHotSpot\\wAd")) {
                        HashMap<String, ArrayList<LayoutTemplateData>> map = builder.layoutTemplates;
                        builder.addLayoutTemplates(new SectionCreators.HotSpotAdCreator(), block, map);
                    } else if (componentName.matches("SpHotSpot\\wText")) {
                        HashMap<String, ArrayList<LayoutTemplateData>> map = builder.layoutTemplates;
                        builder.addLayoutTemplates(new SectionCreators.HotSpotTextCreator(), block, map);
                    } else if (componentName.equals("SpBanner")) {
                        HashMap<String, ArrayList<LayoutTemplateData>> map = builder.layoutTemplates;
                        builder.addLayoutTemplates(new SectionCreators.BannerCreator(), block, map);
                    } else if (componentName.equals("SpImage")) {
                        HashMap<String, ArrayList<LayoutTemplateData>> map = builder.layoutTemplates;
                        builder.addLayoutTemplates(new SectionCreators.ImageCreator(), block, map);
                    }
                }
            }
        }

        ArrayList<ThemeItem> items = fragment.sectionBuilder.items;
        // This is 0 both when the header is first and when it is absent.
        fragment.headerIndex =
            ShopIntroBaseFragment.findSectionHeaderIndex(items);
        // The list passed here is the builder's own, so items that SalePageListSubscriber appends
        // later land in this same list.
        fragment.onSectionsReady(items);

        // The offset moves to 50 only when the first recommend page had data; an empty first page
        // leaves it at 0.
        if (result != null && result.Data != null &&
            !result.Data.isEmpty()) {
            fragment.startIndex += 50;
        }
    }
}
