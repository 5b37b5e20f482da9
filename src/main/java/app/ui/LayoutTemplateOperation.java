/*
 * Loads layout template data for a shop and ad code and parses the body into a list typed by
 * LayoutTemplateListToken. The list is returned in a Bundle, together with values echoed from the
 * request, so the receiver can tell which group and template it belongs to.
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

import java.lang.reflect.Type;

public final class LayoutTemplateOperation implements RequestService.Operation {
    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException {
        // The ad code is prefixed with "MobileHome_", so "Top" becomes "MobileHome_Top". This
        // prefixed form is used in the URL and is also returned in the Bundle.
        String adcode = "MobileHome_" + request.getString("com.torlanix.extra.adCode");
        String shopid = request.getString("com.torlanix.extra.shopId");
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getLayoutTemplateDataUrl(shopid, adcode));
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        NetworkConnection.ConnectionResult result = connection.execute();
        // A type token is needed because a generic list type cannot be written as a class literal;
        // it tells the parser the element type.
        Type t = new LayoutTemplateListToken(this).getType();
        Bundle data = ApiResponseParser.parseListToBundle(result.body, "com.torlanix.extra.layoutTemplateData", t);
        // The group name and the short template are copied unchanged from the request into the
        // result.
        data.putString("com.torlanix.extra.groupName", request.getString("com.torlanix.extra.groupName"));
        data.putString("com.torlanix.extra.layoutTemplateDataAdCode", adcode);
        data.putParcelable("com.torlanix.extra.shortLayoutTemplate", request.getParcelable("com.torlanix.extra.shortLayoutTemplate"));
        return data;
    }
}
