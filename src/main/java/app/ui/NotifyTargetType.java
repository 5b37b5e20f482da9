package app.ui;

/**
 * What a push or notification-center message opens; NotifyMessage.TargetType holds the name.
 * NotifyTargetKey lists the same targets in the same order, in lower case.
 */
public enum NotifyTargetType {
    /**
     * NotifyMessage.TargetType holds these names, so renaming a constant changes what it matches;
     * change NotifyTargetKey at the same position.
     */
    Article,
    Video,
    Album,
    Coupon,
    Search,
    SalePage,
    ShopSalePageCategory,
    MallSalePageCategory,
    ShopHome,
    MallHome,
    HotSaleWeekly,
    HotSaleDaily,
    TradesOrderDetail,
    TradesOrderDetailV2,
    TradesOrderList,
    QuestionList,
    Invoice,
    InvoiceV2,
    NotificationCenter,
    Custom,
    LocationList,
    CouponList,
    ECoupon,
    ECouponList,
    MyECoupon,
    ArticleList,
    AlbumList,
    VideoList,
    Promotion,
    Activity,
    PromotionList,
    LocationRewardPoint
}
