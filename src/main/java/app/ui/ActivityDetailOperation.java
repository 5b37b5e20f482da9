/*
 * Fetches one activity's detail for a DataDroid request. The activity id from the request is added
 * to the detail URL as a path segment, and the shop id is sent as a GET parameter. The response
 * body is parsed into an ActivityDetail, which is returned in a Bundle under the detail key.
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
import com.torlanix.data.model.activity.ActivityDetail;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class ActivityDetailOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList();
        params.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.activity.shopid")));
        // The URL is the configured detail URL, then a slash, then the activity id, so the id has
        // to be usable as a path segment as it stands.
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getActivityDetailUrl() + "/" + request.getString("com.torlanix.extra.activity.activityid"));
        connection.setMethod(NetworkConnection.Method.GET);
        connection.setParameters(params);
        // Certificate validation is turned off only when the global API config has SSL disabled.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.getactivity.detail", ActivityDetail.class);
    }
}
