package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Builds the verify-code resend for a third-party member's phone (request 624).
 */
public final class DefaultRequestFactory implements RequestFactory2 {

    @Override
    public final Request createRequest(String cellPhone, String verifyType, String code) {
        // The code argument is not used. The state code is read from the app state at call time.
        return RequestFactory.newVerifyCodeRequest(cellPhone, AppStateHolder.getInstance().getStateCode(), "ThirdParty",
                verifyType);
    }
}
