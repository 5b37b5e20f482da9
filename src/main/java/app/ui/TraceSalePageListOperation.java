/*
 * Datadroid operation that POSTs the request's shop id to the trace sale page list URL and parses
 * the response body into a Bundle.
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
import com.torlanix.data.model.trace.TraceSalePageList;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class TraceSalePageListOperation
implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        ArrayList<BasicNameValuePair> arrayList = new ArrayList<BasicNameValuePair>();
        arrayList.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getTraceSalePageListUrl());
        connection.setMethod(NetworkConnection.Method.POST);
        connection.setParameters(arrayList);
        // SSL validation is turned off only when the app config's sslEnabled flag is false;
        // otherwise the connection keeps its default.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        // The parsed TraceSalePageList goes into the returned Bundle under the traceSalePageList
        // key.
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.traceSalePageList", TraceSalePageList.class);
    }
}
