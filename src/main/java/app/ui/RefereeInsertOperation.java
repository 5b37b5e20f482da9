/*
 * DataDroid operation that sends a referee insert call and turns the reply into a result Bundle.
 * It copies five extras from the Request into named query parameters and sends them with GET to
 * the URL from ApiConfig. It parses the response body as RefereeInsert under the key
 * com.torlanix.extra.referee.insert. Connection and data exceptions from the network call are not
 * caught here and pass back to the RequestService.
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
import com.torlanix.data.model.referee.RefereeInsert;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class RefereeInsertOperation implements RequestService.Operation {
    @Override
    public Bundle execute(Context context, Request request) throws ConnectionException , DataException , CustomRequestException {

        ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
        // The names on the left are the parameter names the server receives. The extra keys on the
        // right must match the keys the caller put into the Request. Every value, isRequireLogin
        // included, is read with getString.
        parameters.add(new BasicNameValuePair("guid", request.getString("com.torlanix.extra.guid")));
        parameters.add(new BasicNameValuePair("shopid", request.getString("com.torlanix.extra.shopId")));
        parameters.add(new BasicNameValuePair("locationId", request.getString("com.torlanix.extra.locationId")));
        parameters.add(new BasicNameValuePair("empId", request.getString("com.torlanix.extra.employee.id")));
        parameters.add(new BasicNameValuePair("isRequireLogin", request.getString("com.torlanix.extra.isrequire.login")));

        NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getInsertRefereeUrl());

        networkConnection.setParameters(parameters);
        networkConnection.setMethod(NetworkConnection.Method.GET);

        // Certificate validation is switched off only when the configuration reports SSL as not
        // enabled.
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        String response = networkConnection.execute().body;

        return ApiResponseParser.parseToBundle(response, "com.torlanix.extra.referee.insert", RefereeInsert.class);
    }
}
