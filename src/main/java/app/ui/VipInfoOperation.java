/*
 * DataDroid operation that fetches VIP member info. It sends the request's shop id and binding
 * flag as parameters to the VIP info URL. It parses the response body into a VipMemberDataRoot,
 * returned in a Bundle under "com.torlanix.extra.memberzone.vipinfo". Connection, data and
 * custom-request failures reach the caller as the declared exceptions.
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
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class VipInfoOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getVipInfoUrl());
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
        // Example: a request built with isbinding true sends isBinding=true; a false flag sends
        // the text "false".
        params.add(new BasicNameValuePair("isBinding", request.getBoolean("com.torlanix.extra.isbinding") ? "true" : "false"));
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        connection.setParameters(params);
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.memberzone.vipinfo", VipMemberDataRoot.class);
    }
}
