/*
 * Carries the result of a sale page request back to the tapped button; whether the page loads or
 * fails, the button's listener is told the tap is over.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePage;

/**
 * Opens the add-to-cart panel once the tapped page has loaded.
 */
final class AddToCartSalePageSubscriber extends ErrorSubscriber<SalePage> {
    private AddToCartButton button;

    AddToCartSalePageSubscriber(AddToCartButton button) {
        this.button = button;
    }

    @Override
    public final void onNext(SalePage salePage) {
        button.openPanel(salePage);
    }

    @Override
    public final void onError(Throwable e) {
        // Without this, a failed load would leave onAddToCartStarted with no matching finish.
        button.finished();
        super.onError(e);
    }
}
