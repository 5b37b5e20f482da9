/*
 * Two coupon target kinds: Shop and PromotionSalePage.
 */
package app.ui;

public enum CouponTargetType {
	Shop,
	PromotionSalePage
}
