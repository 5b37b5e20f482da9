package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
/**
 * Loads the selling quantity of each SKU whose id the request carries, comma-separated after the
 * URL, and returns them as a list under the sellingQtyList key.
 */
public final class Operation505 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        // The comma-separated SKU ids are appended to the URL unchanged; the POST sends no form
        // parameters.
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getSellingQtyListUrl() + request.getString("com.torlanix.extra.productIds"));
        connection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        // SellingQtyTypeToken supplies the list's element type, which the list parse needs.
        return ApiResponseParser.parseListToBundle(connection.execute().body, "com.torlanix.extra.sellingQtyList",
                new SellingQtyTypeToken(this).getType());
    }
}
