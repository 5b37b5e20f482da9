package app.ui;

/**
 * Stores the cart count that the server sends and then tells the listener, when there is one.
 */
final class ShoppingCartCountSubscriber extends ErrorSubscriber<String> {
    private ShoppingCartCounter counter;
    private ShoppingCartCounter.CountListener listener;

    ShoppingCartCountSubscriber(ShoppingCartCounter counter) {
        this(counter, null);
    }

    ShoppingCartCountSubscriber(ShoppingCartCounter counter, ShoppingCartCounter.CountListener listener) {
        this.counter = counter;
        this.listener = listener;
    }

    @Override
    public final void onNext(String count) {
        // The body must be a decimal integer, whitespace around it allowed; anything else throws
        // NumberFormatException before the count is stored or the listener is told.
        this.counter.setCount(Integer.parseInt(count.trim()));
        if (this.listener != null) {
            this.listener.onChanged();
        }
    }
}
