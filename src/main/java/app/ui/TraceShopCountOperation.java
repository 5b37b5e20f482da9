/*
 * Datadroid operation that POSTs to the trace-shop count URL, parses the body as an Integer and
 * returns it in a Bundle under "com.torlanix.extra.traceShopCount".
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

public final class TraceShopCountOperation implements RequestService.Operation
{
  @Override
  public final Bundle execute(Context context, Request request)
    throws ConnectionException, DataException, CustomRequestException
  {
    NetworkConnection connection = new NetworkConnection(context, ApiConfig.getTraceShopCountUrl());
    connection.setMethod(NetworkConnection.Method.POST);
    // As with the other trace-shop operations, SSL validation is switched off when the API config
    // has SSL disabled.
    if (!ApiConfig.getConfig().sslEnabled)
      connection.setSslValidationEnabled(false);
    Integer count;
    count = (Integer)ApiResponseParser.fromJson(connection.execute().body, Integer.class);
    Bundle bundle = new Bundle();
    // putInt unboxes count, so a null result from fromJson throws NullPointerException here.
    bundle.putInt("com.torlanix.extra.traceShopCount", count);
    return bundle;
  }
}
