/*
 * Background operation that fetches the employee list for a shop location. It reads the shop and
 * location ids from the request and sends them as parameters of a GET to the configured URL. The
 * response body is parsed as RefereeEmployeeList and returned in a Bundle under the
 * employee.referee.list key.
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
import com.torlanix.data.model.referee.RefereeEmployeeList;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * The {@link RequestService.Operation} class implementing the Request to get the referee employee list.
 *
 */
public final class RefereeEmployeeListOperation implements RequestService.Operation {

    public RefereeEmployeeListOperation() {
        super();
    }

    @Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {

        // Both ids are read under these extra keys, so the caller must put them into the request.
        String shopId = request.getString("com.torlanix.extra.shopId");
        String locationId = request.getString("com.torlanix.extra.locationId");

        ArrayList<BasicNameValuePair> data = new ArrayList<>();
        // The parameter names differ in case, shopid being all lower case and locationId camel
        // case, and the server receives them exactly as written.
        data.add(new BasicNameValuePair("shopid", shopId));
        data.add(new BasicNameValuePair("locationId", locationId));

        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getRefereeLocationEmployeeListUrl());
        connection.setParameters(data);

        // With GET, the parameters go into the query string rather than the body.
        connection.setMethod(NetworkConnection.Method.GET);

        // Certificate validation is turned off only when the config disables SSL.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }

        // Execute the request
        NetworkConnection.ConnectionResult result = connection.execute();

        // Parse the result as a model and create the Bundle response to return
        return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.employee.referee.list",
                RefereeEmployeeList.class);
    }
}
