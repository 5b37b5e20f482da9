/*
 * Counts sold-out responses in a stream of ReturnCode items and reports the total to the callback
 * when the stream completes.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

public final class ReturnCodeCounter extends ErrorSubscriber {

    private int count = 0;

    private BasketUpdateListener callback;

    private ApiSubscriber owner;

    public ReturnCodeCounter(ApiSubscriber owner, BasketUpdateListener callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object data) {
        ReturnCode returnCode = (ReturnCode) data;

        // Only codes equal to the name of API5102 are counted, so three items with two such codes
        // report 2. The count is never reset, so each instance serves one stream.
        if (ApiReturnCode.API5102.name().equals(returnCode.ReturnCode)) {
            count++;
        }
    }

    @Override
    public final void onCompleted() {
        super.onCompleted();

        if(callback != null) {
            callback.onItemsSoldOut(count);
        }
    }
}
