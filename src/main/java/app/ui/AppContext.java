/*
 * Application subclass that, at process start, sets up crash reporting, analytics, image loading
 * and an HTTP response cache. It then builds one CdnConfig of server hosts and five
 * Retrofit-backed services, and registers those services with the shared API client. The host
 * strings come from decodeString over decodeTable, and the same arguments feed both the
 * crash-report keys and the config builder. A system property can replace every host after the
 * config is built; only then is the config stored and published through ApiConfig, so later
 * readers see the final hosts. The static getters return null or throw until onCreate has run.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.torlanix.data.Builder;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import retrofit2.Retrofit;

public class AppContext extends MultiDexApplication implements AppComponentHost {

    public String note = "";

    /**
     * Set early in onCreate and read by every static getter, so calling them before that point
     * yields null or a NullPointerException.
     */
    private static AppContext instance;
    private static int state = 0;
    private static final byte[] decodeTable = new byte[]{97, 38, 19, -15, 4, 18, 12, 1, 5, 5, -58, 17, -2, 66, -6, 14, -53, 59, 18, 4, 2, 9, 9, 0, 8, 21, -1, -49, 2, 17, -2, 66, -6, 14, -53, 59, 18, 4, -12, 3, 5, 21, -1, -53, 17, -2, 66, -6, 14, -53, 59, 18, 4, 9, -67, 17, -2, 66, -6, 14, -53, 59, 18, 4, 41, -6, 4, 25, -5, 12, 5, -27, 30, 14, -5, 9, 19};

    /**
     * Assigned in onCreate only after any host override, and read through getServerConfig.
     */
    CdnConfig serverConfig;

    UserAgentInterceptor apiSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Startup options are switched off and applied before the instance is published or any SDK
        // starts.
        StartupOptions startupOptions = StartupOptionsProvider.get();
        startupOptions.enabled = false;
        startupOptions.apply();
        instance = this;

        // Install the HTTP response cache where the platform provides it
        File httpCacheDir = new File(getCacheDir(), "http");

        // Reflection lets startup run where HttpResponseCache is absent, and any failure is
        // swallowed so the app goes on uncached. The size is 50 * 1024 * 1024 = 52,428,800 bytes.
        try {
            Class.forName("android.net.http.HttpResponseCache")
                    .getMethod("install", File.class, long.class)
                    .invoke(null, httpCacheDir, 50L * 1024 * 1024);
        } catch (Exception httpResponseCacheNotAvailable) {
        }

        FacebookSdk.sdkInitialize(getApplicationContext());
        Fabric.with(this,
                new Crashlytics.Builder()
                        .disabled(false)
                        .build());

        MemberPreferences init_mem_prefs = new MemberPreferences();
        LoginPrefs init_login_prefs = new LoginPrefs(this);

        // A card id of -1 is skipped, so the identifier is set only for a stored card; for
        // example, card 17 gives "MemberCardId:17".
        if (init_mem_prefs.getCardId() != -1) {
            Crashlytics.setUserIdentifier("MemberCardId:" + String.valueOf(init_mem_prefs.getCardId()));
        }
        // The name is read twice from the same key, and an empty or missing value leaves the
        // reported user name unset.
        if (!init_login_prefs.preferences.getString("com.login.member.fullname", "").equals("")) {
            Crashlytics.setUserName(init_login_prefs.preferences.getString("com.login.member.fullname", ""));
        }

        ImageLoader.init(this, R.drawable.placeholderpic);

        // The shop id matches the one given to Builder below. Each host key uses the same
        // decodeString arguments as its builder call, except the web server key, whose arguments
        // appear nowhere else.
        Crashlytics.getInstance().core.setInt("BuildConfig.SHOP_ID", 2255);
        Crashlytics.getInstance().core.setString("BuildConfig.API_SERVER_HOST_NAME", decodeString(33, (byte) (decodeTable[21] + 1), (byte) decodeTable[23]));
        Crashlytics.getInstance().core.setString("BuildConfig.API2_SERVER_HOST_NAME", decodeString((byte) (decodeTable[25] - 1), (byte) decodeTable[24], (byte) (decodeTable[25] + 1)));
        Crashlytics.getInstance().core.setString("BuildConfig.CDN_SERVER_HOST_NAME", decodeString(33, (byte) (decodeTable[21] + 1), (byte) decodeTable[23]));
        Crashlytics.getInstance().core.setString("BuildConfig.ECOUPON_SERVER_HOST_NAME", decodeString((byte) decodeTable[26], (byte) (decodeTable[26] & 0xb), (byte) decodeTable[5]));
        Crashlytics.getInstance().core.setString("BuildConfig.WEB_SERVER_HOST_NAME", decodeString(48, (byte) -decodeTable[14], (byte) decodeTable[39]));

        // Built before the property check, so the builder's hosts act only as defaults, and fields
        // assigned later on config win.
        CdnConfig config =
                new Builder(2255)
                        .webApiServer(decodeString(33, (byte) (decodeTable[21] + 1), (byte) decodeTable[23]))
                        .appDomainServer(StringDecoder.getSecondValue())
                        .api2Server(decodeString((byte) (decodeTable[25] - 1), (byte) decodeTable[24], (byte) (decodeTable[25] + 1)))
                        .cdnServer(decodeString(33, (byte) (decodeTable[21] + 1), (byte) decodeTable[23]))
                        .ecouponServer(decodeString((byte) decodeTable[26], (byte) (decodeTable[26] & 0xb), (byte) decodeTable[5]))
                        .websiteDomain(StringDecoder.getFirstValue())
                        .aesCipher(new AesCipher(TabTitles.cipherKey, TabTitles.cipherIv, TabTitles.cipherSalt))
                        .logger(new DataLogger(Log.DEBUG))
                        .appVer(decodeString((byte) -decodeTable[3], (byte) decodeTable[23], (byte) (decodeTable[23] | 0x45)))
                        .enableDataDroidLog(TabTitles.dataDroidLogEnabled)
                        .enableSSL(!TabTitles.sslDisabled)
                        .isOverrideHostNameVerify(TabTitles.hostNameVerifyOverride)
                        .locationMemberModule(TabTitles.keyValues.containsKey(decodeString((byte) decodeTable[17], (byte) decodeTable[24], (byte) (decodeTable[24] | 0x23))))
                        .build();

        // A stand-in server given as "host:port" in the system property app.server answers for
        // every host, as a test sets it; without it the hosts above stay.
        String server = System.getProperty("app.server");
        // The override writes the fields of the built object, so it also replaces the app and
        // website domains that came from StringDecoder.
        if (server != null) {
            config.apiServerHostName = config.api2ServerHostName = config.cdnServerHostName = server;
            config.ecouponServerHostName = config.appDomainName = config.websiteDomainName = server;
        }

        // Stored and published only after the override, so getServerConfig and ApiConfig hand out
        // the final hosts.
        serverConfig = config;
        ApiConfig.setConfig(serverConfig);

        // One interceptor instance is shared by every Retrofit client built below.
        apiSession = new UserAgentInterceptor(this);

        Analytics.initTrackers(this);

        Retrofit retrofit;

        retrofit = StoreBusinessHours.configureRetrofit(new Retrofit.Builder().baseUrl("https://" + config.apiServerHostName), config, apiSession, null)
                .build();
        WebApiService webApiService = retrofit.create(WebApiService.class);

        retrofit = StoreBusinessHours.configureRetrofit(new Retrofit.Builder().baseUrl("https://" + config.api2ServerHostName), config, apiSession, null).build();
        Api2Service api2Service = retrofit.create(Api2Service.class);

        retrofit = StoreBusinessHours.configureRetrofit(new Retrofit.Builder().baseUrl("https://" + config.ecouponServerHostName), config, apiSession, null).build();
        ECouponService eCouponService = retrofit.create(ECouponService.class);

        // The CDN service is built by a helper from config rather than from a base URL here, so
        // cdnServerHostName reaches it only through config.
        CdnService cdnService = StoreBusinessHours.createCdnService(config, apiSession, null);

        // Graph API calls keep the /v2.6/ path; with the property set, they go to that server
        // under the same path.
        retrofit = StoreBusinessHours.configureRetrofit(new Retrofit.Builder().baseUrl(server != null ? "https://" + server + "/v2.6/" : "https://graph.facebook.com/v2.6/"), config, apiSession, null).build();
        FacebookApiService facebookService = retrofit.create(FacebookApiService.class);

        // All five services are handed over together in one call, after each has been built.
        TorlaNixApiClient.initServices(webApiService, api2Service, eCouponService, cdnService, facebookService);

        // Created last, so getAppStore returns null if read before onCreate finishes.
        appStore = new ShopThemeHolder();
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static AppContext getApp() {
        return instance;
    }

    /**
     * Throws NullPointerException before onCreate has set the instance.
     */
    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static CdnConfig getServerConfig() {
        return instance.serverConfig;
    }

    private DeepLinkRouter moduleHolder = null;

    /**
     * The router is created on the first call and the same object is returned afterwards.
     */
    @Override
    public final NavigatorFactory getModuleHolder() {
        if (moduleHolder == null) {
            moduleHolder = new DeepLinkRouter();
        }
        return moduleHolder;
    }

    private ShopThemeHolder appStore;

    public static ShopThemeHolder getAppStore() {
        return instance.appStore;
    }

    // Rebuilds an obfuscated string from the decode table
    private static String decodeString(int data, byte initial, byte delta) {
        // The result length is initial + 6 and the first char is 119 - delta. Each next char adds
        // decodeTable[position] - 6, with position starting at data + 5. A call therefore reads
        // initial + 5 entries from index data + 5 on. A length of zero or less, or an index past
        // the table's end, throws.
        int index = 0;
        int position = (data + 4);
        int value = (119 - delta);
        int length = (initial + 6);
        byte[] result = new byte[length];

        while (true) {
            result[index] = (byte) value;
            index = (index + 1);

            if (index == length) {
                // String(byte[], int) with high byte 0 maps each byte to the char of its unsigned
                // value, so no charset is involved. intern makes equal results share one object.
                return new String(result, 0).intern();
            }

            position = (position + 1);
            // value is summed as an int and cast to byte on store, so it wraps modulo 256.
            value = (value + decodeTable[position] - 6);
        }
    }

    /**
     * MultiDex.install runs after the base context is attached and before onCreate, so classes
     * from secondary dex files can load during startup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
