/*
 * Fetches the video list for one shop, mirroring the article-list operation but with the video
 * endpoint and model. buildParameters asks for the first 100 videos of the shopId taken from the
 * request. sendRequest calls the video-list URL with a parameter list and returns the raw
 * response. parseResult turns the body into InfomoduleGetVideoListModel, stored in a Bundle under
 * the video-list extra key.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.infomodule.videolist.InfomoduleGetVideoListModel;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class InfomoduleVideoListRequest extends NetworkRequestOperation2 {
    @Override
    protected final NetworkConnection.ConnectionResult sendRequest(Context context, ArrayList<BasicNameValuePair> parameters) throws ConnectionException, DataException, CustomRequestException {
        NetworkConnection connection = this.createConnection(context, ApiConfig.getVideoListUrl(), parameters);
        return connection.execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) throws CustomRequestException {
        // Callers have to read the parsed model under this exact extra key.
        return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.infomodule.videolist", InfomoduleGetVideoListModel.class);
    }

    @Override
    protected final ArrayList<BasicNameValuePair> buildParameters(Request request) {
        ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
        String shopId = request.getString("shopId");
        parameters.add(new BasicNameValuePair("shopId", shopId));
        // Paging is fixed at a start index of 0 and at most 100 items, so later videos are not
        // fetched.
        parameters.add(new BasicNameValuePair("maxCount", "100"));
        parameters.add(new BasicNameValuePair("startIndex", "0"));
        return parameters;
    }
}
