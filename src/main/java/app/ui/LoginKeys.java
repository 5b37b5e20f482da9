/*
 * Request operation that loads a shop's e-coupon list without code. It reads the shop id as an int
 * and appends it to the configured URL as ShopId=<id>. It then POSTs with no parameters and parses
 * the reply into an ECouponShopECouponList, which it stores in the result Bundle.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

public final class LoginKeys implements RequestService.Operation {

    /**
     * Request extra key for the shop id; it is a public non-final static, so code elsewhere can
     * change which key is read.
     */
    public static String SHOP_ID_EXTRA = "com.id";

    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException, DataException, CustomRequestException {
        CdnConfig config = ApiConfig.getConfig();
        String url = ApiConfig.getECouponListWithoutCodeUrl();
        // Read as an int, so the caller must store the id with an int setter under this key.
        int shopId = request.getInt(SHOP_ID_EXTRA);

        // Then we need to execute our request and get the response
        NetworkConnection networkConnection = new NetworkConnection(context, url + "ShopId=" + String.valueOf(shopId));
        networkConnection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        NetworkConnection.ConnectionResult result = networkConnection.execute();

        // Next, we read the response and parse it to our object.
        String responseBody = result.body;
        config = ApiConfig.getConfig();
        // Callers read the coupon list back from the Bundle with this key.
        Bundle resultData = ApiResponseParser.parseToBundle(responseBody, "com.torlanix.extra.getlistwithoutcode", ECouponShopECouponList.class);

        // Finally we can return the resultData Bundle
        return resultData;
    }
}
