package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

/**
 * Keeps the cart's item count, which the cart badges show, in step with the server.
 */
public final class ShoppingCartCounter {

    /**
     * Told once the new count has been stored.
     */
    public interface CountListener {
        void onChanged();
    }

    /**
     * The stored cart count.
     */
    public static final class CountPreferences {
        public static final String KEY_COUNT = "com.torlanix.shoppingcart.count";

        public SharedPreferences preferences;

        public CountPreferences(Context context) {
            // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
            this.preferences = context.getSharedPreferences("com.torlanix.shoppingcart", 0);
        }

        public final void setCount(int count) {
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a read right after sees the new count.
            this.preferences.edit().putInt(KEY_COUNT, count).apply();
        }
    }

    CountPreferences countPreferences;

    public ShoppingCartCounter(Context context) {
        this.countPreferences = new CountPreferences(context);
    }

    /**
     * Asks the server for the count, stores it, posts ShoppingCartCountEvent and then tells the
     * listener.
     */
    public final void updateCountOfShoppingCart(CountListener listener) {
        TorlaNixApiClient.getShoppingCartItemCount(2255)
                .subscribe(new ShoppingCartCountSubscriber(this, listener));
    }

    final void setCount(int count) {
        this.countPreferences.setCount(count);
        // The event is posted only after the count is stored, so subscribers that read the
        // preferences get the new value.
        EventBus.getDefault().post(new ShoppingCartCountEvent());
    }
}
