/*
 * Registers the device for notifications. The UDID, shop id and token from the request are put in
 * a NotifyRegister with a fixed platform, serialized with the shared Gson and encrypted with the
 * configured AES cipher. The result is posted as timestamp, ciphertext and signature form fields
 * to the app register URL. The response body is parsed as a ReturnCode and returned in a Bundle
 * under the return-code key.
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
import com.torlanix.data.aes.CipherData;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyRegister;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class NotifyRegisterOperation implements RequestService.Operation
{
	@Override
	public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
			CustomRequestException
	{
		NotifyRegister notifyRegister = new NotifyRegister();
		notifyRegister.UDID = request.getString("com.torlanix.extra.udid");
		notifyRegister.ShopID = request.getInt("com.torlanix.extra.shopId");
		// The platform is fixed; only the other three fields come from the request extras.
		notifyRegister.platformID = "Android";
		notifyRegister.token = request.getString("com.torlanix.extra.token");

		String json = ApiConfig.gson.toJson(notifyRegister);
		// Needs a config with a non-null cipher; the plain JSON is never sent, only the encrypted
		// data below.
		CipherData cipherData = ApiConfig.getConfig().aesCipher.encrypt(json);

		NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getAppRegisterUrl());
		ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
		parameters.add(new BasicNameValuePair("timestamp", cipherData.timeStamp));
		parameters.add(new BasicNameValuePair("ciphertext", cipherData.cipherText));
		parameters.add(new BasicNameValuePair("signature", cipherData.signature));
		// Parameters and method are both set before execute, which sends the three fields as a
		// POST form.
		networkConnection.setParameters(parameters);
		networkConnection.setMethod(NetworkConnection.Method.POST);

		NetworkConnection.ConnectionResult connectionResult = networkConnection.execute();

		return ApiResponseParser.parseToBundle(connectionResult.body, "com.torlanix.extra.returnCode", ReturnCode.class);
	}
}
