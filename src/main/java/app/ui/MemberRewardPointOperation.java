/*
 * Request operation that fetches a member's point total for one reward point program. It sends the
 * reward point id as the RewardPointId query parameter in a GET to the configured URL. It then
 * parses the body into a MemberRewardPointRoot and stores it in the result Bundle under a fixed
 * key.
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
import com.torlanix.data.model.reward.MemberRewardPointRoot;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class MemberRewardPointOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException, DataException, CustomRequestException {
        // The same extra key is read by RewardPointDetailOperation, so one request can serve
        // either operation.
        String rewardPointId = request.getString("com.torlanix.extra.reward.pointId");

        // Then we need to execute our request and get the response
        ArrayList<BasicNameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair("RewardPointId", rewardPointId));

        String url = ApiConfig.getMemberRewardPointUrl();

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
        // Callers read the parsed total back with this key, which differs from the detail and list
        // keys.
        Bundle resultData = ApiResponseParser.parseToBundle(responseBody, "com.torlanix.extra.getrewardpoint.member.totalpoint",
                MemberRewardPointRoot.class);

        // Finally we can return the resultData Bundle
        return resultData;
    }
}
