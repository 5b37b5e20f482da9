/*
 * Supplies the parameter list, the send step and the parsing step declared by
 * NetworkRequestOperation2 for one shop's album list. Only the shop id comes from the request; the
 * paging window is fixed. The parsed InfomoduleGetAlbumListModel goes into the bundle under the
 * albumlist key.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.infomodule.albumlist.InfomoduleGetAlbumListModel;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the album list for one shop and parses the body into a bundle.
 */
public final class Operation1604 extends NetworkRequestOperation2 {
    @Override
    protected final ArrayList<BasicNameValuePair> buildParameters(Request request) {
        // Paging is fixed, not taken from the request. startIndex 0 with maxCount 100 asks only
        // for the first hundred albums, so a shop with 130 albums would get albums 0 to 99.
        ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair("shopId", request.getString("shopId")));
        parameters.add(new BasicNameValuePair("maxCount", "100"));
        parameters.add(new BasicNameValuePair("startIndex", "0"));
        return parameters;
    }

    @Override
    protected final NetworkConnection.ConnectionResult sendRequest(Context context, ArrayList<BasicNameValuePair> parameters) throws ConnectionException, DataException, CustomRequestException {
        // Connection setup is delegated to the inherited createConnection, so this class sets no
        // HTTP method or SSL option itself.
        return this.createConnection(context, ApiConfig.getAlbumListUrl(), parameters).execute();
    }

    @Override
    protected final Bundle parseResult(NetworkConnection.ConnectionResult result) throws CustomRequestException {
        return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.infomodule.albumlist", InfomoduleGetAlbumListModel.class);
    }
}
