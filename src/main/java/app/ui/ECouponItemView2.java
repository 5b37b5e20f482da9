/*
 * Base list-item view for one e-coupon. setup stores the coupon and asks the subclass hooks to
 * build and bind the child layout once. It then calls bindData on every setup, so a reused view is
 * refreshed with the new coupon. Shared helpers turn a remaining stock count and a discount price
 * into styled text, both measured against a cap of 1000. The protected view fields are not
 * assigned here.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

public abstract class ECouponItemView2 extends RelativeLayout {

    /**
     * Set by setup and read by formatCount, so count formatting is only valid after setup has run.
     */
    ECouponDetail couponDetail;
    private ECouponTypeChecker helper;
    /**
     * Shared threshold: stock counts at or above it are shown as capped, and prices at or above it
     * get the smaller text size.
     */
    private static int maxCount = 1000;

    public ECouponItemView2(Context context) {
        super(context);
    }

    public ECouponItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ECouponItemView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setup(ECouponDetail coupon, ECouponMemberECouponStatusList status) {

        this.couponDetail = coupon;
        this.helper = new ECouponTypeChecker();
        // The child layout is built only when the view has no children yet. A recycled view keeps
        // its existing child and only goes through bindData again.
        if (this.getChildCount() == 0) {
            View child = this.createChildView();
            this.bindChild(child);
        }
        this.bindData(coupon, status);
    }
    /**
     * Passes a null status, so bindData implementations must accept a missing member status.
     */
    public void setup(ECouponDetail coupon) {
        setup(coupon, null);
    }


    protected abstract View createChildView();

    protected abstract void bindChild(View view);

    protected abstract void bindData(ECouponDetail coupon, ECouponMemberECouponStatusList status);

    protected TextView countView;
    protected TextView statusView;
    protected TextView priceView;
    protected TextView titleView;
    protected TextView descView;
    protected TextView validView;
    protected ImageView imageView;
    protected TextView extraView;

    /**
     * Picks one of three texts from the stock count. For example, 5 goes to formatCount, 0 gives
     * the fixed empty-stock text, and 1000 or any larger value gives the text with "1000+". A
     * negative count also falls into the last branch.
     */
    CharSequence countText(int stockCount) {
        if (stockCount < maxCount && stockCount > 0) {
            return formatCount(stockCount);
        } else if (stockCount == 0) {
            getContext();
            return "\u5df2\u88ab\u9818\u53d6\u4e00\u7a7a";
        } else {
            getContext();
            return String.format("\u9084\u5269 %1$s \u5f35", maxCount + "+");
        }
    }

    private CharSequence formatCount(int count) {

        // Auto-issue coupon types get a plain formatted string with the number in the middle.
        if (ECouponTypeChecker.isAutoIssueType(this.couponDetail.TypeDef)) {
            getContext();
            return String.format("\u9084\u5269 %1$s \u5f35", Integer.valueOf(count));
        } else {
            // For every other type, the text is built as a span chain. The digits are wrapped in a
            // fixed color, then a prefix and a suffix are attached, so only the number is colored.
            String countText = String.valueOf(count);
            PlainText plainText = new PlainText(countText);
            AppContext.getAppResources();
            ColorSpanBuilder colorText = new ColorSpanBuilder(plainText, -1059328);
            getContext();
            TextPrefix prefixText = new TextPrefix("\u9084\u5269 ", colorText);
            getContext();
            return new TextSuffix(" \u5f35", prefixText).getText();
        }
    }

    /**
     * The discount price is formatted through a string resource. A price of 1000 or more uses size
     * 45 and a smaller price uses size 60. For example, 1200 gives 45 and 999.5 gives 60. A "$"
     * prefix is then added in front.
     */
    static CharSequence formatPrice(double price) {
        Resources resources = AppContext.getAppResources();

        AbsoluteSizeText text;
        if (price >= maxCount) {
            text = new AbsoluteSizeText(new PlainText(resources.getString(R.string.ecoupon_discount_price, price)), 45);
        } else {
            text = new AbsoluteSizeText(new PlainText(resources.getString(R.string.ecoupon_discount_price, price)), 60);
        }

        return new TextPrefix("$", new SpanBuilder(
            text)).getText();
    }
}
