package com.torlanix;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): the app against the stand-in server, a screenshot of each activity
 * in target/screens. -Dapp.intent=URI starts from that intent instead of the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /**
     * Runs before Robolectric builds the Application, so app.server is set when it is read.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void start() throws Exception {
        // Null without -Dapp.intent, which starts the launcher; at most 10 activities are
        // followed.
        AppHost.run(System.getProperty("app.intent"), new File("target/screens"), 10);
    }
}
