package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Builds the verify-code check of a Facebook member's phone (request 632), with the current
 * Facebook access token.
 */
public final class FbVerifyMode implements RequestFactory2 {

    @Override
    public final Request createRequest(String cellPhone, String verifyType, String code) {
        AppStateHolder holder = AppStateHolder.getInstance();
        Request request = new Request(632);
        request.setMemoryCacheEnabled(true);
        request.put("cellPhone", cellPhone);
        request.put("shopId", String.valueOf(holder.getStateCode()));
        request.put("code", code);
        request.put("token", holder.state != null ? holder.state.getTitle() : null);
        request.put("verifyType", verifyType);
        return request;
    }
}
