/*
 * Three shop kinds; their declaration order fixes each ordinal() value.
 */
package app.ui;

public enum ShopType {
    Home,
    Family,
    SevenEleven
}
