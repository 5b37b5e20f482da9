/*
 * Builds a datadroid request for the dial verification, taking the shop id, Facebook token and app
 * version from the shared AppStateHolder.
 */
package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Builds the dial-verify check of a Facebook member's phone (request 634), with the current
 * Facebook access token.
 */
public final class FbVerifyStrings implements RequestFactory2 {

    @Override
    public final Request createRequest(String cellPhone, String verifyType, String code) {
        AppStateHolder holder = AppStateHolder.getInstance();
        Request request = new Request(634);
        request.setMemoryCacheEnabled(true);
        request.put("cellPhone", cellPhone);
        request.put("shopId", String.valueOf(holder.getStateCode()));
        // Token and app version are sent as null when no state is held; verifyType and code are
        // not put into this request.
        request.put("token", holder.state != null ? holder.state.getTitle() : null);
        request.put("source", "AndroidApp");
        request.put("device", "Mobile");
        request.put("appVer", holder.state != null ? holder.state.getDescription() : null);
        return request;
    }
}
