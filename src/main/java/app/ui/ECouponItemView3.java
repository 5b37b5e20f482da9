/*
 * Abstract coupon card that fills text views with a coupon's shop name, take-end warning, total
 * count and discount price, and opens the coupon's detail screen when tapped. The text values come
 * from the inherited couponDetail field. The expiry check and the subclass hooks use the
 * eCouponDetail argument instead. Subclasses supply bindCouponState, showMemberCoupon and
 * showNormalCoupon. bindData always calls bindCouponState first and then exactly one of the two
 * show methods, chosen from the status list.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

import java.util.Date;

public abstract class ECouponItemView3 extends ECouponItemView2 implements View.OnClickListener
{
    /**
     * Status label found in bindChild and reset to its initial state at the start of every
     * bindData.
     */
    protected StatusTextView statusView2;
    /**
     * Set through setECouponPickClickListener; it is protected so subclasses can read it.
     */
    protected ECouponClickCallback pickClickListener;

    public ECouponItemView3(final Context context)
    {
        super(context);
    }

    public ECouponItemView3(final Context context, final AttributeSet set)
    {
        super(context, set);
    }

    public ECouponItemView3(final Context context, final AttributeSet set, final int n)
    {
        super(context, set, n);
    }

    @Override
    protected final void bindChild(final View view)
    {
        // bindData writes into the views found here: extraView gets the shop name, countView the
        // warning text, titleView the count text and statusView the price. priceView keeps the
        // fixed label set below.
        this.extraView = (TextView)view.findViewById(R.id.coupon_text_card_extra);
        this.countView = (TextView)view.findViewById(R.id.ecoupon_shorturl_text);
        this.titleView = (TextView)view.findViewById(R.id.ecoupon_using_period_hint_text);
        this.statusView = (TextView)view.findViewById(R.id.ecoupon_discount_text);
        this.priceView = (TextView)view.findViewById(R.id.ecoupon_shopping_text);
        this.imageView = (ImageView)view.findViewById(R.id.ecoupon_card_image);
        this.statusView2 = (StatusTextView)view.findViewById(R.id.ecoupon_status_text);
        this.getContext();
        // The label and its color are applied once, when the child views are bound, and are not
        // changed per coupon. The same color is passed for both states of setTextColors.
        this.priceView.setText((CharSequence)"已領取");
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(this.priceView, -13421773, -13421773);
        // The whole card routes taps to this class's onClick, which opens the detail screen.
        view.setOnClickListener((View.OnClickListener)this);
    }

    @Override
    protected final void bindData(final ECouponDetail eCouponDetail, final ECouponMemberECouponStatusList list)
    {
        // Each text below falls back to an empty string when couponDetail is null, so text left
        // over from an earlier bind is cleared rather than shown.
        this.statusView2.setStatusInit();
        final TextView extraView = this.extraView;
        String shopName;
        if (this.couponDetail != null)
        {
            shopName = this.couponDetail.ShopName;
        }
        else
        {
            shopName = "";
        }
        extraView.setText((CharSequence)shopName);
        final TextView countView = this.countView;
        String takeEndTimeWarningText;
        if (this.couponDetail != null)
        {
            takeEndTimeWarningText = this.couponDetail.TakeEndTimeWarningText;
        }
        else
        {
            takeEndTimeWarningText = "";
        }
        countView.setText((CharSequence)takeEndTimeWarningText);
        final TextView titleView = this.titleView;
        CharSequence countText;
        if (this.couponDetail != null)
        {
            countText = super.countText(this.couponDetail.CouponTotalCount);
        }
        else
        {
            countText = "";
        }
        titleView.setText((CharSequence)countText);
        final TextView statusView = this.statusView;
        CharSequence formatPrice;
        if (this.couponDetail != null)
        {
            formatPrice = formatPrice(this.couponDetail.DiscountPrice);
        }
        else
        {
            formatPrice = "";
        }
        statusView.setText((CharSequence)formatPrice);
        // The flag is true once the current time is past EndDateTime. For example, 1000 ms past
        // the end gives true, and titleView (the count text) is set to GONE (8). Otherwise
        // titleView is set to VISIBLE (0).
        final boolean before = new Date().getTime() > eCouponDetail.EndDateTime.getTimeLong();
        if (before)
        {
            this.titleView.setVisibility(8);
        }
        else
        {
            this.titleView.setVisibility(0);
        }
        this.bindCouponState(eCouponDetail);
        // A null list, or one whose HasNormalCoupon is false, takes the member-coupon path. Only a
        // list that reports a normal coupon takes showNormalCoupon.
        if (list == null || !list.HasNormalCoupon)
        {
            this.showMemberCoupon(eCouponDetail);
            return;
        }
        this.showNormalCoupon();
    }

    @Override
    public void onClick(final View view)
    {
        // Reads couponDetail.Id, so couponDetail must be set before the card can be tapped. The
        // detail screen slides in from the right while the current screen holds in place.
        final Bundle arguments = ECouponDetailFragment.createArguments(this.couponDetail.Id, false);
        final ContentRedirectBuilder redirectBuilder = new ContentRedirectBuilder();
        redirectBuilder.targetClass = ECouponDetailFragment.class;
        redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
        redirectBuilder.enterAnim = R.anim.activity_slide_in_right;
        redirectBuilder.exitAnim = R.anim.activity_hold;
        redirectBuilder.arguments = arguments;
        redirectBuilder.navigate(this.getContext());
    }

    protected abstract void bindCouponState(final ECouponDetail p0);

    public void setECouponPickClickListener(final ECouponClickCallback pickClickListener)
    {
        this.pickClickListener = pickClickListener;
    }

    /**
     * Builds a label from a fixed text prefix combined with a click icon. The icon is sized 10 by
     * 17 scaled pixels (unit 2 of applyDimension is SP), each converted with the app's display
     * metrics and rounded to whole pixels.
     */
    protected final CharSequence buildClaimText()
    {
        this.getContext();
        final PlainText spannableText = new PlainText("");
        final TextPrefix builder = new TextPrefix("我要領取  ", spannableText);
        final Drawable drawable = this.getResources().getDrawable(R.drawable.vd_click);
        drawable.setBounds(0, 0, Math.round(TypedValue.applyDimension(2, 10.0f, AppContext.getAppResources().getDisplayMetrics())), Math.round(TypedValue.applyDimension(2, 17.0f, AppContext.getAppResources().getDisplayMetrics())));
        return new ImagePrefix(drawable, builder).getText();
    }

    protected abstract void showMemberCoupon(final ECouponDetail p0);

    protected abstract void showNormalCoupon();

    /**
     * Gives the discount price view one fixed color, passed for both states of setTextColors.
     */
    protected final void highlightDiscount()
    {
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(this.statusView, -26317, -26317);
    }
}
