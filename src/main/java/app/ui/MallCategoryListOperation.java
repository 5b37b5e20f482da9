/*
 * Loads the full mall category list. It sends the request to the category list URL with an empty
 * parameter list. It turns off SSL validation when the config has sslEnabled false. It then parses
 * the response body into a Bundle that holds a MallCategoryList under a fixed extra key. The
 * Request argument is not read.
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
import com.torlanix.data.model.category.MallCategoryList;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class MallCategoryListOperation implements RequestService.Operation {

	@Override
	public Bundle execute(Context context, Request request)
			throws ConnectionException, DataException, CustomRequestException {

		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// No method is set, so the connection uses NetworkConnection's default method.
		NetworkConnection networkConnection = new NetworkConnection(context, ApiConfig.getAllCategoryListUrl());
		networkConnection.setParameters(params);
		// When sslEnabled is true, the connection keeps its default validation setting.
		if (!ApiConfig.getConfig().sslEnabled) {
			networkConnection.setSslValidationEnabled(false);
		}
		NetworkConnection.ConnectionResult result = networkConnection.execute();

		// Callers read the parsed MallCategoryList from the Bundle under this same key.
		return ApiResponseParser.parseToBundle(result.body, "com.torlanix.extra.mallCategoryList", MallCategoryList.class);
	}

}
