package app.ui;

/**
 * Reads where a store coupon's serial number comes from.
 */
public final class CouponOriginHelper {

    /**
     * True when the use answer names no origin, so the coupon can't be drawn and the member is
     * asked to try again.
     */
    public final boolean isSupported(String originType) {
        return originType == null || originType.isEmpty();
    }
}
