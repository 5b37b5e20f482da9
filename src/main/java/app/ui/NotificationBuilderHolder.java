/*
 * Keeps a notification builder created for a geofence service, and offers a helper that rescales a
 * color's alpha byte.
 */
package app.ui;

import android.support.v4.app.NotificationCompat;

public class NotificationBuilderHolder {

    public NotificationCompat.Builder builder;

    public NotificationBuilderHolder(GeofenceIntentService geofenceIntentService) {
        builder = ActionMenuWrapper.createNotification(geofenceIntentService);
    }

   public NotificationBuilderHolder() {
   }

   // scales the alpha channel of the color by the given factor
   public static int applyAlpha(float alpha, int originalColor) {
      // For 0x80FF0000 and a factor of 0.5, the top byte 128 becomes 64, giving 0x40FF0000; the
      // >>> shift keeps the byte from being sign-extended.
      int scaledAlpha = (int)((float)((-16777216 & originalColor) >>> 24) * alpha);
      return (16777215 & originalColor) + (scaledAlpha << 24);
   }
}
