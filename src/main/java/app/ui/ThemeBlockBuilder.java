/*
 * Turns shop introduction data into one ordered list of ThemeItems for the theme adapter. Each add
 * method appends to the shared items list, so the order of calls sets the display order. Info
 * modules, sale ranking and recommended pages each add a section header followed by one entry per
 * element. Layout templates are looked up by the block's AdCode and built by a caller-supplied
 * factory.
 */
package app.ui;

import android.content.res.TypedArray;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;
import com.torlanix.data.model.theme.ShopThemeBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ThemeBlockBuilder {
    /**
     * Output list. It is never cleared, so repeated calls keep appending.
     */
    ArrayList<ThemeItem> items;
    ShopIntroduceEntity introduce;
    SaleRanking ranking;
    RecommendSalePageListReturnCode recommendCode;
    ShopThemeBlock themeBlock;
    /**
     * Maps an AdCode value to the templates shown for it.
     */
    HashMap<String, ArrayList<LayoutTemplateData>> layoutTemplates;
    List<InfoModuleItemOfficial> infoModules;

    public ThemeBlockBuilder(ShopIntroduceEntity introduce, List<InfoModuleItemOfficial> infoModules, SaleRanking ranking, RecommendSalePageListReturnCode recommendCode, HashMap<String, ArrayList<LayoutTemplateData>> layoutTemplates) {
        this.introduce = introduce;
        this.infoModules = infoModules;
        this.ranking = ranking;
        this.recommendCode = recommendCode;
        this.layoutTemplates = layoutTemplates;
        this.items = new ArrayList<>();
    }

    /**
     * Adds a header and one image entry per module, all sharing the block's component.
     */
    void addInfoModules(ShopThemeBlock paramShopThemeBlock, List<InfoModuleItemOfficial> infoModules) {
        // Only null is skipped, so an empty non-null list still adds a lone header.
        if (infoModules != null) {
            AppContext.getAppResources();
            // The header title literal is shown as given, and the header is expandable.
            SectionHeaderItem sectionHeaderItem = new SectionHeaderItem(paramShopThemeBlock.Component, "\u4e3b\u984c\u63a8\u85a6", true);
            items.add(new ThemeBlockItem1012(null,sectionHeaderItem));
            for (InfoModuleItemOfficial currentInfoModuleItem : infoModules) {
                InfoModuleItem infoModuleItem = new InfoModuleItem(paramShopThemeBlock.Component);
                // Each module gets an empty second argument.
                InfoModuleImageItem infoModuleImageItem = new InfoModuleImageItem(currentInfoModuleItem, "");
                items.add(new ThemeBlockItem1009(infoModuleImageItem, infoModuleItem));
            }
        }
    }

    /**
     * Adds a header and one ranked entry per ranking item, in list order.
     */
    void addSaleRanking(ShopThemeBlock paramShopThemeBlock, SaleRanking paramSaleRanking) {
        // Unlike info modules, an empty ranking adds nothing, not even the header.
        if (paramSaleRanking != null && paramSaleRanking.data != null && !paramSaleRanking.data.isEmpty()) {
            AppContext.getAppResources();
            SectionHeaderItem sectionHeaderItem = new SectionHeaderItem(paramShopThemeBlock.Component, "\u71b1\u92b7\u6392\u884c\u699c", true);
            items.add(new ThemeBlockItem1012(null, sectionHeaderItem));
            // Medals are taken by ranking position. Past the end of the array no medal is taken,
            // so later ranks show no medal.
            TypedArray medalDrawable = AppContext.getAppResources().obtainTypedArray(R.array.sale_ranking_medals);
            // For example, with three medals, ranks at indexes 0–2 get medals and index 3 gets
            // null.
            for (int i = 0; i < paramSaleRanking.data.size(); i++) {
                SaleRankingItem saleRankingItem = new SaleRankingItem(paramShopThemeBlock.Component);
                SaleRankingData saleRankingData = paramSaleRanking.data.get(i);
                SaleRankingImageItem saleRankingImageItem = new SaleRankingImageItem(saleRankingData, i < medalDrawable.length() ? medalDrawable.getDrawable(i) : null);
                items.add(new SaleRankingEntry(saleRankingImageItem, saleRankingItem));
            }
            // Recycled only after every getDrawable call, since a recycled TypedArray cannot be
            // read.
            medalDrawable.recycle();
        }
    }

    /**
     * Adds a non-expandable header and one entry per recommended sale page.
     */
    void addRecommendSalePages(ShopThemeBlock shopThemeBlock, RecommendSalePageListReturnCode recommendSalePageListReturnCode) {
        // Stored before the data check, so the field changes even when nothing is added.
        this.themeBlock = shopThemeBlock;
        // Null or empty data adds nothing.
        if (recommendSalePageListReturnCode != null && recommendSalePageListReturnCode.Data != null && !recommendSalePageListReturnCode.Data.isEmpty()) {
            AppContext.getAppResources();
            SectionHeaderItem sectionHeaderItem = new SectionHeaderItem(shopThemeBlock.Component, "\u6700\u65b0\u63a8\u85a6\u5546\u54c1", false);
            items.add(new ThemeBlockItem1012(null, sectionHeaderItem));
            for (SalePageShort salePageShort : recommendSalePageListReturnCode.Data) {
                RecommendSaleItem recommendSaleItem = new RecommendSaleItem(themeBlock.Component);
                SalePageItem2 salePageItem = new SalePageItem2<>(salePageShort, "");
                items.add(new ThemeBlockItem1011(salePageItem, recommendSaleItem));
            }
        }
    }

    /**
     * Appends one factory-built item per template that matches the block's AdCode, keeping the
     * template order.
     */
    void addLayoutTemplates(CartItemFactory paramCartItemFactory, ShopThemeBlock shopThemeBlock, HashMap<String, ArrayList<LayoutTemplateData>> layoutTemplates) {
        ArrayList<LayoutTemplateData> localArrayList = findAdCodeTemplates(shopThemeBlock, layoutTemplates);
        // No AdCode, no matching key or an empty list all add nothing.
        if (localArrayList != null && !localArrayList.isEmpty()) {
            for (LayoutTemplateData layoutTemplateData : localArrayList) {
                items.add(paramCartItemFactory.createItem(shopThemeBlock, layoutTemplateData));
            }
        }
    }

    /**
     * Finds the template list stored under the block's AdCode config value.
     */
    static ArrayList<LayoutTemplateData> findAdCodeTemplates(ShopThemeBlock shopThemeBlock, HashMap<String, ArrayList<LayoutTemplateData>> layoutTemplates) {
        // A null ConfigList throws NullPointerException here.
        if (shopThemeBlock.Component.ConfigList.containsKey("AdCode")) {
            String str = shopThemeBlock.Component.ConfigList.get("AdCode");
            if (layoutTemplates.containsKey(str))
                return layoutTemplates.get(str);
        }
        // Returns null when there is no AdCode or no entry for it.
        return null;
    }
}
