/*
 * Builds the single message string used when sharing an item as plain text, with one nested
 * subclass per kind: sale page, activity, e-coupon, the app, a coupon and an info-module entry.
 * Each subclass stores its item at construction and formats getMessage on each call from the
 * item's fields. The message includes a referral link from ShareFactory.buildRefUrl,
 * UserAgentInterceptor or the configured shop domain. Object-typed constructors cast at once, so a
 * wrong item type throws ClassCastException there.
 */
package app.ui;

import com.torlanix.data.model.activity.ActivityDetailtData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

/**
 * 分享Message
 */
public abstract class ShareMessage {

    public abstract String getMessage();

    /**
     * Sale Page
     */
    public static final class SalePageShareMessage extends ShareMessage {
        private SalePage salePage;

        public SalePageShareMessage(Object salePage) {
            this.salePage = (SalePage) salePage;
        }

        @Override
        public String getMessage() {
            AppContext.getInstance();
            // Title and price (rounded half-up to a whole number by %2$.0f, e.g. 349.5 prints as
            // 350), then the referral link on its own line.
            return String.format("%1$s \u7279\u50f9$%2$.0f\n%3$s",
                    this.salePage.data.Title,
                    this.salePage.data.Price,
                    ShareFactory.buildRefUrl(AppHelper.salePageType, this.salePage.data.Id));
        }
    }

    public static final class ActivityShareMessage extends ShareMessage
    {
        private ActivityDetailtData activity;

        public ActivityShareMessage(ActivityDetailtData activity)
        {
            this.activity = activity;
        }

        @Override
        public String getMessage()
        {
            // The activity name and the link are joined with no space, so the name runs straight
            // into the URL.
            String refUrl = UserAgentInterceptor.getRefUrl("activity");
            String url = refUrl + this.activity.getActivityId();
            return this.activity.getActivityName() + url;
        }
    }

    /**
     * E-Coupon
     */
    public static final class ECouponShareMessage extends ShareMessage {
        private ECouponIncludeDetail eCoupon;

        public ECouponShareMessage(Object eCoupon) {
            this.eCoupon = (ECouponIncludeDetail) eCoupon;
        }

        @Override
        public String getMessage() {
            AppContext.getInstance();
            // Same wording and arguments as the e-coupon e-mail body.
            return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6 %3$s",
                    this.eCoupon.ECouponDetail.ShopName,
                    this.eCoupon.ECouponDetail.DiscountPrice,
                    UserAgentInterceptor.getRefUrlForId("ecoupon", this.eCoupon.ECouponDetail.Id));
        }
    }

    /**
     * APP
     */
    public static final class AppShareMessage extends ShareMessage {

        @Override
        public String getMessage() {
            String url = "";
            // Same host choice as the app e-mail and share content: DomainSettings key Y when it
            // is non-empty, otherwise StringDecoder.getSecondValue().
            if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty())
                url = "http://" + DomainSettings.getKeyY() + ApiConfig.getShopRefPath();
            else
                url = "http://" + StringDecoder.getSecondValue() + ApiConfig.getShopRefPath();

            AppContext.getInstance();
            AppContext.getInstance();
            return String.format("\u5c31\u662f\u9019\u500b ! \u4e0b\u8f09\"%1$s\" , \u8b93\u60a8\u8f15\u9b06\u901b,\u65b9\u4fbf\u8cb7\u25ba\u25ba %2$s",
                    "\u7bc4\u4f8b\u5546\u5e97 ",
                    url);
        }
    }

    /**
     * Coupon
     */
    public static final class CouponShareMessage extends ShareMessage {

        private PhpCouponItem c;

        public CouponShareMessage(PhpCouponItem coupon) {
            this.c = (PhpCouponItem) coupon;
        }


        @Override
        public String getMessage() {
            AppContext.getInstance();
            // Shop title, coupon name and the coupon referral link; shop, coupon and content must
            // all be non-null.
            return String.format("\u5feb\u4f86\u9818\u53d6\uff01\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\u25ba\u25ba%2$s %3$s",
                    c.shop.title,
                    c.coupon.name,
                    ShareFactory.buildRefUrl(AppHelper.couponType, c.content.id));
        }

    }

    public static final class InfomoduleShareMessage extends ShareMessage {

        private InfomoduleCommonDetailDataModel model;
        private String type;
        private InfomoduleFields helper;

        public InfomoduleShareMessage(Object model) {
            // Expects InfoModuleShareData; its shopCode becomes the link type.
            ShareFactory.InfoModuleShareFactory.InfoModuleShareData data = (ShareFactory.InfoModuleShareFactory.InfoModuleShareData) model;
            this.model = data.model;
            type = data.shopCode;
            helper = new InfomoduleFields();
        }

        @Override
        public String getMessage() {
            AppContext.getInstance();
            // Identical wording to the info-module e-mail body.
            return String.format("\u6211\u5728 %1$s APP\u770b\u5230\u9019\u500b\uff01\u4f60\u5feb\u4f86\u770b\u770b\u25ba\u25ba%2$s %3$s",
                    InfomoduleFields.getShopName(model),
                    InfomoduleFields.getTitle(model),
                    ShareFactory.buildRefUrl(type, InfomoduleFields.getUuid(model)));
        }

    }
}
