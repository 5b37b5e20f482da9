/*
 * Fetches several sale pages in one POST. The request's comma-separated id string is sent as the
 * ids form field. The reply is parsed as a list rather than a single object, through
 * parseListToBundle, into SalePageShort entries.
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
import com.google.gson.reflect.TypeToken;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads the sale pages whose ids the request carries, comma-separated, and returns them as a list
 * under the salePageListByIds key.
 */
public final class Operation302 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // The id string is passed through untouched; for example, "101,102" reaches the server as
        // one field value.
        params.add(new BasicNameValuePair("ids", request.getString("com.torlanix.extra.ids")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getSalePagesByIdsUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        // An anonymous TypeToken subclass keeps the element type ArrayList<SalePageShort> at run
        // time. A plain class literal cannot express that element type because generic type
        // arguments are erased.
        return ApiResponseParser.parseListToBundle(connection.execute().body, "com.torlanix.extra.salePageListByIds",
                new TypeToken<ArrayList<SalePageShort>>() {}.getType());
    }
}
