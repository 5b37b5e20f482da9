/*
 * Datadroid operation that POSTs the app version and shop id taken from the request to the non-VIP
 * open-card URL. It then parses the response body as a PresentStatus into a Bundle under the
 * present key for the request service.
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
import com.torlanix.data.model.memberzone.PresentStatus;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class NonVipOpenCardOperation implements RequestService.Operation {

	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
	CustomRequestException {
		// The caller must put both values into the request under exactly these extra keys.
		ArrayList<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		postParams.add(
					new BasicNameValuePair("appVer", 
					request.getString("com.torlanix.extra.nonvip.opencard.appVersionName")));
		postParams.add(
					new BasicNameValuePair("shopId", 
					request.getString("com.torlanix.extra.nonvip.opencard.shopid")));
		
		NetworkConnection netconn = new NetworkConnection(context, ApiConfig.getNonVipOpenCardPresentStatusUrl());
		netconn.setMethod(NetworkConnection.Method.POST);
		netconn.setParameters(postParams);
		// Network failures leave execute as ConnectionException, before any parsing takes place.
		NetworkConnection.ConnectionResult result = netconn.execute();
		ApiConfig.getConfig();
		// A null or unparsable body becomes ApiParseException, which is a CustomRequestException
		// and so fits this method's throws clause.
		return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.membercard.nonvip.opencard.present", PresentStatus.class);
	}
}
