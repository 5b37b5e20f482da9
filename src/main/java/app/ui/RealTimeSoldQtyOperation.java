/*
 * Request-service operation that fetches real-time sale page data for one product and returns it
 * as a Bundle. It POSTs to the real-time data URL with the product id appended, then parses the
 * body into a SalePageRealTimeDatum.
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
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;

public final class RealTimeSoldQtyOperation implements RequestService.Operation {
    @Override
    public Bundle execute(Context context, Request request)
            throws ConnectionException, DataException, CustomRequestException {

        // The id is concatenated onto the URL as it is; a null id becomes the text "null".
        final String productId = request.getString("com.torlanix.extra.productId");


        // Prepare the connection settings
        NetworkConnection networkConnection = new NetworkConnection(context,
                ApiConfig.getSalePageRealTimeDataUrl() + productId);
        // No parameters are set, so the POST carries only what the URL holds.
        networkConnection.setMethod(NetworkConnection.Method.POST);

        // Certificate validation is turned off whenever the app config has sslEnabled set to
        // false.
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        // Submit a request using the connection settings
        NetworkConnection.ConnectionResult result = networkConnection.execute();
        String response = result.body;
        // The response body is parsed into SalePageRealTimeDatum under "com.torlanix.extra.soldqty".
        return ApiResponseParser.parseToBundle(response, "com.torlanix.extra.soldqty", SalePageRealTimeDatum.class);

    }
}
