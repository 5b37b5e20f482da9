/*
 * Looks up the system WifiManager once, at construction, through the "wifi" service name, and
 * exposes it as a public field.
 */
package app.ui;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiHelper {
   public WifiManager wifiManager;

   public WifiHelper(Context context) {
      this.wifiManager = (WifiManager)context.getSystemService("wifi");
   }
}
