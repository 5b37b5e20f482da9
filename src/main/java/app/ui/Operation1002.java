/*
 * Fetches one promotion's detail. The promotion id from the request is sent as the single POST
 * form field "Id" to the promotion detail URL. The reply body goes straight to the shared parser,
 * which builds the result bundle from a PromotionDetail. Each call builds its own connection, so
 * requests share no state.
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
import com.torlanix.data.model.promotion.PromotionDetail;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads the detail of the promotion that the request names and returns it under the
 * promotionDetail key.
 */
public final class Operation1002 implements RequestService.Operation {

    /**
     * Nothing here is caught, so connection, data and parse failures all pass up to the request
     * service that called execute.
     */
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("Id", request.getString("com.torlanix.extra.promotionId")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getPromotionDetailUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        // The shared config decides, on every call, whether certificate validation stays on; when
        // sslEnabled is false, this connection skips it.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.promotionDetail",
                PromotionDetail.class);
    }
}
