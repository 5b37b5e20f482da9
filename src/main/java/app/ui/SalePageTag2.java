/*
 * Eight named tags a sale page can carry, declared in ordinal order.
 */
package app.ui;

public enum SalePageTag2 {
    Promotion,
    FreeFee,
    StoreDelivery,
    LowTemperature,
    ZeroInstallmentRate,
    Freezer,
    Refrigerator,
    SalePageGift;
}
