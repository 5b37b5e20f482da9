/*
 * Holds one process-wide connection configuration and a shared Gson instance. It turns the
 * configuration's host names and shop id into the URLs, format templates and path patterns the
 * rest of the app requests or matches. Every getter reads the static config field at call time, so
 * after a setConfig call, later calls return the new hosts while strings built earlier keep the
 * old ones. Shop web pages are built on appDomainName, most JSON endpoints on apiServerHostName,
 * cached reads on cdnServerHostName, O2O calls on api2ServerHostName and e-coupon calls on
 * ecouponServerHostName. Shop web pages usually append tracking parameters, whose form depends on
 * whether a shop id is set.
 */
package app.ui;

import com.foxykeep.datadroid.util.NineYiLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlanix.data.Builder;
import com.torlanix.data.model.gson.TorlanixDate;

public final class ApiConfig {

    /**
     * Public and mutable, so other code can assign it directly, which skips the logging sync that
     * setConfig performs. It starts as the configuration built in the static block, so it is
     * non-null from class load onward unless something stores null.
     */
    public static CdnConfig config;

    /**
     * One Gson instance for callers that need TorlanixDate fields converted and null fields
     * written out. It is built once at class load and never reassigned in this class.
     */
    public static Gson gson;

    static {
        // Built at class load so every URL getter has hosts to read even before setConfig runs.
        // The logging flag is not synced from this default; only setConfig does that.
        config = new Builder(0).build();
        // A separate deserializer and serializer are registered for TorlanixDate, one per direction.
        // serializeNulls makes null fields appear as JSON null instead of being left out.
        gson = new GsonBuilder()
                   .registerTypeAdapter(TorlanixDate.class, new TorlanixDateDeserializer())
                   .registerTypeAdapter(TorlanixDate.class, new TorlanixDateSerializer())
                   .serializeNulls()
                   .create();
    }

    /**
     * Replaces the shared configuration for all later getter calls and copies its loggable flag
     * into the logger. The argument must be non-null: it is stored first and loggable is read
     * afterwards, so null leaves the field null and throws NullPointerException. Strings already
     * built from the old configuration are not rebuilt.
     */
    public static void setConfig(CdnConfig config) {
        ApiConfig.config = config;
        NineYiLog.setIsLoggable(config.loggable);
    }

    /**
     * Returns the live shared object rather than a copy, so any change made through it is seen by
     * every getter.
     */
    public static CdnConfig getConfig() {
        return config;
    }

    /**
     * Root of the website host with a trailing slash. It reads websiteDomainName, which is a
     * different field from the appDomainName behind the shop web URLs below.
     */
    public static final String getMainUrl() {
        return "https://" + config.websiteDomainName + "/";
    }

    /**
     * Shop web root with a trailing slash. The page builders below append paths such as
     * Question/... directly after it, so those paths start without a slash.
     */
    public static final String getShopWebUrl() {
        return "https://" + config.appDomainName + "/";
    }

    /**
     * The shop's own link to share: its home under the shop's ref path.
     */
    public static final String getShareUrl() {
        return getShopWebBaseUrl() + getShopRefPath();
    }

    /**
     * Same host as getShopWebUrl but without the trailing slash. It is meant for joining with
     * paths that begin with a slash, such as getShopRefPath.
     */
    public static final String getShopWebBaseUrl() {
        return "https://" + config.appDomainName;
    }

    /**
     * This and the next two methods return the API host roots, each ending in a slash. The
     * endpoint builders further down repeat the scheme and host inline instead of calling these
     * methods.
     */
    public static final String getApiUrl() {
        return "https://" + config.apiServerHostName + "/";
    }

    /**
     * O2O root on api2ServerHostName; the O2O section below builds on the same host.
     */
    public static final String getO2oUrl() {
        return "https://" + config.api2ServerHostName + "/";
    }

    /**
     * E-coupon root; the coupon builders below use the same host, with paths ending in /? instead.
     */
    public static final String getECouponUrl() {
        return "https://" + config.ecouponServerHostName + "/";
    }

    public static final boolean isCompressionEnabled() {
        return config.hasLocationMemberModule;
    }

    /**
     * Builds the tracking query string with no leading ? or &, so each caller must supply its own
     * separator. It has two fixed forms: a mall form when no shop id is set, and a shop form that
     * embeds the shop id.
     */
    private static String getUtmParams() {
        String utmParams;
        // isShopIdUnset alone picks the branch; its rule lives in the configuration class, not
        // here.
        if (config.isShopIdUnset()) {
            utmParams = "utm_source=MallApp&utm_medium=Mall&utm_campaign=Android&act=MallAppA";
        } else {
            // %06d pads the id with zeros to six digits and never cuts longer ids. For example,
            // shopId 42 gives utm_medium=s000042 and act=s000042A, while 1234567 gives s1234567.
            // The id is passed twice, once for each placeholder.
            utmParams = String.format("utm_source=ShopApp&utm_medium=s%06d&utm_campaign=Android&act=s%06dA", config.shopId, config.shopId);
        }
        return utmParams;
    }

    public static final String getHomeUrlWithUtm() {
        // The tracking string carries no separator, so ? is added here. With shopId 42, the tail
        // reads ?utm_source=ShopApp&utm_medium=s000042&utm_campaign=Android&act=s000042A.
        return getShopWebUrl() + "?" + getUtmParams();
    }

    public static final String getCustomerServiceCenterUrl() {
        // Here shopId is written in plain decimal while the tracking part pads it. So shopId 42
        // appears as shopId=42 and as utm_medium=s000042 in the same URL. The explicit & before
        // getUtmParams is needed because the helper returns no separator.
        return getShopWebUrl() + "Question/CustomerServiceCenter?&shopId=" + config.shopId + "&" + getUtmParams();
    }

    public static final String getQuestionInsertUrl() {
        // Same shape as the customer service URL, but the id travels as sId and the path carries a
        // fixed 0 segment.
        return getShopWebUrl() + "Question/QuestionInsert/0?&sId=" + config.shopId + "&" + getUtmParams();
    }

    public static final String getShopIntroduceTemplateUrl() {
        // A String.format template with two %d slots, filled with the shop id and then the t
        // value. It ends with &, so a query string can follow directly after formatting.
        return getShopWebUrl() + "shop/introduce/%d?t=%d&";
    }

    public static final String getShopIntroduceUrl() {
        // Fills the template with config.shopId and t=1, then appends the tracking parameters.
        // With shopId 42 this gives shop/introduce/42?t=1& followed by the tracking string. %d
        // needs an integral argument; any other type makes String.format throw
        // IllegalFormatConversionException.
        return String.format(getShopIntroduceTemplateUrl(), config.shopId, 1) + getUtmParams();
    }

    public static final String getTradesOrderListUrl() {
        // Unlike the neighbouring page URLs, this one carries no tracking parameters and ends with
        // the shop id.
        return getShopWebUrl() + "V2/TradesOrder/TradesOrderList?&shopId="
            + config.shopId;
    }

    public static final String getThirdPartyTradesOrderRelayUrl() {
        // Built like the customer service URL: plain shop id, then &, then the tracking
        // parameters. The next three builders use the same shape with other paths.
        return getShopWebUrl()
            + "V2/VIPMember/ThirdPartyTradesOrderRelay?&shopId=" + config.shopId + "&" + getUtmParams();
    }

    public static final String getLocationBooksUrl() {
        return getShopWebUrl()
            + "MyAccount/LocationBooks?&shopId=" + config.shopId + "&" + getUtmParams();
    }

    public static final String getInvoiceListUrl() {
        return getShopWebUrl()
            + "MyAccount/InvoiceList?&shopId=" + config.shopId + "&" + getUtmParams();
    }

    public static final String getLoginInfoUrl() {
        return getShopWebUrl()
            + "Login/LoginInfo?&shopId=" + config.shopId + "&" + getUtmParams();
    }

    public static final String getTradesOrderDetailTemplateUrl() {
        // A %s template for tid, sid and seq, in that order. The shop id is concatenated now
        // rather than formatted later, so callers pass exactly three arguments. It targets a path
        // without the V2 prefix that getTradesOrderDetailUrl uses.
        return getShopWebUrl()
            + "TradesOrder/tradesOrderDetail?tid=%s&sid=%s&seq=%s&&shopId="
            + config.shopId;
    }

    public static final String getTradesOrderDetailUrl(String tradesOrderId) {
        // Appends the order id as a path segment without encoding, so the id must already be valid
        // in a URL path; a null id becomes the text null.
        return getShopWebUrl() + "V2/TradesOrder/TradesOrderDetail/" + tradesOrderId;
    }

    public static final String getInvoiceTemplateUrl() {
        // A %s template with five slots, filled in the order ts, tid, sid, seq, src. It ends with
        // & so more parameters can follow, and it carries neither a shop id nor tracking
        // parameters.
        return getShopWebUrl() + "Invoice/Invoice?ts=%s&tid=%s&sid=%s&seq=%s&src=%s&";
    }

    public static final String getInvoiceDetailUrl(String invoiceId) {
        // Same shape as getTradesOrderDetailUrl: the invoice id is appended raw after
        // InvoiceDetail/.
        return getShopWebUrl() + "V2/Invoice/InvoiceDetail/" + invoiceId;
    }

    public static final String getECouponHowToUseUrl() {
        // Neither e-coupon help page adds a shop id or tracking parameters; the two differ only in
        // their final path segment.
        return getShopWebUrl()
            + "ecoupon/howtouse";
    }

    public static final String getECouponHowToUseUrlNew() {
        return getShopWebUrl()
            + "ecoupon/howtousenew";
    }

    public static final String getAppPrivacyUrl(int shopId) {
        return getShopWebUrl()
            + "MyAccount/AppPrivacy?shopId=2255";
    }

    // /////////////////////////////////////////////////////////////////////////
    // Regex
    // //////////////////////////////////////////////////////////////////////////
    public static final String getShopRefPath() {
        // Shared prefix of the share URL and of every path pattern below, so a configuration
        // change moves all of them together. For example, shopId 42 gives /ref/42.
        return "/ref/" + config.shopId;
    }

    public static final String getSalePagePathRegex() {
        // The pattern accepts an optional /v2/official prefix (an alternation with an empty
        // branch), one or more digits for the id, and an optional trailing slash via /{0,1}. With
        // shopId 42 it covers both /ref/42/salepage/7 and /v2/official/ref/42/salepage/7/. Whether
        // surrounding text is allowed depends on whether the caller uses matches or find.
        return "(/v2/official|)" + getShopRefPath() + "/salepage/\\d+/{0,1}";
    }

    public static final String getMallSalePageCategoryPathRegex() {
        // This pattern has no /v2/official alternative, so only the bare /ref/<id> form fits.
        // getMyECouponListPathRegex and getHotSaleDailyPathRegex are built the same way.
        return getShopRefPath() + "/mallsalepagecategory/\\d+/{0,1}";
    }

    public static final String getShopSalePageCategoryPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/shopsalepagecategory/\\d+/{0,1}";
    }

    public static final String getLocationListPathRegex() {
        // List patterns like this one have no digit segment, only the name and an optional
        // trailing slash. With shopId 42, both /ref/42/locationlist and /ref/42/locationlist/ fit.
        return "(/v2/official|)" + getShopRefPath() + "/locationlist/{0,1}";
    }

    public static final String getCouponPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/coupon/\\d+/{0,1}";
    }

    public static final String getCouponListPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/couponlist/{0,1}";
    }

    public static final String getArticlePathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/article/\\d+/{0,1}";
    }

    public static final String getVideoPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/video/\\d+/{0,1}";
    }

    public static final String getAlbumPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/album/\\d+/{0,1}";
    }

    public static final String getECouponPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/ecoupon/\\d+/{0,1}";
    }

    public static final String getECouponListPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/ecouponlist/{0,1}";
    }

    public static final String getMyECouponListPathRegex() {
        return getShopRefPath() + "/myecoupon/{0,1}";
    }

    public static final String getHotSaleWeeklyPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/hotsaleweekly/{0,1}";
    }

    public static final String getHotSaleDailyPathRegex() {
        return getShopRefPath() + "/hotsaledaily/{0,1}";
    }

    public static final String getArticleListPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/articlelist/{0,1}";
    }

    public static final String getVideoListPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/videolist/{0,1}";
    }

    public static final String getAlbumListPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/albumlist/{0,1}";
    }

    public static final String getPromotionPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/promotion/\\d+/{0,1}";
    }

    public static final String getActivityPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/activity/\\d+/{0,1}";
    }

    public static final String getTradesOrderListPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/tradesorderlist/{0,1}";
    }

    public static final String getQuestionListPathRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/questionlist/{0,1}";
    }

    public static final String getLocationListPageRegex() {
        // The Page variants return the same strings as the like-named Path variants above. The
        // exceptions are the reward point and promotion list patterns, which exist only here.
        return "(/v2/official|)" + getShopRefPath() + "/locationlist/{0,1}";
    }

    public static final String getHotSaleWeeklyPageRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/hotsaleweekly/{0,1}";
    }

    public static final String getArticleListPageRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/articlelist/{0,1}";
    }

    public static final String getVideoListPageRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/videolist/{0,1}";
    }

    public static final String getAlbumListPageRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/albumlist/{0,1}";
    }

    public static final String getLocationRewardPointPageRegex() {
        // Requires a numeric id segment like the detail patterns, unlike the list-style Page
        // patterns around it.
        return "(/v2/official|)" + getShopRefPath() + "/locationrewardpoint/\\d+/{0,1}";
    }

    public static final String getPromotionListPageRegex() {
        return "(/v2/official|)" + getShopRefPath() + "/promotionlist/{0,1}";
    }

    // /////////////////////////////////////////////////////////////////////////
    // CDN API
    // /////////////////////////////////////////////////////////////////////////

    public static final String getShopCategoryListUrl(String shopUrl) {
        // The CDN builders put caller values such as shopUrl straight into the path without
        // encoding, so each value must already be a valid path segment.
        return "https://" + config.cdnServerHostName + "/webapi/Shop/GetShopCategoryList/" + shopUrl;
    }

    public static final String getAllCategoryListUrl() {
        return "https://" + config.cdnServerHostName + "/webapi/Category/GetAllList";
    }

    public static final String getLayoutTemplateDataUrl(String templateId, String shopUrl) {
        // templateId and shopUrl become two consecutive path segments, in that order.
        return "https://" + config.cdnServerHostName + "/webapi/LayoutTemplateData/GetLayoutTemplateData/" + templateId + "/" + shopUrl;
    }

    public static final String getSalePageUrl(String shopUrl) {
        return "https://" + config.cdnServerHostName + "/webapi/SalePage/GetSalePage/" + shopUrl;
    }

    public static final String getSalePageRealTimeDataUrl() {
        // Although listed among the CDN calls, the real-time data, price, stock and by-ids
        // endpoints use apiServerHostName, and none of them takes an argument.
        return "https://" + config.apiServerHostName + "/webapi/SalePage/GetSalePageRealTimeData/";
    }

    public static final String getSalePageMoreInfoUrl(String shopUrl) {
        return "https://" + config.cdnServerHostName + "/webapi/SalePage/GetSalePageMoreInfo/" + shopUrl;
    }

    public static final String getSalePagePriceUrl() {
        return "https://" + config.apiServerHostName + "/webapi/SalePage/GetSalePagePrice/";
    }

    public static final String getSellingQtyListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/ProductStock/GetSellingQtyListNew/";
    }

    public static final String getSalePagesByIdsUrl() {
        return "https://" + config.apiServerHostName + "/webapi/SalePage/GetSalepageDataByIds/";
    }

    public static final String getSalePageHotListUrl(String shopCategoryId) {
        // The category id is appended raw at the end of the path, as shopUrl is in the other CDN
        // calls.
        return "https://" + config.cdnServerHostName + "/webapi/SalePage/GetSalePageHotListByShopCategoryId/" + shopCategoryId;
    }

    public static final String getShopIntroductionUrl(String shopUrl) {
        return "https://" + config.cdnServerHostName + "/webapi/Shop/GetShopintroduction/" + shopUrl;
    }

    public static final String getMergeMemberFavoritesUrl() {
        // From here to the end of this section, every endpoint uses apiServerHostName and takes no
        // arguments. Some end with a slash and some do not, and each string is used exactly as
        // written.
        return "https://" + config.apiServerHostName + "/webapi/Auth/MergeMemberFavorites";
    }

    public static final String getAppRegisterUrl() {
        return "https://" + config.apiServerHostName + "/webapi/APPNotification/APPRegister/";
    }

    public static final String getSetAppPushProfileUrl() {
        return "https://" + config.apiServerHostName + "/webapi/APPNotification/SetAPPPushProfileDataV2/";
    }

    public static final String getAllAppPushProfileUrl() {
        return "https://" + config.apiServerHostName + "/webapi/APPNotification/GetAllAppPhshProfileDataV2/";
    }

    public static final String getUpdateTokenUrl() {
        return "https://" + config.apiServerHostName + "/webapi/APPNotification/UpdateToken/";
    }

    public static final String getNotificationListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/notificationcenter/getfrontendList/";
    }

    public static final String getNotificationCountUrl() {
        return "https://" + config.apiServerHostName + "/webapi/notificationcenter/getfrontendCount/";
    }

    public static final String getTraceSalePageInsertUrl() {
        // Insert, count, list and delete for traced sale pages share the TraceSalePageList path.
        // The next four methods do the same for shops under TraceShopList.
        return "https://" + config.apiServerHostName + "/webapi/TraceSalePageList/InsertItem/";
    }

    public static final String getTraceSalePageCountUrl() {
        return "https://" + config.apiServerHostName + "/webapi/TraceSalePageList/GetCount/";
    }

    public static final String getTraceSalePageListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/TraceSalePageList/GetDataList/";
    }

    public static final String getTraceSalePageDeleteUrl() {
        return "https://" + config.apiServerHostName + "/webapi/TraceSalePageList/DeleteItem/";
    }

    public static final String getTraceShopInsertUrl() {
        return "https://" + config.apiServerHostName + "/webapi/TraceShopList/InsertItem/";
    }

    public static final String getTraceShopCountUrl() {
        return "https://" + config.apiServerHostName + "/webapi/TraceShopList/GetCount/";
    }

    public static final String getTraceShopListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/TraceShopList/GetDataList/";
    }

    public static final String getTraceShopDeleteUrl() {
        return "https://" + config.apiServerHostName + "/webapi/TraceShopList/DeleteItem/";
    }

    public static final String getMemberLocationInfoUrl() {
        return "https://" + config.apiServerHostName + "/webapi/Location/GetMemberInfo";
    }

    public static final String getAddLocationMemberRequestUrl() {
        return "https://" + config.apiServerHostName + "/webapi/Location/AddLocationMemberRequest";
    }

    public static final String getShoppingCartInsertUrl() {
        // The cart insert URL ends with a slash while the count URL does not.
        return "https://" + config.apiServerHostName + "/webapi/ShoppingCartV2/InsertItem/";
    }

    public static final String getShoppingCartCountUrl() {
        return "https://" + config.apiServerHostName + "/webapi/ShoppingCartV2/GetCount";
    }

    public static final String getAppPromoteDataUrl() {
        return "https://" + config.apiServerHostName + "/webapi/Shop/GetAppPromoteData/";
    }

    public static final String getPromotionDetailUrl() {
        return "https://" + config.apiServerHostName + "/webapi/Promotion/GetDetail";
    }

    public static final String getIsGiftSalePageUrl() {
        return "https://" + config.apiServerHostName + "/webapi/SalePage/GetIsGiftSalePage/";
    }

    public static final String getWebApiStatusUrl() {
        return "https://" + config.apiServerHostName + "/webapi/APPNotification/checkwebapistatus";
    }

    public static final String getMobileAppSettingsUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/APPNotification/GetMobileAppSettings";
    }

    public static final String getLbsListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/Lbs/GetLbsList";
    }

    // /////////////////////////////////////////////////////////////////////////
    // O2O API
    // /////////////////////////////////////////////////////////////////////////

    public static final String getO2oCouponListUrl() {
        // The O2O builders use api2ServerHostName, the same host as getO2oUrl, take no arguments
        // and end with a slash.
        return "https://" + config.api2ServerHostName + "/o2o/api/coupon/list/";
    }

    public static final String getO2oMyCouponUrl() {
        return "https://" + config.api2ServerHostName + "/o2o/api/coupon/my/";
    }

    public static final String getO2oCouponDetailUrl() {
        return "https://" + config.api2ServerHostName + "/o2o/api/coupon/detail/";
    }

    public static final String getO2oCouponTakeUrl() {
        // This take endpoint is the only coupon call in this group that sits under a v2 path
        // segment.
        return "https://" + config.api2ServerHostName + "/o2o/api/v2/coupon/take/";
    }

    public static final String getO2oCouponUseUrl() {
        return "https://" + config.api2ServerHostName + "/o2o/api/coupon/use/";
    }

    public static final String getO2oCouponSerialNumberUrl() {
        return "https://" + config.api2ServerHostName + "/o2o/api/coupon/serialnumber/";
    }

    public static final String getO2oArticleListUrl() {
        return "https://" + config.api2ServerHostName + "/o2o/api/article/list/";
    }

    public static final String getO2oVideoListUrl() {
        return "https://" + config.api2ServerHostName + "/o2o/api/video/list/";
    }

    public static final String getO2oAlbumListUrl() {
        return "https://" + config.api2ServerHostName + "/o2o/api/album/list/";
    }

    public static final String getAlbumListUrl() {
        // The info module list and detail calls use apiServerHostName, though they follow the O2O
        // builders. The O2O article, video and album lists above use api2ServerHostName instead.
        return "https://" + config.apiServerHostName + "/webapi/InfoModuleV2/GetAlbumList";
    }

    public static final String getAlbumDetailUrl() {
        return "https://" + config.apiServerHostName + "/webapi/InfoModuleV2/GetAlbumDetail";
    }

    public static final String getArticleListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/InfoModuleV2/GetArticleList";
    }

    public static final String getArticleDetailUrl() {
        return "https://" + config.apiServerHostName + "/webapi/InfoModuleV2/GetArticleDetail";
    }

    public static final String getVideoListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/InfoModuleV2/GetVideoList";
    }

    public static final String getVideoDetailUrl() {
        return "https://" + config.apiServerHostName + "/webapi/InfoModuleV2/GetVideoDetail";
    }

    // /////////////////////////////////////////////////////////////////////////
    // Coupon
    // /////////////////////////////////////////////////////////////////////////

    public static final String getMemberECouponListUrl() {
        // Each e-coupon URL ends with /?, so a caller can append name=value pairs directly without
        // adding its own ? separator.
        return "https://" + config.ecouponServerHostName + "/WebApi/ECoupon/GetMemberECouponList/?";
    }

    public static final String getECouponDetailUrl() {
        return "https://" + config.ecouponServerHostName + "/WebApi/ECoupon/GetECouponDetail/?";
    }

    public static final String getSetMemberECouponUrl() {
        return "https://" + config.ecouponServerHostName + "/WebApi/ECoupon/SetMemberECouponByECouponId/?";
    }

    public static final String getSetFirstDownloadECouponUrl() {
        return "https://" + config.ecouponServerHostName + "/WebApi/ECoupon/SetMemberFirstDownloadECouponByECouponId/?";
    }

    public static final String getSetMemberECouponByCodeUrl() {
        return "https://" + config.ecouponServerHostName + "/WebApi/ECoupon/SetMemberECouponByCode/?";
    }

    public static final String getECouponListWithoutCodeUrl() {
        return "https://" + config.ecouponServerHostName + "/Webapi/ECoupon/GetECouponListWithoutCode/?";
    }

    public static final String getMemberECouponStatusListUrl() {
        return "https://" + config.ecouponServerHostName + "/Webapi/ECoupon/GetMemberECouponStatusList/?";
    }

    // ////////////////////////////////////////////////////////////////////////
    // App Push Box
    // ////////////////////////////////////////////////////////////////////////

    public static final String getAppAnnouncementListUrl(String shopId, String authKey) {
        // shopId and authKey arrive as strings and are appended raw as the last two path segments,
        // in that order, so authKey sits in the URL path itself.
        return "https://" + config.cdnServerHostName + "/webapi/AppAnnouncement/GetAppAnnouncementList/" + shopId + "/" + authKey;
    }

    // ////////////////////////////////////////////////////////////////////////
    // Vip
    // ////////////////////////////////////////////////////////////////////////
    public static final String getVipInfoUrl() {
        // The VIP builders take no arguments, and each returns a fixed path on its host.
        return "https://" + config.apiServerHostName + "/webapi/VipMember/GetVipInfo";
    }

    public static final String getActivationGiftUsingUrl() {
        // Listed among the VIP calls, but built on api2ServerHostName with the O2O coupon prefix,
        // like the builders in the O2O section.
        return "https://" + config.api2ServerHostName + "/o2o/api/coupon/IsUsingActivationGift/";
    }

    public static final String getVipMemberItemUrl() {
        return "https://" + config.apiServerHostName + "/webapi/VipMember/GetVIPMemberItem";
    }

    public static final String getInsertOrUpdateVipMemberUrl() {
        return "https://" + config.apiServerHostName + "/webapi/VIPMember/InsertOrUpdateVIPMember";
    }

    public static final String getBindShopLocationVipUrl() {
        return "https://" + config.apiServerHostName + "/webapi/VipMember/BindingShopLocationVIPMember";
    }

    public static final String getRegisterVipMemberUrl() {
        return "https://" + config.apiServerHostName + "/webapi/VipMember/RegisterVIPMember";
    }

    public static final String getVipShopInfoUrl() {
        return "https://" + config.apiServerHostName + "/webapi/VipMember/GetVipShopInfo";
    }

    public static final String getThirdPartyTradesOrderConfigUrl() {
        return "https://" + config.apiServerHostName + "/webAPI/VIPMember/GetThirdPartyTradesOrderConfiguration";
    }

    public static final String getOpenCardPresentStatusUrl() {
        return "https://" + config.apiServerHostName + "/webapi/VipMember/GetOpenCardPresentStatus";
    }

    public static final String getBirthdayPresentStatusUrl() {
        return "https://" + config.apiServerHostName + "/webapi/VipMember/GetBirthdayPresentStatus";
    }

    public static final String getNonVipOpenCardPresentStatusUrl() {
        return "https://" + config.apiServerHostName + "/webapi/VipMember/GetNonVIPOpenCardPresentStatus";
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Referee
    // ///////////////////////////////////////////////////////////////////////////
    public static final String getRefereeProfileUrl() {
        // The referee endpoints follow the same fixed-string pattern on apiServerHostName, and
        // each ends with a slash.
        return "https://" + config.apiServerHostName + "/webapi/AppReferee/GetAppRefereeProfile/";
    }

    public static final String getRefereeLocationListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/AppReferee/GetLocationList/";
    }

    public static final String getRefereeLocationEmployeeListUrl() {
        return "https://" + config.apiServerHostName + "/webapi/AppReferee/GetLocationEmployeeList/";
    }

    public static final String getInsertRefereeUrl() {
        return "https://" + config.apiServerHostName + "/webapi/AppReferee/InsertAppReferee/";
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Mall configuration
    // ///////////////////////////////////////////////////////////////////////////
    public static final String getMallConfigurationProfileUrl() {
        return "https://" + config.apiServerHostName + "/webapi/Mall/GetMallConfigurationProfile";
    }

    // ///////////////////////////////////////////////////////////////////////////
    // AuthEntry
    // ///////////////////////////////////////////////////////////////////////////
    public static final String getTorlaNixMemberRegisterStatusUrl() {
        // These builders use the AuthV3 path on apiServerHostName. The word after AuthV3 in each
        // path differs from the word in the method name, so match server endpoints by the path
        // string, not by the name.
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/GetNineYiMemberRegisterStatus";
    }

    public static final String getCreateTorlaNixMemberRegisterUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest";
    }

    public static final String getPhoneDialVerifyStatusUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/GetPhoneDialVerifyStatus";
    }

    public static final String getConfirmTorlaNixMemberVerifyCodeUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode";
    }

    public static final String getConfirmTorlaNixMemberPhoneDialVerifyUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/ConfirmNineYiMemberPhoneDialVerify";
    }

    public static final String getFinishTorlaNixMemberRegisterUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/FinishNineYiMemberRegister";
    }

    public static final String getLoginTorlaNixMemberUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/LoginNineYiMember";
    }

    public static final String getFacebookMemberRegisterStatusUrl() {
        // This group mirrors the one above for a second member type, with its own register status,
        // create, confirm and login endpoints. getResendVerifyCodeUrl, placed among them, has no
        // member type in its path.
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/GetFacebookMemberRegisterStatus";
    }

    public static final String getCreateFacebookMemberRegisterUrl() {
        return "https://" + config.apiServerHostName +  "/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest";
    }

    public static final String getResendVerifyCodeUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/ResendVerifyCode";
    }

    public static final String getConfirmFacebookMemberVerifyCodeUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/ConfirmFacebookMemberVerifyCode";
    }

    public static final String getConfirmFacebookMemberPhoneDialVerifyUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/ConfirmFacebookMemberPhoneDialVerify";
    }

    public static final String getLoginFacebookMemberUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/LoginFacebookMember";
    }

    public static final String getCreateTorlaNixMemberResetPasswordUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest";
    }

    public static final String getFinishTorlaNixMemberResetPasswordUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/FinishNineYiMemberResetPassword";
    }

    public static final String getChangeTorlaNixMemberPasswordUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/ChangeNineYiMemberPassword";
    }

    // ///////////////////////////////////////////////////////////////////////////
    // ActivityDetail
    // ///////////////////////////////////////////////////////////////////////////
    public static final String getActivityDetailUrl() {
        return "https://" + config.apiServerHostName + "/webapi/Activity/GetActivityDetail";
    }

    // ///////////////////////////////////////////////////////////////////////////
    // RewardPoint
    // ///////////////////////////////////////////////////////////////////////////
    public static final String getRewardPointListUrl() {
        // The reward point list, detail and member lookups share the LocationRewardPoint path and
        // take no arguments.
        return "https://" + config.apiServerHostName + "/webapi/LocationRewardPoint/GetRewardPointList";
    }

    public static final String getRewardPointDetailUrl() {
        return "https://" + config.apiServerHostName + "/webapi/LocationRewardPoint/GetRewardPointDetail";
    }

    public static final String getMemberRewardPointUrl() {
        return "https://" + config.apiServerHostName + "/webapi/LocationRewardPoint/GetMemberRewardPoint";
    }

    // /////////////////////////////////////////////////////////////////////////
    // APP Third Party Auth
    // /////////////////////////////////////////////////////////////////////////

    public static final String getThirdpartyMemberRegisterStatusUrl() {
        return "https://" + config.apiServerHostName + "/webapi/AuthV3/GetThirdpartyMemberRegisterStatus";
    }

    public static final String getCreateThirdpartyMemberRegisterUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/CreateThirdpartyMemberRegisterRequest";
    }

    public static final String getConfirmThirdpartyMemberVerifyCodeUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/ConfirmThirdpartyMemberVerifyCode";
    }

    public static final String getConfirmThirdpartyPhoneDialVerifyUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/ConfirmThirdpartyMemberPhoneDialVerify";
    }

    public static final String getShopThirdpartyAuthInfoUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/GetShopThirdpartyAuthInfo";
    }

    public static final String getThirdpartyMemberRegisterStatusWithTokenUrl() {
        // The register status check has two separate server paths, the plain one above and this
        // WithToken one, rather than one path with a flag.
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/GetThirdpartyMemberRegisterStatusWithToken";
    }

    public static final String getLoginThirdpartyMemberUrl() {
        return "https://" + config.apiServerHostName + "/WebAPI/AuthV3/LoginThirdpartyMember";
    }

    // /////////////////////////////////////////////////////////////////////////
    // VipMemberBenefits
    // /////////////////////////////////////////////////////////////////////////

    public static String getVipMemberBenefitsUrl() {
        // Unlike the other builders this one is not final; a static method in a final class cannot
        // be overridden in any case, so the difference has no effect.
        return "https://" + config.apiServerHostName + "/WebApi/VipMember/GetVipMemberBenefits";
    }

}
