/*
 * DataDroid operation that fetches a sale page's price. It appends the product id extra straight
 * onto the sale page price URL and sends a POST with no parameters. It parses the response body as
 * SalePagePrice into a Bundle under com.torlanix.extra.salePagePrice.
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
import com.torlanix.data.model.salepage.SalePagePrice;

public final class SalePagePriceOperation implements RequestService.Operation {

    @Override
    public Bundle execute(Context context, Request request) throws ConnectionException , DataException , CustomRequestException {

        String url = ApiConfig.getSalePagePriceUrl();
        // No separator is added, so the base URL must already end exactly where the id belongs.
        url += request.getString("com.torlanix.extra.productId");

        NetworkConnection networkConnection = new NetworkConnection(context, url);
        networkConnection.setMethod(NetworkConnection.Method.POST);

        // When the configuration says SSL is not enabled, certificate checks are skipped for this
        // call.
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        String response = networkConnection.execute().body;

        return ApiResponseParser.parseToBundle(response, "com.torlanix.extra.salePagePrice", SalePagePrice.class);
    }
}
