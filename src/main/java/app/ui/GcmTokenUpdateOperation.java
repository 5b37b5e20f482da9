/*
 * Request-service operation that POSTs a GUID and a push token to the token-update URL, parses the
 * reply as a ReturnCode and returns it in a bundle together with the token that was sent. SSL
 * validation is turned off only when the shared config has sslEnabled false.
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

public final class GcmTokenUpdateOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        ArrayList arrayList = new ArrayList();
        // GUID and token are form fields taken directly from request extras; nothing checks for
        // absent values before sending.
        arrayList.add(new BasicNameValuePair("GUID", request.getString("com.torlanix.extra.guid")));
        arrayList.add(new BasicNameValuePair("token", request.getString("com.torlanix.extra.token")));
        NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getUpdateTokenUrl());
        networkConnection.setParameters(arrayList);
        networkConnection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }
        // The parsed ReturnCode goes under "com.torlanix.extra.returnCode".
        Bundle parseToBundle = ApiResponseParser.parseToBundle(networkConnection.execute().body, "com.torlanix.extra.returnCode", ReturnCode.class);
        // The token is read again from the request and added to the result, so the receiver learns
        // which token this ReturnCode answers without keeping its own copy.
        parseToBundle.putString("com.torlanix.extra.notifyGcmToken", request.getString("com.torlanix.extra.token"));
        return parseToBundle;
    }
}
