/*
 * Fetches one article's detail by GET to the article detail URL, with the article id from the
 * request as the single query field. The reply body is handed to the shared parser, which wraps an
 * InfomoduleGetArticleDetailModel in the bundle. No state is kept between calls.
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
import com.torlanix.data.model.infomodule.articledetail.InfomoduleGetArticleDetailModel;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Loads the article whose id the request carries and returns it under the articledetail key.
 */
public final class Operation1607 implements RequestService.Operation {

    @Override
    public final Bundle execute(Context context, Request request) throws ConnectionException, DataException,
            CustomRequestException {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // The caller must set the id under the bare key articleId; the namespaced keys used for
        // results do not apply here.
        params.add(new BasicNameValuePair("articleId", request.getString("articleId")));
        NetworkConnection connection = new NetworkConnection(context, ApiConfig.getArticleDetailUrl());
        connection.setParameters(params);
        connection.setMethod(NetworkConnection.Method.GET);
        // When the shared config reports sslEnabled as false, this connection skips certificate
        // validation.
        if (!ApiConfig.getConfig().sslEnabled) {
            connection.setSslValidationEnabled(false);
        }
        return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.infomodule.articledetail",
                InfomoduleGetArticleDetailModel.class);
    }
}
