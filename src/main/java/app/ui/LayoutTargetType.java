package app.ui;

/**
 * What a layout template cell (banner, ad, theme block) opens; LayoutTargetInfo.TargetType holds
 * the name.
 */
public enum LayoutTargetType {
    /**
     * The constant names are the TargetType strings, so renaming one changes which target it
     * matches.
     */
    SalePage,
    Custom,
    ShopSalePageCategory,
    SalePageCategory,
    LocationList,
    Search,
    Coupon,
    Article,
    Video,
    Album,
    ECoupon,
    Shop,
    Promotion,
    HotSaleWeekly,
    ECouponList,
    Activity,
    PromotionList
}
