/*
 * Posts to the member location info URL with no parameters and no request extras. The reply body,
 * the key com.torlanix.extra.crmCoupon.memberInfo and the LocationWizardMemberInfoRoot class go to
 * ApiResponseParser.parseToBundle, and the bundle it builds is the result.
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
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;

/**
 * Loads the logged-in member's store member code and phone and returns them under the
 * crmCoupon.memberInfo key.
 */
public final class Operation8000 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getMemberLocationInfoUrl());
        connection.setMethod(NetworkConnection.Method.POST);
        // As in the other operations, validation is dropped only when the config marks SSL as
        // disabled.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.crmCoupon.memberInfo",
                LocationWizardMemberInfoRoot.class);
    }
}
