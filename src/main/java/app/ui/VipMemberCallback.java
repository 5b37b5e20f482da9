package app.ui;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;

/**
 * Handles the VIP member response. On return code API0001 or API0003 it stores the member code in
 * MemberPreferences, then starts the analytics trackers with the application.
 */
final class VipMemberCallback extends ErrorSubscriber
{
    private LoadWelcomeRunnable presenter;

    VipMemberCallback(LoadWelcomeRunnable paramLoadWelcomeRunnable)
    {
        this.presenter = paramLoadWelcomeRunnable;
    }

    public final void onNext(Object paramObject)
    {
        VipMemberDataRoot localVipMemberDataRoot = (VipMemberDataRoot)paramObject;
        // A null response or any other return code does nothing.
        if ((localVipMemberDataRoot != null) && ((ApiReturnCode.API0001.toString().equals(localVipMemberDataRoot.getReturnCode())) || (ApiReturnCode.API0003.toString().equals(localVipMemberDataRoot.getReturnCode()))))
        {
            MemberPreferences localMemberPreferences = new MemberPreferences();
            localMemberPreferences.putString("com.login.member.member.code", localVipMemberDataRoot.getDatum().getMemberCode());
            Analytics.initTrackers(this.presenter.activity.getApplication());
        }
    }
}
