/*
 * Gives the app one SharedPreferences file, opened in private mode and reached through a lazily
 * created singleton. It also offers a static helper that arms a one-shot wake-up alarm to refresh
 * geofences. getInstance builds the instance on its first call and returns that same object on
 * every later call. The public no-argument constructor leaves preferences unset.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torlanix.o2oshop.geofence.O2ORefreshGeofencesReceiver;

import java.util.Calendar;

public class AppPreferences {

	private static AppPreferences instance;
	public SharedPreferences preferences;
	
	public static synchronized AppPreferences getInstance(Context context){
		if(instance == null){
			// The application context is kept, so the long-lived singleton holds no Activity that
			// called it.
			instance = new AppPreferences(context.getApplicationContext());
		}
		
		return instance;
	}

	private AppPreferences(Context context){
		String prefName="com.torlanix.shared.preference";		
		preferences = context.getSharedPreferences(prefName,Context.MODE_PRIVATE);
	}

	public AppPreferences() {
	}
    
    /*** Geofence ***/
    
    /**
     * Schedules a geofence refresh broadcast six hours from now, replacing any pending one.
     */
    public static void scheduleGeofenceRefresh(Context context) {
            Calendar updateTime = Calendar.getInstance();
            updateTime.add(Calendar.HOUR, 6);

            Intent intent = new Intent(context, O2ORefreshGeofencesReceiver.class);
            intent.setAction(O2ORefreshGeofencesReceiver.ACTION);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The PendingIntent uses request code 1 and the same receiver and action, so it
            // matches an alarm set by an earlier call and cancel drops that alarm first.
            am.cancel(pendingIntent);
            // RTC_WAKEUP fires at the wall-clock time read from the Calendar and wakes the device
            // if it is asleep.
            am.set(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis(), pendingIntent);
    }
}
