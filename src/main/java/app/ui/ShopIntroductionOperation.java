/*
 * Fetches a shop's introduction for a DataDroid request, with the URL built from the shop id in
 * the request. The body is parsed as a ShopIntroduction and returned in a Bundle under the shop
 * introduction key.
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
import com.torlanix.data.model.shopinfo.ShopIntroduction;

public final class ShopIntroductionOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        String shopId = request.getString("com.torlanix.extra.shopId");
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getShopIntroductionUrl(shopId));
        // Certificate validation is disabled only when the API config turns SSL off.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        // No HTTP method is set, so the connection uses NetworkConnection's default method.
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.shopIntroduction", ShopIntroduction.class);
    }
}
