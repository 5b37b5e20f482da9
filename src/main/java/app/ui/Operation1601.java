/*
 * Loads one page of an info module list. The caller supplies the base list URL and the list id,
 * which are joined into the GET target, plus the start index and page size as query fields. The
 * reply is parsed to a PhpInfomoduleList. A null parse fails as a parse exception, and only the
 * feed list is returned.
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
import com.torlanix.data.model.php.PhpInfomoduleList;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads one page of an O2O info module list from the list URL that the request carries, followed
 * by the list id, and returns its items under the infomodule.list key.
 */
public final class Operation1601 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // Both paging values are passed on as the strings the request holds; they are not checked
        // or converted here.
        params.add(new BasicNameValuePair("startIndex", request.getString("infoModuleStartIndex")));
        params.add(new BasicNameValuePair("maxCount", request.getString("infoModuleMaxCount")));
        // This is the only operation here whose endpoint comes from the request rather than
        // ApiConfig. The id is appended with no separator, so the URL must end ready for it.
        NetworkConnection connection = new NetworkConnection(context, request.getString("infoModuleListUrl") + request.getString("infoModuleListId"));
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.GET);
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        PhpInfomoduleList list = (PhpInfomoduleList) ApiResponseParser.fromJson(connection.execute().body, PhpInfomoduleList.class);
        if (list == null) {
            // Failing here keeps callers from receiving a bundle with no list entry when the body
            // could not be parsed.
            throw new ApiResponseParser.ApiParseException(new MessageException("Web API response: null"));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("com.torlanix.extra.php.infomodule.list", list.feed);
        return bundle;
    }
}
