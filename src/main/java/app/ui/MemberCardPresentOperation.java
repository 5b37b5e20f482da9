/*
 * Request operation that asks the server for a shop's member card gift status. It sends the app
 * version name and the shop id as form parameters in a POST to the configured URL. It then parses
 * the response body into a PresentStatus and stores it in the result Bundle under a fixed key.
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
import com.torlanix.data.model.memberzone.PresentStatus;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class MemberCardPresentOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException, DataException, CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();

        // The server receives the names appVer and shopId, while the request extras use longer
        // keys.
        params.add(new BasicNameValuePair("appVer", request.getString("com.torlanix.extra.opencard.present.appVersionName")));
        params.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.opencard.present.shopid")));

        // Then we need to execute our request and get the response
        NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getOpenCardPresentStatusUrl());

        // With POST, the parameters travel in the request body rather than in the URL.
        networkConnection.setMethod(NetworkConnection.Method.POST);

        networkConnection.setParameters(params);

        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        // Runs synchronously on the worker thread; network failures come out as
        // ConnectionException.
        NetworkConnection.ConnectionResult result = networkConnection.execute();

        // Next, we read the response and parse it to our object.
        String responseBody = result.body;

        CdnConfig config = ApiConfig.getConfig();

        // Callers read the gift status back from the Bundle with this key.
        Bundle resultData =
            ApiResponseParser.parseToBundle(responseBody, "com.torlanix.extra.membercard.opencard.present", PresentStatus.class);

        // Finally we can return the resultData Bundle
        return resultData;
    }
}
