/*
 * Declares Retrofit GET endpoints for sale pages, shop categories, shop introductions, layout
 * templates, promotions, announcements and official info modules. Each method turns its arguments
 * into path segments, named query parameters or a free-form query map. Each one returns an RxJava
 * Observable of the parsed model. The interface holds no state, and Retrofit builds the
 * implementation that sends the requests.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * This class is implemented for access api of cdn cache webapi.
 */
public interface CdnService {

    /**
     * Webapi: SalePage/GetOfficialRecommendSalePageList
     * 推薦商品
     *
     * @param shopId
     * @param recommendidList
     * @return
     */
    @GET("/webapi/SalePage/GetOfficialRecommendSalePageList/{shopId}")
    Observable<RecommendSalePageListReturnCode> getRecommendSalePageList
    (
            @Path("shopId") int shopId,
            @QueryMap Map<String, String> recommendidList
    );

    /**
     * The id is written into the path as a decimal integer, so id 1234 requests
     * /webapi/SalePage/GetSalePage/1234 with no query string.
     */
    @GET("/webapi/SalePage/GetSalePage/{id}")
    Observable<SalePage> getSalePage(@Path("id") int id);

    /**
     * Only the shop id is sent, as a path segment, so this request carries no paging or sort
     * parameters.
     */
    @GET("/webapi/Shop/GetShopCategoryList/{shopId}")
    Observable<ShopCategoryList> getShopCategoryList(@Path("shopId") int shopId);

    /**
     * Retrofit appends query parameters in declaration order. Category 12, maxCount 20, orderby
     * Newest, src App and startIndex 40 therefore yield
     * /12?maxCount=20&orderby=Newest&src=App&startIndex=40. A null orderby or src is left out,
     * while the int values are always sent.
     */
    @GET("/webapi/SalePage/GetSalePageListByShopCategory/{categoryId}")
    Observable<SalePageList> getSalePageListByShopCategory(
            @Path("categoryId") int shopCategoryId,
            @Query("maxCount") int maxCount,
            @Query("orderby") String orderby,
            @Query("src") String src,
            @Query("startIndex") int startIndex);

    /**
     * Returns the named {@code ShopIntroduction}
     *
     * @param shopId
     * @return
     */
    @GET("/webapi/Shop/GetShopintroduction/{shopId}")
    Observable<ShopIntroduction> getShopIntroduction(@Path("shopId") int shopId);

    /**
     * Webapi: LayoutTemplateData/GetShopHomeAllLoayoutTemplateData
     *
     * @param shopId
     * @return
     */
    @GET("/webapi/LayoutTemplateData/GetShopHomeAllLoayoutTemplateData/{shopId}")
    Observable<ArrayList<LayoutTemplateCodeAndData>> getShopAllHomeLayoutTemplate(@Path("shopId") int shopId);

    /**
     * Both values fill path segments. The String adCode is URL-encoded as a segment, and a null
     * adCode makes Retrofit throw instead of sending a request. The response is a list of
     * LayoutTemplateData rather than a single object.
     */
    @GET("/webapi/LayoutTemplateData/GetLayoutTemplateData/{shopId}/{adCode}")
    Observable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(@Path("shopId") int shopId, @Path("adCode") String adCode);

    /**
     * Webapi: WebAPI/PromotionV2/GetSalePageList/{shopId}/{promoteId}
     *
     * @param shopId
     * @param promoteId
     * @param category  商品分類
     * @param start     商品列表起始位置
     * @param count     商品總上限
     * @return
     */
    @GET("/WebAPI/PromotionV2/GetSalePageList/{shopId}/{promoteId}")
    Observable<PromoteSalePage> getPromoteSalePageList
    (
            @Path("shopId") int shopId,
            @Path("promoteId") int promoteId,
            @Query("categoryId") int category,
            @Query("startIndex") int start,
            @Query("maxCount") int count
    );

    /**
     * Only the promotion id is sent, so id 88 requests /WebAPI/PromotionV2/GetDetail/88.
     */
    @GET("/WebAPI/PromotionV2/GetDetail/{promotionId}")
    Observable<PromotionV2Detail> getPromotionDetailV2(@Path("promotionId") int promotionId);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than from the host root. A null OrderBy is dropped from the query, while startIndex
     * and maxCount are always sent.
     */
    @GET("WebAPI/PromotionV2/GetList/{shopId}")
    Observable<PromotionDiscount> getShopPromotionDiscountList
    (
            @Path("shopId") int shopId,
            @Query("orderBy") String OrderBy,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount
    );

    /**
     * Shop promotion banner
     *
     * @param shopId     AppEngConfig.ShopId
     * @param platform
     * @param appVersion
     * @param osVersion
     * @return
     */
    @GET("/webapi/AppAnnouncement/GetAppAnnouncementList/{shopId}/{platform}")
    Observable<Announcement> getAppAnnouncementList(
            @Path("shopId") int shopId,
            @Path("platform") String platform,
            @Query("appVersion") String appVersion,
            @Query("osVersion") String osVersion
    );

    /**
     * 取得官方的 info module
     *
     * @param shopId     AppEngConfig.ShopId
     * @param timeStamp
     * @return
     */
    @GET("/webapi/Official/GetInfoModuleForApp/{shopId}")
    Observable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(@Path("shopId") int shopId,
            @QueryMap Map<String, String> timeStamp);
}
