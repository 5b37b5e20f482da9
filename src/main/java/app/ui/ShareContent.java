/*
 * Supplies the four values a share action needs (image URL, subject, link and text), with one
 * nested subclass per kind of shared item: sale page, activity, e-coupon, coupon, the app and an
 * info-module entry. Each subclass stores its item at construction and derives every value from it
 * on demand. Links come from ShareFactory.buildRefUrl, UserAgentInterceptor or the configured shop
 * domain. Several getters return null or an empty string when a kind has no such value, so callers
 * must handle both, and Object-typed constructors cast at once and throw ClassCastException on the
 * wrong type.
 */
package app.ui;

import com.torlanix.data.model.activity.ActivityDetailtData;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;
import com.torlanix.data.model.infomodule.albumdetail.InfomoduleGetAlbumDetailDataModel;
import com.torlanix.data.model.infomodule.articledetail.InfomoduleGetArticleDetailDataModel;
import com.torlanix.data.model.infomodule.videodetail.InfomoduleGetVideoDetailDataModel;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;
import app.ui.ImageRequestBuilder.ImageOptions;

/**
 * 分享 URI 的內容
 */
public abstract class ShareContent {

    /**
     * Sale Page
     */
    public static final class SalePageShareContent extends ShareContent
    {
        private SalePage salePage;

        public SalePageShareContent(Object salePage) {
            this.salePage = (SalePage) salePage;
        }

        @Override
        public String getImageUrl() {
            // Prepends "http:" and appends ".png" to the first image's PicUrl; an empty ImageList
            // throws IndexOutOfBoundsException.
            return "http:" + this.salePage.data.ImageList.get(0).PicUrl + ".png";
        }

        @Override
        public String getLink()
        {
            return ShareFactory.buildRefUrl(AppHelper.salePageType, this.salePage.data.Id);
        }

        @Override
        public String getSubject()
        {
            // Sale pages have no subject, so callers get null.
            return null;
        }

        @Override
        public String getText() {
            AppContext.getInstance();
            // Shop name and title surround the price, which %2$.0f rounds to a whole number, e.g.
            // 299.5 prints as 300.
            return String.format("\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u4e00\u500b\u597d\u6771\u897f \u25ba\u25ba //\u7279\u50f9$%2$.0f//%3$s",
                    this.salePage.data.ShopName, this.salePage.data.Price, this.salePage.data.Title);
        }
    }

    public static final class ActivityShareContent extends ShareContent
    {
        private ActivityDetailtData activity;
        private String text;

        /**
         * The caller supplies the share text; it is not built from the activity.
         */
        public ActivityShareContent(ActivityDetailtData activity, String text) {
            this.activity = activity;
            this.text = text;
        }

        @Override
        public String getImageUrl() {
            return null;
        }

        @Override
        public String getLink()
        {
            // Plain concatenation: the id is appended directly after whatever
            // getRefUrl("activity") returns, with no separator.
            String refUrl = UserAgentInterceptor.getRefUrl("activity");
            return refUrl + this.activity.getActivityId();
        }

        @Override
        public String getSubject()
        {
            return null;
        }

        @Override
        public String getText() {
            return text;
        }
    }

    /**
     * E-Coupon
     */
    public static final class ECouponShareContent extends ShareContent {
        private ECouponIncludeDetail eCoupon;

        public ECouponShareContent(Object eCoupon) {
            this.eCoupon = (ECouponIncludeDetail) eCoupon;
        }

        @Override
        public String getImageUrl() {
            // Prefixes "http:" to ImgUrl as stored, with no other change.
            return "http:" + this.eCoupon.ECouponDetail.ImgUrl;
        }

        @Override
        public String getLink()
        {
            return UserAgentInterceptor.getRefUrlForId("ecoupon", this.eCoupon.ECouponDetail.Id);
        }

        @Override
        public String getSubject()
        {
            AppContext.getInstance();
            // The subject carries the same referral link that getLink returns.
            return String.format("\u9818\u5b8c\u5c31\u6c92\u56c9\uff01\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6%1$s",
                    UserAgentInterceptor.getRefUrlForId("ecoupon", this.eCoupon.ECouponDetail.Id));
        }

        @Override
        public String getText() {
            AppContext.getInstance();
            // Shop name plus the discount, rounded to a whole number by %2$.0f.
            return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143",
                    this.eCoupon.ECouponDetail.ShopName, this.eCoupon.ECouponDetail.DiscountPrice);
        }
    }

    /**
     * Coupon
     */
    public static final class CouponShareContent extends ShareContent {

        private PhpCouponItem coupon;

        public CouponShareContent(PhpCouponItem coupon) {
            this.coupon = (PhpCouponItem) coupon;
        }

        @Override
        public String getImageUrl() {
            // Coupons are shared without an image.
            return null;
        }

        @Override
        public String getLink() {
            return ShareFactory.buildRefUrl(AppHelper.couponType, this.coupon.content.id);
        }

        @Override
        public String getSubject() {
            // The decodeStr seeds come from the byte table: the start offset is entry 7 plus one,
            // and the length seed is one more than that; the decoded result is interned.
            byte start = (byte) (ss[7] + 1);
            byte lengthSeed = (byte) (start + 1);
            return decodeStr(start, lengthSeed, (byte) lengthSeed).intern();
        }

        @Override
        public String getText() {
            AppContext.getInstance();
            // Only the shop title is used here; the link travels separately through getLink.
            return String.format("\u5feb\u4f86\u9818\u53d6\uff01\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\u2193\u2193",
                    this.coupon.shop.title);
        }

        private static int type = 0;
        private static int i = 1;
        private static final byte[] ss = new byte[]{(byte) 62, (byte) 39, (byte) 7, (byte) 87, (byte) 9,
                (byte) 189, (byte) 17, (byte) 254, (byte) 66, (byte) 250, (byte) 14, (byte) 203, (byte) 59,
                (byte) 18, (byte) 4};

        // Rebuilds a string from the encoded byte table, each byte derived from the previous one.
        private static String decodeStr(int offset, byte lengthSeed, short valueSeed) {
            // The first output byte is 116 minus four times valueSeed, the output length is 12
            // minus twice lengthSeed, and table reads start at offset + 5 because position is
            // incremented before each read.
            int value = 116 - valueSeed * 4;
            int index = 0;
            int length = 12 - lengthSeed * 2;
            int position = offset + 4;
            byte[] table = ss;
            byte[] out = new byte[length];
            int last = length - 1;
            // Writes one byte per pass and returns once the last index is written; a length of 0
            // throws on out[0], and a negative length throws NegativeArraySizeException when the
            // array is allocated.
            while (true) {
                position++;
                out[index] = (byte) value;
                if (index == last) {
                    // The String(byte[], int) constructor with high byte 0 maps each byte b to the
                    // char (b & 0xFF), so no charset is involved.
                    return new String(out, 0);
                }
                index++;
                // Each following byte is the table entry plus the previous value minus 6,
                // truncated to 8 bits when it is stored.
                value = table[position] + value - 6;
                int next = i + 79;
                type = next % 128;
                if (next % 2 != 0) {}
            }
        }

    }

    /**
     * APP
     */
    public static final class AppShareContent extends ShareContent {

        public AppShareContent() {
        }

        @Override
        public String getImageUrl() {
            return null;
        }

        @Override
        public String getLink() {
            // Same host choice and concatenation as AppEmailText.getBody: DomainSettings key Y
            // when it is non-empty, otherwise StringDecoder.getSecondValue().
            if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty())
                return "http://" + DomainSettings.getKeyY() + ApiConfig.getShopRefPath();
            return "http://" + StringDecoder.getSecondValue() + ApiConfig.getShopRefPath();
        }

        @Override
        public String getSubject() {
            AppContext.getInstance();
            AppContext.getInstance();
            // Subject and text both take the same fixed literal as their only argument, shown in
            // quotes.
            return String.format("\"%1$s\" , \u8b93\u60a8\u8f15\u9b06\u901b,\u65b9\u4fbf\u8cb7\u25ba\u25ba",
                    "\u7bc4\u4f8b\u5546\u5e97 ");
        }

        @Override
        public String getText() {
            AppContext.getInstance();
            AppContext.getInstance();
            return String.format("\u4e0b\u8f09\"%1$s\",\u8b93\u60a8\u8f15\u9b06\u901b,\u65b9\u4fbf\u8cb7\u25ba\u25ba",
                    "\u7bc4\u4f8b\u5546\u5e97 ");
        }
    }


    public static final class InfomoduleShareContent extends ShareContent {
        private InfomoduleCommonDetailDataModel model;
        private String type;
        private InfomoduleFields helper;
        private ImageOptions imageHelper= new ImageOptions();
        public InfomoduleShareContent(Object model) {
            ShareFactory.InfoModuleShareFactory.InfoModuleShareData data = (ShareFactory.InfoModuleShareFactory.InfoModuleShareData) model;
            this.model = data.model;
            type = data.shopCode;
            helper = new InfomoduleFields();
        }

        @Override
        public String getImageUrl() {
            // type is compared against lowercase enum names, so a shopCode in any other case
            // matches no branch and goes straight to the fallback. For articles, a non-blank
            // ImageUrl is returned; otherwise the method falls through.
            if (TextUtil.isEqual(InfomoduleType.ARTICLE.name().toLowerCase(), this.type)){
                if (!TextUtil.isBlank(model instanceof InfomoduleGetArticleDetailDataModel && null != model ? ((InfomoduleGetArticleDetailDataModel) model).ImageUrl : ""))
                    return model instanceof InfomoduleGetArticleDetailDataModel && null != model ? ((InfomoduleGetArticleDetailDataModel) model).ImageUrl : "";
            }else if (TextUtil.isEqual(InfomoduleType.ALBUM.name().toLowerCase(), this.type)){
                // Album: the first gallery entry, or "" when the list is missing or empty; this
                // branch never reaches the fallback.
                if (model instanceof InfomoduleGetAlbumDetailDataModel && null != model && null != ((InfomoduleGetAlbumDetailDataModel) model).GalleryList && ((InfomoduleGetAlbumDetailDataModel) model).GalleryList.size() > 0)
                    return ((InfomoduleGetAlbumDetailDataModel) model).GalleryList.get(0);
                return "";
            }else if (TextUtil.isEqual(InfomoduleType.VIDEO.name().toLowerCase(), this.type)){
                // Video: a non-blank ClipLink is passed through ImageOptions.formatUrl; a blank
                // one falls through.
                if(!TextUtil.isBlank(model instanceof InfomoduleGetVideoDetailDataModel ? ((InfomoduleGetVideoDetailDataModel) model).ClipLink : ""))
                    return imageHelper.formatUrl(model instanceof InfomoduleGetVideoDetailDataModel ?
                        ((InfomoduleGetVideoDetailDataModel) model).ClipLink : "");
            }
            // The fallback returns the model's Uuid for album or article models and "" otherwise.
            // For example, type "article" with a blank ImageUrl on an article model returns that
            // article's Uuid.
            if(null != model){
                if(model instanceof  InfomoduleGetAlbumDetailDataModel){
                    return ((InfomoduleGetAlbumDetailDataModel) model).Uuid;
                }else if(model instanceof  InfomoduleGetArticleDetailDataModel){
                    return ((InfomoduleGetArticleDetailDataModel) model).Uuid;
                }
            }
            return "";
        }

        @Override
        public String getLink() {
            // Same link as the info-module message and e-mail texts: type plus the model's uuid.
            return ShareFactory.buildRefUrl(type, InfomoduleFields.getUuid(model));
        }

        @Override
        public String getSubject() {
            // Returns the Subtitle of whichever of the three detail model types the entry is; any
            // other model, or null, gives "".
            if(model instanceof InfomoduleGetAlbumDetailDataModel){
                return ((InfomoduleGetAlbumDetailDataModel) model).Subtitle;
            }
            else if(model instanceof InfomoduleGetArticleDetailDataModel){
                return ((InfomoduleGetArticleDetailDataModel) model).Subtitle;
            }
            else if(model instanceof InfomoduleGetVideoDetailDataModel){
                return ((InfomoduleGetVideoDetailDataModel) model).Subtitle;
            }
            return "";
        }

        @Override
        public String getText() {
            // The shop name in brackets, a full-width dash, then the title, all passed through
            // TextUtil.emptyIfBlank.
            return TextUtil.emptyIfBlank("[ " + InfomoduleFields.getShopName(model) + " ] \uff0d " + InfomoduleFields.getTitle(model));
        }
    }

    /**
     * Returns null for activity, coupon and app content, and may return "" for info-module
     * entries; callers must check before loading an image.
     */
    public abstract String getImageUrl();

    /**
     * Returns null for sale pages and activities.
     */
    public abstract String getSubject();

    public abstract String getLink();

    public abstract String getText();


}
