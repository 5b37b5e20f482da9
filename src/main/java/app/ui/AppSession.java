/*
 * Keeps the user's login type in a private SharedPreferences file, exposed through a lazily
 * created process-wide instance. It also provides a static helper that reads a target from the
 * host activity's intent extras and launches it. getLoginType and setLoginType read and write one
 * integer key. openTarget may post a sticky login event that carries the target arguments. It then
 * instantiates the named class reflectively to choose between an activity launch, a
 * BaseWebFragment redirect or a generic content redirect, and finally finishes the host activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torlanix.event.LoginStickyEvent;

import de.greenrobot.event.EventBus;

public final class AppSession {
    /**
     * Opened once, when the singleton is built, so AppContext must already be initialised before
     * the first getInstance call.
     */
    public final SharedPreferences preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    PreferenceStore  tracker = new PreferenceStore(AppContext.getInstance());

    private FacebookLoginHelper store = new FacebookLoginHelper();
    
    /**
     * Set only by getInstance, on first use.
     */
    private static AppSession instance = null;

    /**
     * The outer check avoids locking once the instance exists. The inner check, made under the
     * class lock, stops two racing threads from each building an instance.
     */
    public static final AppSession getInstance() {
        if (instance == null) {
            synchronized (AppSession.class) {
                if (instance == null) {
                    instance = new AppSession();
                }
            }
        }

        return instance;
    }

    private AppSession() {    }

    /**
     * A missing key, or a stored code that matches none of Facebook, Torlanix or ThirdParty, gives
     * None.
     */
    public final LoginType getLoginType() {
        if (preferences.contains("com.torlanix.login.loginType")) {
            int loginType = preferences.getInt("com.torlanix.login.loginType", LoginType.None.code);
            if (loginType == LoginType.Facebook.code) {
                return LoginType.Facebook;
            }
            if (loginType == LoginType.Torlanix.code) {
                return LoginType.Torlanix;
            }
            if (loginType == LoginType.ThirdParty.code) {
                return LoginType.ThirdParty;
            }
            return LoginType.None;
        }
        return LoginType.None;
    }

    public final void setLoginType(LoginType loginType) {
        // apply() writes to disk asynchronously, but reads through the same preferences object see
        // the new code at once.
        preferences.edit().putInt("com.torlanix.login.loginType", loginType.code).apply();
    }

    /**
     * If the fragment is detached there is no activity, so the method returns without navigating
     * and without finishing anything.
     */
    public static void openTarget(final Fragment theFragment) {
        FragmentActivity activity = theFragment.getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = activity.getIntent();
        String realFragmentClassName = intent.getStringExtra("com.torlanix.extra.realFragmentName");
        Bundle b = activity.getIntent().getBundleExtra("com.torlanix.extra.targetArguments");

        // The flag defaults to false when absent, so the event is posted only when the bundle asks
        // for it. Being sticky, it still reaches subscribers that register after the post.
        if (b != null && b.getBoolean("bundle.extra.poststicky")) {
            LoginStickyEvent loginEvent = new LoginStickyEvent(b);
            EventBus.getDefault().postSticky(loginEvent);
        }

        if (realFragmentClassName != null) {
            try {
                // The class needs a public no-argument constructor. If the lookup or instantiation
                // fails, the error is printed, navigation is skipped and the activity still
                // finishes below.
                Class clazz = Class.forName(realFragmentClassName);
                Object instance = clazz.newInstance();

                // The new instance is used only for type tests. The launcher receives the class,
                // and this path does not pass on the bundle b.
                if (instance instanceof ShoppingCartActivity) {
                    ActivityNavigator launcher = new ActivityNavigator();
                    launcher.enterAnim = R.anim.enter_from_right;
                    launcher.exitAnim = R.anim.exit_hold;
                    launcher.activityClass = clazz;
                    launcher.navigate(theFragment.getActivity());
                } else if (instance instanceof Fragment) {
                    Fragment fragmentToOpen = (Fragment) instance;

                    // BaseWebFragment uses the content redirect builder; other fragments use an
                    // explicit action with slide animations.
                    if (fragmentToOpen instanceof BaseWebFragment) {
                        BaseWebFragment  openDest = (BaseWebFragment) fragmentToOpen;

                        // The builder is created from the fragment's runtime class and carries the
                        // target arguments through.
                        ContentRedirectBuilder contentRedirectBuilder = ContentRedirectBuilder.create(openDest.getClass());
                        contentRedirectBuilder.arguments = b;
                        contentRedirectBuilder.navigate(theFragment.getActivity());
                    } else {
                        ContentRedirectBuilder redirectBuilder = new ContentRedirectBuilder();
                        redirectBuilder.targetClass = fragmentToOpen.getClass();
                        // Every other fragment type is opened through this explicit action, with
                        // the same slide-in animation as the activity path.
                        redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
                        redirectBuilder.enterAnim = R.anim.enter_from_right;
                        redirectBuilder.exitAnim = R.anim.exit_hold;
                        redirectBuilder.arguments = b;

                        redirectBuilder.navigate(theFragment.getActivity());
                    }
                }
            } catch (ClassNotFoundException cnfe) {
                cnfe.printStackTrace();
            } catch (Exception ie) {
                ie.printStackTrace();
            }
        }

        // Reached after a successful launch, a skipped launch or a caught exception, so the host
        // activity closes whenever the fragment was attached on entry.
        theFragment.getActivity().finish();
    }
}
