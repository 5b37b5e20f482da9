/*
 * Formats the text sent by the message share option for each kind of shared item. Subclasses that
 * take an Object cast it in the constructor, so a factory whose data holds the wrong type fails
 * there with a ClassCastException. Missing nested fields fail only later, when getMessage
 * dereferences them. Each getMessage fills a fixed format with fields of its item and a ref link.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.salepage.SalePage;

public abstract class ShareMessage2 {
  /**
   * 取得分享訊息內容
   */
  public abstract String getMessage();

  public static final class AppShareMessage extends ShareMessage2 {
    /**
     * App分享訊息內容
     */
    @Override
    public final String getMessage() {
      String url;
      // Same host choice as ShareFactory.buildRefUrl, but the path comes from
      // ApiConfig.getShopRefPath instead of a resource type and id.
      if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
        url = "http://" + DomainSettings.getKeyY() + ApiConfig.getShopRefPath();
      } else {
        url = "http://" + StringDecoder.getSecondValue() + ApiConfig.getShopRefPath();
      }
      AppContext.getInstance();
      AppContext.getInstance();
      return String.format("\u5c31\u662f\u9019\u500b ! \u4e0b\u8f09\"%1$s\" , \u8b93\u60a8\u8f15\u9b06\u901b,\u65b9\u4fbf\u8cb7\u25ba\u25ba %2$s",
          "\u6a23\u672c\u5546\u5e97 ", url);
    }
  }

  public static final class CouponShareMessage extends ShareMessage2 {
    private PhpCouponItem couponItem;

    public CouponShareMessage(PhpCouponItem item) {
      this.couponItem = item;
    }

    /**
     * 優惠券分享訊息內容
     */
    @Override
    public final String getMessage() {
      AppContext.getInstance();
      // The link uses content.id as the ref id, while the shop title and coupon name fill the
      // text.
      return String.format("\u5feb\u4f86\u9818\u53d6\uff01\u6211\u5728\u3010%1$sAPP\u3011\u767c\u73fe\u4e86\u9019\u500b\u512a\u60e0\u5238\u25ba\u25ba%2$s %3$s",
          couponItem.shop.title, couponItem.coupon.name, ShareFactory
          .buildRefUrl(AppHelper.couponType, couponItem.content.id));
    }
  }

  public static final class ECouponShareMessage extends ShareMessage2 {
    private ECouponIncludeDetail eCouponDetail;

    public ECouponShareMessage(Object data) {
      eCouponDetail = (ECouponIncludeDetail) data;
    }

    /**
     * E-Coupon分享訊息內容
     */
    @Override
    public final String getMessage() {
      AppContext.getInstance();
      // %2$.0f prints the discount price rounded with no decimals, so 49.5 becomes 50. The link
      // comes from UserAgentInterceptor.getRefUrlForId rather than ShareFactory.buildRefUrl.
      return String.format("\u5feb\u4e0b\u8f09%1$s\u7684APP\u9818\u53d6\u6298\u50f9\u5238%2$.0f\u5143\uff0c\u9818\u5b8c\u5c31\u6c92\u56c9\uff0c\u4e0b\u8f09\u9023\u7d50\u25b6\u25b6 %3$s",
          eCouponDetail.ECouponDetail.ShopName,
          eCouponDetail.ECouponDetail.DiscountPrice,
          UserAgentInterceptor.getRefUrlForId("ecoupon", eCouponDetail.ECouponDetail.Id));
    }

  }

  public static final class InfoModuleShareMessage extends ShareMessage2 {
    private InfomoduleFields formatter;
    private InfomoduleCommonDetailDataModel infoModule;
    private String shopCode;

    public InfoModuleShareMessage(Object object) {
      ShareFactory.InfoModuleShareFactory.InfoModuleShareData data =
          (ShareFactory.InfoModuleShareFactory.InfoModuleShareData) object;
      this.infoModule = data.model;
      this.shopCode = data.shopCode;
      this.formatter = new InfomoduleFields();
    }

    /**
     * 資訊內容分享訊息
     */
    @Override
    public final String getMessage() {
      AppContext.getInstance();
      // The shop code is passed as the resource-type argument of buildRefUrl, so the link reads
      // /ref/2255/<shopCode>/<uuid>.
      return String.format(
          "\u6211\u5728 %1$s APP\u770b\u5230\u9019\u500b\uff01\u4f60\u5feb\u4f86\u770b\u770b\u25ba\u25ba%2$s %3$s",
          InfomoduleFields.getShopName(infoModule),
          InfomoduleFields.getTitle(infoModule),
          ShareFactory.buildRefUrl(shopCode, InfomoduleFields.getUuid(infoModule)));
    }

  }

  public static final class SalePageShareMessage extends ShareMessage2 {

    private SalePage salePage;

    public SalePageShareMessage(Object object) {
      this.salePage = (SalePage) object;
    }

    /**
     * 商品分享內容訊息
     */
    @Override public final String getMessage() {
      AppContext.getInstance();
      // The newline puts the ref link on its own line below the title and price. The price is
      // rounded to a whole number as in the e-coupon message.
      return String.format("%1$s \u7279\u50f9$%2$.0f\n%3$s", salePage.data.Title, salePage.data
          .Price, ShareFactory.buildRefUrl(AppHelper.salePageType, salePage.data.Id));
    }

  }
}
