/*
 * Datadroid operation that POSTs the request's shop id to the trace-shop insert URL and returns a
 * Bundle telling whether the add succeeded.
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

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class TraceShopAddOperation implements RequestService.Operation
{
  @Override
  public final Bundle execute(Context context, Request request)
    throws ConnectionException, DataException, CustomRequestException
  {
    ArrayList<BasicNameValuePair> parameters = new ArrayList<>();
    parameters.add(new BasicNameValuePair("shopId", request.getString("com.torlanix.extra.shopId")));
    NetworkConnection connection = new NetworkConnection(context, ApiConfig.getTraceShopInsertUrl());
    connection.setParameters(parameters);
    connection.setMethod(NetworkConnection.Method.POST);
    // SSL validation is switched off only when the API config has SSL disabled.
    if (!ApiConfig.getConfig().sslEnabled)
      connection.setSslValidationEnabled(false);
    boolean added = false;
    // matches needs the whole body to fit, so success means zero or more "" pairs followed only by
    // whitespace. An empty body or "" succeeds, while a body such as false does not.
    if (connection.execute().body.matches("(\"\")*(\\s*)"))
      added = true;
    Bundle bundle = new Bundle();
    bundle.putBoolean("com.torlanix.extra.traceShopAdd", added);
    return bundle;
  }
}
