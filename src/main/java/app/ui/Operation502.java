/*
 * Fetches the extra information of one sale page by GET. The product id from the request is handed
 * to ApiConfig, which builds the whole URL from it, so no query fields are added here. The reply
 * is parsed into SalePageMoreInfo.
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
import com.torlanix.data.model.salepage.SalePageMoreInfo;

/**
 * Loads the extra information of one sale page and returns it under the salePageMoreInfo key.
 */
public final class Operation502 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        // Because ApiConfig builds the URL, it decides where the id sits in the path, not this
        // operation.
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getSalePageMoreInfoUrl(request.getString("com.torlanix.extra.productId")));
        connection.setMethod(NetworkConnection.Method.GET);
        // SSL validation is disabled for this connection only when the shared config says SSL is
        // off.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.salePageMoreInfo",
                SalePageMoreInfo.class);
    }
}
