/*
 * Static helpers used across the UI. They turn millisecond timestamp strings into formatted dates,
 * read screen width, app version and dimension resources, show toasts and simple alert dialogs,
 * style TextViews, toggle the soft keyboard and convert a location model into a Geofence. Several
 * helpers reach the application through AppContext.getInstance() or AppContext.getAppResources()
 * rather than a passed Context, so that singleton must be ready first. Both dialog helpers inflate
 * the same layout and wire their buttons to DelegatingClickListener, LinkClickListener or
 * NoOpClickListener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.DimenRes;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.Geofence;
import com.torlanix.data.model.o2o.O2OLBSGeoModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;

public final class AppHelper {

  public static String salePageType = "SalePage";
  public static String couponType = "Coupon";

  /** Check the device to make sure it has the Google Play Services APK. If it needs an update, show a toast asking
   the user to update it. */
  public static boolean checkPlayServices(Context context) {
    // Statuses other than SUCCESS and SERVICE_VERSION_UPDATE_REQUIRED yield false with no message;
    // an outdated service still returns true after the toast.
    int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    if (resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
      Toast.makeText(context, "請更新您的google play服務.謝謝", Toast.LENGTH_LONG).show();
      return true;
    }
    return resultCode == ConnectionResult.SUCCESS;
  }

  /**
   * Return a string representation of the date range interval using the preferred
   * format for the current locale.
   *
   * @param startDate Period start date in milliseconds
   * @param endDate   Period end date in milliseconds
   * @param flags     Not used; fixed format flags are applied
   * @return the formatted range, or null if either date is not positive
   */
  public static String formatDateRange(String startDate, String endDate, int flags) {
    // Both values stay 0 when parsing fails, so input such as "abc" reaches the null branch. If
    // only endDate is bad, dateStart keeps its value but dateEnd stays 0, which still gives null.
    long dateStart = 0, dateEnd = 0;
    try {
      dateStart = Long.parseLong(startDate);
      dateEnd = Long.parseLong(endDate);
    } catch (NumberFormatException e) {
    }
    if (dateStart > 0 && dateEnd > 0) {
      // The flags argument plays no part; this fixed flag value picks the format, and the
      // application context supplies the locale.
      return DateUtils.formatDateRange(AppContext.getInstance(), dateStart, dateEnd, 131153);
    } else {
      return null;
    }
  }

  public static String formatDate(String date, String timeZone) {
    // Throws NumberFormatException on non-numeric input, unlike formatDateRange. The zone ID is
    // "GMT" plus the argument, so "+8" gives "GMT+8", and date "0" then formats as "1970/01/01".
    long dateStart = Long.parseLong(date);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    sdf.setTimeZone(TimeZone.getTimeZone("GMT" + timeZone));
    return sdf.format(new Date(dateStart));
  }

  public static String formatShortDateTime(String date, String timeZone) {
    long dateStart = Long.parseLong(date);
    // Uses a 12-hour clock with an AM/PM marker in the default locale, e.g. "01/01 AM 08:00" for
    // "0" with "+8" in an English locale.
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd a hh:mm");
    sdf.setTimeZone(TimeZone.getTimeZone("GMT" + timeZone));
    return sdf.format(new Date(dateStart));
  }

  public static String formatFullDateTime(String date, String timeZone) {
    long dateStart = Long.parseLong(date);
    // Same conversion with the year added, e.g. "1970/01/01 AM 08:00" for "0" with "+8".
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd a hh:mm");
    sdf.setTimeZone(TimeZone.getTimeZone("GMT" + timeZone));
    return sdf.format(new Date(dateStart));
  }

  public static String formatMatchedTimestamp(String timestampString, String pattern) {
    // The first substring matched by the deserializer's pattern is read as epoch milliseconds.
    // With no match the value is 0, so the epoch itself is formatted in the default time zone. The
    // boxed Long is accepted because DateFormat.format takes any Number.
    Matcher pattern2 = TorlanixDateDeserializer.NUMBER_OFFSET_PATTERN.matcher(timestampString);
    Long timestamp = (pattern2.find()) ? Long.parseLong(pattern2.group()) : 0;
    SimpleDateFormat formatter = new SimpleDateFormat(pattern);
    return formatter.format(timestamp);
  }

  public static int getDimenPixelSize(@DimenRes int resource) {
    return AppContext.getAppResources().getDimensionPixelSize(resource);
  }

  @SuppressLint("NewApi")
  public static int getScreenWidth() {
    Display display = ((WindowManager) AppContext.getInstance().getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay();
    int width;
    // Display.getSize exists only from API 13, which explains the version branch and the lint
    // suppression.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      Point size = new Point();
      display.getSize(size);
      width = size.x;
    } else {
      width = display.getWidth(); // deprecated
    }
    return width;
  }

  public static void showErrorToast(Context context) {
    CharSequence text = context.getText(R.string.network_error);
    int duration = Toast.LENGTH_LONG;
    // The application context keeps the toast from holding on to the calling Activity.
    Toast.makeText(context.getApplicationContext(), text, duration).show();
  }

  public static void showDefaultToast(Context context) {
    CharSequence text = context.getText(R.string.empty);
    int duration = Toast.LENGTH_LONG;
    Toast.makeText(context.getApplicationContext(), text, duration).show();
  }

  public static void showLongToast(Context context, CharSequence text) {
    int duration = Toast.LENGTH_LONG;
    Toast.makeText(context.getApplicationContext(), text, duration).show();
  }

  public static void showShortToast(Context context, CharSequence text) {
    int duration = Toast.LENGTH_SHORT;
    Toast.makeText(context.getApplicationContext(), text, duration).show();
  }

  /**
   * Convenience method to cut down on boilerplate code. Runs the provided action, then execute pending transactions
   * on the fragment manager.
   */
  public static void runAndExecutePending(final FragmentActivity hostActivity, AlertDialogBuilder action) {
    // Fragment transactions committed inside the action are flushed right after it, so they have
    // taken effect before this method returns.
    action.execute();
    hostActivity.getSupportFragmentManager().executePendingTransactions();
  }

  /**
   * Call this function to make TextView in bold text
   *
   * @param target the TextView you want to bold
   */
  public static void setBoldText(TextView target) {
    target.getPaint().setFakeBoldText(true);
  }

  public static void setStrikeThrough(TextView target) {
    // setFlags replaces every paint flag with strike-through alone, which clears anti-aliasing, so
    // the next line turns it back on.
    target.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    target.getPaint().setAntiAlias(true);
  }

  @SuppressLint("NewApi")
  public static void showInfoDialog(Context context, String title, String message, boolean isModal,
      DialogInterface.OnClickListener onClickListener) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_dialog, null);

    TextView textMessage = (TextView) contentView.findViewById(R.id.dialog_message);
    // Selectable text lets the user copy the message; it is enabled only on API 13 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      textMessage.setTextIsSelectable(true);
    }
    textMessage.setText(message);

    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setCancelable(true).setTitle(title).setView(contentView);
    // A DelegatingClickListener with no delegate just dismisses the dialog when OK is tapped.
    builder.setPositiveButton(context.getText(R.string.okay), new DelegatingClickListener(null));
    builder.show();
  }

  @SuppressLint("NewApi")
  public static void showLinkDialog(FragmentActivity activity, String title, String message, boolean isModal) {
    LayoutInflater inflater = LayoutInflater.from(activity);
    View dialogView = inflater.inflate(R.layout.fragment_dialog, null);
    TextView textMessage = (TextView) dialogView.findViewById(R.id.dialog_message);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      textMessage.setTextIsSelectable(true);
    }
    textMessage.setText(message);

    // The message is wrapped in a PresenterHost and paired with the activity. LinkClickListener
    // later starts the intent that presenter supplies.
    ViewBinding linkAction = new ViewBinding(new PresenterHost(message), activity);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setCancelable(true).setTitle(title).setView(dialogView);
    builder.setPositiveButton(activity.getText(R.string.link_btn), new LinkClickListener(linkAction));
    // The negative button does nothing itself, because AlertDialog dismisses after any button
    // click.
    builder.setNegativeButton(activity.getText(R.string.okay), new NoOpClickListener());
    builder.show();
  }

  @Deprecated
  public static boolean isZero(int value) {
    return value == 0;
  }

  public static String toProductionUrl(String input) {
    return input.replace("/t/", "/o/");
  }

  public static void showKeyboard(Context context, WebView webView) {
    InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_FORCED keeps the keyboard open until something hides it explicitly, such as
    // hideKeyboard.
    mgr.showSoftInput(webView, InputMethodManager.SHOW_FORCED);
  }

  public static void hideKeyboard(Context context, View windowToken) {
    InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Only the view's window token is used, so any view in the target window works.
    mgr.hideSoftInputFromWindow(windowToken.getWindowToken(), 0);
  }

  public static void noOp() {
    // Do nothing
  }

  public static Geofence toGeofence(O2OLBSGeoModel geoModel) {
    // The location id becomes the request id. Latitude and longitude arrive as strings and go
    // through Double.parseDouble: "25.03" parses, but "" or null throws.
    return new Geofence.Builder()
        .setRequestId(String.valueOf(geoModel.getLocationId()))
        .setTransitionTypes(geoModel.getTransitionType())
        .setExpirationDuration(geoModel.getExpirationDuration())
        .setCircularRegion(
            Double.parseDouble(geoModel.getLatitude()),
            Double.parseDouble(geoModel.getLongitude()),
            geoModel.getRadius())
        .build();
  }

  public static String getVersionName() {
    // Returns an empty string if the package lookup fails; the exception is printed, not rethrown.
    String version = "";
    try {
      PackageInfo info = AppContext.getInstance().getPackageManager()
          .getPackageInfo(AppContext.getInstance().getPackageName(), 0);
      version = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }

  public static int getVersionCode() {
    // Returns 0 when the package lookup fails.
    int versionCode = 0;
    try {
      PackageInfo info = AppContext.getInstance().getPackageManager()
          .getPackageInfo(AppContext.getInstance().getPackageName(), 0);
      versionCode = info.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * Call Integer.parseInt after trimming.
   */
  public static int parseTrimmedInt(String trimmedNumber) {
    // " 42 " gives 42. A blank string still throws NumberFormatException, and null throws
    // NullPointerException.
    return Integer.parseInt(trimmedNumber.trim());
  }
}
