/*
 * Checks that saving an ad tracking id stores the id and an expiry one day (86400000 ms) after the
 * save.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void adTrackIdIsKeptForOneDay() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        PreferenceHelper helper = new PreferenceHelper(activity);
        long before = System.currentTimeMillis();
        helper.saveAdTrackId("track-1");
        long after = System.currentTimeMillis();

        assertEquals("track-1", helper.preferences.getString("AdTrackingHelper.adtrackid", null));
        long expiry = helper.preferences.getLong("AdTrackingHelper.timekey", 0);
        // Two clock reads bracket the save, so the expiry must fall between before and after, each
        // plus one day, however long the save takes.
        assertTrue(expiry >= before + 86400000L && expiry <= after + 86400000L);
    }
}
