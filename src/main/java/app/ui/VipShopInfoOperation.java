/*
 * Request-service operation that posts a shop id to the VIP shop info URL from ApiConfig. It
 * parses the response body into a VipShopInfo inside the returned bundle. The call runs inside
 * execute, and connection, data and custom failures are thrown to the caller uncaught.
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
import com.torlanix.data.model.memberzone.VipShopInfo;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class VipShopInfoOperation implements RequestService.Operation
{

    @Override
    public final Bundle execute( Context context, Request request )
            throws ConnectionException, DataException, CustomRequestException
    {
        ArrayList<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
        // The shop id is read under the key "com.torlanix.extra.shopId"; senders must use this exact
        // key.
        parameters.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
        String vipShopInfoUrl = ApiConfig.getVipShopInfoUrl();
        NetworkConnection networkConnection = new NetworkConnection(context, vipShopInfoUrl);
        // POST, so the shop id is sent in the request body rather than the URL, unlike the member
        // benefits operation.
        networkConnection.setMethod(NetworkConnection.Method.POST);
        networkConnection.setParameters(parameters);
        // Parsed result is stored under "com.torlanix.extra.memberzone.shopvipinfo" for the caller
        // to read.
        return ApiResponseParser.parseToBundle( networkConnection.execute().body, "com.torlanix.extra.memberzone.shopvipinfo", VipShopInfo.class );
    }
}
