/*
 * Fetches the shopping cart from the API and keeps the parsed result in shoppingCart, which
 * ShoppingCartSubscriber fills before it calls the given callback. Each request's subscription
 * joins one CompositeSubscription that onStop clears, so responses that arrive after stop are not
 * delivered.
 */
package app.ui;

import android.view.Menu;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class ShoppingCartFragment2 extends BaseActivity {
    private static int instanceCount = 0;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Written by ShoppingCartSubscriber.onNext; it stays null until the first load succeeds.
     */
    ShoppingCartV4 shoppingCart;

    private static final byte[] scrambledBytes = {92, 73, 111, 86, 3, -4, -4, 5, -3};

    public final void loadShoppingCart(ShoppingCartCallback2 callback) {
        CompositeSubscription subscription = subscriptions;
        byte[] source = scrambledBytes;
        int srcIndex = 4;
        int dstIndex = 0;
        int buffer = 50;
        byte[] decoded = new byte[6];

        // Builds a six-byte value from the byte table at run time; new String(bytes, 0) maps each
        // byte to a char whose high byte is zero.
        while (true) {
            decoded[dstIndex] = ((byte) buffer);
            if (dstIndex == 5) {
                break;
            }
            dstIndex += 1;
            int offset = -source[srcIndex];
            srcIndex += 1;
            buffer = offset + buffer - 1;
        }

        subscription.add(TorlaNixApiClient.getShoppingCart(2255, new String(decoded, 0).intern())
                .subscribe(new ShoppingCartSubscriber(this, callback)));
    }

    @Override public void onStop() {
        super.onStop();
        // clear rather than unsubscribe, so the composite still accepts subscriptions from later
        // loads.
        subscriptions.clear();
    }

    @Override public final MenuHelper createToolbarMenu(Menu menu) {
        return new ActionMenuWrapper(menu);
    }
}
