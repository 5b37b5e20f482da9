/*
 * Implements MemberZoneView for LoginHostActivity, mostly by forwarding to the host's login,
 * navigation and helper objects. After a login it stores the AUTH cookie and any Facebook profile
 * data, posts a login event, and sends a bind request and a member request. Loaded member data is
 * written to member preferences, and then a badge event is posted. Other methods register or
 * unregister fragments with the default EventBus, pass activity results to Facebook, stop Facebook
 * tracking and open the third-party login screen. getDescription returns text rebuilt from a
 * static byte array.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.Profile;
import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.event.SideBarMemberZoneBadgeEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.net.HttpCookie;
import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public final class MemberZoneActions implements MemberZoneView
{
    private static int cipherCounter = 0;
    private static int cipherRound = 1;
    private static final byte[] encodedText = {37, -70, -85, 46, -3, 4, 4, -5, 3};
    /**
     * Host activity whose presenter, loginState, navigator and eventBus fields the methods below
     * read.
     */
    private LoginHostActivity host;

    MemberZoneActions(LoginHostActivity host)
    {
        this.host = host;
    }

    @Override
    public final String getTitle()
    {
        // The value returned is FacebookLoginHelper's access token.
        return FacebookLoginHelper.getAccessToken();
    }

    @Override
    public final String getDescription()
    {
        try
        {
            // The text is rebuilt on each call and interned, so repeated calls return the same
            // String instance. The catch only rethrows.
            return decodeText((short) 0, (byte) 0, (short) 0).intern();
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    @Override
    public final void setTitle(String cellPhone)
    {
        // Stores the cell phone under "torlaNixCellPhone" in the login session preferences; apply
        // writes asynchronously.
        AppSession.getInstance().preferences.edit().putString("torlaNixCellPhone", cellPhone).apply();
    }

    @Override
    public final void fetchTraceData(Context context, RequestSender requestSender)
    {
        // loginSession and userInfo both refer to the host's presenter session, which receives the
        // profile name and picture URL below.
        AppSession loginSession = this.host.presenter;
        // The AUTH cookie must exist for the API URL when this runs, because its value is read
        // without a null check.
        HttpCookie cookie = CookieUtils.findCookie(ApiConfig.getApiUrl(), "AUTH");
        ContextHolder sessionManager = ContextHolder.getInstance(context);
        String value = cookie.getValue();
        // The cookie value is kept under "com.torlanix.cookie.auth", and the cookie is then set
        // for all domains through CookieUtils. After that come the toast, the geofence refresh and
        // the login event.
        sessionManager.preferences.edit().putString("com.torlanix.cookie.auth", value).apply();
        CookieUtils.setCookieForAllDomains(cookie);
        AppHelper.showShortToast(context, "\u767b\u5165\u6210\u529f");
        AppPreferences.scheduleGeofenceRefresh(context);
        EventBus.getDefault().post("onUserLoggedIn");
        AppSession userInfo = loginSession;
        Profile profile = FacebookLoginHelper.getCurrentProfile();
        // Facebook data is saved only when a current profile exists. The id and name go to
        // FacebookPersonalData, each through its own committed editor. The name and a picture URL
        // built from the id go to the session preferences.
        if (profile != null)
        {
            FacebookPersonalData facebookUser = new FacebookPersonalData(AppContext.getInstance());
            String id = profile.getId();
            SharedPreferences.Editor idEditor = facebookUser.prefs.edit();
            idEditor.putString("id", id);
            idEditor.commit();
            String name = profile.getName();
            SharedPreferences.Editor nameEditor = facebookUser.prefs.edit();
            nameEditor.putString("name", name);
            nameEditor.commit();
            String customerName = profile.getName();
            String pictureUrl = String.format("https://graph.facebook.com/v2.6/%s/picture?type=small", profile.getId());
            SharedPreferences.Editor userEditor = userInfo.preferences.edit();
            userEditor.putString("com.torlanix.user.name", customerName);
            userEditor.putString("com.torlanix.user.pic", pictureUrl);
            userEditor.commit();
        }
        // Two requests follow in order: a bind request built for code 2255 with the
        // location-member flag, then request type 605 with its memory cache turned on.
        requestSender.sendRequest(Task.TaskCompletion.buildBindRequest(2255, ApiConfig.getConfig().hasLocationMemberModule));
        Request request = new Request(605);
        request.setMemoryCacheEnabled(true);
        requestSender.sendRequest(request);
    }

    @Override
    public final void onFinish()
    {
        FacebookLoginHelper facebookLoginHelper = this.host.loginState;
        // Both the token tracker and the profile tracker of the host's FacebookLoginHelper are
        // stopped.
        facebookLoginHelper.tokenHelper.stopTracking();
        facebookLoginHelper.profileHelper.stopTracking();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only the Facebook login request code reaches the progress: resultCode -1 shows it while
        // the token is checked, anything else hides it.
        if (FacebookLoginHelper.getRequestCode() == requestCode)
        {
            if (-1 == resultCode)
            {
                // Each branch does nothing when no service is held by ActionCallbackHolder.
                ActionCallbackHolder dispatcher = ActionCallbackHolder.getInstance();
                if (dispatcher.service != null)
                {
                    dispatcher.service.onPrimaryAction();
                }
            }
            else
            {
                ActionCallbackHolder dispatcher = ActionCallbackHolder.getInstance();
                if (dispatcher.service != null)
                {
                    dispatcher.service.onSecondaryAction();
                }
            }
        }
        // Every result, whatever its request code, still goes to the Facebook callback manager
        // after the progress handling above.
        this.host.loginState.callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void replaceFragment(Fragment fragment)
    {
        // Only unregisters the fragment from the default EventBus; no fragment transaction happens
        // here. This pairs with addFragment.
        EventBus.getDefault().unregister(fragment);
        AppHelper.noOp();
    }

    @Override
    public final void addFragment(Fragment fragment)
    {
        // Registers the fragment as a subscriber on the default EventBus; replaceFragment undoes
        // this.
        EventBus.getDefault().register(fragment);
        AppHelper.noOp();
    }

    @Override
    public final void showFragment(Fragment fragment)
    {
        // Sticky registration also delivers the latest sticky event of each subscribed type at
        // once, and onResult can remove such an event.
        EventBus.getDefault().registerSticky(fragment);
    }

    @Override
    public final void onMemberDataLoaded(VipMemberDataRoot memberData)
    {
        // The member type is saved first. The card id and member code then go to
        // MemberPreferences, and trackers are set up before the optional name and gender.
        LoginPrefs memberStore = this.host.navigator;
        memberStore.saveMemberTypeDef(memberData);
        MemberPreferences memberPreferences = new MemberPreferences();
        // getDatum and getVipShopMemberCard are used without null checks, so the loaded data must
        // carry both.
        memberPreferences.setCardId(memberData.getDatum().getVipShopMemberCard().getId());
        memberPreferences.putString("com.login.member.member.code", memberData.getDatum().getMemberCode());
        Analytics.initTrackers(AppContext.getApp());
        // Full name and gender are stored only when a VIP member with a status type exists. Gender
        // is written with apply, so it is saved asynchronously.
        if (memberData.getDatum().getVipMember() != null && memberData.getDatum().getVipMember().getStatusTypeDef() != null)
        {
            memberStore.saveMemberFullName(memberData);
            long gender = memberData.getDatum().getVipMemberInfo().getGender();
            SharedPreferences.Editor editor = memberStore.preferences.edit();
            editor.putLong("com.login.member.gender", gender);
            editor.apply();
        }
        // The badge event is posted whether or not the name and gender were stored.
        EventBus.getDefault().post(new SideBarMemberZoneBadgeEvent());
    }

    @Override
    public final void onDataReady()
    {
        MemberDataCallback memberDataCallback = new MemberDataCallback(this.host);
        // The cart item count is requested for the configured shop id, and its result goes to the
        // member callback.
        TorlaNixApiClient.getShoppingCartItemCount(AppContext.getServerConfig().shopId).subscribe(memberDataCallback);
    }

    @Override
    public final void setLocation(String url)
    {
        LoginHostActivity activity = this.host;
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        // Opens the third-party login screen with the URL passed as the "com.torlanix.extra.url"
        // argument.
        ContentRedirectBuilder builder = ContentRedirectBuilder.create(ThirdPartyLoginFragment.class);
        builder.arguments = bundle;
        builder.navigate(activity);
    }

    @Override
    public final void clearMemberData()
    {
        // Clearing is delegated to the host's static clearMemberZone.
        LoginHostActivity.clearMemberZone(this.host);
    }

    @Override
    public final void onResult(Object result)
    {
        // Removes the object only if it is the current sticky event of its type, the counterpart
        // of showFragment's sticky registration.
        EventBus.getDefault().removeStickyEvent(result);
    }

    @Override
    public final void onTraceListLoaded(ArrayList<TraceSalePage> traceSalePages)
    {
        // The trace list is handed to the object held in the host's eventBus field.
        this.host.eventBus.saveTraceList(traceSalePages);
    }

    @Override
    public final void onLogout()
    {
        // Calls FacebookLoginHelper.loginWithFacebook with the host activity.
        FacebookLoginHelper.loginWithFacebook(this.host);
    }

    @Override
    public final void onFacebookRegistered()
    {
        // Records a Facebook registration in analytics for the host.
        Analytics.trackFbRegistration(this.host);
    }

    @Override
    public final void onTorlaNixRegistered()
    {
        // Records a non-Facebook registration in analytics for the host.
        Analytics.trackRegistration(this.host);
    }

    // Rebuilds the text held in encodedText.
    private static String decodeText(short unusedShort, byte unusedByte, short unusedShort2)
    {
        // The output is six bytes. The first is 50, and each next byte is the previous value plus
        // the next encodedText entry minus one, reading entries from index 4 onward.
        int current = 50;
        int outIndex = 0;
        byte[] source;
        try
        {
            source = encodedText;
        }
        catch (Exception e)
        {
            throw e;
        }
        int inIndex;
        byte[] decoded;
        try
        {
            inIndex = 0 + 4;
            decoded = new byte[6];
        }
        catch (Exception e)
        {
            throw e;
        }
        nextByte: while (true)
        {
            decoded[outIndex] = (byte) current;
            if (++outIndex != 6)
            {
                readByte: while (true)
                {
                    byte delta = source[inIndex];
                    // The counter parity only chooses which branch runs. Both branches add delta
                    // minus one and advance inIndex, and both later write current as the next
                    // byte.
                    int step = cipherCounter + 117;
                    cipherRound = step % 128;
                    int branch = 0;
                    int active;
                    if (step % 2 == 0)
                    {
                        branch = 1;
                        active = 1;
                    }
                    else
                    {
                        active = 0;
                    }
                    while (true)
                    {
                        if (active != 0)
                        {
                            switch (branch)
                            {
                                case 0:
                                    current = delta + current - 1;
                                    inIndex++;
                                    break;
                                case 1:
                                    current = delta + current - 1;
                                    inIndex++;
                                    break;
                                default:
                                    active = 0;
                                    continue;
                            }
                            int nextStep = cipherRound + 19;
                            cipherCounter = nextStep % 128;
                            int target = 0;
                            int pending;
                            if (nextStep % 2 != 0)
                            {
                                pending = 0;
                            }
                            else
                            {
                                target = 0;
                                pending = 1;
                            }
                            while (true)
                            {
                                if (pending != 0)
                                {
                                    switch (target)
                                    {
                                        case 0:
                                            continue nextByte;
                                        case 1:
                                            decoded[outIndex] = (byte) current;
                                            if (++outIndex == 6)
                                            {
                                                break readByte;
                                            }
                                            continue readByte;
                                        default:
                                            pending = 0;
                                            continue;
                                    }
                                }
                                target = 1;
                                pending = 1;
                            }
                        }
                        branch = 0;
                        active = 1;
                    }
                }
            }
            // The hibyte constructor turns each byte into a char with a high byte of 0.
            return new String(decoded, 0);
        }
    }
}
