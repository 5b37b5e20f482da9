package app.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Holds the views and services shared with the click listener, which reads these fields directly.
 */
@SuppressWarnings("UnusedDeclaration") public final class SharePopup {
  /**
   * Activity from where PopupWindow is shown.
   */
  public Activity activity;

  /**
   * Shows the shop name together with the QR code.
   */
  public TextView titleText;

  /**
   * Window contains all PopupWindow elements.
   */
  public Window dialogWindow;

  /**
   * Container for QR image.
   */
  public LinearLayout qrContainer;

  /**
   * Image of QR code.
   */
  public ImageView qrImage;

  /**
   * Popup menu items.
   */
  public ListView menuList;

  /**
   * Needed for calculating QR code size.
   */
  WindowManager windowManager;

  /**
   * Always the app-level factory, so every menu action shares the shop app rather than a specific
   * item.
   */
  ShareFactory.DefaultShareFactory shareFactory;
  /**
   * Created during field initialization with this, so the listener must not read popup fields in
   * its constructor.
   */
  public SharePopupItemClickListener itemClickListener = new SharePopupItemClickListener(this);
  
  /**
   * Builds the shop download URL with the same host fallback used by the share messages.
   */
  static String buildAppUrl() {
    String url;
    if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
      url = "http://" + DomainSettings.getKeyY() + ApiConfig.getShopRefPath();
    } else {
      url = "http://" + StringDecoder.getSecondValue() + ApiConfig.getShopRefPath();
    }
    return url;
  }

  public SharePopup(FragmentActivity activity) {
    this.activity = activity;
    this.activity.getApplicationContext();
    // The window manager is kept for the QR code sizing in the click listener.
    windowManager =
        (WindowManager) activity.getSystemService(this.activity.WINDOW_SERVICE);
    shareFactory = new ShareFactory.DefaultShareFactory();
  }


}
