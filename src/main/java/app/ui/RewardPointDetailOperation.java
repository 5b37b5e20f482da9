/*
 * Request operation that fetches the details of one reward point program. It sends the reward
 * point id as the RewardPointId query parameter in a GET to the configured URL. It then parses the
 * body into a RewardPointDetailRoot and stores it in the result Bundle under a fixed key.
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
import com.torlanix.data.model.reward.RewardPointDetailRoot;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class RewardPointDetailOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException, DataException, CustomRequestException {
        // The same extra key is read by MemberRewardPointOperation; only the URL and result type
        // differ.
        String rewardPointId = request.getString("com.torlanix.extra.reward.pointId");

        // Then we need to execute our request and get the response
        ArrayList<BasicNameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("RewardPointId", rewardPointId));

        String url = ApiConfig.getRewardPointDetailUrl();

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
        // Callers read the parsed details back from the Bundle with this key.
        Bundle resultData = ApiResponseParser.parseToBundle(responseBody, "com.torlanix.extra.getrewardpoint.detail",
                RewardPointDetailRoot.class);

        // Finally we can return the resultData Bundle
        return resultData;
    }
}
