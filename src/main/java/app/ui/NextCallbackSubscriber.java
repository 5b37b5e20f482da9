/*
 * Subscriber that calls the count listener once for each emitted value and ignores the value
 * itself. A null callback is skipped.
 */
package app.ui;

final class NextCallbackSubscriber extends ErrorSubscriber {
  private ShoppingCartFragmentBase parent;
  private ShoppingCartCounter.CountListener callback;

  NextCallbackSubscriber(ShoppingCartFragmentBase p, ShoppingCartCounter.CountListener cb) {
    parent = p;
    callback = cb;
  }

  @Override public final void onNext(Object o) {
    if (callback != null) callback.onChanged();
  }
}
