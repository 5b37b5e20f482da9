package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.network.NetworkConnection;
import com.foxykeep.datadroid.network.UserAgentUtils;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/** Base network request operation, implements Operation. */
public abstract class NetworkRequestOperation implements RequestService.Operation {

    /**
     * Builds the param list.
     *
     * @param pairs the params
     * @return the array list
     */
    protected static ArrayList<BasicNameValuePair> toParamList(BasicNameValuePair... pairs) {
        // Copies the varargs into a mutable list that subclasses can extend; order is kept.
        ArrayList<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
        for (BasicNameValuePair param : pairs) {
            paramList.add(param);
        }
        return paramList;
    }

    /**
     * Creates the network connection.
     *
     * @param context the context
     * @param apiString the api string
     * @param paramList the params
     * @param method the method
     * @return the network connection
     */
    static NetworkConnection createConnection(Context context, String apiString,
            ArrayList<BasicNameValuePair> paramList, NetworkConnection.Method method) {

        NetworkConnection conn = new NetworkConnection(context, apiString);

        // Appends the app version to the library user agent, e.g. "<agent> appVer 3.2".
        String userAgent = UserAgentUtils.get(context) + " appVer " + ApiConfig.getConfig().appVer;
        conn.setUserAgent(userAgent);
        conn.setParameters(paramList).setMethod(method);
        // SSL validation is turned off only when the config disables it; otherwise the connection
        // default stands.
        if (!ApiConfig.getConfig().sslEnabled) {
            conn.setSslValidationEnabled(false);
        }
        return conn;
    }

    /**
     * Json to bundle.
     *
     * @param json the json
     * @param clazz the object class
     * @param key the bundle key
     * @return the bundle
     */
    protected final Bundle jsonToBundle(String json, Class clazz, String key) {
        // The target class must implement Parcelable, or this cast throws ClassCastException.
        Parcelable object = (Parcelable) ApiConfig.gson.fromJson(json, (Type) clazz);
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, object);
        return bundle;
    }

    /**
     * Execute.
     *
     * @param context the context
     * @param request the request
     * @return the bundle
     * @throws ConnectionException the connection exception
     * @throws DataException the data exception
     * @throws CustomRequestException the custom request exception
     */
    @Override
    public final Bundle execute(Context context, Request request)
            throws ConnectionException, DataException, CustomRequestException {

        // Fixed pipeline: build params from the request, connect, then parse; subclasses supply
        // each step and cannot reorder them.
        return parseResult(performConnection(context, buildParams(request)));
    }

    /**
     * Build parameter list.
     *
     * @param request the request
     * @return the array list
     */
    protected abstract ArrayList<BasicNameValuePair> buildParams(Request request);

    /**
     * Performs the network connection.
     *
     * @param context the context
     * @param params the params
     * @return the connection result
     * @throws ConnectionException the connection exception
     * @throws DataException the data exception
     * @throws CustomRequestException the custom request exception
     */
    protected abstract NetworkConnection.ConnectionResult performConnection(Context context,
            ArrayList<BasicNameValuePair> params) throws ConnectionException, DataException, CustomRequestException;

    /**
     * Parses the result.
     *
     * @param connectionResult the connection result
     * @return the bundle
     */
    protected abstract Bundle parseResult(NetworkConnection.ConnectionResult connectionResult);
}
