/*
 * Logs a wishlist-add analytics event for the owner's sale page when the control reports
 * unchecked. It does nothing while that page or its data is null.
 */
package app.ui;

final class CartDataListener implements SegmentedControl.CheckResultListener {
    private SalePageActivity owner;

    CartDataListener(SalePageActivity owner) {
        this.owner = owner;
    }

    @Override
    final public void onCheckResult(boolean check) {
        if (owner.salePage2 == null || owner.salePage2.data == null) return;
        if (!check) {
            Analytics.trackAddToWishlist(owner, owner.salePage2);
        }
    }
}
