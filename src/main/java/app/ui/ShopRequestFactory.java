/*
 * Builds a verify-code request through RequestFactory.newVerifyCodeRequest from the phone number,
 * the verify type, a fixed name string, and shop id 2255 when AppStateHolder holds a state, else
 * -1.
 */
package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

public final class ShopRequestFactory implements RequestFactory2 {

    @Override
    public final Request createRequest(String cellPhoneNumber, String verifyType, String shopId) {
        AppStateHolder appStateHolder = AppStateHolder.getInstance();
        int shopIdInt = appStateHolder.state != null ? 2255 : -1;
        return RequestFactory.newVerifyCodeRequest(cellPhoneNumber, shopIdInt, "TorlaNix",
                verifyType);
    }
}
