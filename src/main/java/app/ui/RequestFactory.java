/*
 * Gathers small helpers for the network layer. Most are static factories that each build a
 * datadroid Request with a fixed request type, turn on its memory cache and put the call's values
 * under known keys. Instances hold a url, data, version and checksum, set by constructor or parsed
 * from key=value lines. The rest are standalone checks on strings, URLs, notification extras,
 * certificates and HTTP methods.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTemplateDataShort;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Scanner;
import java.util.regex.Pattern;

public class RequestFactory {
    /**
     * Set only through setChecksum; no constructor fills it.
     */
    public String checksum;
    public String url;
    public String data;
    public String version;

    public RequestFactory(String url, String data, String version) {
        this.url = url;
        this.data = data;
        this.version = version;
    }

    public RequestFactory() {
    }

    /**
     * Reads lines of the form key=value. Prefixes are case sensitive and must start the line,
     * values are trimmed, unknown lines are skipped and a repeated key keeps its last value:
     * "version= 2 " then "version=3" leaves version "3". Keys not found stay null.
     */
    public RequestFactory(char[] input) {
        Scanner scanner = new Scanner(new String(input));
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith("url=")) {
                this.url = line.substring(4).trim();
            } else if (line.startsWith("version=")) {
                this.version = line.substring(8).trim();
            } else if (line.startsWith("data=")) {
                this.data = line.substring(5).trim();
            }
        }
        scanner.close();
    }

    public String getVersion() {
        return this.version;
    }

    public String getData() {
        return this.data;
    }

    public String getUrl() {
        return url;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getChecksum() {
        return this.checksum;
    }

    public static Request newAdRequest(String adCode, LayoutTemplateDataShort shortLayoutTemplate, String shopId) {
        Request adRequest = new Request(201);
        adRequest.setMemoryCacheEnabled(true);
        adRequest.put("com.torlanix.extra.adCode", adCode);
        // The cast picks the Parcelable overload of put, since a bare null would match several.
        adRequest.put("com.torlanix.extra.shortLayoutTemplate", (Parcelable) null);

        adRequest.put("com.torlanix.extra.shopId", shopId);
        return adRequest;
    }

    public static Request newNotifyProfileRequest(NotifyProfileReturnCode data, LoginMode action) {
        Request request = new Request(703);
        request.setMemoryCacheEnabled(true);
        NotifyProfileInputData inputData = new NotifyProfileInputData();
        // data.Data must be non-null; only its push profile list is copied into the input, which
        // is then sent as Gson JSON text.
        inputData.appPushProfileDataEntites = data.Data.APPPushProfileList;

        request.put("com.torlanix.extra.post.text", ApiConfig.gson.toJson(inputData));
        request.put("com.torlanix.extra.action", action.toString());
        return request;
    }

    /**
     * The six strings go in as given and the two coupon ids as ints.
     */
    public static Request newLocationWizardRequest(String iBeaconUUID, String major, String minor, String locationId, String memberId, String locationIdInputType, int couponId, int userCouponId) {
        Request request = new Request(8001);
        request.setMemoryCacheEnabled(true);

        request.put("com.torlanix.extra.locationwizard.uuid", iBeaconUUID);
        request.put("com.torlanix.extra.locationwizard.major", major);
        request.put("com.torlanix.extra.locationwizard.minor", minor);
        request.put("com.torlanix.extra.locationwizard.locationId", locationId);
        request.put("com.torlanix.extra.locationwizard.memberId", memberId);
        request.put("com.torlanix.extra.locationwizard.requestType", locationIdInputType);
        request.put("com.torlanix.extra.locationwizard.couponId", couponId);
        request.put("com.torlanix.extra.locationwizard.usercouponId", userCouponId);
        return request;
    }

    public static Request newShopRequest() {
        Request req = new Request(802);
        // The shop id comes from the global ApiConfig.config, not from the caller, and is stored
        // as a String.
        req.put("com.torlanix.extra.shopId", Integer.toString(ApiConfig.config.shopId));
        req.setMemoryCacheEnabled(true);
        return req;
    }

    public static Request newSalePageRequest(int salePageId, int shopId) {
        Request req = new Request(803);
        req.put("com.torlanix.extra.salePageId", Integer.toString(salePageId));
        req.put("com.torlanix.extra.shopId", Integer.toString(shopId));
        req.setMemoryCacheEnabled(true);
        return req;
    }

    /**
     * All four ints are stored as decimal Strings, so qty 3 becomes "3".
     */
    public static Request newSaleProductRequest(int shopId, int salePageId, int saleProductSKUId, int requestQty) {
        Request req = new Request(900);
        req.put("com.torlanix.extra.shopId", Integer.toString(shopId));
        req.put("com.torlanix.extra.salePageId", Integer.toString(salePageId));
        req.put("com.torlanix.extra.saleProductSKUId", Integer.toString(saleProductSKUId));
        req.put("com.torlanix.extra.qty", Integer.toString(requestQty));
        req.setMemoryCacheEnabled(true);
        return req;
    }

    /**
     * Uses bare keys without the com.torlanix prefix; lat and lon pass through as text, unparsed.
     */
    public static Request newNearbyShopRequest(int requestShopId, String lat, String lon) {
        Request req = new Request(1300);
        req.put("shopId", Integer.toString(requestShopId));
        req.put("lat", lat);
        req.put("lon", lon);
        req.setMemoryCacheEnabled(true);
        return req;
    }

    /**
     * The caller names all four keys. Puts run in the order A, D, B, C, so equal keys keep the
     * later value: with typeB equal to typeD, the typeB value stays. Int values become Strings.
     */
    public static Request newPromotionRequest(int shopId, String typeA, int typeAValue, String typeB, int typeBValue, String typeC, int typeCValue, String typeD, String typeDValue) {
        Request req = new Request(1601);
        req.put(typeA, String.valueOf(typeAValue));
        req.put(typeD, typeDValue);
        req.put(typeB, String.valueOf(typeBValue));
        req.put(typeC, String.valueOf(typeCValue));
        req.setMemoryCacheEnabled(true);
        return req;
    }

    /**
     * The caller picks the request type and both keys; typeAValue is stored as an int, typeBValue
     * as a String.
     */
    public static Request newGenericRequest(int requestId, String typeA, int typeAValue, String typeB, String typeBValue) {
        Request req = new Request(requestId);
        req.put(typeA, typeAValue);
        req.put(typeB, typeBValue);
        req.setMemoryCacheEnabled(true);
        return req;
    }

    /**
     * Uses the bundle.extra key namespace, unlike the com.torlanix keys elsewhere; the id is
     * stored as a String.
     */
    public static Request newShopInfoRequest(int shopId) {
        Request req = new Request(3000);
        req.put("bundle.extra.shop.id", Integer.toString(shopId));
        req.setMemoryCacheEnabled(true);
        return req;
    }

    public static Request newKeyedRequest(int identiKey) {
        String idKey = SessionKeys.idExtraKey;
        Request req = new Request(3001);
        req.put(idKey, identiKey);
        req.setMemoryCacheEnabled(true);
        return req;
    }

    /**
     * Keys come from PickByCodeOperation; the three puts are a fixed number, then shopId, then
     * language.
     */
    public static Request newMemberRequest(int keyShopId, String shopId, String language) {
        String keyShopId1 = PickByCodeOperation.shopIdKey;
        String keyShopId2 = PickByCodeOperation.codeKey;
        String keyShopId3 = PickByCodeOperation.guidKey;
        Request req = new Request(3004);
        req.put(keyShopId1, 2255);
        req.put(keyShopId2, shopId);
        req.put(keyShopId3, language);
        req.setMemoryCacheEnabled(true);
        return req;
    }

    public static Request newShopIdRequest(int id) {
        String shopIdExtra = LoginKeys.SHOP_ID_EXTRA;
        Request req = new Request(3003);
        req.put(shopIdExtra, id);
        req.setMemoryCacheEnabled(true);
        return req;
    }

    public static Request newMemberListRequest(String tokenId, String fbId) {
        Request req = new Request(3008);
        req.put("com.member.list.string", tokenId);
        req.put("com.member.list.fb.id", fbId);
        req.setMemoryCacheEnabled(true);
        return req;
    }

    /**
     * Puts a fixed shop string, and memberId under the appVersionName key.
     */
    public static Request newNonVipOpenCardRequest(int id, String memberId) {
        Request req = new Request(1802);
        req.put("com.torlanix.extra.nonvip.opencard.shopid", "2255");
        req.put("com.torlanix.extra.nonvip.opencard.appVersionName", memberId);
        req.setMemoryCacheEnabled(true);
        return req;
    }

    public static Request newOpenCardPresentRequest(int msgId, String tokenId) {
        Request req = new Request(1803);
        req.put("com.torlanix.extra.opencard.present.shopid", "2255");
        req.put("com.torlanix.extra.opencard.present.appVersionName", tokenId);
        req.setMemoryCacheEnabled(true);
        return req;

    }

    public static Request newBirthdayPresentRequest(int id, String tokenId) {
        Request req = new Request(1804);
        req.put("com.torlanix.extra.birthday.present.shopid", "2255");
        req.put("com.torlanix.extra.birthday.present.appVersionName", tokenId);
        req.setMemoryCacheEnabled(true);
        return req;
    }

    public static Request newShopSettingsRequest() {
        Request req = new Request(9000);
        req.setMemoryCacheEnabled(true);
        req.put("com.torlanix.extra.shopId", String.valueOf(ApiConfig.config.shopId));
        return req;
    }

    /**
     * The flag is sent as the text "true" or "false"; the numeric argument goes under the
     * locationId key as decimal text.
     */
    public static Request newEmployeeRequest(String guid, int initEmployeeIdFromBuyUrl, String memberId, boolean saveMemberIdFlag) {
        Request request = new Request(9003);

        request.setMemoryCacheEnabled(true);

        request.put("com.torlanix.extra.guid", guid);
        request.put("com.torlanix.extra.shopId", String.valueOf(ApiConfig.config.shopId));
        request.put("com.torlanix.extra.locationId", String.valueOf(initEmployeeIdFromBuyUrl));
        request.put("com.torlanix.extra.employee.id", memberId);
        request.put("com.torlanix.extra.isrequire.login", String.valueOf(saveMemberIdFlag));

        return request;
    }

    /**
     * Bare keys as in the nearby-shop request; regexMobile is sent as the verifyType value.
     */
    public static Request newVerifyCodeRequest(String keyCellPhone, int shopId, String memberTypeValue, String regexMobile) {
        Request request = new Request(624);
        request.setMemoryCacheEnabled(true);

        request.put("cellPhone", keyCellPhone);
        request.put("shopId", String.valueOf(shopId));
        request.put("memberType", memberTypeValue);
        request.put("verifyType", regexMobile);

        return request;
    }

    /**
     * Returns "" for null or whitespace-only input, else the input untrimmed: "  " gives "" but "
     * a " stays " a ".
     */
    public static String emptyIfNull(String source) {
        boolean empty = source == null
                || "".equals(source.trim())
                ? true : false;
        String result = empty ? "" : source;
        return result;
    }

    /**
     * Returns null when the activity is null, has no Application, or its Application is not an
     * AppComponentHost, so callers must check the result.
     */
    public static NavigatorFactory getAppComponent(FragmentActivity requireActivity) {
        if (requireActivity == null) {
            return null;
        }

        Application application = requireActivity.getApplication();
        if (application == null) {
            return null;
        }

        if (!(application instanceof AppComponentHost)) {
            return null;
        }

        return ((AppComponentHost) application).getModuleHolder();
    }

    /**
     * True only when the whole path is /ref/ plus digits, optionally ending in / or / plus
     * non-space text; "ref" matches in any letter case. "/REF/42/x" passes, while "/ref/abc" and
     * "/a/ref/1" fail, because matches() needs the full path.
     */
    public static boolean isRefUrl(String url, boolean justRefUrlType) {

        URI u = null;

        try {
            // Text that URI.create cannot parse throws IllegalArgumentException, which becomes
            // false here.
            u = URI.create(url);
        } catch (IllegalArgumentException ex) {
            return false;
        }

        // An opaque URI such as mailto:x has a null path and is rejected.
        if (u == null || u.getPath() == null)
            return false;

        String path = u.getPath();
        Pattern p = Pattern.compile("/[Rr][Ee][Ff]/\\d+(/|/\\S*|)");

        return p.matcher(path).matches();
    }

    /**
     * Builds a NotifyMessage from the o, c and r string extras; c and r are copied as is, possibly
     * null.
     */
    public static NotifyMessage parseNotifyMessage(Intent intent) {
        String keyO = intent.getStringExtra("o");
        String keyC = intent.getStringExtra("c");
        String keyR = intent.getStringExtra("r");

        NotifyMessage notifyMessage = new NotifyMessage();

        if (keyO != null) {
            String targetName = keyO.toLowerCase();
            boolean isExists = false;
            // Names are matched by hand first, since NotifyTargetKey.valueOf throws
            // IllegalArgumentException on an unknown name. The extra is lower-cased, so only
            // lower-case constant names can match.
            for (NotifyTargetKey key : NotifyTargetKey.values()) {
                if (key.name().equals(targetName)) {
                    isExists = true;
                    break;
                }
            }
            if (isExists) {
                // Maps key to type by ordinal, so both enums must list their constants in the same
                // order; a missing or unmatched o leaves TargetType untouched.
                notifyMessage.TargetType = NotifyTargetType.values()[NotifyTargetKey.valueOf(targetName).ordinal()].toString();
            }
        }

        notifyMessage.CustomField1 = keyC;
        notifyMessage.TraceFR = keyR;

        return notifyMessage;

    }

    /**
     * Checks names, then the signature: the issuer's subject must equal the certificate's issuer
     * name, and the certificate must verify against the issuer's public key. Any
     * GeneralSecurityException from verify, such as a bad signature, gives false.
     */
    public static boolean isIssuedBy(X509Certificate issuer, X509Certificate certificate) {
        if (!issuer.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) {
            return false;
        } else {
            try {
                certificate.verify(issuer.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }

    /**
     * Exact, case-sensitive match, so "post" returns false.
     */
    public static boolean hasRequestBody(String method) {
        return method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT");
    }

    /**
     * Accepts every method hasRequestBody does, plus OPTIONS, DELETE, PROPFIND, MKCOL and LOCK.
     */
    public static boolean allowsBody(String method) {
        return hasRequestBody(method) || method.equals("OPTIONS") || method.equals("DELETE") || method.equals("PROPFIND") || method.equals("MKCOL") || method.equals("LOCK");
    }

}
