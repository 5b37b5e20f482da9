/*
 * Produces the subject, body and chooser-title strings for sharing something by e-mail, with one
 * nested subclass per kind of shared item: the app itself, an e-coupon, a coupon, a sale page and
 * an info-module entry. Each subclass keeps a reference to its item from construction and formats
 * the texts from the item's fields on every call. The texts include a referral link built by
 * ShareFactory.buildRefUrl, UserAgentInterceptor.getRefUrlForId or, for the app, a domain plus
 * ApiConfig.getShopRefPath(). Constructors that take Object cast it at once, so a wrong argument
 * type throws ClassCastException when the object is built, not when the texts are read.
 */
package app.ui;

import android.content.Context;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

/**
 * 給Email分享用的字串
 */
public abstract class EmailShareText {

    /**
     * Nothing is cached: every call re-reads the wrapped item, so a null nested field shows up as
     * a NullPointerException from these getters rather than from the constructor.
     */
    public abstract String getTitle();
    public abstract String getBody();
    public abstract String getChooserTitle();

    /**
     * APP
     */
    public static final class AppEmailText extends EmailShareText {

        /**
         * Wraps no item; its texts come from string resources, a fixed literal and the configured
         * shop domain.
         */
        public AppEmailText() {
        }

        @Override
        public String getTitle() {
            // Resolves the title resource through the application context and fills its single
            // format argument with the fixed literal.
            Context context = AppContext.getInstance();
            AppContext.getInstance();
            return context.getString(R.string.email_sharing_app_title, "\u7bc4\u4f8b\u5546\u5e97 ");
        }

        @Override
        public String getBody() {

            if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
                Context context = AppContext.getInstance();
                AppContext.getInstance();
                return context.getString(R.string.message_download_torlanix_app, "\u7bc4\u4f8b\u5546\u5e97 ", "http://" + DomainSettings.getKeyY() + ApiConfig.getShopRefPath());
            }
            Context context = AppContext.getInstance();
            AppContext.getInstance();
            return context.getString(R.string.message_download_torlanix_app, "\u7bc4\u4f8b\u5546\u5e97 ", "http://" + StringDecoder.getSecondValue() + ApiConfig.getShopRefPath());
        }

        /**
         * Fixed literal, identical in every subclass of this file.
         */
        @Override
        public String getChooserTitle() {
            AppContext.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }
    }

    /**
     * ECoupon
     */
    public static final class ECouponEmailText extends EmailShareText {
        private ECouponIncludeDetail eCoupon;

        /**
         * Accepts Object so callers can pass an untyped item; the cast makes any argument that is
         * not an ECouponIncludeDetail throw ClassCastException here.
         */
        public ECouponEmailText(Object eCoupon) {
            this.eCoupon = (ECouponIncludeDetail) eCoupon;
        }

        @Override
        public String getTitle() {
            AppContext.getInstance();
            // %2$.0f rounds the discount to a whole number half-up, e.g. 12.5 prints as "13" and
            // 12.4 as "12". DiscountPrice must be a floating-point or BigDecimal value, or format
            // throws IllegalFormatConversionException.
            return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143",
                    this.eCoupon.ECouponDetail.ShopName,
                    this.eCoupon.ECouponDetail.DiscountPrice
            );
        }

        @Override
        public String getBody() {
            AppContext.getInstance();
            // Same opening as getTitle, followed by the referral link for the "ecoupon" type and
            // this coupon's Id as the third argument.
            return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6 %3$s",
                            this.eCoupon.ECouponDetail.ShopName,
                            this.eCoupon.ECouponDetail.DiscountPrice,
                            UserAgentInterceptor.getRefUrlForId("ecoupon", this.eCoupon.ECouponDetail.Id));
        }

        @Override
        public String getChooserTitle() {
            AppContext.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }
    }

    /**
     * Coupon
     */
    public static final class CouponEmailText extends EmailShareText {
        private PhpCouponItem coupon;

        public CouponEmailText(PhpCouponItem coupon) {
            this.coupon = (PhpCouponItem) coupon;
        }

        @Override
        public String getTitle() {
            AppContext.getInstance();
            return "\u5feb\u4f86\u9818\u53d6\uff01\u8d85\u7d1a\u597d\u5eb7\u7684\u512a\u60e0\u5238";
        }

        @Override
        public String getBody() {
            AppContext.getInstance();
            // The arguments are the shop title, the coupon name and a referral link built from
            // AppHelper.couponType and content.id; shop, coupon and content must all be non-null
            // when this is called.
            return String.format(
                    "\u6211\u7528\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\uff0c\u4f60\u4e5f\u5feb\u9ede\u4f86\u9818\u53d6\u25ba\u25ba%2$s %3$s",
                    this.coupon.shop.title,
                    coupon.coupon.name,
                    ShareFactory.buildRefUrl(AppHelper.couponType, coupon.content.id));
        }

        @Override
        public String getChooserTitle() {
            AppContext.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }
    }



    /**
     * Sale Page
     */
    public static final class SalePageEmailText extends EmailShareText {
        private SalePage salePage;

        public SalePageEmailText(Object salePage) {
            // Same Object-then-cast pattern as the e-coupon text; anything other than a SalePage
            // fails here.
            this.salePage = (SalePage) salePage;
        }

        @Override
        public String getTitle() {
            // The title resource gets the page title as its only format argument.
            return AppContext.getInstance().getString(R.string.email_sharing_sale_page_title, this.salePage.data.Title);
        }

        @Override
        public String getBody() {
            AppContext.getInstance();
            // The body has five parts: the shop name, a blank line, the page title, the suggested
            // and actual prices on one line (each rounded to a whole number), then the referral
            // link. For example, SuggestPrice 1999.0 and Price 1499.6 print as 1999 and 1500.
            return String.format("\u6211\u5728\u300c%1$s\u300d\u624b\u6a5f\u8cfc\u7269\u5546\u57ce\u901b\u5230\u4e86\u9019\u500b\u597d\u6771\u897f\uff0c\u5206\u4eab\u7d66\u4f60\uff01\n\n%2$s\n\u539f\u50f9$%3$.0f \u7279\u50f9$%4$.0f\n%5$s",
                    this.salePage.data.ShopName,
                    this.salePage.data.Title,
                    this.salePage.data.SuggestPrice,
                    this.salePage.data.Price,
                    ShareFactory.buildRefUrl(AppHelper.salePageType, this.salePage.data.Id));
        }

        @Override
        public String getChooserTitle() {
            AppContext.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }
    }
    /**
     * Wraps an InfoModuleShareData; its shopCode also serves as the link type passed to
     * ShareFactory.buildRefUrl.
     */
    public static final class InfomoduleEmailText extends EmailShareText {

        private InfomoduleCommonDetailDataModel model;
        private String type;
        private InfomoduleFields helper;

        public InfomoduleEmailText(Object model) {
            // Only InfoModuleShareData is accepted; its model supplies the texts and its shopCode
            // is kept as type.
            ShareFactory.InfoModuleShareFactory.InfoModuleShareData data = (ShareFactory.InfoModuleShareFactory.InfoModuleShareData) model;
            this.model = data.model;
            type = data.shopCode;
            helper = new InfomoduleFields();
        }


        @Override
        public String getTitle() {
            // The title resource is filled with the entry's title as read by InfomoduleFields.
            return AppContext.getInstance().getString(R.string.infomodule_email_sharing_title, InfomoduleFields.getTitle(model));
        }

        @Override
        public String getBody() {
            AppContext.getInstance();
            // Shop name, title and a referral link keyed by type and the model's uuid; the
            // info-module share message uses exactly the same wording.
            return String.format("\u6211\u5728 %1$s APP\u770b\u5230\u9019\u500b\uff01\u4f60\u5feb\u4f86\u770b\u770b\u25ba\u25ba%2$s %3$s",
                    InfomoduleFields.getShopName(model),
                    InfomoduleFields.getTitle(model),
                    ShareFactory.buildRefUrl(type, InfomoduleFields.getUuid(model)));
        }

        @Override
        public String getChooserTitle() {
            AppContext.getInstance();
            return "\u9078\u64c7\u5bc4\u9001e-mail\u7684app";
        }
    }


}
