/*
 * Template for request-service operations: execute builds the parameters from the request, hands
 * them to the subclass's sendRequest, and turns the result into a bundle with parseResult, always
 * in that order. Subclasses supply those three steps and can use createConnection to get a GET
 * connection with the shared SSL setting.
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

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public abstract class NetworkRequestOperation2 implements RequestService.Operation {
    protected abstract ArrayList<BasicNameValuePair> buildParameters(Request request);

    protected abstract Bundle parseResult(NetworkConnection.ConnectionResult connectionResult) throws CustomRequestException;

    protected abstract NetworkConnection.ConnectionResult sendRequest(Context context, ArrayList<BasicNameValuePair> arrayList) throws ConnectionException, DataException, CustomRequestException;

    /**
     * Builds the connection but does not run it; the caller executes it. The method is set to GET
     * here, so a subclass needing POST must change it on the returned object.
     */
    protected final NetworkConnection createConnection(Context context, String str, ArrayList<BasicNameValuePair> arrayList) {
        NetworkConnection networkConnection = new NetworkConnection(context, str);
        networkConnection.setParameters(arrayList).setMethod(NetworkConnection.Method.GET);
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }
        return networkConnection;
    }

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        // An exception from any of the three steps propagates unchanged, and the later steps do
        // not run.
        return parseResult(sendRequest(context, buildParameters(request)));
    }
}
