package app.ui;

/**
 * The places a store coupon's serial number can come from that the use screen knows how to show:
 * the platform, the shop and the two convenience-store chains, in any letter case.
 */
public final class CouponOriginHelper {

    public final boolean isSupported(String originType) {
        // A missing origin is unsupported rather than an error.
        if (originType == null) {
            return false;
        }
        String type = originType.toLowerCase();
        // Exact match after lowering: "SHOP" and "Shop" pass, " shop" with a space does not.
        return type.equals("torlanix") || type.equals("familyfamiport") || type.equals("shop")
                || type.equals("familycoupon");
    }
}
