/*
 * Posts a shop id to the trace-delete endpoint and reports success as a single boolean instead of
 * parsing a model from the reply.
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

/**
 * Asks the server to stop tracing a shop and reports success as a boolean under
 * "com.torlanix.extra.traceShopDel".
 */
public final class TraceShopDelOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException,
                                                                         DataException,
                                                                         CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // The shop id is read as a string and sent unchanged as the shopId form field.
        params.add(new BasicNameValuePair("shopId",
            request.getString("com.torlanix.extra.shopId")));

        NetworkConnection connection;
        (connection =
            new NetworkConnection(context, ApiConfig.getTraceShopDeleteUrl())).setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        // Certificate validation is turned off only when the configuration says SSL is disabled.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }

        // String.matches needs the whole body to fit the pattern: any number of empty quoted
        // strings, followed only by whitespace. For example, "", "\"\"" and "\"\"\n" all give
        // true. " \"\"" and "{\"ok\":1}" give false, because whitespace is only allowed after the
        // quotes.
        boolean result = connection.execute().body.matches("(\"\")*(\\s*)");
        Bundle data = new Bundle();
        data.putBoolean("com.torlanix.extra.traceShopDel", result);
        return data;
    }

}
