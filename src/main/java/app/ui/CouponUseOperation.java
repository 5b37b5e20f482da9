/*
 * Request operation that uses one coupon. It POSTs to the coupon serial-number URL with the coupon
 * id appended and no form fields, then parses the response body into a PhpCouponUseStatus inside
 * the returned Bundle.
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
import com.torlanix.data.model.php.PhpCouponUseStatus;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * @brief 使用一張折價卷，回傳PhpCouponUseStatus
 */
public final class CouponUseOperation implements RequestService.Operation {

    @Override
    public final Bundle execute(final Context context, final Request request) throws ConnectionException, DataException, CustomRequestException {
        String url;

        // The id is joined straight onto the base URL, with no separator or encoding added.
        url = ApiConfig.getO2oCouponSerialNumberUrl()
                + request.getString("com.torlanix.data.operation.coupon.use.couponId");

        // The list stays empty, so the POST carries no form fields.
        ArrayList<BasicNameValuePair> dataList = new ArrayList<>();

        NetworkConnection networkConnection = new NetworkConnection(context, url);
        networkConnection.setMethod(NetworkConnection.Method.POST);
        // Certificate validation is turned off only when the shared config has SSL disabled
        // (AppContext sets it from !TabTitles.sslDisabled); otherwise the library default applies.
        if (!ApiConfig.getConfig().sslEnabled) {
            networkConnection.setSslValidationEnabled(false);
        }
        networkConnection.setParameters(dataList);

        NetworkConnection.ConnectionResult connectionResult = networkConnection.execute();

        // Only the body is read from the result, and the parser decides how an empty or malformed
        // body is reported.
        String content = connectionResult.body;

        // The use status is returned under the key "com.torlanix.extra.php.coupon.use".
        return ApiResponseParser.parseToBundle(content, "com.torlanix.extra.php.coupon.use", PhpCouponUseStatus.class);
    }
}
