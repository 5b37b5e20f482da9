/*
 * Turns an incoming Intent into a NotifyMessage and navigates with it. A URI with a scheme is
 * parsed into TargetType and CustomField1; without a scheme, the message is read from one of three
 * extras keys. After the optional listener is called, showNotifyMessage asks the app's
 * NavigatorFactory for a Navigator and runs it on the activity. The static buildPromotionRules
 * separately formats promotion conditions as HTML text.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.promotion.v2.PromotionConditionList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;

import java.util.Arrays;
import java.util.List;

public class NotifyIntentHandler {

    /**
     * onNotify is called for URI intents and for two of the extras keys. onExtras is called
     * instead, with the whole Bundle, for the o2o key.
     */
    public interface NotifyListener {
        void onNotify();

        void onExtras(Bundle extras);
    }

    private FragmentActivity activity;
    /**
     * May be null, so every call site checks it first.
     */
    NotifyListener listener;

    public NotifyIntentHandler(BaseActionBarActivity activity) {

        this.activity = activity;

    }

    /**
     * Returns true once a message has been dispatched. Any intent with a scheme counts, even an
     * unrecognised scheme, which dispatches an empty NotifyMessage. Without a scheme it returns
     * false when extras are null or hold none of the three keys.
     */
    public boolean handleIntent(Intent intent) {
        String scheme = intent.getScheme();
        Bundle extras = null;
        if (scheme != null) {
            Uri data = intent.getData();
            NotifyMessage message = new NotifyMessage();
            if ("http".equals(scheme)) {
                // For http, segments at index 2 and 3 are used. For example, /a/b/T/C gives
                // TargetType "T" and CustomField1 "C", and fewer than three segments leaves both
                // unset.
                List<String> paths = data.getPathSegments();
                if (paths.size() > 2) {
                    message.TargetType = paths.get(2);
                    if (paths.size() > 3) {
                        message.CustomField1 = paths.get(3);
                    }
                }
            } else {
                AppContext.getInstance();
                if ("com-torlanix-shop-s002255".equals(scheme)) {
                    // The segment list prints as "[x, y]", so stripping the brackets joins the
                    // segments with ", ". The host becomes TargetType. For example, host "h" with
                    // segments x and y gives CustomField1 "x, y", and no segments gives "". The
                    // list always has two entries, so both size checks pass.
                    String str = data.getPathSegments().toString();
                    str = str.replace("[", "").replace("]", "");
                    String[] splittedPath = new String[]{data.getHost(), str};
                    List<String> paths = Arrays.asList(splittedPath);
                    if (paths.size() > 0) {
                        message.TargetType = paths.get(0);
                        if (paths.size() > 1) {
                            message.CustomField1 = paths.get(1);
                        }
                    }
                } else {
                    AppContext.getInstance();
                    // This second custom scheme is parsed exactly like the first.
                    if ("comnineyishops002255".equals(scheme)) {
                        String str = data.getPathSegments().toString();
                        str = str.replace("[", "").replace("]", "");
                        String[] splittedPath = new String[]{data.getHost(), str};
                        List<String> paths = Arrays.asList(splittedPath);
                        if (paths.size() > 0) {
                            message.TargetType = paths.get(0);
                            if (paths.size() > 1) {
                                message.CustomField1 = paths.get(1);
                            }
                        }
                    }
                }
            }
            // The listener is told before navigation starts.
            if (listener != null) {
                listener.onNotify();
            }
            showNotifyMessage(RequestFactory.getAppComponent(activity), message, activity);
            return true;
        } else {
            extras = intent.getExtras();
            if (extras == null) {
                return false;
            } else if (extras.containsKey("com.torlanix.gcm.notify.message")) {
                NotifyMessage message = extras.getParcelable("com.torlanix.gcm.notify.message");
                if (listener != null) {
                    listener.onNotify();
                }
                showNotifyMessage(RequestFactory.getAppComponent(activity), message, activity);
                return true;
            } else if (extras.containsKey("com.torlanix.coupon.notifyMessage")) {
                NotifyMessage message = extras.getParcelable("com.torlanix.coupon.notifyMessage");
                if (listener != null) {
                    listener.onNotify();
                }
                showNotifyMessage(RequestFactory.getAppComponent(activity), message, activity);
                return true;
            } else if (extras.containsKey("com.torlanix.o2o.notify.message")) {
                NotifyMessage message = extras.getParcelable("com.torlanix.o2o.notify.message");
                if (listener != null) {
                    listener.onExtras(extras);
                }
                showNotifyMessage(RequestFactory.getAppComponent(activity), message, activity);
                return true;
            }
        }
        return false;
    }

    /**
     * A missing factory, or a factory that returns no Navigator for the message, ends the call
     * silently with no navigation.
     */
    private static void showNotifyMessage(NavigatorFactory factory, NotifyMessage message, FragmentActivity activity) {
        if (factory == null) {
            return;
        }
        Navigator provider = factory.createFromNotify(message);
        if (provider == null) {
            return;
        }
        if (provider.isAnimated()) {
            activity.hasWindowFocus();
        }
        provider.navigate(activity);
    }

    public NotifyIntentHandler() {
    }

    /**
     * Each condition adds one "/"-terminated segment, with its numbers in red font tags. The
     * segment is chosen by typeDef (quantity or price threshold; V2 variants are treated the same)
     * and discountTypeDef (fixed amount or rate). A combination that matches none of the four
     * cases adds nothing for that condition.
     */
    public static Spanned buildPromotionRules(Context context, PromotionV2Data data) {
        String qtyType = "件";
        String priceType = "元";
        String total = "滿";
        String discount = "現折";
        String rate = "打";

        StringBuilder description = new StringBuilder();
        description.append("活動規則：");
        description.append("<br/>");

        String typeDef = data.getTypeDef();
        String discountTypeDef = data.getDiscountTypeDef();
        for (PromotionConditionList rule : data.getConditionList()) {
            boolean priceDiscount = "TotalQty".equals(typeDef) && "DiscountPrice".equals(discountTypeDef);
            boolean priceDiscountV2 = "TotalQtyV2".equals(typeDef) && "DiscountPrice".equals(discountTypeDef);
            if (priceDiscount || priceDiscountV2) {
                // For example, TotalQty 3 and DiscountPrice 100 give "滿3件，現折100元/" with 3 and 100
                // wrapped in font tags.
                description.append(String.format("%s<font color='#ff5353'>%d</font>%s，%s<font color='#ff5353'>%d</font>%s/", total, rule.getTotalQty(), qtyType, discount, rule.getDiscountPrice(), priceType));
                continue;
            }

            boolean discountRate = "TotalQty".equals(typeDef) && "DiscountRate".equals(discountTypeDef);
            boolean discountRateV2 = "TotalQtyV2".equals(typeDef) && "DiscountRate".equals(discountTypeDef);
            if (discountRate || discountRateV2) {
                // Rate 0.85 gives "85", but 0.9 gives "90" and then "9" because every "0" is
                // removed. The result is shown with 折, the convention where 9 means 90% of the
                // price.
                String discountRateValue = String.format("%.0f", 100.0 * rule.getDiscountRate()).replace("0", "");
                description.append(String.format("%s<font color='#ff5353'>%d</font>%s，%s<font color='#ff5353'>%s</font>折/", total, rule.getTotalQty(), qtyType, rate, discountRateValue));
                continue;
            }

            boolean totalDiscount = "TotalPrice".equals(typeDef) && "DiscountPrice".equals(discountTypeDef);
            boolean totalDiscountV2 = "TotalPriceV2".equals(typeDef) && "DiscountPrice".equals(discountTypeDef);
            if (totalDiscount || totalDiscountV2) {
                description.append(String.format("%s<font color='#ff5353'>%d</font>%s，%s<font color='#ff5353'>%d</font>%s/", total, rule.getTotalPrice(), priceType, discount, rule.getDiscountPrice(), priceType));
                continue;
            }

            boolean totalDiscountRate = "TotalPrice".equals(typeDef) && "DiscountRate".equals(discountTypeDef);
            boolean totalDiscountRateV2 = "TotalPriceV2".equals(typeDef) && "DiscountRate".equals(discountTypeDef);
            if (totalDiscountRate || totalDiscountRateV2) {
                String discountRateValue = String.format("%.0f", 100.0 * rule.getDiscountRate()).replace("0", "");
                description.append(String.format("%s<font color='#ff5353'>%d</font>%s，%s<font color='#ff5353'>%s</font>折/", total, rule.getTotalPrice(), priceType, rate, discountRateValue));
            }

        }
        // 去掉最後一個分隔符號
        int lastSlash = description.toString().lastIndexOf("/");
        // If no condition matched, there is no slash and the text is left as is. Otherwise "a/b/"
        // becomes "a/b".
        if (lastSlash >= 0) {
            description.replace(lastSlash, lastSlash + 1, "");
        }
        // Html.fromHtml turns the br and font tags into line breaks and colored spans.
        return Html.fromHtml(description.toString());
    }
}
