// Part of the stand-in for the shop's web API: what the member changes in the member zone (the profile, the push notice preferences).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The member's profile fields start as member.json's GetVIPMemberItem and change with what
 * InsertOrUpdateVIPMember sends (the full name shows in GetVipInfo too); the push notice switches
 * start as app.json's GetAllAppPhshProfileDataV2 and change with SetAPPPushProfileDataV2.
 */
final class MemberState {

    private final ShopServer server;
    /** Profile field (ColumnName) to the value saved here. */
    private final Map<String, String> profile = new TreeMap<>();
    /** Push notice type to the switch saved here. */
    private final Map<String, Boolean> pushSwitches = new TreeMap<>();

    MemberState(ShopServer server) {
        this.server = server;
    }

    synchronized String saveProfile(ShopServer.Call call) {
        for (JsonElement item : member(JsonParser.parseString(call.body).getAsJsonObject(), "VipMemberItemList").getAsJsonArray()) {
            JsonObject field = item.getAsJsonObject();
            profile.put(field.get("ColumnName").getAsString(), field.get("Value").getAsString());
        }
        return returnCode("API0001", "");
    }

    synchronized String memberItems(ShopServer.Call call) throws IOException {
        JsonObject answer = server.readData("member").getAsJsonObject("GetVIPMemberItem");
        for (JsonElement item : answer.getAsJsonObject("Data").getAsJsonArray("VipMemberItemList")) {
            JsonObject field = item.getAsJsonObject();
            String saved = profile.get(field.get("ColumnName").getAsString());
            if (saved != null) {
                field.addProperty("Value", saved);
            }
        }
        return answer.toString();
    }

    synchronized String vipInfo(ShopServer.Call call) throws IOException {
        JsonObject answer = server.readData("member").getAsJsonObject("GetVipInfo");
        if (profile.containsKey("FullName")) {
            answer.getAsJsonObject("Data").getAsJsonObject("VipMemberInfo").addProperty("FullName", profile.get("FullName"));
        }
        return answer.toString();
    }

    synchronized String savePushProfile(ShopServer.Call call) {
        for (JsonElement item : member(JsonParser.parseString(call.body).getAsJsonObject(), "appPushProfileDataEntites").getAsJsonArray()) {
            JsonObject entry = item.getAsJsonObject();
            pushSwitches.put(member(entry, "type").getAsString(), member(entry, "switchValue").getAsBoolean());
        }
        return returnCode("API0001", "");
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
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        throw new ShopServer.NotFound("no " + name + " in " + object);
    }

    private static String returnCode(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Data", "");
        answer.addProperty("Message", message);
        return answer.toString();
    }
}
