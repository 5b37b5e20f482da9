package app.ui;

/**
 * Runs the action once the server has removed the item.
 */
final class DeleteCallbackSubscriber extends ErrorSubscriber {
    private ShoppingCartFragmentBase parent;
    private ActionCallback callback;

    DeleteCallbackSubscriber(ShoppingCartFragmentBase parent, ActionCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object returnCode) {
        // The returned code is not inspected. Any onNext counts as the removal being done.
        this.callback.onAction();
    }
}
