/*
 * Runs the app from its launcher intent through AppHost.run and checks that the splash screen
 * finishes and hands over to the home screen. The home screen must show a product from the
 * server's data. texts walks the home screen's view tree and gathers every TextView's text for
 * that check.
 */
package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WelcomePageActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void splashRoutesToTheHomeScreenWithTheShopsData() throws Exception {
        // A null intent starts the launcher, null screens skips screenshots, and 2 stops after the
        // splash screen and the activity it starts.
        List<Activity> reached = AppHost.run(null, null, 2);

        assertEquals(WelcomePageActivity.class, reached.get(0).getClass());
        assertTrue(reached.get(0).isFinishing());
        // The last activity reached, not index 1, so a run that stopped at the splash screen fails
        // on the class check instead of an index error.
        Activity home = reached.get(reached.size() - 1);
        assertEquals(HomeActivity.class, home.getClass());
        List<String> texts = texts(home.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.contains("Oolong Tea Leaves 150 g"));
    }

    /**
     * Depth-first walk that appends to the given list and returns that same list; views that are
     * neither TextViews nor groups add nothing.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
