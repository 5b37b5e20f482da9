/*
 * Enumerates the three payment choices an order can use, each documented on its constant below.
 */
package app.ui;

public enum PaymentType {
    /**
     * 線上刷卡
     */
    CreditCardOnce,
    /**
     * 線上刷卡—分期
     */
    CreditCardInstallment,
    /**
     * 現金付款
     */
    Shop,
}
