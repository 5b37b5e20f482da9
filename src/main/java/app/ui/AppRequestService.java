/*
 * Background request service that turns an integer request type into the operation object that
 * runs it, and turns an operation's custom failure into a logged crash report plus an error
 * bundle. A Request built elsewhere carries one of the type codes handled in getOperationForType,
 * and the service looks up the matching Operation through that method. A custom failure from an
 * operation comes back through onCustomRequestException. Up to five requests can be worked on at
 * the same time. The service keeps no per-request state, because every lookup builds a new
 * operation.
 */
package app.ui;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;

public final class AppRequestService extends RequestService {
    private static AppConstants defaultHelper = new AppConstants();

    @Override
    protected final int getMaximumNumberOfThreads() {
        // Caps the service's worker pool, so at most five requests are processed concurrently and
        // any further ones wait for a free thread.
        return 5;
    }

    @Override
    public final Operation getOperationForType(int i) {
        // Every call builds a fresh operation, so no operation instance is shared between two
        // requests running at once. The integer must equal the request type set on the Request by
        // the sender; for example, BaseInfoModuleFragment reacts to finished requests of type
        // 1605, 1607 and 1609, which are served here by Operation1605, Operation1607 and
        // Operation1609. Case order is irrelevant to the switch, which is why codes such as 1508
        // can come before 1504. A new request type needs its own case, and reusing an existing
        // code would not compile.
        switch (i) {
            case 100:
                return new ShopCategoryOperation();
            case 101:
                return new MallCategoryListOperation();
            case 201:
                return new LayoutTemplateOperation();
            case 302:
                return new Operation302();
            case 500:
                return new SalePageRequest();
            case 502:
                return new Operation502();
            case 510:
                return new RealTimeSoldQtyOperation();
            case 503:
                return new SalePagePriceOperation();
            case 505:
                return new Operation505();
            case 509:
                return new Operation509();
            case 605:
                return new MergeFavoritesOperation();
            case 621:
                return new RegisterStatusOperation();
            case 622:
                return new Operation622();
            case 623:
                return new GetPhoneDialVerifyStatusRequest();
            case 624:
                return new ResendVerifyCodeRequest();
            case 625:
                return new ConfirmVerifyCodeOperation();
            case 627:
                return new Operation627();
            case 628:
                return new RegisterRequest2();
            case 634:
                return new FbConfirmPhoneDialVerifyRequest();
            case 629:
                return new NewLoginRequest();
            case 630:
                return new FacebookRegisterStatusRequest();
            case 631:
                return new RegisterRequest();
            case 632:
                return new Operation632();
            case 635:
                return new Operation635();
            case 636:
                return new ResetPasswordRequest2();
            case 637:
                return new ResetPasswordRequest();
            case 638:
                return new ChangePasswordOperation();
            case 639:
                return new LoginThirdPartyOperation();
            case 640:
                return new ThirdPartyRegisterOperation();
            case 641:
                return new ThirdPartyConfirmOperation();
            case 642:
                return new CellPhoneVerifyOperation();
            case 700:
                return new NotifyRegisterOperation();
            case 703:
                return new PostActionOperation();
            case 704:
                return new GcmTokenUpdateOperation();
            case 705:
                return new NotifyProfileOperation();
            case 706:
                return new NotifyMessageOperation();
            case 707:
                return new NotifyMessageCountOperation();
            case 709:
                return new AppNotificationOperation();
            case 710:
                return new Operation710();
            case 800:
                return new Operation800();
            case 801:
                return new Operation801();
            case 802:
                return new TraceSalePageListOperation();
            case 803:
                return new Operation803();
            case 804:
                return new TraceShopAddOperation();
            case 805:
                return new TraceShopCountOperation();
            case 806:
                return new TraceShopListOperation();
            case 807:
                return new TraceShopDelOperation();
            case 900:
                return new Operation900();
            case 901:
                return new ShoppingCartCountOperation();
            case 1000:
                return new PromoteAppHomeOperation();
            case 1002:
                return new Operation1002();
            case 1003:
                return new FreeGiftSalePageOperation();
            case 1101:
                return new ShopIntroductionOperation();
            case 1300:
                return new LbsListOperation();
            case 1501:
                return new CouponListOperation();
            case 1502:
                return new Operation1502();
            case 1503:
                return new Operation1503();
            case 1508:
                return new CouponUseOperation();
            case 1504:
                return new CouponUseOperation2();
            case 1505:
                return new CouponTakeOperation();
            case 1601:
                return new Operation1601();
            case 1604:
                return new Operation1604();
            case 1605:
                return new Operation1605();
            case 1606:
                return new InfomoduleArticleListRequest();
            case 1607:
                return new Operation1607();
            case 1608:
                return new InfomoduleVideoListRequest();
            case 1609:
                return new Operation1609();
            case 1802:
                return new NonVipOpenCardOperation();
            case 1803:
                return new MemberCardPresentOperation();
            case 1804:
                return new BirthdayPresentOperation();
            case 1805:
                return new VipShopInfoOperation();
            case 1806:
                return new Operation1806();
            case 2101:
                return new ActivityDetailOperation();
            case 3000:
                return new Operation3000();
            case 3004:
                return new PickByCodeOperation();
            case 3001:
                return new SessionKeys();
            case 3002:
                return new EcouponRequestOperation();
            case 3003:
                return new LoginKeys();
            case 3008:
                return new Operation3008();
            case 3014:
                return new FirstDownloadRequestKeys();
            case 4000:
                return new AnnouncementOperation();
            case 7000:
                return new VipInfoOperation();
            case 7001:
                return new TakeActivationGiftOperation();
            case 7002:
                return new MemberItemOperation();
            case 7003:
                return new VipMemberPostAltOperation2();
            case 7004:
                return new VipMemberPostAltOperation();
            case 7005:
                return new VipMemberPostOperation();
            case 8000:
                return new Operation8000();
            case 8001:
                return new LocationBeaconOperation();
            case 9000:
                return new RefereeSettingOperation();
            case 9001:
                return new Operation9001();
            case 9002:
                return new RefereeEmployeeListOperation();
            case 9003:
                return new RefereeInsertOperation();
            case 10000:
                return new RewardPointListOperation();
            case 10001:
                return new RewardPointDetailOperation();
            case 10002:
                return new MemberRewardPointOperation();
            case 12000:
                return new ThirdPartyAuthOperation();
            case 12001:
                return new CouponRequestKeys();
            case 12002:
                return new ThirdPartyLoginOperation();
            case 14000:
                return new VipMemberBenefitsOperation();
            case 15000:
                return new MallConfigOperation();
            default:
                // Any type without a case gets null rather than an operation, so a request whose
                // type was never registered above has nothing to run it.
                return null;
        }
    }

    /**
     * Builds a synthetic exception whose text combines the cause, the numeric request type and the
     * failure message, so the crash report shows which request type failed without a stack trace
     * from the network layer. For example, a type-621 failure with message "busy" and no cause
     * logs "Error: null Request: 621 Response: busy".
     */
    @Override
    protected final Bundle onCustomRequestException(Request request, CustomRequestException customRequestException) {
        // getCause() may be null here, so it is converted with String.valueOf.
        Crashlytics.logException(new Exception("Error: " + String.valueOf(customRequestException.getCause()) + " Request: " + request.getRequestType() + " Response: " + customRequestException
                .getMessage()));
        // The returned bundle is the result data handed to listeners' onRequestCustomError.
        // BaseRequestActivity's handler ignores its contents and shows a default toast, so a
        // listener that wants the message must read it itself.
        Bundle b = new Bundle();
        // The extra holds only the exception message, which may itself be null, and none of the
        // cause or the request type.
        b.putString("com.torlanix.extra.errorMessage", customRequestException.getMessage());
        return b;
    }
}
