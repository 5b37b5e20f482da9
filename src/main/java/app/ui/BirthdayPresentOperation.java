/*
 * Request-service operation that POSTs the app version and shop id from the request to the
 * birthday-present status URL, then parses the response body into a bundle holding a
 * PresentStatus. SSL validation is turned off only when the shared config reports sslEnabled as
 * false.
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
import com.torlanix.data.model.memberzone.PresentStatus;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class BirthdayPresentOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BasicNameValuePair("appVer", request.getString("com.torlanix.extra.birthday.present.appVersionName")));
        arrayList.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.birthday.present.shopid")));
        NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getBirthdayPresentStatusUrl());
        networkConnection.setMethod(NetworkConnection.Method.POST);
        networkConnection.setParameters(arrayList);
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }
        // Connection and data failures from execute are not caught here; they propagate as the
        // declared exceptions.
        NetworkConnection.ConnectionResult execute = networkConnection.execute();
        ApiConfig.getConfig();
        // Callers must read the parsed PresentStatus back under the membercard birthday-present
        // key, not a key of this operation's own name.
        return ApiResponseParser.parseToBundle(execute.body, "com.torlanix.extra.membercard.birthday.present", PresentStatus.class);
    }
}
