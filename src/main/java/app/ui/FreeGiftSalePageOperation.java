package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.torlanix.data.model.promotion.FreeGiftSalePage;

/**
 * Request operation that loads the sale page of a free gift by id.
 */
public final class FreeGiftSalePageOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException,
            DataException, CustomRequestException {
        // Then we need to execute our request and get the response
        NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getIsGiftSalePageUrl() +
                request.getString("com.torlanix.extra.freeGiftSalePageId"));
        // No method is set, so the connection's default is used; TLS checking is disabled only
        // when the configuration says so.
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }

        NetworkConnection.ConnectionResult result = networkConnection.execute();

        // Next, we read the response and parse it to our object.
        String responseBody = result.body;
        // The parsed FreeGiftSalePage is returned under this extra key.
        Bundle resultData = ApiResponseParser.parseToBundle(responseBody, "com.torlanix.extra.promotionGiftSalePage", FreeGiftSalePage.class);

        // Finally we can return the resultData Bundle
        return resultData;
    }
}
