/*
 * Process-wide holder of the app's preference stores, created once and then shared. logout removes
 * the signed-in user's data from each store it holds and from a few it opens on the spot. It then
 * pauses the ConfigSingletonB config if one exists, logs out of Facebook, and posts
 * "onUserLoggedOut" on the default EventBus last, so subscribers see preferences that are already
 * cleared in memory.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.login.LoginManager;

import de.greenrobot.event.EventBus;

public final class ContextHolder {

    private static ContextHolder instance;
    public final AppPreferences dataStore;
    public final SharedPreferences preferences;

    private FacebookPersonalData loginStore;
    private ShoppingCartCounter.CountPreferences cacheStore;
    private LoginPrefs sessionStore;

    /**
     * Synchronized so that two first-time callers cannot create two instances; the context
     * argument is ignored once the instance exists.
     */
    public static synchronized ContextHolder getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means a holder first created from an Activity does
            // not keep that Activity alive.
            instance = new ContextHolder(context.getApplicationContext());
        }
        return instance;
    }

    private ContextHolder(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; the MemberPreferences fallback in logout opens this same
        // file.
        this.preferences = context.getSharedPreferences("com.torlanix.shared.preference", 0);
        this.dataStore = AppPreferences.getInstance(context);
        this.loginStore = new FacebookPersonalData(context);
        this.cacheStore = new ShoppingCartCounter.CountPreferences(context);
        this.sessionStore = new LoginPrefs(context);
    }

    public final String getLoginSessionCookie() {
        // Returns null when no auth cookie is stored, including after logout.
        return this.dataStore.preferences.getString("com.torlanix.cookie.auth", null);
    }

    public final void logout() {
        LoginPrefs sessionStore = this.sessionStore;
        SharedPreferences.Editor editor = sessionStore.preferences.edit();
        editor.remove("com.login.member.typedef");
        editor.remove("com.login.member.fullname");
        editor.remove("com.login.member.gender");
        editor.apply();
        MemberPreferences memberPrefs = new MemberPreferences();
        // A fresh MemberPreferences may have no preferences yet, so it is pointed at the shared
        // file before being edited.
        if (memberPrefs.preferences == null) {
            memberPrefs.preferences = AppContext.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        }
        SharedPreferences.Editor memberEditor = memberPrefs.preferences.edit();
        memberEditor.remove("com.login.member.member.cardid");
        memberEditor.apply();
        SharedPreferences.Editor userEditor = this.preferences.edit();
        userEditor.remove("com.torlanix.user.name");
        userEditor.remove("com.torlanix.user.pic");
        userEditor.apply();
        ShoppingCartCounter.CountPreferences countPrefs = this.cacheStore;
        // The count key is removed only when present, and commit writes it synchronously, unlike
        // the apply calls around it.
        if (countPrefs.preferences.contains(ShoppingCartCounter.CountPreferences.KEY_COUNT)) {
            SharedPreferences.Editor countEditor = countPrefs.preferences.edit();
            countEditor.remove(ShoppingCartCounter.CountPreferences.KEY_COUNT);
            countEditor.commit();
        }
        CartPreferences cartPrefs = new CartPreferences(AppContext.getInstance());
        // Unlike the other stores, the cart file is emptied completely rather than key by key.
        cartPrefs.preferences.edit().clear().apply();
        AppPreferences appPrefs = this.dataStore;
        appPrefs.preferences.edit().remove("com.torlanix.cookie.auth").apply();
        FacebookPersonalData loginStore = this.loginStore;
        SharedPreferences.Editor loginEditor = loginStore.prefs.edit();
        loginEditor.clear();
        loginEditor.commit();
        AppSession appSession = AppSession.getInstance();
        appSession.preferences.edit().remove("torlaNixCellPhone").apply();
        ConfigSingletonB configSingleton = ConfigSingletonB.getInstance();
        if (configSingleton.config != null) {
            configSingleton.config.pause();
        }
        LoginManager.getInstance().logOut();
        EventBus.getDefault().post("onUserLoggedOut");
    }
}
