/*
 * Fetches the shop's third-party trades order settings by POST. The shop id comes from the shared
 * config rather than the request, so the request's extras are not read. The reply body is returned
 * as raw text with no parsing.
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

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads the third-party trades order configuration of the configured shop and returns the reply
 * text under the tradesOrderConfiguration key.
 */
public final class Operation1806 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // String.valueOf renders whatever value the config holds as text for the form field.
        params.add(new BasicNameValuePair("shopId", String.valueOf(ApiConfig.getConfig().shopId)));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getThirdPartyTradesOrderConfigUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        Bundle bundle = new Bundle();
        // The body is stored unparsed, so the caller receives the server's text as it is and must
        // interpret it itself.
        bundle.putString("com.torlanix.extra.tradesOrderConfiguration", connection.execute().body);
        return bundle;
    }
}
