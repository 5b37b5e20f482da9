/*
 * Posts the shop id, sale page id, SKU id and quantity from the Request to the cart insert URL.
 * The reply goes to ApiResponseParser.parseToBundle as a ReturnCode under
 * com.torlanix.extra.returnCode. Unlike the trace-list operations, the code is not reduced to a
 * boolean here, so the caller must judge success itself.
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
import com.torlanix.data.model.apiresponse.ReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Puts the SKU and quantity that the request names into the shopping cart and returns the
 * server's return code under the returnCode key.
 */
public final class Operation900 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
        params.add(new BasicNameValuePair("salePageId", request.getString("com.torlanix.extra.salePageId")));
        params.add(new BasicNameValuePair("saleProductSKUId", request.getString("com.torlanix.extra.saleProductSKUId")));
        // The quantity is read with getString and sent as text, so the caller stores it as a
        // string extra. No numeric check happens here.
        params.add(new BasicNameValuePair("qty", request.getString("com.torlanix.extra.qty")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getShoppingCartInsertUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        // The bundle from parseToBundle is returned unchanged, so the result key is the only
        // contract with the caller.
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.returnCode", ReturnCode.class);
    }
}
