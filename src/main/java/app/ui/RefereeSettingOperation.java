/*
 * Runs inside the request service: it sends the request's shop id as the single "shopid" parameter
 * in one blocking GET and returns the bundle ApiResponseParser builds from the body. Network and
 * parsing exceptions are left to propagate to the service.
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
import com.torlanix.data.model.referee.LocationRefereeSetting;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * GET request for the referee profile of the shop; the parsed LocationRefereeSetting is placed in
 * the result bundle under "com.torlanix.extra.referee.setting".
 */
public final class RefereeSettingOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException,
        DataException, CustomRequestException {
        final ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("shopid", request.getString("com.torlanix.extra.shopId")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getRefereeProfileUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.GET);

        //set ssl flag
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }

        // The result key must match the one callers read from the returned bundle.
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.referee.setting",
            LocationRefereeSetting.class);
    }
}
