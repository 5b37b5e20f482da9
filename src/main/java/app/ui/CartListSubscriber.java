/*
 * Receives the emitted cart item list, casts it to ArrayList, and passes it with the owning
 * fragment to SalePageListFragment.addHeaderPictures.
 */
package app.ui;

import java.util.ArrayList;

final class CartListSubscriber extends ErrorSubscriber {

    private SalePageListFragment parent;

    CartListSubscriber(SalePageListFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onNext(Object o) {
        ArrayList cartItems = (ArrayList) o;
        SalePageListFragment.addHeaderPictures(this.parent, cartItems);
    }
}
