/*
 * Asks by POST which of a set of e-coupons the member holds. The id list and the FBId value from
 * the request become two form fields sent to the status-list URL. The reply is parsed into an
 * ECouponStatusList inside the result bundle.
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
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads whether the member holds each e-coupon whose id the request carries, comma-separated, and
 * returns the statuses under the member.ecoupon.status.list key.
 */
public final class Operation3008 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // The ids go out as one string, exactly as the caller joined them; for example, "12,15,30"
        // stays a single ECouponIdList value, and nothing here splits or validates it.
        params.add(new BasicNameValuePair("ECouponIdList", request.getString("com.member.list.string")));
        // Both input keys use the com.member.list prefix rather than the extra namespace of the
        // result key, so callers must set them under these exact names.
        params.add(new BasicNameValuePair("FBId", request.getString("com.member.list.fb.id")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getMemberECouponStatusListUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.POST);
        // Certificate validation follows the shared config's sslEnabled flag and is turned off
        // only when that flag is false.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.get.member.ecoupon.status.list",
                ECouponStatusList.class);
    }
}
