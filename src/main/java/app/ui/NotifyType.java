package app.ui;

/**
 * Kinds of push and notification-center message, and of push profile, named as the server sends
 * them.
 */
public enum NotifyType {
    /**
     * Constants carry the server's spelling, so renaming one stops it matching the names the
     * server sends.
     */
    AllAct,
    ShopAct,
    MallAct,
    Coupon,
    TraceListNewest,
    TraceListPriceReduction,
    CustomerService,
    TradesOrder,
    TradesOrderDetail,
    TradesOrderDetailV2,
    TradesOrderList,
    Invoice,
    InvoiceV2,
    MyECoupon,
    ECouponDetail,
    EcouponList,
    SmartWiFi,
    LocationRewardPoint,
    PROFILE_TYPE
}
