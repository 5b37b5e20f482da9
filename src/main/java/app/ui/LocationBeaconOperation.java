/*
 * Runs inside the request service: it maps eight string extras of the Request onto form fields,
 * performs one blocking POST and returns the bundle ApiResponseParser builds from the body.
 * Connection, data and custom-request exceptions are not caught here, so they propagate to the
 * service.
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
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * POSTs the beacon and coupon identifiers from the request to the location member endpoint; the
 * parsed LocationWizardBeaconInfoRoot is placed in the result bundle under
 * "com.torlanix.extra.locationwizard_beaconInfo".
 */
public final class LocationBeaconOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
        CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // Field names differ from the extra keys, e.g. the ...locationId extra is sent as
        // "locationid" and ...memberId as "memberid", so both sides must be changed together.
        params.add(new BasicNameValuePair("uuid", request.getString("com.torlanix.extra.locationwizard.uuid")));
        params.add(new BasicNameValuePair("major", request.getString("com.torlanix.extra.locationwizard.major")));
        params.add(new BasicNameValuePair("minor", request.getString("com.torlanix.extra.locationwizard.minor")));
        params.add(
            new BasicNameValuePair("locationid", request.getString("com.torlanix.extra.locationwizard.locationId")));
        params.add(new BasicNameValuePair("memberid", request.getString("com.torlanix.extra.locationwizard.memberId")));
        params.add(new BasicNameValuePair("requestType",
            request.getString("com.torlanix.extra.locationwizard.requestType")));
        params.add(
            new BasicNameValuePair("couponId", request.getString("com.torlanix.extra.locationwizard.couponId")));
        params.add(new BasicNameValuePair("usercouponId",
            request.getString("com.torlanix.extra.locationwizard.usercouponId")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getAddLocationMemberRequestUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);

        //set ssl flag
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }

        // execute blocks until the response arrives; the key passed here must match the one
        // callers read from the result bundle.
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.locationwizard_beaconInfo",
            LocationWizardBeaconInfoRoot.class);
    }
}
