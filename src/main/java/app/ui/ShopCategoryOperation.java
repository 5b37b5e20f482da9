/*
 * Runs inside the datadroid request service to load a shop's category list. It reads the shop id
 * from the request, fetches the category URL for that shop, and parses the JSON body into a Bundle
 * under the ShopCategoryList key. Connection, data and custom errors propagate to the service.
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
import com.torlanix.data.model.category.ShopCategoryList;

public final class ShopCategoryOperation implements RequestService.Operation {
    @Override
    public Bundle execute(Context context, Request request)
            throws ConnectionException, DataException, CustomRequestException {
        String shopId = request.getString("com.torlanix.extra.shopId");

        NetworkConnection networkConnection =
                new NetworkConnection(context, ApiConfig.getShopCategoryListUrl(shopId));

        // Certificate validation is turned off only when the configuration disables SSL; otherwise
        // the connection keeps its default validation.
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }
        String json = networkConnection.execute().body;

        return ApiResponseParser.parseToBundle(json, "com.torlanix.extra.shopCategoryList",
                ShopCategoryList.class);
    }
}
