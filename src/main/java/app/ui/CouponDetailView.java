/*
 * Renders one e-coupon's detail card: background and text colours by coupon type, the discount
 * amount in two styled texts, and a status line chosen by where the current time falls in the
 * usage window. The second constructor inflates the layout and caches its views, and setData
 * relies on those fields, which the attribute constructor leaves null.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CouponDetailView extends LinearLayout {
	private TextView titleView;
	private TextView amountView;
	private TextView rangeView;
	private TextView iconView;
	private TextView remainingView;
	private View cardLayout;
	private ECouponTypeChecker couponHelper;

	public CouponDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CouponDetailView(FragmentActivity context, ViewGroup root) {
		super(context);

		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_coupon_detail_layout, root, false);
		cardLayout = contentView.findViewById(R.id.coupon_detail_card_layout);
		titleView = (TextView) cardLayout
				.findViewById(R.id.coupon_detail_title);
		amountView = (TextView) cardLayout.findViewById(R.id.coupon_detail_amount_text);
		rangeView = (TextView) contentView.findViewById(R.id.coupon_detail_rule_range);
		remainingView = (TextView) contentView.findViewById(R.id.coupon_detail_remaining_time);
		iconView = (TextView) contentView.findViewById(R.id.coupon_detail_icon_time);
		addView(contentView);
		couponHelper = new ECouponTypeChecker();
	}

	public final void setData(ECouponCouponDetail item) {
		titleView.setText("折 價 券");
		// Code-type coupons (matched case-insensitively) and auto-issue coupons get the used card
		// background with orange text; every other type gets the unused background with white
		// text.
		if (item.ECouponTypeDef.toLowerCase().equals("code")
				|| ECouponTypeChecker.isAutoIssueType(item.ECouponTypeDef)) {
			cardLayout.setBackgroundResource(R.drawable.uicoupon_card_used);
			titleView.setTextColor(0xFFFF9933);
			amountView.setTextColor(0xFFFF9933);
		} else {
			cardLayout.setBackgroundResource(R.drawable.uicoupon_card_unused);
			titleView.setTextColor(0xFFFFFFFF);
			amountView.setTextColor(0xFFFFFFFF);
		}

		// Rounds away the decimals, so a discount of 99.6 becomes "100".
		String price = String.format("%.0f", item.DiscountPrice);
		PlainText s1 = new PlainText(price);
		// The amount text is a "$" prefix in front of the price styled at size 30.
		TextPrefix s2 = new TextPrefix("$", new AbsoluteSizeText(s1, 30));
		amountView.setText(s2.getText());

		PlainText s3 = new PlainText(price);
		// The range line puts the coloured price between a fixed prefix and suffix.
		TextPrefix s4 = new TextPrefix("面額", new ColorSpanBuilder(s3,
				0xFFFF2750));
		TextSuffix s5 = new TextSuffix("元", s4);
		rangeView.setText(s5.getText());

		Date startDate = new Date(ForegroundCallback.parseNumber(item.UsingStartDateTime));
		Date endDate = new Date(ForegroundCallback.parseNumber(item.UsingEndDateTime));
		Date currentTime = new Date(System.currentTimeMillis());
		// Both bounds are exclusive: at exactly the start or end millisecond the coupon counts as
		// not in use.
		boolean isUsing = currentTime.after(startDate) && currentTime.before(endDate);

		if (isUsing) {
			RemainingTime remainTime = new RemainingTime(System.currentTimeMillis(), ForegroundCallback.parseNumber(item.UsingEndDateTime));
			// With under a day left it shows whole hours and the clock icon; otherwise it shows
			// whole days and hides the icon.
			if(!remainTime.isMoreThanDay()){
				long hours = remainTime.getHours();
				remainingView.setText(String.format("還剩%1$d小時可使用", hours));
				iconView.setVisibility(View.VISIBLE);
			}else {
				remainingView.setText(String.format("還剩%1$d天可使用", remainTime.getDays()));
				iconView.setVisibility(View.GONE);
			}
		}else {
			Date before = new Date(ForegroundCallback.parseNumber(item.UsingStartDateTime));
			Date now = new Date(System.currentTimeMillis());
			// A start still in the future shows the start as yyyy/MM/dd HH:mm in the device's
			// default time zone and returns.
			if (before.after(now)) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
				Date beginUseDate = new Date(ForegroundCallback.parseNumber(item.UsingStartDateTime));
				remainingView.setText(dateFormat.format(beginUseDate) + "可開始使用");
				iconView.setVisibility(View.GONE);
				return;
			}

			Date endDate1 = new Date(ForegroundCallback.parseNumber(item.UsingEndDateTime));
			Date now2 = new Date(System.currentTimeMillis());
			// Past the end shows the ended text; when now equals the start or end exactly, neither
			// branch runs and the text and icon keep their earlier state.
			if (now2.after(endDate1)) {
				remainingView.setText("活動已結束");
				iconView.setVisibility(View.GONE);
			}
		}

	}
}
