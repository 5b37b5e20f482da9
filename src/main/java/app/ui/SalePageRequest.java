/*
 * Request-service operation that loads one product's sale page. It builds the URL from the product
 * id, sends an empty parameter list, and parses the body into a SalePage stored in the returned
 * Bundle.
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
import com.torlanix.data.model.salepage.SalePage;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class SalePageRequest implements RequestService.Operation {

    @Override
    public Bundle execute(Context context, Request request)
        throws ConnectionException, DataException, CustomRequestException {

        // The product id goes into getSalePageUrl rather than into a request parameter.
        final String productId = request.getString("com.torlanix.extra.productId");

        ArrayList<BasicNameValuePair> requestParameter = new ArrayList<>();

        final String andUrl = ApiConfig.getSalePageUrl(productId);
        // No method is set, so the connection uses the library's default request method.
        NetworkConnection networkConnection = new NetworkConnection(context, andUrl);
        networkConnection.setParameters(requestParameter);

        // Certificate validation is disabled only when the app config has sslEnabled set to false.
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        NetworkConnection.ConnectionResult result = networkConnection.execute();
        return ApiResponseParser
            .parseToBundle(result.body, "com.torlanix.extra.salePage", SalePage.class);
    }
}
