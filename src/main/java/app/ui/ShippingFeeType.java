/*
 * Lists three shipping fee kinds as enum constants: Fixed, Free and OverPrice.
 */
package app.ui;

public enum ShippingFeeType {
	Fixed,
	Free,
	OverPrice;
}
