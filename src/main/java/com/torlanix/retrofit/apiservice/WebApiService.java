/*
 * Declares Retrofit endpoints for push-notification registration, app settings, referee and member
 * data, sale rankings, store locations, search, promotions, the shopping cart and payment
 * requests. Each method turns its arguments into path segments, query parameters, form fields or a
 * Body object serialized by Retrofit's converter. It returns an RxJava Observable of the parsed
 * response. Methods marked FormUrlEncoded send their Field arguments as an
 * application/x-www-form-urlencoded body. POST methods with neither Body nor Field arguments carry
 * their data only in the query string. Several endpoints return raw Strings, leaving parsing to
 * the caller.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * This class is implemented for access api of Member webapi.
 */
public interface WebApiService {

    /**
     * Webapi: APPNotification/APPRegister
     *
     * @param registerParams
     * @return
     */
    @POST("/webapi/APPNotification/APPRegister")
    Observable<ReturnCode> getNotifyRegisterRequest(
            @Body Map<String, String> registerParams
    );

    /**
     * Webapi: APPNotification/UpdateToken
     *
     * @param guid
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/APPNotification/UpdateToken")
    Observable<ReturnCode> getNotifyUpdateTokenRequest(
            @Field("GUID") String guid,
            @Field("token") String token
    );

    /**
     * Webapi: APPNotification/SetAPPPushProfileDataV2
     *
     * @param notifyProfileInputData
     * @return
     */
    @POST("/webapi/APPNotification/SetAPPPushProfileDataV2/")
    Observable<ReturnCode> setAPPPushProfileDataV2(@Body NotifyProfileInputData notifyProfileInputData);

    /**
     * Although this is a POST, the GUID goes in the query string and no Body or Field is declared,
     * so Retrofit sends an empty request body. For example, a GUID of abc gives ?GUID=abc.
     */
    @POST("/webapi/APPNotification/GetAllAppPhshProfileDataV2/")
    Observable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(@Query("GUID") String GUID);

    /**
     * Webapi: APPNotification/checkwebapistatus
     *
     * @return
     */
    @GET("/webapi/APPNotification/checkwebapistatus")
    Observable<AppNotificationData> getAppNotification();

    /**
     * Webapi: AppReferee/GetAppRefereeProfile
     *
     * @return
     */
    @GET("/webapi/AppReferee/GetAppRefereeProfile/")
    Observable<LocationRefereeSetting> getAppRefereeProfile(@Query("shopid") int shopId);

    /**
     * Webapi: HotSaleRanking/GetHotSaleRankingList
     *
     * @param shopid
     * @param count
     * @param period
     * @return
     */
    @GET("/webapi/HotSaleRanking/GetHotSaleRankingList/{shopId}")
    Observable<SaleRanking> getHotSaleRanking(@Path("shopId") int shopid, @Query("maxCount") int count, @Query("period") String period);

    /**
     * Webapi: APPNotification/GetMobileAppSettings/{shopId}
     *
     * @param shopid
     * @return
     */
    @GET("/WebAPI/APPNotification/GetMobileAppSettings/{shopId}")
    Observable<AppProfile> getAppSettings(@Path("shopId") int shopid);

    /**
     * Latitude and longitude are boxed Doubles, so passing null leaves lat or lon out of the
     * query. shopId is a primitive and is always sent. For example, shop 5 at 10.5 and 20.25
     * requests ?shopId=5&lat=10.5&lon=20.25.
     */
    @GET("/webapi/LocationV2/GetLocationList")
    Observable<LocationListRoot> getLocationList(
            @Query("shopId") int shopid,
            @Query("lat") Double lat,
            @Query("lon") Double lon);

    /**
     * Webapi: LocationV2/GetCityAreaList
     *
     * @param shopId
     * @return
     */
    @GET("/webapi/LocationV2/GetCityAreaList")
    Observable<CityAreaListRoot> getCityAreaList(
            @Query("shopId") int shopId
    );

    /**
     * Pages the locations of one city by offset and count. Shop 3, city 7, startIndex 20 and
     * maxCount 10 request ?shopId=3&cityid=7&startIndex=20&maxCount=10. The city key is written
     * cityid, in lower case, exactly as the annotation gives it, not as the Java parameter name.
     */
    @GET("/webapi/LocationV2/GetLocationListByCity")
    Observable<LocationListByCityRoot> getLocationListByCity(
            @Query("shopId") int shopid,
            @Query("cityid") int cityId,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount
    );

    /**
     * Webapi: LocationV2/GetLocationListByArea
     *
     * @param shopid
     * @param areaId
     * @param startIndex
     * @param maxCount
     * @return
     */
    @GET("/webapi/LocationV2/GetLocationListByArea")
    Observable<LocationListByCityRoot> getLocationListByArea(
            @Query("shopId") int shopid,
            @Query("areaId") int areaId,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount
    );

    /**
     * Uses the same paging parameters and LocationListByCityRoot result as the city and area
     * variants, but with no city or area filter. Only shopId, startIndex and maxCount are sent.
     */
    @GET("/webapi/LocationV2/GetOverseaLocationList")
    Observable<LocationListByCityRoot> getOverseaLocationList(
            @Query("shopId") int shopid,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount
    );

    /**
     * Webapi: Activity/GetActivityList
     * 活動優惠
     *
     * @param shopId
     * @return
     */
    @GET("/webapi/Activity/GetActivityList")
    Observable<ActivityList> getActivityList(@Query("shopId") int shopId);

    /**
     * Webapi: VipMember/GetVipInfo
     * 會員資料
     *
     * @param shopId
     * @param isBinding
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/VipMember/GetVipInfo")
    Observable<VipMemberDataRoot> getVipInfo(
            @Field("shopId") int shopId,
            @Field("isBinding") boolean isBinding);

    /**
     * Webapi: TraceSalePageList/GetCount
     * 觀察商品數量
     *
     * @param shopId
     * @return
     */
    @POST("/webapi/TraceSalePageList/GetCount/")
    Observable<Integer> traceSalePageList(@Query("shopId") int shopId);

    /**
     * Webapi: Shop/CheckAppIsEnable
     * 確認店家app是否停權
     *
     * @param shopId
     * @param OSType
     * @return
     */
    @POST("/webapi/Shop/CheckAppIsEnable/")
    Observable<ShopStatus> checkAppIsEnable(@Query("shopid") int shopId, @Query("OSType") String OSType);

    /**
     * Webapi: InfoModule/GetEditorPickList
     * 編輯推薦
     *
     * @param shopId
     * @return
     */
    @GET("/webapi/InfoModule/GetEditorPickList/")
    Observable<InfoModuleRecommandation> getInfoModuleRecommandation(@Query("shopId") int shopId);

    /**
     * Webapi: PayV2/RequestPayProcessUrlV2
     * 請求金流處理Url, 進到付款流程
     *
     * @param shoppingCart
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/PayV2/RequestPayProcessUrlV2")
    Observable<ReturnCode> requestPayProcess(@Field("shoppingCart") String shoppingCart);


    /**
     * Webapi: ShoppingCartV3/UpdateShoppingCartQty
     * 更新購物車的商品數量
     *
     * @param shoppingCart
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV3/UpdateShoppingCartQty")
    Observable<ReturnCode> updateShoppingCartQty(@Field("qty") String shoppingCart);

    /**
     * Webapi: Promotion/GetDetail
     *
     * @param promotionId Promotion ID
     * @param startIndex start position number
     * @param maxCount page size
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/Promotion/GetDetail")
    Observable<PromotionDetail> getPromotionDetailList(@Field("Id") int promotionId, @Query("startIndex") int startIndex, @Query("maxCount") int maxCount);

    /**
     * Webapi: PromotionV2/Calculate
     * 抓取滿贈資訊
     *
     * @param basket
     * @return
     */
    @FormUrlEncoded
    @POST("/WebAPI/PromotionV2/Calculate")
    Observable<Basket> getBasketListAfterCalculate(
            @Field("promotionDetailDiscount") String basket,
            @Field("appVer") String appVer);

    /**
     * This method shares its name with the search method below but not its parameter list, so Java
     * overloading picks this shipping-detail call for (int, String) arguments. The path has no
     * leading slash and is resolved relative to the base URL's path. The apiVer argument is sent
     * under the key appVer.
     */
    @GET("webapi/Shop/GetShopShippingDetailList/{shopId}")
    Observable<ShopShipping> getShopCategoryListBySearch(@Path("shopId") int shopId, @Query("appVer") String apiVer);

    /**
     * Webapi: ShoppingCartV4/InsertItem
     * 滿贈推廣購物車-加到購物車
     *
     * @param shopId
     * @param salePageId
     * @param saleProductSKUId
     * @param qty
     * @return
     */
    @FormUrlEncoded
    @POST("WebAPI/ShoppingCartV4/InsertItem")
    Observable<ReturnCode> getPromoteBasketAddToShoppingCart(
            @Field("shopId") int shopId,
            @Field("salePageId") long salePageId,
            @Field("saleProductSKUId") long saleProductSKUId,
            @Field("qty") int qty
    );

    /**
     * Targets the same relative PromotionV2 GetList path as the CdnService method of this name.
     * Its query keys are capitalized as OrderBy, StartIndex and MaxCount and are sent exactly as
     * written. A null orderBy is omitted, while the two ints are always present.
     */
    @GET("WebAPI/PromotionV2/GetList/{shopId}")
    Observable<PromotionDiscount> getShopPromotionDiscountList(
            @Path("shopId") int shopId,
            @Query("OrderBy") String orderBy,
            @Query("StartIndex") int startIndex,
            @Query("MaxCount") int maxCount
    );

    /**
     * Pages pickup locations by offset and count. searchKey is a String, so a null key drops it
     * from the query, while shopId, startIndex and maxCount are always present.
     */
    @GET("/WebAPI/LocationV2/GetLocationListForPickup")
    Observable<LocationListForPickup> getShoppingCartLocationList(
            @Query("shopId") int shopId,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount,
            @Query("searchKey") String key
    );

    /* 搜尋流程 */
    @FormUrlEncoded
    @POST("/webapi/Search/GetShopSalePageTermListByKeyword")
    Observable<ArrayList<SearchTerm>> getShopSalePageTermListByKeyword(@Field("keyword") String term, @Field("shopId") int shopId);

    /**
     * Price bounds, pay type and shipping type are Strings, so each can be passed as null to drop
     * it from the query. shopId, scoreThreshold and isResearch are primitives and always sent. For
     * example, shop 1, keyword tea, min 100, the other filters null, threshold 0.5 and research
     * false give ?shopId=1&keyword=tea&minPrice=100&scoreThreshold=0.5&isResearch=false. The
     * keyword is URL-encoded, so spaces and non-ASCII characters are escaped.
     */
    @GET("/webapi/SearchV2/GetShopCategoryListBySearch")
    Observable<ShopCategoryListBySearch> getShopCategoryListBySearch(
            @Query("shopId") int shopId,
            @Query("keyword") String keyword,
            @Query("minPrice") String minPrice,
            @Query("maxPrice") String maxPrice,
            @Query("payType") String payType,
            @Query("shippingType") String shippingType,
            @Query("scoreThreshold") double scoreThreshold,
            @Query("isResearch") boolean research
    );

    /**
     * Sends shopId plus the caller's String under the key r. The value is URL-encoded as given,
     * and a null value leaves r out of the query.
     */
    @GET("/webapi/SearchV2/GetShopPayTypeAndShippingTypeList")
    Observable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(
            @Query("shopId") int shopId,
            @Query("r") String random
    );

    /**
     * Webapi: SearchV2/GetShopHotKeywordList
     * 熱門關鍵字
     *
     * @param shopId
     * @return ShopHotKeywordList
     */
    @GET("/webapi/SearchV2/GetShopHotKeywordList")
    Observable<ShopHotKeywordList> getShopHotKeywordList(
            @Query("shopId") int shopId,
            @Query("maxCount") int maxCount
    );

    /**
     * Uses the same filter keys as getShopCategoryListBySearch, plus order, paging, displayScore
     * and shopCategoryId. shopCategoryId is a String here, so null omits it. Parameters appear in
     * declaration order, so shop 1, keyword tea, order Price, startIndex 0 and maxCount 20 begin
     * the query with ?shopId=1&keyword=tea&order=Price&startIndex=0&maxCount=20. displayScore
     * follows, then the remaining filters.
     */
    @GET("/webapi/SearchV2/GetShopSalePageBySearch")
    Observable<ShopSalePageBySearch> getShopSalePageBySearch(
            @Query("shopId") int shopId,
            @Query("keyword") String keyword,
            @Query("order") String order,
            @Query("startIndex") int startIndex,
            @Query("maxCount") int maxCount,
            @Query("displayScore") boolean displayScore,
            @Query("shopCategoryId") String shopCategoryId,
            @Query("minPrice") String minPrice,
            @Query("maxPrice") String maxPrice,
            @Query("payType") String payType,
            @Query("shippingType") String shippingType,
            @Query("scoreThreshold") double scoreThreshold,
            @Query("isResearch") boolean research
    );

    /**
     * Webapi: AppNotification/UpdateAppAdTrackingId
     * 更新廣告追蹤ID
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/APPNotification/UpdateAppAdTrackingId")
    Observable<ReturnCode> getUpdateAdTrackingId(@Field("guId") String guId, @Field("adTrackingId") String adTrackingId);

    /**
     * Webapi: TraceSalePageList/InsertItem
     * 商品觀察清單
     *
     * @param salePageId
     * @param shopId
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/TraceSalePageList/InsertItem/")
    Observable<String> getTraceSalePageInsertItem(@Field("salePageId") String salePageId, @Field("shopId") String shopId);

    /**
     * Webapi: ShoppingCartV4/GetShoppingCart
     * 查詢購物車內容
     *
     * @return
     */
    @GET("/webapi/ShoppingCartV4/GetShoppingCart?source=AndroidApp&channel=Brand&device=Mobile")
    Observable<String> getShoppingCart(
            @Query("shopId") int shopId,
            @Query("appVer") String appVer);

    /**
     * Webapi: ShoppingCartV2/GetCount
     * 購物車商品總數量
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV2/GetCount")
    Observable<String> getShoppingCartItemCount(@Field("shopId") String shopIds);

    /**
     * Webapi: ShoppingCartV2/RemoveItem/
     * 移除購物車上的商品
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV2/RemoveItem/")
    Observable<ReturnCode> getShoppingCartRemoveItem(
            @Field("shopId") int shopId,
            @Field("salePageId") int salePageId,
            @Field("saleProductSKUId") int saleProductSKUId,
            @Field("salePageSeq") int salePageSeq);

    /**
     * Webapi: ShoppingCartV4/Calculate
     * 購物車總金額計算
     *
     * @param shoppingCartInputData
     * @return
     */
    @FormUrlEncoded
    @POST("/webapi/ShoppingCartV4/Calculate")
    Observable<String> calculateShoppingCart(
            @Field("shoppingCart") String shoppingCartInputData,
            @Field("appVer") String appVer
    );
}
