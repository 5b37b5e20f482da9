/*
 * Sends the sale page id and shop id from the Request as POST parameters to the trace-list delete
 * URL and parses the reply into a ReturnCode. That code is reduced to one boolean under
 * com.torlanix.extra.traceSalePageDel.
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
import com.torlanix.data.model.apiresponse.ReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Removes the sale page that the request names from the member's trace list; the result is true
 * when the server answers API0001.
 */
public final class Operation803 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("salePageId", request.getString("com.torlanix.extra.salePageId")));
        params.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
        // The parameters are the same as for the add in Operation800, so the same sale page and
        // shop pair identifies the entry to remove.
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getTraceSalePageDeleteUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        // The body is parsed at once, and the ReturnCode class decides which field is read.
        ReturnCode returnCode = ApiResponseParser.fromJson(connection.execute().body, ReturnCode.class);
        Bundle bundle = new Bundle();
        // A null parse gives false. Only a code string equal to API0001 gives true, so any other
        // server answer reads as a failed removal.
        bundle.putBoolean("com.torlanix.extra.traceSalePageDel",
                returnCode != null && ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode));
        return bundle;
    }
}
