/*
 * Rx subscriber that forwards each emitted string to its TextCallback, doing nothing when the
 * callback is null.
 */
package app.ui;

final class TextCallbackSubscriber extends ErrorSubscriber {
    private ShoppingCartFragmentBase host;
    private TextCallback callback;

    TextCallbackSubscriber(ShoppingCartFragmentBase fragment, TextCallback callback) {
        super();
        this.host = fragment;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object e) {

        // Each emitted item must be a String, or the cast throws.
        String title = (String) e;
        if (this.callback != null) {
            this.callback.onTextSelected(title);
        }
    }
}
