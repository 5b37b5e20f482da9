/*
 * Fetches the mobile app settings for the shop id held in ApiConfig with a GET request and returns
 * the reply body as raw text under com.torlanix.extra.mobileAppSettings. Nothing is read from the
 * Request, and the body is not parsed here.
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

/**
 * Loads the mobile app settings of the configured shop and returns the reply text under the
 * mobileAppSettings key.
 */
public final class Operation710 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        // The shop id is appended as a path segment, so shop 123 turns into the settings base URL
        // followed by "/123".
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getMobileAppSettingsUrl() + "/" + ApiConfig.getConfig().shopId);
        connection.setMethod(NetworkConnection.Method.GET);
        // Certificate validation is switched off only when the shared config reports SSL as
        // disabled; otherwise the connection keeps its default checks.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.mobileAppSettings", connection.execute().body);
        return bundle;
    }
}
