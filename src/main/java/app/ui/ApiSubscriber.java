package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public final class ApiSubscriber {

    private static int counter = 0;

    public CompositeSubscription subscriptions;

    public ApiSubscriber() {
        subscriptions = new CompositeSubscription();
    }

    static int access$4500(ApiSubscriber apiSubscriber) {
        return 2255;
    }

    public final void subscribe2(final BasketCallback callback, final String shopId) {
        final ApiSubscriber self = this;

        String decoded = ApiSubscriber.decode((short) 0, 0, 0).intern();

        subscriptions.add(TorlaNixApiClient.getBasketListAfterCalculate(shopId, decoded)
                .subscribe(new BasketSubscriber(self, callback)));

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
                return new String(bytes, 0);
            }
        }

    }
}
