package app.ui;

/**
 * The lower-case target keys that a launch intent's "o" extra carries; each key stands at the
 * position of its NotifyTargetType.
 */
public enum NotifyTargetKey {
    /**
     * Keys must stay in the same order as NotifyTargetType; inserting or moving one here alone
     * shifts every later pairing.
     */
    article,
    video,
    album,
    coupon,
    search,
    salepage,
    shopsalepagecategory,
    mallsalepagecategory,
    shophome,
    mallhome,
    hotsaleweekly,
    hotsaledaily,
    tradesorderdetail,
    tradesorderdetailv2,
    tradesorderlist,
    questionlist,
    invoice,
    invoicev2,
    notificationcenter,
    custom,
    locationlist,
    couponlist,
    ecoupon,
    ecouponlist,
    myecoupon,
    articlelist,
    albumlist,
    videolist,
    promotion,
    activity,
    promotionlist,
    locationrewardpoint
}
