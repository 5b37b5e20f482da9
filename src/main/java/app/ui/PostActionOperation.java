/*
 * Request-service operation that POSTs a JSON text body to the app push-profile URL, parses the
 * reply as a ReturnCode, and returns it together with the LoginMode named in the request. A null
 * parse result raises an ApiParseException instead of returning an empty bundle.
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

import java.util.HashMap;

public final class PostActionOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getSetAppPushProfileUrl());
        // The request text is sent unchanged as the body, marked as application/json by the header
        // set below.
        networkConnection.setPostText(request.getString("com.torlanix.extra.post.text"));
        networkConnection.setMethod(NetworkConnection.Method.POST);
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/json");
        networkConnection.setHeaderList(hashMap);
        ReturnCode returnCode = (ReturnCode) ApiResponseParser.fromJson(networkConnection.execute().body, ReturnCode.class);
        if (returnCode == null) {
            throw new ApiResponseParser.ApiParseException(new MessageException("Web API response: null"));
        }
        // This parse happens after the network call. An action string that is not a LoginMode
        // constant name throws IllegalArgumentException after the POST has already gone out, and a
        // null action throws NullPointerException.
        LoginMode valueOf = LoginMode.valueOf(request.getString("com.torlanix.extra.action"));
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.extra.returnCode", returnCode);
        bundle.putSerializable("com.torlanix.extra.notifyProfileAction", valueOf);
        return bundle;
    }
}
