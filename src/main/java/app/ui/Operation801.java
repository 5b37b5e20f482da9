/*
 * Posts the shop id from the Request to the trace-count URL, parses the reply as an Integer and
 * returns it as an int under com.torlanix.extra.traceSalePageCount.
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
 * Counts the sale pages on the member's trace list and returns the count under the
 * traceSalePageCount key.
 */
public final class Operation801 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // Only the shop id is sent. Unlike the add and delete calls, no sale page id is involved
        // because the whole list is counted.
        params.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getTraceSalePageCountUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        // The reply must parse to a number. A body that parses to null throws a
        // NullPointerException when putInt unboxes it below.
        Integer count = ApiResponseParser.fromJson(connection.execute().body, Integer.class);
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.extra.traceSalePageCount", count);
        return bundle;
    }
}
