/*
 * Process-wide holder for the current SettingsModel, reached through SingletonHolder.getInstance.
 * init wires a SettingsLoader once from the onboarding context and the settings spec.
 * loadCachedSettings and loadSettingsSkippingCache ask that loader for settings, publish the
 * result in settingsRef and release readyLatch. awaitSettings blocks until one of those loads has
 * run, then returns whatever settingsRef holds, which may be null. init must run before either
 * load method, because both dereference the loader.
 */
package app.ui;

import android.content.Context;

import io.fabric.sdk.android.Onboarding;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class SettingsController
{
    /**
     * Latest published settings; every load replaces it, and it is null when that load found
     * nothing.
     */
    public final AtomicReference<SettingsModel> settingsRef;

    /**
     * Count of one: the first load releases all current and future waiters, and later loads never
     * block them again.
     */
    private final CountDownLatch readyLatch;
    private       SettingsLoader controller;
    private boolean initialized;

    private SettingsController() {
        this.settingsRef = new AtomicReference<SettingsModel>();
        this.readyLatch = new CountDownLatch(1);
        this.initialized = false;
    }

    /**
     * Synchronized and idempotent: after the first call it returns at once and ignores any new
     * arguments.
     */
    public synchronized SettingsController init(final Onboarding onboarding,
                                                final SettingsSpec settingsSpec,
                                                final ProviderSpec providerSpec,
                                                final String buildType,
                                                final String sdkVersion,
                                                final String sdkVersionString) {
        if (this.initialized) {
            return this;
        }
        if (this.controller == null) {
            final Context context = onboarding.getContext();
            final String applicationId = settingsSpec.identifier;
            final InstallationId idProvider = new InstallationId();
            final String installationId = idProvider.resolve(context);
            final ParsingStrategy parsingStrategy = settingsSpec.parser;
            final String versionString = settingsSpec.version;
            final String version = parsingStrategy.parse(versionString);
            final SettingsStore settingsStore = new SettingsStore();
            final SettingsCache settingsCache = new SettingsCache();
            final SettingsFetcher fetcher = new SettingsFetcher(onboarding);
            final String kitVersion = DeviceInfo.getOsBuildVersion(context);
            // Endpoint for the retriever, with the application id filled into the path; Locale.US
            // keeps the formatting independent of the device locale.
            final String settingsUrlFormat = "https://settings.crashlytics.com/spi/v2/platforms/android/apps/%s/settings";
            final String settingsUrl = String.format(Locale.US, settingsUrlFormat, applicationId);
            final SettingsRetriever retriever = new SettingsRetriever(onboarding, sdkVersionString, settingsUrl, providerSpec);
            // A second URL, built by the spec from the installation and application ids, is the
            // one carried in the request.
            final String urlString = settingsSpec.buildUrl(installationId, applicationId);
            final String rawModel = DeviceInfo.getModel(context);
            final String model = DeviceInfo.formatModel(rawModel);
            // The build number of the parsed version string becomes the request's build number.
            final int versionCode = VersionParser.parse(version).buildNumber;

            final SettingsRequest request = new SettingsRequest(installationId,
                                                                urlString,
                                                                model,
                                                                sdkVersion,
                                                                buildType,
                                                                versionCode,
                                                                kitVersion);

            this.controller = new SettingsLoader(onboarding,
                                                 request,
                                                 settingsStore,
                                                 settingsCache,
                                                 fetcher,
                                                 retriever);
        }
        this.initialized = true;
        return this;
    }

    /**
     * Not synchronized, so a waiting thread doesn't hold the monitor that the load methods need in
     * order to count the latch down.
     */
    public SettingsModel awaitSettings() {
        try {
            this.readyLatch.await();
            return this.settingsRef.get();
        } catch (final InterruptedException ignored) {
            Logging.getLogger();
        }
        // Reached only when the wait is interrupted.
        return null;
    }

    /**
     * Holder idiom: the JVM creates the single instance when this class is first initialized, and
     * class initialization is thread-safe.
     */
    public static final class SingletonHolder
    {
        private static final SettingsController instance;
        static {
            instance = new SettingsController();
        }

        SingletonHolder() {
        }

        public static SettingsController getInstance() {
            return SingletonHolder.instance;
        }
    }

    /**
     * Publishes the loader's cached settings, even when null, and releases waiters; returns
     * whether anything was cached.
     */
    public synchronized boolean loadCachedSettings() {
        final SettingsModel cached = this.controller.getCachedSettings();
        this.settingsRef.set(cached);
        this.readyLatch.countDown();
        return cached != null;
    }

    /**
     * Fetches with SKIP_CACHE_LOOKUP, publishes the result even when null, and releases waiters;
     * returns whether settings came back.
     */
    public synchronized boolean loadSettingsSkippingCache() {
        final SettingsModel fetched = this.controller.getSettings(CachePolicy.SKIP_CACHE_LOOKUP);
        this.settingsRef.set(fetched);
        this.readyLatch.countDown();
        if (fetched == null) {
            Logging.getLogger();
        }
        return fetched != null;
    }

    /**
     * Computes a value of type T from a SettingsModel.
     */
    public interface SettingsCallback<T>
    {
        T usingSettings(SettingsModel settingsModel);
    }
}
