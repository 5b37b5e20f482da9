/*
 * Request operation that fetches a location-based list for a shop near a given position and
 * returns it parsed. It copies shopId, lat and lon from the request into parameters, sends a GET
 * to the configured list URL, and hands the response body to ApiResponseParser. The parser stores
 * a DONETLbsList in the result Bundle under a fixed key.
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
import com.torlanix.data.model.newlbs.DONETLbsList;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class LbsListOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException, DataException, CustomRequestException {
        // The coordinates are read and sent as strings, so their format is whatever the caller put
        // into the request.
        String shopId = request.getString("shopId");
        String lat = request.getString("lat");
        String lon = request.getString("lon");


        // Then we need to execute our request and get the response
        ArrayList<BasicNameValuePair> params = new ArrayList<>();

        // Parameter names here are the ones the server receives and match the request extra keys
        // one to one.
        params.add(new BasicNameValuePair("shopId", shopId));

        params.add(new BasicNameValuePair("lat", lat));

        params.add(new BasicNameValuePair("lon", lon));

        String url = ApiConfig.getLbsListUrl();

        NetworkConnection networkConnection = new NetworkConnection(context, url);
        networkConnection.setParameters(params);

        // With GET, the parameters are sent in the query string instead of a body.
        networkConnection.setMethod(NetworkConnection.Method.GET);
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        // Blocks the worker thread until the reply comes; network failures come out as
        // ConnectionException.
        NetworkConnection.ConnectionResult result = networkConnection.execute();

        // Next, we read the response and parse it to our object.
        String responseBody = result.body;
        // Callers read the parsed list back from the Bundle with this same key.
        Bundle resultData = ApiResponseParser.parseToBundle(responseBody, "com.torlanix.extra.php.lbsList", DONETLbsList.class);

        // Finally we can return the resultData Bundle
        return resultData;
    }
}
