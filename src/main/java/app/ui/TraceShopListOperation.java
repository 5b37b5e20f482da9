/*
 * Datadroid operation that POSTs to the trace-shop list URL with no parameters and turns the
 * response body into a result Bundle holding a TraceShopList.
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
import com.torlanix.data.model.trace.TraceShopList;

public final class TraceShopListOperation implements RequestService.Operation
{
  @Override
  public final Bundle execute(Context context, Request request)
    throws ConnectionException, DataException, CustomRequestException
  {
    NetworkConnection connection = new NetworkConnection(context, ApiConfig.getTraceShopListUrl());
    connection.setMethod(NetworkConnection.Method.POST);
    // SSL validation is switched off when the API config has SSL disabled; otherwise the
    // connection keeps its default validation.
    if (!ApiConfig.getConfig().sslEnabled)
      connection.setSslValidationEnabled(false);
    // The parsed TraceShopList is stored under "com.torlanix.extra.traceShopList".
    return ApiResponseParser.parseToBundle(connection.execute().body, "com.torlanix.extra.traceShopList", TraceShopList.class);
  }
}
