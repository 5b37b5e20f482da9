// Part of the stand-in for the shop's web API: what the app changes there (the cart, the trace list, the member's log-in).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The cart keeps what InsertItem adds (by SKU id), the trace list the sale pages added to it, and
 * the log-in checks the member of member.json and the phones registered here. Products come from salepage/{id}.json and the
 * shop's whole list from category/200.json.
 */
final class ShopState {

    private static final int ALL_PRODUCTS = 200;
    private static final double FREE_DELIVERY_OVER = 1000;

    private final ShopServer server;
    /** SKU id to {sale page id, quantity}, in the order added. */
    private final Map<Integer, int[]> cart = new LinkedHashMap<>();
    private final Set<Integer> trace = new LinkedHashSet<>();
    private String password;
    /** Phones registered here, with their passwords. */
    private final Map<String, String> registered = new HashMap<>();
    /** Phones sent a verify code, with what the code is for (Register, ResetPassword, ThirdParty). */
    private final Map<String, String> awaitingCode = new HashMap<>();
    /** Phones whose code was right, with what it was for. */
    private final Map<String, String> verified = new HashMap<>();
    /** Third-party session tokens with the member phone linked to each. */
    private final Map<String, String> thirdPartyPhones = new HashMap<>();
    /** Facebook tokens with the member phone linked to each. */
    private final Map<String, String> facebookPhones = new HashMap<>();

    ShopState(ShopServer server) {
        this.server = server;
    }

    // ---------------------------------------------------------------- cart

    synchronized String insertCartItem(ShopServer.Call call) throws IOException {
        int salePageId = call.intParam("salePageId");
        int skuId = call.intParam("saleProductSKUId");
        int qty = Math.max(1, call.intParam("qty"));
        JsonObject sku = sku(salePageId, skuId);
        int[] line = cart.get(skuId);
        int inCart = line == null ? 0 : line[1];
        if (sku == null || sku.get("SellingQty").getAsInt() < inCart + qty) {
            return returnCode("API5102", "This item is sold out.");
        }
        cart.put(skuId, new int[] {salePageId, inCart + qty});
        return returnCode("API0001", "Added to the cart.");
    }

    synchronized String cartCount() {
        int count = 0;
        for (int[] line : cart.values()) {
            count += line[1];
        }
        return String.valueOf(count);
    }

    synchronized String removeCartItem(ShopServer.Call call) {
        cart.remove(call.intParam("saleProductSKUId"));
        return returnCode("API0001", "");
    }

    /** Takes the new quantities from every object in the posted JSON that has a SKU id and a Qty. */
    synchronized String updateCartQty(ShopServer.Call call) {
        updateQty(JsonParser.parseString(call.param("qty")));
        return returnCode("API0001", "");
    }

    private void updateQty(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                updateQty(item);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("SaleProductSKUId") && object.has("Qty")) {
                int[] line = cart.get(object.get("SaleProductSKUId").getAsInt());
                if (line != null) {
                    line[1] = object.get("Qty").getAsInt();
                }
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                updateQty(entry.getValue());
            }
        }
    }

    synchronized String shoppingCart() throws IOException {
        return shoppingCart(null);
    }

    /** Calculate: the cart, with the pay type (or instalment plan), delivery and e-coupon that the posted cart (shoppingCart) chose. */
    synchronized String calculateCart(ShopServer.Call call) throws IOException {
        return shoppingCart(JsonParser.parseString(call.param("shoppingCart")).getAsJsonObject());
    }

    /**
     * cart.json's cart with this cart's lines, the promotion it meets (by price or, for a quantity
     * promotion, by the number of items), the member's e-coupons, the choices of chosen (a posted
     * cart, or null: the first of each) and its totals.
     */
    private String shoppingCart(JsonObject chosen) throws IOException {
        JsonObject cartData = server.readData("cart");
        JsonObject answer = cartData.getAsJsonObject("GetShoppingCart");
        JsonObject data = answer.getAsJsonObject("Data");
        JsonObject promotion = cartData.getAsJsonObject("CartPromotion");
        int promotionId = promotion.get("Id").getAsInt();
        double discount = promotion.get("Discount").getAsDouble();

        JsonArray lines = new JsonArray();
        double total = 0;
        double promotionTotal = 0;
        int promotionQty = 0;
        JsonArray plans = null;
        int qty = 0;
        for (Map.Entry<Integer, int[]> entry : cart.entrySet()) {
            int salePageId = entry.getValue()[0];
            int lineQty = entry.getValue()[1];
            JsonObject salePage = salePage(salePageId);
            JsonObject line = cartData.getAsJsonObject("CartLine").deepCopy();
            int price = salePage.get("Price").getAsInt();
            line.addProperty("SourceShopCategoryId", salePage.get("ShopCategoryId").getAsInt());
            line.addProperty("SalePageId", salePageId);
            line.addProperty("SaleProductId", salePageId);
            line.addProperty("SaleProductSKUId", entry.getKey());
            line.addProperty("Title", salePage.get("Title").getAsString());
            line.addProperty("Qty", lineQty);
            line.addProperty("Price", price);
            line.addProperty("AveragePayment", (double) price);
            line.addProperty("TotalPrice", price * lineQty);
            line.addProperty("TotalPayment", (double) price * lineQty);
            line.addProperty("SKUPropertyDisplay", sku(salePageId, entry.getKey()).get("PropertyNameSet").getAsString());
            line.addProperty("PicUrl", salePage.getAsJsonArray("ImageList").get(0).getAsJsonObject().get("PicUrl").getAsString() + ".png");
            if (inPromotion(salePage, promotionId)) {
                line.getAsJsonArray("PromotionList").add(promotion.getAsJsonObject("Line").deepCopy());
                promotionTotal += price * lineQty;
                promotionQty += lineQty;
            }
            plans = commonPlans(plans, salePage);
            lines.add(line);
            total += price * lineQty;
            qty += lineQty;
        }
        boolean byQty = promotion.getAsJsonObject("Line").get("PromotionConditionTypeDef").getAsString().contains("Qty");
        boolean matched = (byQty ? promotionQty : promotionTotal) >= promotion.get("Over").getAsDouble();
        for (JsonElement line : lines) {
            for (JsonElement linePromotion : line.getAsJsonObject().getAsJsonArray("PromotionList")) {
                linePromotion.getAsJsonObject().addProperty("IsConditionMatched", matched);
            }
        }
        double promotionDiscount = matched ? discount : 0;
        JsonArray eCoupons = server.coupons.memberECoupons().deepCopy();
        data.add("ECouponList", eCoupons);
        double couponDiscount = 0;
        for (JsonElement coupon : eCoupons) {
            if (lines.size() > 0 && chosen != null && coupon.getAsJsonObject().get("Id").equals(chosen.get("SelectedECouponSlaveId"))) {
                couponDiscount = coupon.getAsJsonObject().get("DiscountPrice").getAsDouble();
                data.add("SelectedECouponSlaveId", coupon.getAsJsonObject().get("Id"));
            }
        }
        data.addProperty("ECouponDiscount", -couponDiscount);
        double subTotal = total - promotionDiscount - couponDiscount;
        boolean freeDelivery = subTotal >= FREE_DELIVERY_OVER;

        if (lines.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("TemperatureTypeDef", "Normal");
            group.addProperty("TotalPayment", subTotal);
            group.add("SalePageList", lines);
            data.getAsJsonArray("SalePageGroupList").add(group);
        }
        if (promotionTotal > 0) {
            JsonObject cartPromotion = promotion.getAsJsonObject("Cart").deepCopy();
            cartPromotion.addProperty("IsPromotionMatchCondition", matched);
            data.getAsJsonArray("PromotionList").add(cartPromotion);
        }
        JsonObject chosenShipping = chosen(chosen, "SelectedCheckoutShippingTypeGroup");
        JsonObject shipping = data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayShippingTypeList").get(0).getAsJsonObject();
        for (JsonElement group : data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayShippingTypeList")) {
            boolean isChosen = chosenShipping != null && chosenShipping.get("ShippingProfileTypeDef").equals(group.getAsJsonObject().get("ShippingProfileTypeDef"));
            double groupFee = 0;
            for (JsonElement delivery : group.getAsJsonObject().getAsJsonArray("DeliveryTypeList")) {
                JsonObject deliveryType = delivery.getAsJsonObject();
                if (deliveryType.get("FeeTypeDef").getAsString().equals("OverPrice")) {
                    deliveryType.addProperty("IsReachFreeFee", freeDelivery);
                }
                for (JsonElement picked : isChosen ? chosenShipping.getAsJsonArray("DeliveryTypeList") : new JsonArray()) {
                    if (picked.getAsJsonObject().get("Id").equals(deliveryType.get("Id")) && picked.getAsJsonObject().get("IsSelected").isJsonPrimitive()) {
                        deliveryType.add("IsSelected", picked.getAsJsonObject().get("IsSelected"));
                    }
                }
                if (lines.size() > 0 && deliveryType.get("IsSelected").getAsBoolean() && !deliveryType.get("IsReachFreeFee").getAsBoolean()) {
                    groupFee += deliveryType.get("Fee").getAsDouble();
                }
            }
            group.getAsJsonObject().addProperty("TotalFee", groupFee);
            shipping = isChosen ? group.getAsJsonObject() : shipping;
        }
        double fee = shipping.get("TotalFee").getAsDouble();
        data.add("SelectedCheckoutShippingTypeGroup", shipping);
        data.addProperty("TotalQty", qty);
        data.addProperty("SalePageCount", lines.size());
        data.addProperty("TotalPrice", total);
        data.addProperty("PromotionDiscount", -promotionDiscount);
        data.addProperty("SubTotalPayment", subTotal);
        data.addProperty("TotalFee", fee);
        data.addProperty("TotalPayment", subTotal + fee);

        // Instalments are offered in the plans that every line offers, each instalment a share of the payment.
        JsonArray payTypes = data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayPayTypeList");
        for (JsonElement plan : plans == null ? new JsonArray() : plans) {
            JsonObject payType = cartData.getAsJsonObject("InstallmentPayType").deepCopy();
            JsonObject installment = plan.getAsJsonObject().deepCopy();
            installment.addProperty("EachInstallmentPrice", Math.ceil((subTotal + fee) / installment.get("InstallmentDef").getAsInt()));
            payType.addProperty("DisplayName", payType.get("DisplayName").getAsString() + ", " + installment.get("DisplayName").getAsString());
            payType.add("InstallmentType", installment);
            payTypes.add(payType);
        }
        JsonObject chosenPayType = chosen(chosen, "SelectedCheckoutPayTypeGroup");
        JsonObject payType = payTypes.get(0).getAsJsonObject();
        for (JsonElement offered : payTypes) {
            payType = chosenPayType != null && payKind(offered.getAsJsonObject()).equals(payKind(chosenPayType)) ? offered.getAsJsonObject() : payType;
        }
        data.add("SelectedCheckoutPayTypeGroup", payType);
        data.add("SelectedInstallment", payType.get("InstallmentType"));
        return answer.toString();
    }

    /** The member of a posted cart, or null when there is none (or it is null). */
    private static JsonObject chosen(JsonObject cart, String member) {
        return cart == null || !cart.has(member) || !cart.get(member).isJsonObject() ? null : cart.getAsJsonObject(member);
    }

    /** A pay type's kind and, for instalments, its plan. */
    private static String payKind(JsonObject payType) {
        JsonElement installment = payType.get("InstallmentType");
        return payType.get("StatisticsTypeDef").getAsString() + "/"
                + (installment == null || !installment.isJsonObject() ? "" : installment.getAsJsonObject().get("Id").getAsString());
    }

    /** The instalment plans (by Id) that plans (null: any) and the sale page both offer; none when it takes no instalments. */
    private static JsonArray commonPlans(JsonArray plans, JsonObject salePage) {
        JsonArray common = new JsonArray();
        boolean instalments = salePage.has("PayTypeDefList") && salePage.getAsJsonArray("PayTypeDefList").contains(new JsonPrimitive("CreditCardInstallment"));
        for (JsonElement plan : instalments && salePage.has("InstallmentList") ? salePage.getAsJsonArray("InstallmentList") : new JsonArray()) {
            for (JsonElement offered : plans == null ? salePage.getAsJsonArray("InstallmentList") : plans) {
                if (offered.getAsJsonObject().get("Id").equals(plan.getAsJsonObject().get("Id")) && !common.contains(plan)) {
                    common.add(plan);
                }
            }
        }
        return common;
    }

    private static boolean inPromotion(JsonObject salePage, int promotionId) {
        for (JsonElement promotion : salePage.getAsJsonArray("Promotions")) {
            if (promotion.getAsJsonObject().get("Id").getAsInt() == promotionId) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- trace (wish) list

    synchronized String insertTraceItem(ShopServer.Call call) throws IOException {
        int salePageId = call.intParam("salePageId");
        if (salePage(salePageId) == null) {
            return returnCode("API0002", "No such product.");
        }
        trace.add(salePageId);
        return returnCode("API0001", "");
    }

    synchronized String traceCount() {
        return String.valueOf(trace.size());
    }

    synchronized String deleteTraceItem(ShopServer.Call call) {
        trace.remove(call.intParam("salePageId"));
        return returnCode("API0001", "");
    }

    synchronized String traceList() throws IOException {
        JsonArray list = new JsonArray();
        for (int salePageId : trace) {
            JsonObject salePage = salePage(salePageId);
            JsonObject item = new JsonObject();
            item.addProperty("SalePageId", salePageId);
            item.addProperty("Title", salePage.get("Title").getAsString());
            item.addProperty("ShopName", salePage.get("ShopName").getAsString());
            item.addProperty("PicUrl", salePage.getAsJsonArray("ImageList").get(0).getAsJsonObject().get("PicUrl").getAsString() + ".png");
            item.addProperty("Price", salePage.get("Price").getAsDouble());
            item.addProperty("SuggestPrice", salePage.get("SuggestPrice").getAsDouble());
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("Data", list);
        return answer.toString();
    }

    // ---------------------------------------------------------------- log-in

    synchronized String registerStatus(ShopServer.Call call) throws IOException {
        boolean known = passwordOf(call.param("cellPhone")) != null;
        return returnCode(known ? "API3011" : "API3012", known ? "" : "This phone number is not a member yet.");
    }

    synchronized String login(ShopServer.Call call) throws IOException {
        String phone = call.param("cellPhone");
        String memberPassword = passwordOf(phone);
        if (memberPassword != null && memberPassword.equals(call.param("password"))) {
            call.setCookie("AUTH", authOf(phone));
            return returnCode("API3091", "");
        }
        return returnCode("API3092", "The phone number or the password is wrong.");
    }

    synchronized String changePassword(ShopServer.Call call) throws IOException {
        String phone = phoneOfAuth(call.cookie("AUTH"));
        if (phone == null || !passwordOf(phone).equals(call.param("oldPassword"))) {
            return returnCode("API3172", "The current password is wrong.");
        }
        setPassword(phone, call.param("newPassword"));
        return returnCode("API3171", "The password is changed.");
    }

    /** Register step 1: a new phone gets a verify code (member.json's VerifyCode) by SMS. */
    synchronized String createRegister(ShopServer.Call call) throws IOException {
        String phone = call.param("cellPhone");
        if (passwordOf(phone) != null) {
            return returnCode("API3029", "This phone number is already a member.");
        }
        awaitingCode.put(phone, "Register");
        return answer("API3021", "CellPhoneVerify", "");
    }

    /** Reset step 1: a member's phone gets a verify code. */
    synchronized String createResetPassword(ShopServer.Call call) throws IOException {
        String phone = call.param("cellPhone");
        if (passwordOf(phone) == null) {
            return returnCode("API3159", "This phone number is not a member.");
        }
        awaitingCode.put(phone, "ResetPassword");
        return returnCode("API3151", "");
    }

    synchronized String resendVerifyCode(ShopServer.Call call) {
        return awaitingCode.containsKey(call.param("cellPhone"))
                ? returnCode("API3031", "") : returnCode("API3039", "Ask for a verify code first.");
    }

    /** The number a phone can call instead of typing the code. */
    synchronized String dialVerifyStatus(ShopServer.Call call) throws IOException {
        return answer("API3041", member().get("DialVerifyNumber").getAsString(), "");
    }

    /** No call can come in here, so a dial check never finds one. */
    String confirmDialVerify(ShopServer.Call call) {
        return returnCode("API3072", "No call from this phone has come in.");
    }

    synchronized String confirmVerifyCode(ShopServer.Call call) throws IOException {
        String phone = call.param("cellPhone");
        if (!awaitingCode.containsKey(phone) || !codeMatches(call)) {
            return returnCode("API3052", "The verify code is wrong.");
        }
        verified.put(phone, awaitingCode.remove(phone));
        return returnCode("API3051", "");
    }

    synchronized String finishRegister(ShopServer.Call call) throws IOException {
        String phone = call.param("cellPhone");
        if (!"Register".equals(verified.get(phone))) {
            return returnCode("API3089", "Verify the phone number first.");
        }
        verified.remove(phone);
        registered.put(phone, call.param("password"));
        call.setCookie("AUTH", authOf(phone));
        return returnCode("API3081", "");
    }

    synchronized String finishResetPassword(ShopServer.Call call) throws IOException {
        String phone = call.param("cellPhone");
        if (!"ResetPassword".equals(verified.get(phone))) {
            return returnCode("API3169", "Verify the phone number first.");
        }
        verified.remove(phone);
        setPassword(phone, call.param("password"));
        call.setCookie("AUTH", authOf(phone));
        return returnCode("API3161", "");
    }

    /**
     * A third-party log-in token: member.json's ThirdPartyToken belongs to the member, any other
     * one to an account with no phone yet. Either way the answer carries the session token.
     */
    synchronized String thirdPartyStatus(ShopServer.Call call) throws IOException {
        String token = call.param("token");
        if (token == null || token.isEmpty()) {
            return returnCode("API3249", "The log-in did not finish.");
        }
        String session = "session-" + token;
        if (token.equals(member().get("ThirdPartyToken").getAsString())) {
            thirdPartyPhones.put(session, member().get("CellPhone").getAsString());
        }
        return answer(thirdPartyPhones.containsKey(session) ? "API3241" : "API3242", session, "");
    }

    synchronized String thirdPartyLogin(ShopServer.Call call) throws IOException {
        String phone = thirdPartyPhones.get(call.param("authSessionToken"));
        if (phone == null) {
            return returnCode("API3259", "Verify a phone number for this account first.");
        }
        call.setCookie("AUTH", authOf(phone));
        return returnCode("API3251", "");
    }

    synchronized String thirdPartyRegister(ShopServer.Call call) {
        if (call.param("authSessionToken") == null) {
            return returnCode("API3219", "The log-in did not finish.");
        }
        awaitingCode.put(call.param("cellPhone"), "ThirdParty");
        return returnCode("API3211", "");
    }

    /** A right code links the phone to the account (making it a member) and logs it in. */
    synchronized String thirdPartyConfirmCode(ShopServer.Call call) throws IOException {
        String phone = call.param("cellPhone");
        if (!"ThirdParty".equals(awaitingCode.get(phone)) || !codeMatches(call)) {
            return returnCode("API3222", "The verify code is wrong.");
        }
        awaitingCode.remove(phone);
        if (passwordOf(phone) == null) {
            registered.put(phone, "");
        }
        thirdPartyPhones.put(call.param("authSessionToken"), phone);
        call.setCookie("AUTH", authOf(phone));
        return returnCode("API3221", "");
    }

    String thirdPartyConfirmDial(ShopServer.Call call) {
        return returnCode("API3232", "No call from this phone has come in.");
    }

    /** A Facebook token: member.json's FacebookToken belongs to the member, any other one to no member yet. */
    synchronized String facebookStatus(ShopServer.Call call) throws IOException {
        String token = call.param("token");
        if (token != null && token.equals(member().get("FacebookToken").getAsString())) {
            facebookPhones.put(token, member().get("CellPhone").getAsString());
        }
        return facebookPhones.containsKey(token)
                ? returnCode("API3101", "") : returnCode("API3102", "This Facebook account is not a member yet.");
    }

    synchronized String facebookLogin(ShopServer.Call call) throws IOException {
        String phone = facebookPhones.get(call.param("token"));
        if (phone == null) {
            return returnCode("API3149", "This Facebook account is not a member yet.");
        }
        call.setCookie("AUTH", authOf(phone));
        return returnCode("API3141", "");
    }

    synchronized String facebookRegister(ShopServer.Call call) {
        awaitingCode.put(call.param("cellPhone"), "Facebook");
        return answer("API3111", "CellPhoneVerify", "");
    }

    /** A right code links the phone to the Facebook account (making it a member) and logs it in. */
    synchronized String facebookConfirmCode(ShopServer.Call call) throws IOException {
        String phone = call.param("cellPhone");
        if (!"Facebook".equals(awaitingCode.get(phone)) || !codeMatches(call)) {
            return returnCode("API3122", "The verify code is wrong.");
        }
        awaitingCode.remove(phone);
        if (passwordOf(phone) == null) {
            registered.put(phone, "");
        }
        facebookPhones.put(call.param("token"), phone);
        call.setCookie("AUTH", authOf(phone));
        return returnCode("API3121", "Your Facebook account is now a member with the phone " + phone + ".");
    }

    String facebookConfirmDial(ShopServer.Call call) {
        return returnCode("API3132", "No call from this phone has come in.");
    }

    private boolean codeMatches(ShopServer.Call call) throws IOException {
        return member().get("VerifyCode").getAsString().equals(call.param("code"));
    }

    private JsonObject member() throws IOException {
        return server.readData("member").getAsJsonObject("member");
    }

    /** The phone's password, or null when the phone is no member. */
    private String passwordOf(String phone) throws IOException {
        JsonObject member = member();
        if (member.get("CellPhone").getAsString().equals(phone)) {
            return password != null ? password : member.get("Password").getAsString();
        }
        return registered.get(phone);
    }

    private void setPassword(String phone, String newPassword) throws IOException {
        if (member().get("CellPhone").getAsString().equals(phone)) {
            password = newPassword;
        } else {
            registered.put(phone, newPassword);
        }
    }

    private String authOf(String phone) throws IOException {
        JsonObject member = member();
        String auth = member.get("AUTH").getAsString();
        return member.get("CellPhone").getAsString().equals(phone) ? auth : auth + "-" + phone;
    }

    private String phoneOfAuth(String auth) throws IOException {
        if (auth != null && auth.equals(authOf(member().get("CellPhone").getAsString()))) {
            return member().get("CellPhone").getAsString();
        }
        for (String phone : registered.keySet()) {
            if (authOf(phone).equals(auth)) {
                return phone;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- lists made from the products

    /** The shop's products with the given ids ("ids", comma-separated), in that order. */
    String salePagesByIds(ShopServer.Call call) throws IOException {
        JsonArray all = allProducts();
        JsonArray list = new JsonArray();
        String ids = call.param("ids");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (JsonElement product : all) {
                if (product.getAsJsonObject().get("SalePageId").getAsString().equals(id.trim())) {
                    list.add(product);
                }
            }
        }
        return list.toString();
    }

    /**
     * The products whose title holds the keyword, in the category and price range asked for, in the
     * order asked for (SortType's names: Correlation keeps the shop's order).
     */
    String search(ShopServer.Call call) throws IOException {
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").toLowerCase();
        String categoryId = call.param("shopCategoryId");
        JsonArray category = categoryId == null || categoryId.isEmpty() ? allProducts()
                : server.readData("category/" + categoryId).getAsJsonObject("GetSalePageListByShopCategory").getAsJsonArray("Data");
        double minPrice = priceParam(call, "minPrice", 0);
        double maxPrice = priceParam(call, "maxPrice", Double.MAX_VALUE);
        JsonArray found = new JsonArray();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonElement element : category) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            double price = product.get("Price").getAsDouble();
            if (product.get("Title").getAsString().toLowerCase().contains(keyword) && price >= minPrice && price <= maxPrice) {
                product.add("Id", product.remove("SalePageId"));
                found.add(product);
                min = Math.min(min, price);
                max = Math.max(max, price);
            }
        }
        found.asList().sort(searchOrder(call.param("order")));
        JsonArray page = new JsonArray();
        int start = call.intParam("startIndex");
        int count = call.param("maxCount") == null ? found.size() : call.intParam("maxCount");
        for (int i = start; i < found.size() && i < start + count; i++) {
            page.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("SalePageList", page);
        data.addProperty("TotalSize", found.size());
        JsonObject priceRange = new JsonObject();
        priceRange.addProperty("Min", found.size() == 0 ? 0 : min);
        priceRange.addProperty("Max", max);
        data.add("PriceRange", priceRange);
        data.addProperty("CurrentScoreThreshold", 0.8);
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", "API0001");
        answer.add("Data", data);
        return answer.toString();
    }

    private static java.util.Comparator<JsonElement> searchOrder(String order) {
        java.util.Comparator<JsonElement> byPrice = java.util.Comparator.comparingDouble(product -> product.getAsJsonObject().get("Price").getAsDouble());
        if ("PriceLowToHigh".equals(order)) {
            return byPrice;
        } else if ("PriceHighToLow".equals(order)) {
            return byPrice.reversed();
        } else if ("Newest".equals(order)) {
            return java.util.Comparator.comparingLong((JsonElement product) -> Long.parseLong(product.getAsJsonObject()
                    .get("SellingStartDateTime").getAsString().replaceAll("\\D*(\\d+).*", "$1"))).reversed();
        }
        return (a, b) -> 0;
    }

    /** The search terms for what has been typed: the titles of the products that hold it. */
    String searchTerms(ShopServer.Call call) throws IOException {
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").toLowerCase();
        JsonArray terms = new JsonArray();
        for (JsonElement product : allProducts()) {
            String title = product.getAsJsonObject().get("Title").getAsString();
            if (!keyword.isEmpty() && title.toLowerCase().contains(keyword)) {
                JsonObject term = new JsonObject();
                term.addProperty("Term", title);
                terms.add(term);
            }
        }
        return terms.toString();
    }

    private static double priceParam(ShopServer.Call call, String name, double orElse) {
        String value = call.param(name);
        return value == null || value.isEmpty() ? orElse : Double.parseDouble(value);
    }

    // ---------------------------------------------------------------- products

    /** The selling quantities of the SKUs whose ids the path lists, comma-separated. */
    String sellingQty(ShopServer.Call call) throws IOException {
        JsonArray list = new JsonArray();
        for (String id : call.group(1).split(",")) {
            for (JsonElement product : allProducts()) {
                JsonObject file = server.readData("salepage/" + product.getAsJsonObject().get("SalePageId").getAsString());
                for (JsonElement qty : file == null ? new JsonArray() : file.getAsJsonArray("GetSellingQtyListNew")) {
                    if (qty.getAsJsonObject().get("SaleProductSKUId").getAsString().equals(id)) {
                        list.add(qty);
                    }
                }
            }
        }
        return list.toString();
    }

    private JsonArray allProducts() throws IOException {
        return server.readData("category/" + ALL_PRODUCTS).getAsJsonObject("GetSalePageListByShopCategory").getAsJsonArray("Data");
    }

    // ---------------------------------------------------------------- promotion basket

    /** PromotionV2/GetSalePageList: the promotion's sale pages, of one shop category when categoryId is given. */
    synchronized String promotionSalePages(ShopServer.Call call) throws IOException {
        JsonObject answer = server.readData("promotion").getAsJsonObject("GetSalePageList/" + call.group(1)).deepCopy();
        int categoryId = call.intParam("categoryId");
        JsonArray salePages = new JsonArray();
        for (JsonElement element : answer.getAsJsonObject("Data").getAsJsonArray("SalePageList")) {
            if (categoryId == 0 || salePage(element.getAsJsonObject().get("SalePageId").getAsInt()).get("ShopCategoryId").getAsInt() == categoryId) {
                salePages.add(element);
            }
        }
        answer.getAsJsonObject("Data").add("SalePageList", salePages);
        return answer.toString();
    }

    /**
     * PromotionV2/Calculate: how far the posted basket (promotionDetailDiscount) is from its
     * promotion's first condition, in price or in quantity as the promotion's type says.
     */
    synchronized String calculatePromotion(ShopServer.Call call) throws IOException {
        JsonObject basket = JsonParser.parseString(call.param("promotionDetailDiscount")).getAsJsonObject();
        JsonObject promotion = server.readData("promotion")
                .getAsJsonObject("GetDetail/" + basket.get("PromotionId").getAsInt()).getAsJsonObject("Data");
        JsonObject condition = promotion.getAsJsonArray("ConditionList").get(0).getAsJsonObject();
        int total = 0;
        int qty = 0;
        for (JsonElement element : basket.getAsJsonArray("SalePageList")) {
            JsonObject line = element.getAsJsonObject();
            total += salePage(line.get("SalePageId").getAsInt()).get("Price").getAsInt() * line.get("Qty").getAsInt();
            qty += line.get("Qty").getAsInt();
        }
        boolean byQty = promotion.get("TypeDef").getAsString().startsWith("TotalQty");
        int missing = byQty ? condition.get("TotalQty").getAsInt() - qty : condition.get("TotalPrice").getAsInt() - total;
        String discount = "$" + condition.get("DiscountPrice").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("PromotionDiscountTitle", missing <= 0 ? "Reached: save " + discount
                : byQty ? "Add " + missing + " more to save " + discount : "Add $" + missing + " more to save " + discount);
        data.addProperty("PromotionConditionTitle", byQty ? "In the basket: " + qty + " items" : "In the basket: $" + total);
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", "API0001");
        answer.add("Data", data);
        return answer.toString();
    }

    private JsonObject salePage(int salePageId) throws IOException {
        JsonObject file = server.readData("salepage/" + salePageId);
        return file == null ? null : file.getAsJsonObject("GetSalePage").getAsJsonObject("Data");
    }

    private JsonObject sku(int salePageId, int skuId) throws IOException {
        JsonObject salePage = salePage(salePageId);
        if (salePage != null) {
            for (JsonElement sku : salePage.getAsJsonArray("SKUPropertySetList")) {
                if (sku.getAsJsonObject().get("SaleProductSKUId").getAsInt() == skuId) {
                    return sku.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static String returnCode(String code, String message) {
        return answer(code, "", message);
    }

    private static String answer(String code, String data, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Data", data);
        answer.addProperty("Message", message);
        return answer.toString();
    }
}
