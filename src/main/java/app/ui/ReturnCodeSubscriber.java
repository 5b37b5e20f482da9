/*
 * Subscriber that passes each emitted ReturnCode to the callback's onResult and skips a null
 * callback. Error handling is inherited unchanged from ErrorSubscriber.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class ReturnCodeSubscriber extends ErrorSubscriber<ReturnCode> {
  private ShoppingCartFragmentBase parent;
  private ReturnCodeCallback callback;

  ReturnCodeSubscriber(ShoppingCartFragmentBase p, ReturnCodeCallback cb) {
    parent = p;
    callback = cb;
  }

  @Override public final void onNext(ReturnCode code) {
    if (callback != null) callback.onResult(code);
  }
}
