/*
 * Kinds of promotion an item can have: promotion, free gift, both, or none.
 */
package app.ui;

public enum PromotionType {
	Promotion,
	FreeGift,
	PromotionAndFreeGift,
	None,
}
