/*
 * Request operation that POSTs the caller's GUID to the push-profile URL from ApiConfig and
 * returns the parsed NotifyProfileReturnCode in a Bundle, in the same way as the other operations
 * here.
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
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * @brief 與Notify Center互動的Operation，回傳NotifyProfileReturnCode
 * <p/>
 * Request data
 * extra
 * -com.torlanix.extra.guid
 */
public final class NotifyProfileOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException, DataException, CustomRequestException {
        String url = ApiConfig.getAllAppPushProfileUrl();
        ArrayList<BasicNameValuePair> paramList = new ArrayList<>();
        // GUID is the only form field and is filled from the request extra named in the class
        // comment.
        paramList.add(new BasicNameValuePair("GUID", request.getString("com.torlanix.extra.guid")));

        NetworkConnection networkConnection = new NetworkConnection(context, url);
        networkConnection.setParameters(paramList);
        networkConnection.setMethod(NetworkConnection.Method.POST);
        // As in CouponUseOperation, certificate validation is turned off only when the shared
        // config has SSL disabled.
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }
        NetworkConnection.ConnectionResult connectionResult = networkConnection.execute();
        ApiConfig.getConfig();
        // Only the response body reaches the parser; the other fields of the connection result are
        // not read.
        String content = connectionResult.body;
        // The result sits under the key "com.torlanix.extra.notifyProfileGet" in the returned
        // Bundle.
        return ApiResponseParser.parseToBundle(content, "com.torlanix.extra.notifyProfileGet", NotifyProfileReturnCode.class);
    }
}
