/*
 * Request operation that lists the reward point programs of a shop. It sends the shop id as the
 * ShopId query parameter in a GET to the configured URL. It then parses the response body into a
 * RewardPointRoot and stores it in the result Bundle under a fixed key.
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
import com.torlanix.data.model.reward.RewardPointRoot;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class RewardPointListOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException, DataException,
            CustomRequestException {
        // The shop id is read as a string and sent as given.
        String shopId = request.getString("com.torlanix.extra.shopId");

        // Then we need to execute our request and get the response
        ArrayList<BasicNameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("ShopId", shopId));

        String url = ApiConfig.getRewardPointListUrl();

        NetworkConnection networkConnection = new NetworkConnection(context, url);
        // With GET, the parameter is added to the query string.
        networkConnection.setMethod(NetworkConnection.Method.GET);
        networkConnection.setParameters(params);
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        // Blocks until the reply comes; network failures come out as ConnectionException.
        NetworkConnection.ConnectionResult result = networkConnection.execute();

        // Next, we read the response and parse it to our object.
        String responseBody = result.body;
        // Callers read the parsed list back from the Bundle with this key.
        Bundle resultData = ApiResponseParser.parseToBundle(responseBody, "com.torlanix.extra.getrewardpoint.list", RewardPointRoot.class);

        // Finally we can return the resultData Bundle
        return resultData;
    }
}
