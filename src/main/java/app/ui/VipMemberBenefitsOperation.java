/*
 * Request-service operation that fetches VIP member benefits. It reads the shop id from the
 * request and sends it as a parameter to the benefits URL from ApiConfig. It then parses the
 * response body into a VipMemberBenefitsModel inside the returned bundle. Connection, data and
 * custom request failures are not caught, so they reach the request service as the declared
 * exceptions.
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
import com.torlanix.data.model.login.VipMemberBenefitsModel;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class VipMemberBenefitsOperation implements RequestService.Operation
{

    @Override
    public final Bundle execute( Context context, Request request )
            throws ConnectionException, DataException, CustomRequestException
    {
        String vipMemberBenefitsUrl = ApiConfig.getVipMemberBenefitsUrl();
        NetworkConnection networkConnection = new NetworkConnection( context, vipMemberBenefitsUrl );
        ArrayList<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
        // This operation reads the key "com.torlanix.shopid", not "com.torlanix.extra.shopId" as in
        // the VIP shop info request.
        parameters.add( new BasicNameValuePair( "shopId", request.getString( "com.torlanix.shopid" ) ) );
        // GET, so the shop id goes in the URL query, unlike the shop info operation, which posts
        // it.
        networkConnection.setMethod( NetworkConnection.Method.GET );
        networkConnection.setParameters( parameters );
        // The result is stored under "com.torlanix.extra.vip.member.benefits".
        return ApiResponseParser.parseToBundle( networkConnection.execute().body,
                "com.torlanix.extra.vip.member.benefits", VipMemberBenefitsModel.class );
    }
}
