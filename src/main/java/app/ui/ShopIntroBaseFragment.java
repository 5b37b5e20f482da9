/*
 * Abstract base for shop introduction pages. onCreate takes the ShopIntroduceEntity from a
 * parcelable argument. loadShopIntroduction fetches the home layout templates, passes them through
 * ThemeLayoutFunc, which stores templates and category ids and may request info modules, then
 * recovers errors and saves the list. ShopIntroSubscriber then builds sections and calls
 * onSectionsReady. loadMore pages recommended sale pages 50 at a time, using startIndex and
 * cidList; SalePageListSubscriber appends them and calls refreshSalePages. onRefresh clears
 * subclass data and reloads from offset 0.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public abstract class ShopIntroBaseFragment extends SwipeRefreshBaseFragment
        implements VisibilityScrollListener.OnLoadMoreListener {

    ShopIntroduceEntity shopIntroduceEntity;
    List<InfoModuleItemOfficial> infoModuleItems;
    SaleRanking saleRanking;
    RecommendSalePageListReturnCode recommendResult;
    /**
     * Offset of the next recommended-page request. Both subscribers add 50 to it, and onRefresh
     * and onDestroyView reset it to 0.
     */
    protected int startIndex;
    ThemeBlockBuilder sectionBuilder;
    /**
     * Set by ThemeLayoutFunc and read by buildTemplateMap.
     */
    ArrayList<LayoutTemplateCodeAndData> templateDataList;
    int headerIndex;

    /**
     * Raw list of category ids, emptied and refilled by ThemeLayoutFunc on each load and sent with
     * every recommend request.
     */
    ArrayList cidList = new ArrayList();

    protected abstract void onSectionsReady(ArrayList<ThemeItem> items);

    protected abstract void refreshSalePages();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must contain a ShopIntroduction under this key, or this line throws on
        // null.
        ShopIntroduction shopIntroduction = getArguments().getParcelable("com.torlanix.extra.shopIntroduction");
        this.shopIntroduceEntity = shopIntroduction.ShopIntroduceEntity_2;
    }

    protected final void loadShopIntroduction() {
        // onErrorResumeNext comes after the first flatMap, so a failure in the template fetch or
        // in ThemeLayoutFunc's follow-up request is replaced through EmptyListFunc before
        // SaveListFunc runs.
        addSubscription(
            TorlaNixApiClient.getShopAllHomeLayoutTemplate(2255)
            .flatMap(new ThemeLayoutFunc(this))
            .onErrorResumeNext(new EmptyListFunc(this))
            .flatMap(new SaveListFunc(this))
                .subscribe(new ShopIntroSubscriber(this)));
    }

    /**
     * Only builds the Observable; nothing is fetched until a caller subscribes. Errors are
     * replaced through EmptyListFunc before SaleRankingFunc runs.
     */
    Observable loadSaleRanking() {
        return TorlaNixApiClient.getHotSaleRanking(2255, 4, "weekly")
                .onErrorResumeNext(new EmptyListFunc(this))
                .flatMap(new SaleRankingFunc(this));
    }

    @Override
    public void onDestroyView() {
        // A recreated view starts paging from offset 0 again.
        startIndex = 0;
        super.onDestroyView();
    }

    /**
     * Returns the position of the first item whose key is exactly SectionHeader_SpRcmdCatOfficial;
     * for keys [A, SectionHeader_SpRcmdCatOfficial] it returns 1.
     */
    static int findSectionHeaderIndex(ArrayList<ThemeItem> sectionList) {
        for (int i = 0; i < sectionList.size(); ++i) {
            ThemeItem data = sectionList.get(i);

            if (data.getItemKey().equals("SectionHeader_SpRcmdCatOfficial")) {
                return i;
            }
        }

        // Also 0 when no header exists, so 0 cannot tell "no header" from "header first".
        return 0;
    }

    protected abstract void clearData();

    /**
     * Maps each template code to its data. If a code appears twice, the later entry overwrites the
     * earlier one.
     */
    final HashMap<String, ArrayList<LayoutTemplateData>> buildTemplateMap() {
        HashMap<String, ArrayList<LayoutTemplateData>> templates =
                new HashMap<>();

        for (LayoutTemplateCodeAndData data : this.templateDataList) {
            templates.put(data.Code, data.Data);
        }

        return templates;
    }

    @Override
    public void onRefresh() {
        // Subclass data is cleared and the offset reset before reloading, so the new sections do
        // not mix with old pages.
        this.clearData();

        this.startIndex = 0;

        layout.setRefreshing(false);
        loadShopIntroduction();
    }

    @Override
    public final void loadMore() {
        RecommendSalePageListValue listValue = createRecommendParams();

        // Each call requests the page at the current startIndex; the subscriber advances it only
        // when data comes back.
        addSubscription(TorlaNixApiClient.getRecommendSalePageList(listValue)
                .subscribe(new SalePageListSubscriber(this)));
    }

    /**
     * Builds a request for the fixed shop id 2255, ordered by newest, with up to 50 items from
     * startIndex, filtered by cidList.
     */
    final RecommendSalePageListValue createRecommendParams() {
        RecommendSalePageListValue value =
                new RecommendSalePageListValue();
        value.shopId = 2255;
        value.orderby = "Newest";
        value.startIndex = startIndex;
        value.maxCount = 50;
        value.cidList = cidList;

        return value;
    }
}
