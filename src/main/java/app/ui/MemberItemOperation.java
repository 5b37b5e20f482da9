/*
 * Request operation that calls the VIP member item endpoint. It sends the shop id, member card id,
 * binding rule and app version taken from the request's extras, plus a fixed isDropDownListAddress
 * flag. The response body is parsed into a Bundle holding VipMemberItemData under the memberitem
 * key. Connection, data and custom request exceptions propagate to the calling service.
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
import com.torlanix.data.model.memberzone.VipMemberItemData;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class MemberItemOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getVipMemberItemUrl());

        ArrayList<BasicNameValuePair> parameter = new ArrayList<BasicNameValuePair>();
        parameter.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
        parameter.add(new BasicNameValuePair("memberCardId", request.getString("com.torlanix.extra.member.id")));
        parameter.add(new BasicNameValuePair("ruleEnum", request.getString("com.torlanix.extra.isbinding")));
        parameter.add(new BasicNameValuePair("appVer", request.getString("com.torlanix.extra.appVersionName")));
        parameter.add(new BasicNameValuePair("isDropDownListAddress", "true"));
        networkConnection.setParameters(parameter);

        // Certificate validation is turned off only when the API config has SSL disabled;
        // otherwise the connection keeps its own setting.
        if(!ApiConfig.getConfig().sslEnabled)
            networkConnection.setSslValidationEnabled(false);

        NetworkConnection.ConnectionResult response = networkConnection.execute();

        // The bundle key is the one callers read back, so parser and consumer must use the same
        // string.
        Bundle bundle = ApiResponseParser.parseToBundle(response.body, "com.torlanix.extra.memberzone.memberitem", VipMemberItemData.class);
        return bundle;
    }
}
