/*
 * A static facade over five Retrofit service interfaces that returns RxJava 1 Observables for
 * shop, cart, promotion, search, layout, location, notification and Facebook requests.
 * initServices must run before any other method. It creates the single private instance on its
 * first call and replaces all five services on every call, and each wrapper reads its service from
 * that instance. Each wrapper forwards its arguments, sometimes after building a query map or
 * adding a fixed prefix, and composes the result with a new SchedulersTransformer. Many wrappers
 * pass the constant 2255 to the service in place of their shopId argument.
 */
package com.torlanix.retrofit;

import com.torlanix.data.aes.CipherData;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.notify.NotifyRegister;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.ApiConfig;
import app.ui.SchedulersTransformer;

import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class TorlaNixApiClient {
    /**
     * Null until initServices runs. Every static method dereferences it, so calling one earlier
     * throws a NullPointerException.
     */
    private static TorlaNixApiClient instance;

    /**
     * Repeated calls keep the same instance and overwrite all five services, including one set
     * earlier by setCdnService.
     */
    public static void initServices(WebApiService webApiService, Api2Service api2Service, ECouponService eCouponService, CdnService cdnService, FacebookApiService facebookApiService) {
        if (instance == null) {
            instance = new TorlaNixApiClient();
        }

        instance.webApiService = webApiService;
        instance.api2Service = api2Service;
        instance.eCouponService = eCouponService;
        instance.cdnService = cdnService;
        instance.facebookApiService = facebookApiService;
    }

    /**
     * Swaps only the CDN service for later calls. It needs initServices to have run first, since
     * the instance is not created here.
     */
    public static void setCdnService(CdnService service) {
        instance.cdnService = service;
    }

    /**
     * The service is read when this is called, so a later initServices affects only Observables
     * built after it.
     */
    public static Observable<AppNotificationData> getAppNotification() {
        return instance.webApiService
                .getAppNotification()
                .compose(new SchedulersTransformer());
    }

    public static Observable<AppProfile> getAppSettings(int shopId) {
        return instance.webApiService
                .getAppSettings(2255)
                .compose(new SchedulersTransformer());
    }

    /**
     * cart is forwarded unchanged, and the reply type is a raw String rather than a model class.
     */
    public static Observable<String> getShoppingCart(int shopId, String cart) {
        return instance.webApiService
                .getShoppingCart(2255, cart)
                .compose(new SchedulersTransformer());
    }

    /**
     * Takes the whole cart already serialized to JSON; it is not checked here.
     */
    public static Observable<ReturnCode> updateShoppingCartQty(String cartJsonString) {
        return instance.webApiService
                .updateShoppingCartQty(cartJsonString)
                .compose(new SchedulersTransformer());
    }

    /**
     * Both ids are turned into text with String.valueOf, so 1234 becomes "1234", because the
     * service method takes strings.
     */
    public static Observable<String> getTraceSalePageInsertItem(int salePageId, int shopId) {
        return instance.webApiService
                .getTraceSalePageInsertItem(String.valueOf(salePageId), String.valueOf(shopId))
                .compose(new SchedulersTransformer());
    }

    /**
     * Unlike most cart wrappers, this one passes shopId through unchanged; the four ints go to the
     * service in the given order.
     */
    public static Observable<ReturnCode> removeShoppingCartItem(int shopId, int s3OrderId, int salePageWarehouseId, int tempType) {
        return instance.webApiService
                .getShoppingCartRemoveItem(shopId, s3OrderId, salePageWarehouseId, tempType)
                .compose(new SchedulersTransformer());
    }

    /**
     * shopId is sent as its decimal text, and the count comes back as a String.
     */
    public static Observable<String> getShoppingCartItemCount(int shopId) {
        return instance.webApiService
                .getShoppingCartItemCount(String.valueOf(shopId))
                .compose(new SchedulersTransformer());
    }

    /**
     * Both strings are forwarded as they are, with no check on ccCode.
     */
    public static Observable<String> calculateShoppingCart(String cartItemsJsonString, String ccCode) {
        return instance.webApiService
                .calculateShoppingCart(cartItemsJsonString, ccCode)
                .compose(new SchedulersTransformer());
    }

    public static Observable<ReturnCode> requestPayProcess(String cartItemsJsonString) {
        return instance.webApiService
                .requestPayProcess(cartItemsJsonString)
                .compose(new SchedulersTransformer());
    }

    /**
     * Builds the registration in four steps. It fills a NotifyRegister with shop 2255 and platform
     * "Android", serializes it to JSON with the shared Gson, encrypts that text with the
     * configured AES cipher, and sends the cipher's three outputs as query parameters. The shopID
     * argument is not copied into the body.
     */
    public static Observable<ReturnCode> registerNotify(String UDID, int shopID, String token) {
        NotifyRegister mNotifyRegister = new NotifyRegister();
        mNotifyRegister.UDID = UDID;
        mNotifyRegister.ShopID = 2255;
        mNotifyRegister.platformID = "Android";
        mNotifyRegister.token = token;
        String serialText = ApiConfig.gson.toJson(mNotifyRegister);

        CipherData cipherData = ApiConfig.getConfig().aesCipher.encrypt(serialText);
        // This is a HashMap, so the order of the three parameters in the query is not fixed.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("timeStamp", cipherData.timeStamp);
        queryMap.put("cipherText", cipherData.cipherText);
        queryMap.put("signature", cipherData.signature);
        return instance.webApiService
                .getNotifyRegisterRequest(queryMap)
                .compose(new SchedulersTransformer());
    }

    /**
     * The old and new tokens go to the service unchanged, old first.
     */
    public static Observable<ReturnCode> updateNotifyToken(String oldToken, String newToken) {
        return instance.webApiService
                .getNotifyUpdateTokenRequest(oldToken, newToken)
                .compose(new SchedulersTransformer());
    }

    /**
     * The only wrapper that uses the e-coupon service; it passes shopID unchanged.
     */
    public static Observable<String> getMemberECouponList(int shopID) {
        return instance.eCouponService
                .getMemberECouponListByUsingDateTime(shopID)
                .compose(new SchedulersTransformer());
    }

    /**
     * startIndex and maxCount are passed unchanged, with no bounds check.
     */
    public static Observable<PromotionDetail> getPromotionDetail(int promotionID, int startIndex, int maxCount) {
        return instance.webApiService
                .getPromotionDetailList(promotionID, startIndex, maxCount)
                .compose(new SchedulersTransformer());
    }

    public static Observable<LocationListForPickup> getShoppingCartLocationList(int shopId, int startIndex, int maxCount) {
        return instance.webApiService
                .getShoppingCartLocationList(2255, startIndex, maxCount, "")
                .compose(new SchedulersTransformer());
    }

    /**
     * isCache is passed through as given.
     */
    public static Observable<VipMemberDataRoot> getVipInfo(int shopId, boolean isCache) {
        return instance.webApiService
                .getVipInfo(2255, isCache)
                .compose(new SchedulersTransformer());
    }

    /**
     * Sends the constant 12 as the limit, together with 2255.
     */
    public static Observable<ShopHotKeywordList> getShopHotKeywordList(int shopId, int limitCount) {
        return instance.webApiService
                .getShopHotKeywordList(2255, 12)
                .compose(new SchedulersTransformer());
    }

    /**
     * Sends the keyword together with the constant 2255.
     */
    public static Observable<ArrayList<SearchTerm>> getShopSalePageTermList(String searchTerm, int maxCount) {
        return instance.webApiService
                .getShopSalePageTermListByKeyword(searchTerm, 2255)
                .compose(new SchedulersTransformer());
    }

    /**
     * timeStamp is forwarded unchanged as a string.
     */
    public static Observable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(int shopId, String timeStamp) {
        return instance.webApiService
                .getShopPayTypeAndShippingTypeList(2255, timeStamp)
                .compose(new SchedulersTransformer());
    }

    /**
     * All thirteen filters pass straight through in this order, shopId included. Any change here
     * must keep the service method's parameter order.
     */
    public static Observable<ShopSalePageBySearch> getShopSalePageBySearch(int shopId, String searchTerm, String orderby, int page, int pageSize, boolean showOutOfStock, String category, String ptType, String stype, String shpos, String priceRange, double salesVolume, boolean isShowGiftBox) {
        return instance.webApiService
                .getShopSalePageBySearch(shopId, searchTerm, orderby, page, pageSize, showOutOfStock, category, ptType, stype, shpos, priceRange, salesVolume, isShowGiftBox)
                .compose(new SchedulersTransformer());

    }

    /**
     * The same filters as the sale-page search without paging, out-of-stock, shpos and price
     * range; the eight values are passed in order.
     */
    public static Observable<ShopCategoryListBySearch> getShopCategoryListBySearch(int shopId, String searchTerm, String orderby, String category, String ptType, String stype, double salesVolume, boolean isShowGiftBox) {
        return instance.webApiService
                .getShopCategoryListBySearch(shopId, searchTerm, orderby, category, ptType, stype, salesVolume, isShowGiftBox)
                .compose(new SchedulersTransformer());
    }

    /**
     * Goes to the CDN service; token, type and promoTagId pass through unchanged.
     */
    public static Observable<PromotionDiscount> getShopPromotionDiscountList(int shopId, String token, int type, int promoTagId) {
        return instance.cdnService
                .getShopPromotionDiscountList(2255, token, type, promoTagId)
                .compose(new SchedulersTransformer());
    }

    /**
     * Uses the shopID argument as given.
     */
    public static Observable<PromotionV2Detail> getPromotionDetailV2(int shopID) {
        return instance.cdnService
                .getPromotionDetailV2(shopID)
                .compose(new SchedulersTransformer());
    }

    /**
     * promotionID, category and the start and count paging values pass through unchanged.
     */
    public static Observable<PromoteSalePage> getPromoteSalePageList(int shopId, int promotionID, int category, int start, int count) {
        return instance.cdnService
                .getPromoteSalePageList(2255, promotionID, category, start, count)
                .compose(new SchedulersTransformer());
    }

    public static Observable<SalePage> getSalePage(int shopSalePageId) {
        return instance.cdnService
                .getSalePage(shopSalePageId)
                .compose(new SchedulersTransformer());
    }

    /**
     * basketIds is a single string that is neither split nor checked here.
     */
    public static Observable<Basket> getBasketListAfterCalculate(String basketIds, String couponId) {
        return instance.webApiService
                .getBasketListAfterCalculate(basketIds, couponId)
                .compose(new SchedulersTransformer());
    }

    /**
     * basketId and customSkuId are longs, passed unchanged along with shopId and quantity.
     */
    public static Observable<ReturnCode> addPromoteBasketToShoppingCart(int shopId, long basketId, long customSkuId, int quantity) {
        return instance.webApiService
                .getPromoteBasketAddToShoppingCart(shopId, basketId, customSkuId, quantity)
                .compose(new SchedulersTransformer());
    }

    public static Observable<ArrayList<LayoutTemplateCodeAndData>> getShopAllHomeLayoutTemplate(int shopId) {
        return instance.cdnService
                .getShopAllHomeLayoutTemplate(2255)
                .compose(new SchedulersTransformer());
    }

    /**
     * Flattens the client list into indexed form keys: entry i adds infos[i].InfoModuleId,
     * infos[i].InfoModuleType and infos[i].Order. For example, two entries give six keys, the
     * infos[0] keys first and then the infos[1] keys. An empty list sends no infos keys.
     */
    public static Observable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(InfoModuleOfficialValues infoModuleOfficialValues) {
        // A LinkedHashMap keeps the keys in insertion order, so entries reach the query in index
        // order.
        Map<String, String> mParams = new LinkedHashMap<>();
        int size = infoModuleOfficialValues.infoModuleClients.size();
        for (int i = 0; i < size; i++) {
            InfoModuleClientOfficial infoModule = infoModuleOfficialValues.infoModuleClients.get(i);
            mParams.put("infos[" + i + "].InfoModuleId", infoModule.InfoModuleId);
            mParams.put("infos[" + i + "].InfoModuleType", infoModule.InfoModuleType);
            // Order is turned into text with String.valueOf, while the id and type are put in as
            // they are.
            mParams.put("infos[" + i + "].Order", String.valueOf(infoModule.Order));
        }

        return instance.cdnService
                .getInfoModuleOfficial(infoModuleOfficialValues.shopId, mParams)
                .compose(new SchedulersTransformer());
    }

    /**
     * shopId, period and syntax pass through unchanged.
     */
    public static Observable<SaleRanking> getHotSaleRanking(int shopId, int period, String syntax) {
        return instance.webApiService
                .getHotSaleRanking(shopId, period, syntax)
                .compose(new SchedulersTransformer());
    }

    /**
     * Adds one cidList[i] key per id, then maxCount, orderBy and startIndex. For example, ids 5
     * and 9 with orderby "Sales" give cidList[0]=5, cidList[1]=9, maxCount, orderBy=sales and
     * startIndex.
     */
    public static Observable<RecommendSalePageListReturnCode> getRecommendSalePageList(RecommendSalePageListValue value) {
        Map<String, String> mParams = new LinkedHashMap<>();
        int size = value.cidList.size();
        for (int i = 0; i < size; i++) {
            mParams.put("cidList[" + i + "]", value.cidList.get(i).toString());
        }

        mParams.put("maxCount", String.valueOf(value.maxCount));
        // orderby must be non-null, since it is lower-cased here.
        mParams.put("orderBy", String.valueOf(value.orderby.toLowerCase()));
        mParams.put("startIndex", String.valueOf(value.startIndex));

        return instance.cdnService
                .getRecommendSalePageList(value.shopId, mParams)
                .compose(new SchedulersTransformer());
    }

    /**
     * Prefixes the code, so "A1" becomes "MobileHome_A1".
     */
    public static Observable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(int shopId, String templateCode) {
        String mTemplateCode = "MobileHome_" + templateCode;
        return instance.cdnService
                .getLayoutTemplateData(2255, mTemplateCode)
                .compose(new SchedulersTransformer());
    }

    /**
     * Adds the fixed string "app" between orderby and maxCount.
     */
    public static Observable<SalePageList> getSalePageListByShopCategory(int shopId, int categoryId, String orderby, int maxCount) {
        return instance.cdnService
                .getSalePageListByShopCategory(shopId, categoryId, orderby, "app", maxCount)
                .compose(new SchedulersTransformer());
    }

    public static Observable<InfoModuleRecommandation> getInfoModuleRecommandation(int shopId) {
        return instance.webApiService
                .getInfoModuleRecommandation(2255)
                .compose(new SchedulersTransformer());
    }

    /**
     * Sends the fixed string "client_credentials" along with the client id and secret.
     */
    public static Observable<FBLogin> getFBToken(String clientID, String clientSecret) {
        return instance.facebookApiService
                .getFBToken(clientID, clientSecret, "client_credentials")
                .compose(new SchedulersTransformer());
    }

    public static Observable<FBContainer> getFBContainer(String pageID, String token) {
        return instance.facebookApiService
                .getFBData(pageID, token)
                .compose(new SchedulersTransformer());
    }

    /**
     * The reply type is a raw String.
     */
    public static Observable<String> getFBPhotos(String photoID, String token) {
        return instance.facebookApiService
                .getFBPhotos(photoID, token)
                .compose(new SchedulersTransformer());
    }

    /**
     * Calls the service's getShopCategoryListBySearch overload with 2255 and region; that overload
     * returns ShopShipping.
     */
    public static Observable<ShopShipping> getShopShipping(int shopId, String region) {
        return instance.webApiService
                .getShopCategoryListBySearch(2255, region)
                .compose(new SchedulersTransformer());
    }

    /**
     * shopId passes through unchanged.
     */
    public static Observable<CityAreaListRoot> getCityAreaList(int shopId) {
        return instance.webApiService
                .getCityAreaList(shopId)
                .compose(new SchedulersTransformer());
    }

    /**
     * Longitude goes first, then latitude; both are boxed Doubles passed as they are.
     */
    public static Observable<LocationListRoot> getLocationList(int shopId, Double mlocationLongitude, Double mLocationLatitude) {
        return instance.webApiService
                .getLocationList(shopId, mlocationLongitude, mLocationLatitude)
                .compose(new SchedulersTransformer());
    }

    public static Observable<LocationListByCityRoot> getLocationListByArea(@Query("shopId") int shopId,
                                                                           @Query("areaId") int areaId,
                                                                           @Query("startIndex") int startIndex,
                                      @Query("maxCount") int maxCount) {
        return instance.webApiService
                .getLocationListByArea(shopId, areaId, startIndex, maxCount)
                .compose(new SchedulersTransformer());
    }

    public static Observable<LocationListByCityRoot> getOverseaLocationList(int shopId, int startIndex, int maxCount){

        return instance.webApiService.getOverseaLocationList(shopId, startIndex, maxCount)
                .compose(new SchedulersTransformer());
    }

    public static Observable<LocationListByCityRoot> getLocationListByCity(@Query("shopId") int shopId,
                                                                             @Query("cityid") int cityid,
                                                                             @Query("startIndex") int startIndex,
                                                                             @Query("maxCount") int maxCount) {
        return instance.webApiService
                .getLocationListByCity(shopId, cityid, startIndex, maxCount)
                .compose(new SchedulersTransformer());
    }

    public static Observable<ShopIntroduction> getShopIntroduction(@Path("shopId") int shopId) {
        return instance.cdnService
                .getShopIntroduction(shopId)
                .compose(new SchedulersTransformer());
    }

    /**
     * The udid argument is sent as it is.
     */
    public static Observable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(@Query("GUID") String udid) {
        return instance.webApiService
                .getAllAppPhshProfileDataV2(udid)
                .compose(new SchedulersTransformer());
    }

    /**
     * Copies only the Data.APPPushProfileList list into a new NotifyProfileInputData. The given
     * object and its Data must be non-null, or this throws a NullPointerException.
     */
    public static Observable<ReturnCode> setAppPushProfileData(NotifyProfileReturnCode allAppPushProfileData) {
        NotifyProfileInputData obj = new NotifyProfileInputData();
        obj.appPushProfileDataEntites = allAppPushProfileData.Data.APPPushProfileList;

        return instance.webApiService
                .setAPPPushProfileDataV2(obj)
                .compose(new SchedulersTransformer());
    }

    /**
     * Prefixes the channel with "Android_", so "web" becomes "Android_web"; startTime and endTime
     * pass through as strings.
     */
    public static Observable<Announcement> getAppAnnouncementList(int shopId, String startTime, String endTime, String channel) {
        String channelParam = "Android_" + channel;
        return instance.cdnService
                .getAppAnnouncementList(2255, startTime, endTime, channelParam)
                .compose(new SchedulersTransformer());
    }

    /**
     * appSignature is forwarded unchanged.
     */
    public static Observable<ShopStatus> checkAppIsEnable(int shopId, String appSignature) {
        return instance.webApiService
                .checkAppIsEnable(2255, appSignature)
                .compose(new SchedulersTransformer());
    }

    /**
     * The reply is a bare Integer.
     */
    public static Observable<Integer> traceSalePageList(int shopId) {
        return instance.webApiService
                .traceSalePageList(2255)
                .compose(new SchedulersTransformer());
    }

    public static Observable<ActivityList> getActivityList(int shopId) {
        return instance.webApiService
                .getActivityList(2255)
                .compose(new SchedulersTransformer());
    }

    public static Observable<ShopCategoryList> getShopCategoryList(@Path("shopId") int shopId) {

        return instance.cdnService
                .getShopCategoryList(shopId)
                .compose(new SchedulersTransformer());

    }

    public static Observable<LocationRefereeSetting> getAppRefereeProfile(int shopId) {
        return instance.webApiService
                .getAppRefereeProfile(2255)
                .compose(new SchedulersTransformer());
    }

    /**
     * The only wrapper that uses api2Service; it passes shopId unchanged.
     */
    public static Observable<PhpCouponList> couponList(@Path("shopId") int shopId
                                                       ) {

        return instance.api2Service
                .couponList(shopId)
                .compose(new SchedulersTransformer());
    }

    /**
     * Set only by initServices, and cdnService also by setCdnService; none is null-checked before
     * use.
     */
    private Api2Service api2Service;
    private WebApiService webApiService;
    private ECouponService eCouponService;
    private FacebookApiService facebookApiService;
    private CdnService cdnService;

    /**
     * Private, so the only instance is the one initServices creates.
     */
    private TorlaNixApiClient() {
    }
}
