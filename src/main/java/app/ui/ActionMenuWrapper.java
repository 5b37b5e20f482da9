/*
 * Wraps an options menu's cart and badge items and drives the cart count badge from a stored
 * count. refreshCartBadge reads the count kept in the cart action provider's preferences. It then
 * either shows the count with a grow animation or hides the badge with a shrink animation. A
 * static helper also supplies a notification builder with preset vibration, lights and icons.
 */
package app.ui;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.torlanix.ShoppingCartActionProvider;
import com.torlanix.shop.s002255.R;

public class ActionMenuWrapper
    implements MenuHelper {

    /**
     * Looks up both items once; findItem returns null for an id the inflated menu lacks, and
     * refreshCartBadge checks only the cart item.
     */
    public ActionMenuWrapper(Menu menu) {
        cartMenuItem = menu.findItem(R.id.menu_item_cart);
        badgeMenuItem = menu.findItem(R.id.menu_item_badge);
    }

    @Override
    public void refreshCartBadge() {
        if (cartMenuItem != null) {
            // The cart item's action provider must be a ShoppingCartActionProvider, or this cast
            // throws ClassCastException.
            ShoppingCartActionProvider actionProvider =
                (ShoppingCartActionProvider) MenuItemCompat
                    .getActionProvider(cartMenuItem);
            ShoppingCartCounter.CountPreferences cartPreference = actionProvider.cartStore;
            // A missing count key counts as zero, so the badge stays hidden until a count is
            // stored.
            int count;
            if (cartPreference.preferences.contains(ShoppingCartCounter.CountPreferences.KEY_COUNT)) {
                count = cartPreference.preferences.getInt(ShoppingCartCounter.CountPreferences.KEY_COUNT, 0);
            } else {
                count = 0;
            }
            if (actionProvider.cartCountView != null) {
                // A positive count such as 3 shows the text "3" and grows from animStart 0 to
                // GROW_END; zero or negative takes the hide path.
                if (count > 0) {
                    actionProvider.cartCountView.setVisibility(View.VISIBLE);
                    actionProvider.cartCountView.setText("" + count);
                    BadgeAnimator countView = actionProvider.cartCountView;
                    countView.animStart = 0;
                    countView.animEnd = BadgeAnimator.GROW_END;
                    countView.interpolator = new AccelerateDecelerateInterpolator();
                    countView.animDelay = 0;
                    // setAnimation and start run only when the animator is idle, so a refresh
                    // during a running animation does not restart it.
                    if (!countView.animator.isRunning()) {
                        countView.setAnimation();
                        countView.animator.start();
                    }
                } else {
                    actionProvider.cartCountView.setVisibility(View.GONE);
                    BadgeAnimator countView = actionProvider.cartCountView;
                    countView.animStart = BadgeAnimator.SHRINK_START;
                    countView.animEnd = BadgeAnimator.SHRINK_END;
                    countView.interpolator = new AccelerateDecelerateInterpolator();
                    countView.animDelay = 0;
                    if (!countView.animator.isRunning()) {
                        countView.setAnimation();
                        countView.animator.start();
                    }
                }
            }
        }
    }

    @Override
    public void hideMenuItems(boolean hideHome, boolean hidePref) {
        cartMenuItem.setVisible(false);
        badgeMenuItem.setVisible(false);
    }

    public MenuItem cartMenuItem;
    public MenuItem badgeMenuItem;

    /**
     * Leaves both items null; callers must assign them before hideMenuItems, while
     * refreshCartBadge then does nothing.
     */
    public ActionMenuWrapper() {
    }

    /**
     * Returns an unbuilt builder: current time, default vibrate and lights, vibrate pattern 0 ms
     * wait then 300 ms on, green light 300 ms on and 1000 ms off, auto-cancel.
     */
    public static NotificationCompat.Builder createNotification(Context context) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setVibrate(new long[]{0, 300})
                .setLights(Color.GREEN, 300, 1000)
                .setAutoCancel(true);
        // Lollipop and later get the dedicated small icon plus the launcher bitmap as large icon;
        // older versions use the launcher icon as small icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_small)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        } else
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        return notificationBuilder;
    }
}
