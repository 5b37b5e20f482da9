/*
 * Issues basket calls through TorlaNixApiClient and keeps every resulting subscription in one
 * CompositeSubscription, so unsubscribing or clearing it stops all of them together. subscribe2
 * loads the calculated basket list for a shop and passes a string built by decode as the second
 * argument. addToShoppingCart sends one insert call per basket item, and the calls run one after
 * another. The results go to BasketSubscriber or ReturnCodeCounter, and each of them is given this
 * instance and the caller's callback or listener.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import rx.subscriptions.CompositeSubscription;

public final class ApiSubscriber {

    private static int counter = 0;

    public CompositeSubscription subscriptions;

    public ApiSubscriber() {
        subscriptions = new CompositeSubscription();
    }

    /**
     * Always returns 2255, whatever instance is passed in. addToShoppingCart passes this value as
     * the first argument of each insert call.
     */
    static int access$4500(ApiSubscriber apiSubscriber) {
        return 2255;
    }

    public final void subscribe2(final BasketCalculateCallback callback, final String shopId) {
        final ApiSubscriber self = this;

        // The string is built anew on each call, and intern returns its canonical instance.
        String decoded = ApiSubscriber.decode((short) 0, 0, 0).intern();

        subscriptions.add(TorlaNixApiClient.getBasketListAfterCalculate(shopId, decoded)
                .subscribe(new BasketSubscriber(self, callback)));

    }

    /**
     * Puts each SKU of the basket in the shopping cart, one after the other; the listener hears
     * how many were sold out once all are done.
     */
    public final void addToShoppingCart(List<BasicBasketSalePageList> salePages, BasketUpdateListener listener) {
        List<Observable<ReturnCode>> inserts = new ArrayList<>();
        for (BasicBasketSalePageList salePage : salePages) {
            inserts.add(TorlaNixApiClient.addPromoteBasketToShoppingCart(access$4500(this), salePage.getSalePageId(), salePage.getSaleProductSKUId(), salePage.getQty()));
        }
        // concat subscribes to each insert only after the previous one completes, so the inserts
        // run in list order. An empty list completes at once.
        subscriptions.add(Observable.concat(Observable.from(inserts)).subscribe(new ReturnCodeCounter(this, listener)));
    }

    private static final byte[] encodedData = {
            (byte) 101, (byte) 88, (byte) 78, (byte) 162, (byte) 3, (byte) 252,
            (byte) 252, (byte) 5, (byte) 253
    };

    /** Decodes the six characters held in encodedData. */
    private static String decode(short shortArg, int intArg1, int intArg2) {
        byte[] dataBytes = encodedData;
        int i = 3;
        int j = 0;
        // Starts from '2' (50) and fills six bytes. Each later byte is the previous value minus
        // one minus the next entry of encodedData, reading entries 4 through 8. A step of 3 turns
        // 50 into 46, and entries above 127 are negative as Java bytes, so they raise the value.
        int count = '2';
        byte[] bytes = new byte[6];
        while (true) {
            bytes[j] = ((byte) count);
            if (j != bytes.length - 1) {
                try {
                    byte step = dataBytes[(i + 1)];
                    j++;
                    count += -1 - step;
                    i++;
                } catch (Exception e) {
                    throw e;
                }
            } else {
                // The String(byte[], int) constructor with hibyte 0 gives every char a high byte
                // of zero.
                return new String(bytes, 0);
            }
        }

    }
}
