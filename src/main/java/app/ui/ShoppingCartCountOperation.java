/*
 * DataDroid operation that posts the request's shop id to the shopping cart count URL. It parses
 * the reply body as an Integer with ApiResponseParser and returns the value in a Bundle under the
 * shopping-cart-count extra key.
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

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class ShoppingCartCountOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getShoppingCartCountUrl());
        connection.setMethod(NetworkConnection.Method.POST);
        connection.setParameters(parameters);
        // When sslEnabled is false in the ApiConfig settings, certificate validation is switched
        // off for this connection; otherwise the setting is left as it is.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        NetworkConnection.ConnectionResult connectionResult = connection.execute();
        Integer responseValueInteger = (Integer)ApiResponseParser.fromJson(connectionResult.body,
                Integer.class);
        Bundle bundle = new Bundle();
        // putInt unboxes the parsed value, so the reply body must parse to a non-null Integer.
        bundle.putInt("com.torlanix.extra.shoppingCartCount", responseValueInteger);

        return bundle;
    }
}
