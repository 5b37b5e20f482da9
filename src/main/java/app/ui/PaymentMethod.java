/*
 * Enum of four payment method choices; their ordinals follow declaration order.
 */
package app.ui;

public enum PaymentMethod
{
    CreditCardInstallment,
    CreditCardOnce,
    Family,
    SevenEleven,
}
