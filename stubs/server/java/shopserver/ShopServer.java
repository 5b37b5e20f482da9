// A stand-in for the shop's web API (which can't be had here): serves the app's endpoints for one small shop from stubs/server/data.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The shop's web API for one shop (id 2255), on 127.0.0.1 at a free port. The app builds its URLs
 * from several host names (API, CDN, API2/O2O, ECOUPON and the shop web domain); pointed at this
 * machine, each of them is the address start(port) returns, so this one server answers every path.
 * Paths match without regard to case (the app writes both /WebAPI and /webapi).
 *
 * The answers are the JSON files under stubs/server/data (read relative to the project root),
 * in the shapes that the app's models parse. "{HOST}" in a file stands for this server's HTTPS
 * address and "{IMAGES}" for its plain HTTP one: the app loads pictures from "http:" + a
 * protocol-relative URL, so images (solid-colour PNGs made here) come over plain HTTP. Kept in
 * memory: the cart, the trace (wish) list and the member log-in (ShopState), the coupons the member
 * takes (CouponState), and the member's profile and push notice switches (MemberState); everything
 * else comes from the files.
 *
 * The HTTPS key is target/server.jks (made by scripts/android-resources.sh with keytool); the
 * tests trust it through -Djavax.net.ssl.trustStore, whose path and password this server reads too.
 */
public final class ShopServer {

    private static final Path DATA = Paths.get("stubs", "server", "data");

    private final List<Route> routes = new ArrayList<>();
    private final ShopState state = new ShopState(this);
    private final MemberState memberState = new MemberState(this);
    final CouponState coupons = new CouponState(this);
    private HttpsServer httpsServer;
    private HttpServer httpServer;
    private String host;
    private String imageHost;

    public ShopServer() {
        addRoutes();
    }

    /**
     * Starts both listeners, the HTTPS one on port (0: a free one), and returns "127.0.0.1:PORT",
     * the address for every API host name.
     */
    public String start(int port) throws IOException, GeneralSecurityException {
        httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        httpsServer.createContext("/", this::handle);
        httpsServer.start();
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();
        host = "127.0.0.1:" + httpsServer.getAddress().getPort();
        imageHost = "127.0.0.1:" + httpServer.getAddress().getPort();
        return host;
    }

    public void stop() {
        httpsServer.stop(0);
        httpServer.stop(0);
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        String path = System.getProperty("javax.net.ssl.trustStore", "target/server.jks");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance(new File(path), password);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // The member's profile and push notice switches, as saved (MemberState); the open-card gift
        post("/webapi/APPNotification/SetAPPPushProfileDataV2", memberState::savePushProfile);
        post("/webapi/APPNotification/GetAllAppPhshProfileDataV2", memberState::pushProfile);
        post("/webapi/VipMember/InsertOrUpdateVIPMember", memberState::saveProfile);
        post("/webapi/VipMember/RegisterVIPMember", memberState::registerVip);
        post("/webapi/VipMember/BindingShopLocationVIPMember", memberState::bindLocation);
        any("/webapi/VipMember/GetVIPMemberItem", memberState::memberItems);
        any("/webapi/VipMember/GetVipInfo", memberState::vipInfo);
        post("/webapi/VipMember/GetOpenCardPresentStatus", file("member", "OpenCardPresentStatus"));

        // Start path
        get("/webapi/APPNotification/checkwebapistatus", file("app", "checkwebapistatus"));
        get("/WebAPI/APPNotification/GetMobileAppSettings/\\d+", file("app", "GetMobileAppSettings"));
        post("/webapi/APPNotification/APPRegister", file("app", "APPRegister"));
        post("/webapi/APPNotification/(?:UpdateToken|UpdateAppAdTrackingId|SetAPPPushProfileDataV2)", file("app", "ok"));
        post("/webapi/APPNotification/GetAllAppPhshProfileDataV2", file("app", "GetAllAppPhshProfileDataV2"));
        post("/webapi/Shop/CheckAppIsEnable", file("app", "CheckAppIsEnable"));
        get("/webapi/AppAnnouncement/GetAppAnnouncementList/\\d+/[^/]+", file("app", "GetAppAnnouncementList"));

        // Home
        get("/webapi/Shop/GetShopintroduction/\\d+", file("shop", "GetShopintroduction"));
        get("/webapi/LayoutTemplateData/GetShopHomeAllLoayoutTemplateData/\\d+", file("shop", "GetShopHomeAllLoayoutTemplateData"));
        get("/webapi/LayoutTemplateData/GetLayoutTemplateData/\\d+/([^/]+)", this::layoutTemplateData);
        get("/webapi/Official/GetInfoModuleForApp/\\d+", file("shop", "GetInfoModuleForApp"));
        get("/webapi/SalePage/GetOfficialRecommendSalePageList/\\d+", page("shop", "GetOfficialRecommendSalePageList"));
        get("/webapi/HotSaleRanking/GetHotSaleRankingList/\\d+", this::hotSaleRanking);
        get("/webapi/Activity/GetActivityList", file("shop", "GetActivityList"));
        get("/webapi/Activity/GetActivityDetail/(\\d+)", file("shop", "GetActivityDetail/{1}"));
        get("/webapi/Shop/GetShopShippingDetailList/\\d+", file("shop", "GetShopShippingDetailList"));

        // Categories and product lists
        get("/webapi/Shop/GetShopCategoryList/\\d+", file("category", "GetShopCategoryList"));
        get("/webapi/SalePage/GetSalePageListByShopCategory/(\\d+)", page("category/{1}", "GetSalePageListByShopCategory"));
        get("/webapi/SalePage/GetSalePageHotListByShopCategoryId/(\\d+)", file("category/{1}", "GetSalePageHotListByShopCategoryId"));
        any("/webapi/SalePage/GetSalepageDataByIds", state::salePagesByIds);

        // Product page
        get("/webapi/SalePage/GetSalePage/(\\d+)", file("salepage/{1}", "GetSalePage"));
        get("/webapi/SalePage/GetSalePageMoreInfo/(\\d+)", file("salepage/{1}", "GetSalePageMoreInfo"));
        post("/webapi/SalePage/GetSalePagePrice/(\\d+)", file("salepage/{1}", "GetSalePagePrice"));
        post("/webapi/SalePage/GetSalePageRealTimeData/(\\d+)", file("salepage/{1}", "GetSalePageRealTimeData"));
        any("/webapi/ProductStock/GetSellingQtyListNew/([\\d,]+)", state::sellingQty);

        // Search
        get("/webapi/SearchV2/GetShopHotKeywordList", file("search", "GetShopHotKeywordList"));
        post("/webapi/Search/GetShopSalePageTermListByKeyword", state::searchTerms);
        get("/webapi/SearchV2/GetShopSalePageBySearch", state::search);
        get("/webapi/SearchV2/GetShopCategoryListBySearch", file("search", "GetShopCategoryListBySearch"));
        get("/webapi/SearchV2/GetShopPayTypeAndShippingTypeList", file("search", "GetShopPayTypeAndShippingTypeList"));

        // Cart
        post("/webapi/ShoppingCartV[24]/InsertItem", state::insertCartItem);
        post("/webapi/ShoppingCartV2/GetCount", call -> state.cartCount());
        get("/webapi/ShoppingCartV4/GetShoppingCart", call -> state.shoppingCart());
        post("/webapi/ShoppingCartV4/Calculate", state::calculateCart);
        post("/webapi/ShoppingCartV2/RemoveItem", state::removeCartItem);
        post("/webapi/ShoppingCartV3/UpdateShoppingCartQty", state::updateCartQty);
        get("/WebAPI/LocationV2/GetLocationListForPickup", page("cart", "GetLocationListForPickup"));
        post("/webapi/PayV2/RequestPayProcessUrlV2", file("cart", "RequestPayProcessUrlV2"));

        // Trace (wish) list
        post("/webapi/TraceSalePageList/InsertItem", state::insertTraceItem);
        post("/webapi/TraceSalePageList/GetCount", call -> state.traceCount());
        post("/webapi/TraceSalePageList/GetDataList", call -> state.traceList());
        post("/webapi/TraceSalePageList/DeleteItem", state::deleteTraceItem);
        post("/webapi/Auth/MergeMemberFavorites", file("app", "ok"));

        // Log-in and the member zone
        post("/WebAPI/AuthV3/GetNineYiMemberRegisterStatus", state::registerStatus);
        post("/WebAPI/AuthV3/LoginNineYiMember", state::login);
        post("/WebAPI/AuthV3/ChangeNineYiMemberPassword", state::changePassword);
        post("/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest", state::createRegister);
        post("/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest", state::createResetPassword);
        post("/WebAPI/AuthV3/ResendVerifyCode", state::resendVerifyCode);
        post("/WebAPI/AuthV3/GetPhoneDialVerifyStatus", state::dialVerifyStatus);
        post("/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode", state::confirmVerifyCode);
        post("/WebAPI/AuthV3/ConfirmNineYiMemberPhoneDialVerify", state::confirmDialVerify);
        post("/WebAPI/AuthV3/FinishNineYiMemberRegister", state::finishRegister);
        post("/WebAPI/AuthV3/FinishNineYiMemberResetPassword", state::finishResetPassword);
        post("/WebAPI/AuthV3/GetFacebookMemberRegisterStatus", state::facebookStatus);
        post("/WebAPI/AuthV3/LoginFacebookMember", state::facebookLogin);
        post("/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest", state::facebookRegister);
        post("/WebAPI/AuthV3/ConfirmFacebookMemberVerifyCode", state::facebookConfirmCode);
        post("/WebAPI/AuthV3/ConfirmFacebookMemberPhoneDialVerify", state::facebookConfirmDial);
        post("/WebAPI/AuthV3/GetThirdpartyMemberRegisterStatusWithToken", state::thirdPartyStatus);
        post("/WebAPI/AuthV3/LoginThirdpartyMember", state::thirdPartyLogin);
        post("/WebAPI/AuthV3/CreateThirdpartyMemberRegisterRequest", state::thirdPartyRegister);
        post("/WebAPI/AuthV3/ConfirmThirdpartyMemberVerifyCode", state::thirdPartyConfirmCode);
        post("/WebAPI/AuthV3/ConfirmThirdpartyMemberPhoneDialVerify", state::thirdPartyConfirmDial);
        post("/WebAPI/AuthV3/GetShopThirdpartyAuthInfo", file("member", "GetShopThirdpartyAuthInfo"));
        get("/WebApi/VipMember/GetVipMemberBenefits", file("member", "GetVipMemberBenefits"));
        post("/webapi/VipMember/GetVipShopInfo", file("member", "GetVipShopInfo"));
        post("/webapi/VipMember/(?:GetOpenCardPresentStatus|GetBirthdayPresentStatus|GetNonVIPOpenCardPresentStatus)",
                file("member", "PresentStatus"));
        post("/webapi/notificationcenter/getfrontendList", page("member", "getfrontendList"));
        post("/webapi/notificationcenter/getfrontendCount", file("member", "getfrontendCount"));

        // E-coupons
        any("/Webapi/ECoupon/GetECouponListWithoutCode", file("ecoupon", "GetECouponListWithoutCode"));
        any("/Webapi/ECoupon/GetMemberECouponStatusList", coupons::eCouponStatusList);
        any("/WebApi/ECoupon/GetECouponDetail",
                call -> fileAnswer("ecoupon", "GetECouponDetail/" + call.param(call.param("id") != null ? "id" : "ECouponId")));
        any("/WebApi/ECoupon/(?:GetMemberECouponList|GetMemberECouponListByUsingDateTime)", coupons::memberECouponList);
        any("/WebApi/ECoupon/(?:SetMemberECouponByECouponId|SetMemberFirstDownloadECouponByECouponId)", coupons::takeECoupon);
        post("/WebApi/ECoupon/SetMemberECouponByCode", coupons::takeECouponByCode);

        // Store coupons (O2O)
        get("/o2o/api/coupon/list(?:/\\d+)?", file("coupon", "list"));
        any("/o2o/api/coupon/my(?:/\\d+)?", coupons::myStoreCoupons);
        any("/o2o/api/coupon/detail/(\\d+)", coupons::storeCouponDetail);
        post("/o2o/api/v2/coupon/take/(\\d+)", coupons::takeStoreCoupon);
        post("/o2o/api/coupon/(?:use|serialnumber)/(\\d+)", coupons::useStoreCoupon);
        any("/o2o/api/coupon/IsUsingActivationGift", file("coupon", "IsUsingActivationGift"));

        // Promotions
        get("/WebAPI/PromotionV2/GetList/\\d+", this::promotionList);
        get("/WebAPI/PromotionV2/GetDetail/(\\d+)", file("promotion", "GetDetail/{1}"));
        get("/WebAPI/PromotionV2/GetSalePageList/\\d+/(\\d+)", state::promotionSalePages);
        post("/WebAPI/PromotionV2/Calculate", state::calculatePromotion);
        post("/webapi/Promotion/GetDetail", call -> fileAnswer("promotion", "PromotionGetDetail/" + call.param("Id")));
        get("/webapi/SalePage/GetIsGiftSalePage/(\\d+)", file("salepage/{1}", "GetSalePage"));

        // Stores, referees and reward points
        get("/webapi/LocationV2/GetLocationList", file("store", "GetLocationList"));
        get("/webapi/LocationV2/GetCityAreaList", file("store", "GetCityAreaList"));
        get("/webapi/LocationV2/(?:GetLocationListByCity|GetLocationListByArea)", this::storesIn);
        get("/webapi/LocationV2/GetOverseaLocationList", file("store", "GetOverseaLocationList"));
        get("/webapi/AppReferee/GetAppRefereeProfile", file("store", "GetAppRefereeProfile"));
        get("/webapi/AppReferee/GetLocationEmployeeList", call -> fileAnswer("store", "GetLocationEmployeeList/" + call.param("locationId")));
        get("/webapi/AppReferee/InsertAppReferee", this::insertReferee);
        get("/webapi/LocationRewardPoint/GetRewardPointList", file("store", "GetRewardPointList"));
        get("/webapi/LocationRewardPoint/GetRewardPointDetail", call -> fileAnswer("store", "GetRewardPointDetail/" + call.param("RewardPointId")));
        get("/webapi/LocationRewardPoint/GetMemberRewardPoint", call -> fileAnswer("store", "GetMemberRewardPoint/" + call.param("RewardPointId")));
        get("/webapi/AppReferee/GetLocationList", file("store", "GetRefereeLocationList"));
        get("/webapi/Lbs/GetLbsList", file("store", "GetLbsList"));
        any("/webapi/Location/GetMemberInfo", file("store", "GetMemberInfo"));
        post("/webapi/Location/AddLocationMemberRequest", file("store", "AddLocationMemberRequest"));

        // Info modules
        any("/webapi/InfoModuleV2/(GetArticleList|GetAlbumList|GetVideoList)", page("info", "{1}"));
        any("/webapi/InfoModuleV2/(GetArticleDetail|GetAlbumDetail|GetVideoDetail)", this::infoDetail);
        get("/webapi/InfoModule/GetEditorPickList", file("info", "GetEditorPickList"));
        get("/o2o/api/article/list(?:/\\d+)?", file("info", "o2oArticleList"));
        get("/o2o/api/video/list(?:/\\d+)?", file("info", "o2oVideoList"));
        get("/o2o/api/album/list(?:/\\d+)?", file("info", "o2oAlbumList"));

        // Pictures (over both listeners)
        get("/images/([^/]+?)(?:\\.png)?", call -> call.png(Png.solid(call.group(1))));

        // Facebook's Graph API (v2.6) for the fan page (facebook.json)
        get("/v2\\.6/oauth/access_token", this::graphToken);
        get("/v2\\.6/([^/]+)/feed", this::graphFeed);
    }

    /** The app token ("id|secret") of the registered app; Graph's OAuth error for other credentials. */
    private String graphToken(Call call) throws IOException {
        JsonObject app = readData("facebook").getAsJsonObject("app");
        if (!"client_credentials".equals(call.param("grant_type")) || !app.get("id").getAsString().equals(call.param("client_id"))
                || !app.get("secret").getAsString().equals(call.param("client_secret"))) {
            return graphError(call, 1, "Error validating client secret.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", call.param("client_id") + "|" + call.param("client_secret"));
        answer.addProperty("token_type", "bearer");
        return answer.toString();
    }

    /** The feed of the page asked for, with that token; Graph's error for another token or page. */
    private String graphFeed(Call call) throws IOException {
        JsonObject data = readData("facebook");
        JsonObject app = data.getAsJsonObject("app");
        if (!(app.get("id").getAsString() + "|" + app.get("secret").getAsString()).equals(call.param("access_token"))) {
            return graphError(call, 190, "Invalid OAuth access token.");
        }
        // Only access_token is read from the query. Any limit, fields or paging parameters are
        // ignored, so the stored feed comes back whole and unchanged. Graph, by contrast, applies
        // limit and fields to a feed request.
        JsonElement feed = data.get("feed/" + call.group(1));
        return feed != null ? feed.toString() : graphError(call, 803, "(#803) Some of the aliases you requested do not exist: " + call.group(1));
    }

    /** Graph's error shape, with its HTTP status 400. */
    private static String graphError(Call call, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", "OAuthException");
        error.addProperty("code", code);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        call.send(400, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        return null;
    }

    /** Saves the referee: the chosen store's name, and the chosen employee's (none for empId 0). */
    private String insertReferee(Call call) throws IOException {
        JsonObject store = readData("store");
        JsonObject data = new JsonObject();
        for (JsonElement location : store.getAsJsonObject("GetRefereeLocationList").getAsJsonObject("Data").getAsJsonArray("LocationList")) {
            if (location.getAsJsonObject().get("Id").getAsString().equals(call.param("locationId"))) {
                data.add("LocationName", location.getAsJsonObject().get("Name"));
                JsonElement employees = store.get("GetLocationEmployeeList/" + call.param("locationId"));
                for (JsonElement employee : employees.getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("EmployeeList")) {
                    if (employee.getAsJsonObject().get("Id").getAsString().equals(call.param("empId"))) {
                        data.add("Name", employee.getAsJsonObject().get("FullName"));
                    }
                }
            }
        }
        if (!data.has("LocationName")) {
            throw new NotFound("no store " + call.param("locationId"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", "API0001");
        answer.addProperty("Message", "");
        answer.add("Data", data);
        return answer.toString();
    }

    /** The ads that shop.json's GetLayoutTemplateData holds for the ad code, none for another code. */
    private String layoutTemplateData(Call call) throws IOException {
        for (JsonElement layout : readData("shop").getAsJsonArray("GetLayoutTemplateData")) {
            if (layout.getAsJsonObject().get("Code").getAsString().equals(call.group(1))) {
                return layout.getAsJsonObject().get("Data").toString();
            }
        }
        return "[]";
    }

    /** The best sellers of the period asked for (daily or weekly), the first maxCount of them. */
    private String hotSaleRanking(Call call) throws IOException {
        JsonObject answer = readData("shop").getAsJsonObject("GetHotSaleRankingList/" + call.param("period"));
        if (answer == null) {
            throw new NotFound("no ranking for period " + call.param("period"));
        }
        com.google.gson.JsonArray ranking = answer.getAsJsonArray("Data");
        while (call.param("maxCount") != null && ranking.size() > call.intParam("maxCount")) {
            ranking.remove(ranking.size() - 1);
        }
        return answer.toString();
    }

    /**
     * The shop's promotions in the order asked for (ComingToEndState's names: Newest, the latest
     * start first; ComingToEnd, the nearest end first), the page of startIndex and maxCount.
     */
    private String promotionList(Call call) throws IOException {
        JsonObject answer = readData("promotion").getAsJsonObject("GetList");
        List<JsonElement> promotions = answer.getAsJsonObject("Data").getAsJsonArray("PromotionList").asList();
        boolean comingToEnd = "ComingToEnd".equals(call.param("orderBy"));
        promotions.sort(java.util.Comparator.comparingLong(promotion -> (comingToEnd ? 1 : -1) * Long.parseLong(promotion.getAsJsonObject()
                .get(comingToEnd ? "EndDateTime" : "StartDateTime").getAsString().replaceAll("\\D*(\\d+).*", "$1"))));
        int start = call.intParam("startIndex");
        int end = call.param("maxCount") == null ? promotions.size() : Math.min(promotions.size(), start + call.intParam("maxCount"));
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        for (int i = start; i < end; i++) {
            page.add(promotions.get(i));
        }
        answer.getAsJsonObject("Data").add("PromotionList", page);
        return answer.toString();
    }

    /** The stores of the city (cityId) or area (areaId) asked for, on the first page. */
    private String storesIn(Call call) throws IOException {
        JsonObject answer = readData("store").getAsJsonObject("GetLocationList");
        String key = call.param("cityId") != null ? "CityId" : "AreaId";
        com.google.gson.JsonArray stores = new com.google.gson.JsonArray();
        for (JsonElement store : answer.getAsJsonArray("Data")) {
            if (call.intParam("startIndex") == 0 && store.getAsJsonObject().get(key).getAsString().equals(call.param(key))) {
                stores.add(store);
            }
        }
        answer.add("Data", stores);
        return answer.toString();
    }

    /** The article, album or video asked for by its id (its Uuid ends in the id); no other is found. */
    private String infoDetail(Call call) throws IOException {
        JsonObject answer = readData("info").getAsJsonObject(call.group(1));
        String id = call.param(call.group(1).substring(3, call.group(1).length() - 6).toLowerCase() + "Id");
        if (!answer.getAsJsonObject("Data").get("Uuid").getAsString().endsWith("-" + id)) {
            answer = new JsonObject();
            answer.addProperty("ReturnCode", "API0002");
            answer.addProperty("Message", "This page is no longer available.");
        }
        return answer.toString();
    }

    private void get(String path, Answer answer) {
        routes.add(new Route("GET", path, answer));
    }

    private void post(String path, Answer answer) {
        routes.add(new Route("POST", path, answer));
    }

    private void any(String path, Answer answer) {
        routes.add(new Route(null, path, answer));
    }

    /** The member of a data file, with "{1}"... in either name standing for the path's groups. */
    private Answer file(String fileName, String member) {
        return call -> fileAnswer(call.fill(fileName), call.fill(member));
    }

    /** Like file, but a call for a later page (startIndex above 0) gets the member's "/next" page. */
    private Answer page(String fileName, String member) {
        return call -> fileAnswer(call.fill(fileName), call.fill(member) + (call.intParam("startIndex") > 0 ? "/next" : ""));
    }

    private String fileAnswer(String fileName, String member) throws IOException {
        JsonObject data = readData(fileName);
        JsonElement answer = data == null ? null : data.get(member);
        if (answer == null) {
            throw new NotFound(fileName + ".json has no " + member);
        }
        return answer.toString();
    }

    /** A data file with its host placeholders filled, or null when there is none. */
    JsonObject readData(String fileName) throws IOException {
        Path path = DATA.resolve(fileName + ".json");
        if (!Files.isRegularFile(path)) {
            return null;
        }
        String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8)
                .replace("{HOST}", host)
                .replace("{IMAGES}", imageHost);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    // ---------------------------------------------------------------- exchange

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (matcher.matches() && (route.method == null || route.method.equals(method))) {
                    Call call = new Call(exchange, matcher);
                    String body = route.answer.answer(call);
                    if (body != null) {
                        call.send(200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
                    }
                    return;
                }
            }
            throw new NotFound("no route for " + method + " " + path);
        } catch (NotFound e) {
            System.err.println("shopserver: " + e.getMessage());
            JsonObject answer = new JsonObject();
            answer.addProperty("ReturnCode", "API0002");
            answer.addProperty("Message", e.getMessage());
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    interface Answer {
        /** The JSON body to send, or null when the call has sent its answer itself. */
        String answer(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Answer answer;

        Route(String method, String path, Answer answer) {
            this.method = method;
            this.pattern = Pattern.compile(path + "/?", Pattern.CASE_INSENSITIVE);
            this.answer = answer;
        }
    }

    static final class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }

    /** One request: its path groups, its parameters (query, form or JSON body) and its cookies. */
    static final class Call {
        final HttpExchange exchange;
        final Matcher matcher;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final String body;

        Call(HttpExchange exchange, Matcher matcher) throws IOException {
            this.exchange = exchange;
            this.matcher = matcher;
            this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (entry.getValue().isJsonPrimitive()) {
                        params.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            } else if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            }
        }

        String group(int index) {
            return matcher.group(index);
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        String cookie(String name) {
            List<String> headers = exchange.getRequestHeaders().get("Cookie");
            if (headers != null) {
                for (String header : headers) {
                    for (String pair : header.split(";")) {
                        String[] parts = pair.trim().split("=", 2);
                        if (parts.length == 2 && parts[0].equals(name)) {
                            return parts[1];
                        }
                    }
                }
            }
            return null;
        }

        void setCookie(String name, String value) {
            exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/");
        }

        /** Fills "{1}", "{2}"... with the path's groups. */
        String fill(String text) {
            for (int i = 1; i <= matcher.groupCount(); i++) {
                text = text.replace("{" + i + "}", String.valueOf(matcher.group(i)));
            }
            return text;
        }

        String png(byte[] png) throws IOException {
            send(200, "image/png", png);
            return null;
        }

        void send(int status, String type, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }

        private void parseForm(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
    }
}
