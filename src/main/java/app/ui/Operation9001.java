/*
 * Asks, with a GET request, for the store list of the shop whose id the Request carries.
 * ApiResponseParser.parseToBundle turns the reply into a RefereeLocationList under
 * com.torlanix.extra.referee.location.list.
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
import com.torlanix.data.model.referee.RefereeLocationList;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads the stores of the shop that the request names, for the referee store picker, and returns
 * them under the referee.location.list key.
 */
public final class Operation9001 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // The parameter name here is lowercase shopid, although the request extra it reads is
        // shopId; the two spellings must be kept as they are.
        params.add(new BasicNameValuePair("shopid", request.getString("com.torlanix.extra.shopId")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getRefereeLocationListUrl());
        connection.setParameters(params);
        // The parameters go with a GET request, unlike the POST operations that send the same shop
        // id.
        connection.setMethod(NetworkConnection.Method.GET);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        // Whatever parseToBundle builds from the body is the result; no field is checked here.
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.referee.location.list",
                RefereeLocationList.class);
    }
}
