// Part of the stand-in for the shop's web API: the coupons the member takes (e-coupons and store coupons).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The member's e-coupons start as ecoupon.json's GetMemberECouponList and grow with each shop
 * e-coupon (GetECouponDetail/{id}) taken by its id or by its code; the store coupons taken start as
 * coupon.json's "my" and grow with coupon/take. Like the cart, there is one member's wallet: the
 * coupon calls carry no log-in of their own here.
 */
final class CouponState {

    private final ShopServer server;
    /** The member's e-coupons (GetMemberECouponList entries), read from the file on first use. */
    private JsonArray eCoupons;
    /** The ids of the store coupons taken, read from the file on first use. */
    private Set<Integer> storeCoupons;

    CouponState(ShopServer server) {
        this.server = server;
    }

    // ---------------------------------------------------------------- e-coupons

    synchronized JsonArray memberECoupons() throws IOException {
        if (eCoupons == null) {
            eCoupons = memberList().getAsJsonArray("ECouponList").get(0).getAsJsonObject().getAsJsonArray("ECouponList");
        }
        return eCoupons;
    }

    /** GetMemberECouponList(ByUsingDateTime): the e-coupons the member holds. */
    synchronized String memberECouponList(ShopServer.Call call) throws IOException {
        JsonObject answer = memberList();
        answer.getAsJsonArray("ECouponList").get(0).getAsJsonObject().add("ECouponList", memberECoupons().deepCopy());
        return answer.toString();
    }

    /** GetMemberECouponStatusList: for each id of ECouponIdList (comma-separated), whether the member holds it. */
    synchronized String eCouponStatusList(ShopServer.Call call) throws IOException {
        JsonArray list = new JsonArray();
        String ids = call.param("ECouponIdList");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject status = new JsonObject();
                status.addProperty("ECouponId", Integer.parseInt(id.trim()));
                status.addProperty("HasNormalCoupon", holds(Integer.parseInt(id.trim())));
                list.add(status);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("MemberECouponStatusList", list);
        return answer.toString();
    }

    /** SetMemberECouponByECouponId and SetMemberFirstDownloadECouponByECouponId: the shop's e-coupon ECouponId (listed or with a detail). */
    synchronized String takeECoupon(ShopServer.Call call) throws IOException {
        JsonObject data = server.readData("ecoupon");
        JsonElement detail = data.has("GetECouponDetail/" + call.param("ECouponId"))
                ? data.getAsJsonObject("GetECouponDetail/" + call.param("ECouponId")).get("ECouponDetail") : null;
        for (JsonElement shop : data.getAsJsonObject("GetECouponListWithoutCode").getAsJsonArray("ShopECouponList")) {
            for (JsonElement listed : shop.getAsJsonObject().getAsJsonArray("ECouponList")) {
                detail = listed.getAsJsonObject().get("Id").getAsString().equals(call.param("ECouponId")) ? listed : detail;
            }
        }
        return take(detail == null ? null : detail.getAsJsonObject(), "");
    }

    /** SetMemberECouponByCode: the shop's e-coupon whose CouponCode is Code (in any case); no other code. */
    synchronized String takeECouponByCode(ShopServer.Call call) throws IOException {
        String code = call.param("Code") == null ? "" : call.param("Code").trim();
        for (Map.Entry<String, JsonElement> entry : server.readData("ecoupon").entrySet()) {
            JsonObject detail = entry.getKey().startsWith("GetECouponDetail/")
                    ? entry.getValue().getAsJsonObject().getAsJsonObject("ECouponDetail") : null;
            if (!code.isEmpty() && detail != null && detail.has("CouponCode") && detail.get("CouponCode").getAsString().equalsIgnoreCase(code)) {
                return take(detail, code);
            }
        }
        return ShopState.returnCode("API0002", "No coupon has this code.");
    }

    /** Puts the e-coupon in the member's coupons, once; the answer's message is the file's SetMemberECouponByCode one. */
    private String take(JsonObject detail, String code) throws IOException {
        if (detail == null) {
            return ShopState.returnCode("API0002", "This coupon is not offered.");
        }
        if (holds(detail.get("Id").getAsInt())) {
            return ShopState.returnCode("API0002", "This coupon is in your coupons already.");
        }
        JsonObject coupon = memberList().getAsJsonArray("ECouponList").get(0).getAsJsonObject().getAsJsonArray("ECouponList").get(0).getAsJsonObject();
        int slaveId = 0;
        for (JsonElement held : memberECoupons()) {
            slaveId = Math.max(slaveId, held.getAsJsonObject().get("Id").getAsInt());
        }
        coupon.addProperty("Id", slaveId + 1);
        coupon.addProperty("ECouponId", detail.get("Id").getAsInt());
        coupon.addProperty("Code", code);
        coupon.addProperty("DiscountPrice", detail.get("DiscountPrice").getAsDouble());
        coupon.add("ECouponTypeDef", detail.get("TypeDef"));
        coupon.add("UsingStartDateTime", detail.get("StartDateTime"));
        coupon.add("UsingEndDateTime", detail.get("EndDateTime"));
        memberECoupons().add(coupon);
        return server.readData("ecoupon").get("SetMemberECouponByCode").toString();
    }

    private boolean holds(int eCouponId) throws IOException {
        for (JsonElement held : memberECoupons()) {
            if (held.getAsJsonObject().get("ECouponId").getAsInt() == eCouponId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject memberList() throws IOException {
        return server.readData("ecoupon").getAsJsonObject("GetMemberECouponList");
    }

    // ---------------------------------------------------------------- store (O2O) coupons

    /** coupon/my: the shop's coupons (coupon.json's list) that the member has taken. */
    synchronized String myStoreCoupons(ShopServer.Call call) throws IOException {
        JsonArray feed = new JsonArray();
        for (JsonElement coupon : server.readData("coupon").getAsJsonObject("list").getAsJsonArray("feed")) {
            if (storeCoupons().contains(coupon.getAsJsonObject().get("id").getAsInt())) {
                feed.add(coupon);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("feed", feed);
        return answer.toString();
    }

    /** coupon/detail/{id}: the file's detail, with user_coupon_id the coupon's id once the member holds it (0 before). */
    synchronized String storeCouponDetail(ShopServer.Call call) throws IOException {
        String id = call.group(1);
        JsonElement detail = server.readData("coupon").get("detail/" + id);
        if (detail == null) {
            throw new ShopServer.NotFound("coupon.json has no detail/" + id);
        }
        JsonObject coupon = detail.getAsJsonObject().getAsJsonObject("coupon");
        if (storeCoupons().contains(coupon.get("id").getAsInt())) {
            coupon.add("user_coupon_id", coupon.get("id"));
        }
        return detail.toString();
    }

    /** coupon/take/{id}: one of the shop's coupons. */
    synchronized String takeStoreCoupon(ShopServer.Call call) throws IOException {
        JsonObject data = server.readData("coupon");
        if (!data.has("detail/" + call.group(1))) {
            return storeCouponError("This coupon is not offered.");
        }
        storeCoupons().add(Integer.parseInt(call.group(1)));
        return data.get("take").toString();
    }

    /** coupon/use/{id} and serialnumber/{id}: the coupon asked for (its detail), marked as the file's "use" says. */
    synchronized String useStoreCoupon(ShopServer.Call call) throws IOException {
        JsonObject data = server.readData("coupon");
        JsonElement detail = data.get("detail/" + call.group(1));
        if (detail == null) {
            return storeCouponError("This coupon is not offered.");
        }
        JsonObject answer = data.getAsJsonObject("use");
        JsonObject coupon = detail.getAsJsonObject().getAsJsonObject("coupon");
        for (Map.Entry<String, JsonElement> mark : answer.getAsJsonObject("coupon").entrySet()) {
            coupon.add(mark.getKey(), mark.getValue());
        }
        answer.add("coupon", coupon);
        return answer.toString();
    }

    private Set<Integer> storeCoupons() throws IOException {
        if (storeCoupons == null) {
            storeCoupons = new LinkedHashSet<>();
            for (JsonElement coupon : server.readData("coupon").getAsJsonObject("my").getAsJsonArray("feed")) {
                storeCoupons.add(coupon.getAsJsonObject().get("id").getAsInt());
            }
        }
        return storeCoupons;
    }

    private static String storeCouponError(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        answer.addProperty("msg", message);
        return answer.toString();
    }
}
