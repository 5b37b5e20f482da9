/*
 * Sends an add-to-wishlist analytics event for the host's loaded sale page when the check result
 * is false.
 */
package app.ui;


final class ConfirmResultCallback implements SegmentedControl.CheckResultListener {

	private ProductPlusAdapter host;

	ConfirmResultCallback(ProductPlusAdapter host) {
		this.host = host;
	}

	@Override
	public final void onCheckResult(boolean result) {
		if (host.salePage3 == null || host.salePage3.data == null) {
			return;
		}

		if (!result) {
			Analytics.trackAddToWishlist(host, host.salePage3);
		}
	}
}
