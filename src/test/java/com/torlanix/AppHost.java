package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.android.gms.iid.InstanceID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * Plays the host's part in a run of the app under Robolectric, as Android would: the stand-in shop
 * server (stubs/server) takes the place of the shop's web API, the device hands the app a push
 * token, the Application comes from the manifest, then the launcher activity (or the activity
 * that an intent URI names) starts; each activity that the app starts in turn is started, given
 * time to load, and drawn to a PNG.
 */
public final class AppHost {

    /**
     * One per class loader: a later test class in its own Robolectric sandbox gets a fresh null
     * here, which is why serve() tolerates the port being taken.
     */
    private static ShopServer server;

    private AppHost() {
    }

    /**
     * Points the app at the stand-in server (the address AppContext reads from app.server): call it
     * before the Application is made, in @BeforeClass. The port is taken once per JVM.
     */
    public static void startServer() throws IOException {
        // Only the first caller picks a port, so every test class in this JVM points the app at
        // the same address that serve() binds.
        if (System.getProperty("app.server") == null) {
            // Port 0 lets the system choose a free port; the socket closes at the end of the try
            // so the server can bind it afterwards.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("app.server", "127.0.0.1:" + socket.getLocalPort());
            }
        }
    }

    /**
     * Starts the stand-in server on that address, inside the test: its TLS must come from the
     * security providers that Robolectric puts in place for the app, or the handshakes fail.
     */
    public static void serve() throws Exception {
        if (server == null) {
            server = new ShopServer();
            try {
                server.start(Integer.parseInt(System.getProperty("app.server").split(":")[1]));
            } catch (BindException runningAlready) {
                // started by an earlier test class's sandbox, in this JVM
            }
        }
    }

    /**
     * Starts the app from intentUri (the launcher when null), follows the activities it starts,
     * up to max of them, saves a screenshot of each into screens (when not null) and returns them.
     */
    public static List<Activity> run(String intentUri, File screens, int max) throws Exception {
        serve();
        Application app = RuntimeEnvironment.getApplication();
        InstanceID.getInstance(app).setToken("host-push-token");
        // Null when the package has no launcher activity; the loop then runs zero times and the
        // list comes back empty.
        Intent intent = intentUri == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        List<Activity> reached = new ArrayList<>();
        ShadowApplication host = shadowOf(app);
        while (intent != null && reached.size() < max) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("no activity for " + intent);
                break;
            }
            // The class comes from the resolved component, so an implicit intent URI works too.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Returns as soon as the activity starts another one, without waiting out the full
            // 8000 ms.
            settle(host, 8000);
            reached.add(activity);
            if (screens != null) {
                System.out.println("screen: " + screenshot(activity, screens, reached.size()));
            }
            // Takes one started intent off the queue; null ends the loop.
            intent = host.getNextStartedActivity();
        }
        return reached;
    }

    /** Runs the main looper in step with the clock until the app starts an activity or time is up. */
    private static void settle(ShadowApplication host, long millis) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // 50 ms steps for at most 8000 ms, so 160 rounds; the sleep gives the server's real
        // threads the time the looper's clock moves.
        for (long waited = 0; waited < millis && host.peekNextStartedActivity() == null; waited += 50) {
            main.idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Runs whatever is due now without moving the clock further.
        main.idle();
    }

    private static File screenshot(Activity activity, File screens, int index) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, which a view that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        // Numbered from 1, for example "1-WelcomePageActivity.png"; a later run overwrites files
        // with the same names.
        File file = new File(screens, index + "-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds, as a user waits for the server's answer. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int waited = 0; waited < 8000 && !condition.call(); waited += 50) {
            main.idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Calls the condition once more after the wait; the latest toast goes into the failure
        // message.
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.call());
    }

    /** Starts the activity that the app started last, as Android does, once it is the one expected. */
    public static <T extends Activity> FragmentActivity startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        // Fails when the app started no activity or a different one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first fragment of the type on the screen, looking also into the fragments that others hold. */
    public static <T extends Fragment> T fragmentOf(FragmentActivity activity, Class<T> type) {
        List<Fragment> fragments = new ArrayList<>();
        // The support library may return null here rather than an empty list.
        if (activity.getSupportFragmentManager().getFragments() != null) {
            fragments.addAll(activity.getSupportFragmentManager().getFragments());
        }
        // Breadth-first: child fragments are appended during the loop and the size is read again
        // each round.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Entries may be null, and only added fragments have their children searched.
            if (fragment != null && fragment.isAdded() && fragment.getChildFragmentManager().getFragments() != null) {
                fragments.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }
}
