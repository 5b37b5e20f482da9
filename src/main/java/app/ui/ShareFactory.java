/*
 * Builds the four share items for one kind of shared item: the email text, the copy message, the
 * second message and the content. Each is built from whatever object setData stored. The popup's
 * click listener calls one create method per menu choice. Every subclass except
 * DefaultShareFactory hands data to the item's constructor, where ShareMessage2 casts it to the
 * type that kind expects. The two static buildRefUrl overloads produce the ref links the messages
 * embed.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfomoduleCommonDetailDataModel;

/**
 * Creates the content, text, message and e-mail used by the share options.
 */
public abstract class ShareFactory {
  /**
   * Read at each create call rather than at setData time, so setData must come first; calling it
   * later affects only items created afterwards. Stays null until set.
   */
  protected Object data;

  /**
   * Set data passed to the created share items.
   */
  public final void setData(Object data) {
    this.data = data;
  }

  public abstract EmailShareText createAction();

  public abstract ShareMessage createCopy();

  public abstract ShareMessage2 createMessage();

  public abstract ShareContent createContent();

  /**
   * App share
   */
  public static final class DefaultShareFactory extends ShareFactory {
    @Override public final ShareContent createContent() {
      return new ShareContent.AppShareContent();
    }

    @Override public final ShareMessage createCopy() {
      return new ShareMessage.AppShareMessage();
    }

    @Override public final ShareMessage2 createMessage() {
      return new ShareMessage2.AppShareMessage();
    }

    @Override public final EmailShareText createAction() {
      return new EmailShareText.AppEmailText();
    }
  }

  /**
   * E-Coupon Share factory
   * 分享E-Coupon
   * */
  public static final class ECouponShareFactory extends ShareFactory {

    @Override public final ShareContent createContent() {
      return new ShareContent.ECouponShareContent(data);
    }

    @Override public final ShareMessage createCopy() {
      return new ShareMessage.ECouponShareMessage(data);
    }

    @Override public final ShareMessage2 createMessage() {
      return new ShareMessage2.ECouponShareMessage(data);
    }

    @Override public final EmailShareText createAction() {
      return new EmailShareText.ECouponEmailText(data);
    }
  }

  /**
   * SalePage share
   */
  public static final class SalePageShareFactory extends ShareFactory {
    @Override public final ShareContent createContent() {
      return new ShareContent.SalePageShareContent(data);
    }

    @Override public final ShareMessage createCopy() {
      return new ShareMessage.SalePageShareMessage(data);
    }

    @Override public final ShareMessage2 createMessage() {
      return new ShareMessage2.SalePageShareMessage(data);
    }

    @Override public final EmailShareText createAction() {
      return new EmailShareText.SalePageEmailText(data);
    }
  }

  /**
   * InfoModule content share
   */
  public static final class InfoModuleShareFactory extends ShareFactory {
    @Override public final ShareContent createContent() {
      return new ShareContent.InfomoduleShareContent(data);
    }

    @Override public final ShareMessage createCopy() {
      return new ShareMessage.InfomoduleShareMessage(data);
    }

    @Override public final ShareMessage2 createMessage() {
      return new ShareMessage2.InfoModuleShareMessage(data);
    }

    @Override public final EmailShareText createAction() {
      return new EmailShareText.InfomoduleEmailText(data);
    }

    /**
     * Pairs the info model with a shop code. This is the object InfoModuleShareMessage casts data
     * to, and its shop code becomes the resource-type segment of the ref link.
     */
    public static final class InfoModuleShareData {
      InfomoduleCommonDetailDataModel model;
      String shopCode;
      public InfoModuleShareData(InfomoduleCommonDetailDataModel infoModel, String shopCode) {
        this.model = infoModel;
        this.shopCode = shopCode;
      }
    }
  }

  /**
   * Helper for building ref url
   *
   * @param resourceType salePage or coupon
   * @param id salePage id or coupon id
   * @return ref url
   */
  public static String buildRefUrl(String resourceType, int id) {
    if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
      return String.format(
          "http://" + DomainSettings.getKeyY() + "/ref/2255/%s/%d", resourceType, id);
    } else {
      return String.format(
          "http://" + StringDecoder.getSecondValue() + "/ref/2255/%s/%d", resourceType, id);
    }
  }

  /**
   * The same ref link for an item named by a uuid, as the info modules are.
   */
  public static String buildRefUrl(String resourceType, String uuid) {
    // Same host choice as the int overload, with the uuid inserted as text through %s instead of
    // %d.
    if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
      return String.format("http://" + DomainSettings.getKeyY() + "/ref/2255/%s/%s", resourceType, uuid);
    } else {
      return String.format("http://" + StringDecoder.getSecondValue() + "/ref/2255/%s/%s", resourceType, uuid);
    }
  }
}
