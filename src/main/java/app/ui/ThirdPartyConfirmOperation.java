/*
 * DataDroid RequestService operation that confirms a third-party member's verification code. It
 * reads seven strings from the Request by the extra keys below and sends them as POST form fields
 * to the confirm URL from ApiConfig. It then parses the response body into a Bundle as a
 * ReturnCode under one result key. Connection, data and custom exceptions go up to the
 * RequestService that runs the operation.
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
import com.torlanix.data.model.apiresponse.ReturnCode;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public final class ThirdPartyConfirmOperation
  implements RequestService.Operation
{
  public static String apiCodeBindAccount = "API3223";
  public static String apiCodeCheckVerifyCode = "API3222";
  public static String apiCodeQueryStatus = "API3229";
  public static String apiCodeSendVerifyCode = "API3221";
  public static String apiCodeUnbindAccount = "API3224";
  /**
   * Public and not final, like the other key constants. The sender must put each value under these
   * exact keys for execute to find it.
   */
  public static String extraAppVer = "com.torlanix.extra.appver";
  public static String extraCellPhone;
  public static String extraCode;
  public static String extraDevice;
  public static String extraShopId;
  public static String extraSource;
  public static String extraToken;
  
  /**
   * The remaining extra keys are set when the class loads, before any execute call can read them.
   */
  static
  {
    extraToken = "com.torlanix.extra.token";
    extraSource = "com.torlanix.extra.source";
    extraDevice = "com.torlanix.extra.device";
    extraCellPhone = "com.torlanix.extra.cellphone";
    extraShopId = "com.torlanix.extra.shopid";
    extraCode = "com.torlanix.extra.code";
  }
  
  @Override
  public final Bundle execute(Context context, Request request)
    throws ConnectionException, DataException, CustomRequestException
  {
    ArrayList<BasicNameValuePair> params = new ArrayList<>();
    // The first argument of each pair is the form field name sent to the server, and the list
    // order is the order of the fields.
    params.add(new BasicNameValuePair("cellPhone", request.getString(extraCellPhone)));
    params.add(new BasicNameValuePair("shopId", request.getString(extraShopId)));
    params.add(new BasicNameValuePair("code", request.getString(extraCode)));
    params.add(new BasicNameValuePair("authSessionToken", request.getString(extraToken)));
    params.add(new BasicNameValuePair("source", request.getString(extraSource)));
    params.add(new BasicNameValuePair("device", request.getString(extraDevice)));
    params.add(new BasicNameValuePair("appVer", request.getString(extraAppVer)));
    NetworkConnection connection = new NetworkConnection(context, ApiConfig.getConfirmThirdpartyMemberVerifyCodeUrl());
    connection.setParameters(params);
    // With POST, the parameters are sent form-encoded in the request body rather than in the URL.
    connection.setMethod(NetworkConnection.Method.POST);
    // Only the response body is used; a failed connection throws from execute before parsing.
    String body = connection.execute().body;
    // The caller reads the parsed ReturnCode from the result Bundle under this key.
    return ApiResponseParser.parseToBundle(body, "com.torlanix.extra.newloginbase.thirdpartyConfirmVerifyCode", ReturnCode.class);
  }
}
