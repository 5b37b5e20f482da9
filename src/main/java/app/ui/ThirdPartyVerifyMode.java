package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Builds the verify-code check of a phone registering as a shop member (request 625).
 */
public final class ThirdPartyVerifyMode implements RequestFactory2 {

    @Override
    public final Request createRequest(String cellPhone, String verifyType, String code) {
        Request request = new Request(625);
        request.setMemoryCacheEnabled(true);
        request.put("cellPhone", cellPhone);
        // The shop id is read from AppStateHolder when the request is built, not passed in by the
        // caller.
        request.put("shopId", String.valueOf(AppStateHolder.getInstance().getStateCode()));
        request.put("code", code);
        request.put("verifyType", verifyType);
        return request;
    }
}
