// Part of the stand-in for the shop's web API: what the member changes in the member zone (the profile, the push notice preferences).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Each member (by the AUTH cookie; a call without one is the shop's member of member.json, as the
 * cart's calls are) has profile fields: the shop's member starts with member.json's GetVIPMemberItem,
 * any other member with empty ones; they change with what InsertOrUpdateVIPMember, RegisterVIPMember
 * and BindingShopLocationVIPMember send, and the full name and gender show in GetVipInfo too, with
 * the member's status (the file's for the shop's member, Normal for others, then Vip or LocationVip
 * once registered or bound). The push notice switches start as app.json's
 * GetAllAppPhshProfileDataV2 and change with SetAPPPushProfileDataV2.
 */
final class MemberState {

    /** GetVipInfo's Gender for each value of the Gender field. */
    private static final java.util.List<String> GENDERS = Arrays.asList("", "Male", "Female");

    private final ShopServer server;
    /** Member (AUTH cookie) to its profile fields (ColumnName to value). */
    private final Map<String, Map<String, String>> profiles = new HashMap<>();
    /** Member (AUTH cookie) to the status that registering or binding gave it. */
    private final Map<String, String> statuses = new HashMap<>();
    /** Push notice type to the switch saved here. */
    private final Map<String, Boolean> pushSwitches = new TreeMap<>();

    MemberState(ShopServer server) {
        this.server = server;
    }

    /** InsertOrUpdateVIPMember: saves the member's profile. */
    synchronized String saveProfile(ShopServer.Call call) throws IOException {
        return save(call, null, "");
    }

    /** RegisterVIPMember: saves the profile and makes the member a VIP. */
    synchronized String registerVip(ShopServer.Call call) throws IOException {
        return save(call, "Vip", "You are a card member now.");
    }

    /** BindingShopLocationVIPMember: saves the profile and binds the member's card to the shop's stores. */
    synchronized String bindLocation(ShopServer.Call call) throws IOException {
        return save(call, "LocationVip", "Your card is bound to the shop's stores.");
    }

    /**
     * Saves the posted fields and gives a value to fields of the member form (GetVIPMemberItem)
     * only; the member's status then becomes status (null: as it was).
     */
    private String save(ShopServer.Call call, String status, String message) throws IOException {
        JsonObject post = JsonParser.parseString(call.body).getAsJsonObject();
        Map<String, String> fields = new TreeMap<>();
        for (JsonElement item : member(post, "VipMemberItemList").getAsJsonArray()) {
            JsonObject field = item.getAsJsonObject();
            String column = member(field, "ColumnName").getAsString();
            JsonElement value = optional(field, "Value");
            if (!profileOf(call).containsKey(column) || value == null || !value.isJsonPrimitive() || value.getAsString().trim().isEmpty()) {
                return ShopState.returnCode("API0002", "Fill in " + column + ".");
            }
            fields.put(column, value.getAsString());
        }
        if (fields.isEmpty()) {
            return ShopState.returnCode("API0002", "Fill in the form.");
        }
        profileOf(call).putAll(fields);
        if (status != null) {
            statuses.put(memberOf(call), status);
        }
        return ShopState.returnCode("API0001", message);
    }

    synchronized String memberItems(ShopServer.Call call) throws IOException {
        JsonObject answer = server.readData("member").getAsJsonObject("GetVIPMemberItem");
        for (JsonElement item : answer.getAsJsonObject("Data").getAsJsonArray("VipMemberItemList")) {
            JsonObject field = item.getAsJsonObject();
            field.addProperty("Value", profileOf(call).get(field.get("ColumnName").getAsString()));
        }
        return answer.toString();
    }

    /** The member's card, with the member's own full name, gender and status. */
    synchronized String vipInfo(ShopServer.Call call) throws IOException {
        JsonObject answer = server.readData("member").getAsJsonObject("GetVipInfo");
        JsonObject info = answer.getAsJsonObject("Data").getAsJsonObject("VipMemberInfo");
        info.addProperty("FullName", profileOf(call).get("FullName"));
        info.addProperty("Gender", Math.max(0, GENDERS.indexOf(profileOf(call).get("Gender"))));
        JsonObject vipMember = answer.getAsJsonObject("Data").getAsJsonObject("VipMember");
        vipMember.addProperty("StatusTypeDef", statuses.getOrDefault(memberOf(call),
                memberOf(call).equals(shopMember()) ? vipMember.get("StatusTypeDef").getAsString() : "Normal"));
        return answer.toString();
    }

    /** The member's profile: the shop's member starts with the file's values, any other with empty ones. */
    private Map<String, String> profileOf(ShopServer.Call call) throws IOException {
        String member = memberOf(call);
        if (!profiles.containsKey(member)) {
            Map<String, String> profile = new TreeMap<>();
            for (JsonElement item : server.readData("member").getAsJsonObject("GetVIPMemberItem").getAsJsonObject("Data").getAsJsonArray("VipMemberItemList")) {
                JsonObject field = item.getAsJsonObject();
                profile.put(field.get("ColumnName").getAsString(), member.equals(shopMember()) ? field.get("Value").getAsString() : "");
            }
            profiles.put(member, profile);
        }
        return profiles.get(member);
    }

    private String memberOf(ShopServer.Call call) throws IOException {
        return call.cookie("AUTH") != null ? call.cookie("AUTH") : shopMember();
    }

    private String shopMember() throws IOException {
        return server.readData("member").getAsJsonObject("member").get("AUTH").getAsString();
    }

    synchronized String savePushProfile(ShopServer.Call call) {
        for (JsonElement item : member(JsonParser.parseString(call.body).getAsJsonObject(), "appPushProfileDataEntites").getAsJsonArray()) {
            JsonObject entry = item.getAsJsonObject();
            pushSwitches.put(member(entry, "type").getAsString(), member(entry, "switchValue").getAsBoolean());
        }
        return ShopState.returnCode("API0001", "");
    }

    synchronized String pushProfile(ShopServer.Call call) throws IOException {
        JsonObject answer = server.readData("app").getAsJsonObject("GetAllAppPhshProfileDataV2");
        JsonArray list = answer.getAsJsonObject("Data").getAsJsonArray("APPPushProfileList");
        for (JsonElement item : list) {
            JsonObject entry = item.getAsJsonObject();
            Boolean saved = pushSwitches.get(entry.get("type").getAsString());
            if (saved != null) {
                entry.addProperty("switchValue", saved);
            }
        }
        return answer.toString();
    }

    /** The member of object whose name is name, whatever its case (the app's Gson may name fields either way). */
    private static JsonElement member(JsonObject object, String name) {
        JsonElement member = optional(object, name);
        if (member == null) {
            throw new ShopServer.NotFound("no " + name + " in " + object);
        }
        return member;
    }

    /** Like member, or null when object has none. */
    private static JsonElement optional(JsonObject object, String name) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }
}
