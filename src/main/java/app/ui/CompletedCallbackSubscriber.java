/*
 * Subscriber that ignores every emitted value and notifies the count listener only after the
 * stream completes.
 */
package app.ui;

final class CompletedCallbackSubscriber extends ErrorSubscriber {
  private ShoppingCartFragmentBase parent;
  private ShoppingCartCounter.CountListener callback;

  CompletedCallbackSubscriber(ShoppingCartFragmentBase p, ShoppingCartCounter.CountListener cb) {
    parent = p;
    callback = cb;
  }

  @Override public final void onNext(Object o) { }

  /**
   * The superclass's completion handling runs first. A null callback is allowed and is skipped.
   */
  @Override public final void onCompleted() {
    super.onCompleted();
    if (callback != null) callback.onChanged();
  }
}
