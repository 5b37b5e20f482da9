/*
 * Fetches the app promotion data for the shop id held in ApiConfig with a GET request and returns
 * the raw reply body, unparsed, under com.torlanix.extra.appPromoteData. Nothing is read from the
 * Request.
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
 * Loads the app promotion data of the configured shop and returns the reply text under the
 * appPromoteData key.
 */
public final class PromoteAppHomeOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // The shop id comes from the shared config, not the request, and String.valueOf turns it
        // into the parameter text; shop 42 sends "42".
        params.add(new BasicNameValuePair("shopId", String.valueOf(ApiConfig.getConfig().shopId)));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getAppPromoteDataUrl());
        connection.setParameters(params);
        // The parameters go with a GET request.
        connection.setMethod(NetworkConnection.Method.GET);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        Bundle bundle = new Bundle();
        // The body is stored as text, so the receiver has to parse it itself.
        bundle.putString("com.torlanix.extra.appPromoteData", connection.execute().body);
        return bundle;
    }
}
