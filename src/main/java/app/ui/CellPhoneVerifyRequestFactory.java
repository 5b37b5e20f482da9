/*
 * Builds a memory-cached request of type 627 carrying the phone number, the verify type and a shop
 * id chosen from app state.
 */
package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

public final class CellPhoneVerifyRequestFactory implements RequestFactory2 {

    @Override
    public final Request createRequest(String cellPhoneNumber, String verifyType, String shopId) {
        // Stays -1 unless AppStateHolder holds a non-null state, in which case it is 2255; it is
        // sent as text, e.g. "-1".
        int shopIdInt = -1;
        if (AppStateHolder.getInstance().state != null) {
            shopIdInt = 2255;
        }

        Request request = new Request(627);
        request.setMemoryCacheEnabled(true);
        request.put("cellPhone", cellPhoneNumber);
        request.put("shopId", String.valueOf(shopIdInt));
        request.put("verifyType", verifyType);
        return request;
    }

}
