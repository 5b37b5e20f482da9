/*
 * Fetches the hot sale pages of one shop category by GET. The category id from the request is
 * passed to ApiConfig, which returns the full URL, so no form or query fields are set. The shared
 * parser maps the reply to a SalePageHotList in the bundle.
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
import com.torlanix.data.model.salepage.SalePageHotList;

/**
 * Loads the hot sale pages of the shop category that the request names and returns them under the
 * salePageHotList key.
 */
public final class Operation509 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        // The category id is read under the categoryId extra key; where it appears in the URL is
        // decided inside ApiConfig.
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getSalePageHotListUrl(request.getString("com.torlanix.extra.categoryId")));
        connection.setMethod(NetworkConnection.Method.GET);
        // The shared config's SSL flag is checked before sending, and validation is turned off
        // only when the flag is false.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.salePageHotList",
                SalePageHotList.class);
    }
}
