/*
 * A carousel of promotion cards hosted in an IndicatorContainer that flips between pages.
 * initViews builds the container once. setPromotions replaces its pages with one card for each
 * promotion whose time window contains the current time. Each card shows an icon picked by
 * condition type, a title built from the promotion's rules, and its date range. The container
 * starts flipping only when it holds more than one card.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;
import java.util.Date;

public class PromotionBanner extends RelativeLayout {
    /**
     * Every promotion card is added to this container, and setPromotions clears it before
     * refilling it.
     */
    private IndicatorContainer flipper;

    public PromotionBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PromotionBanner(Context context) {
        super(context);
        initViews();
    }

    public PromotionBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflated without a parent and not added to this view; it only supplies the ViewPager
        // that is handed to the flipper.
        View main = LayoutInflater.from(this.getContext()).inflate(R.layout.promotion_banner, null);

        this.flipper = new IndicatorContainer(this.getContext());
        AppContext.getAppResources();
        this.flipper.setBackgroundColor(0xFFF5F5F5);
        this.flipper.setParentViewPager((ViewPager) main.findViewById(R.id.promotion_flipper_viewpager));
        this.flipper.setBackgroundResource(R.drawable.bg_flipper_banner);
        AppContext.getAppResources();
        ViewUtils.setViewColorById(this.flipper, R.id.viewpager_default_indecator, 0xFF4CAD4C);

        this.flipper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.flipper.setIndicatorPaddingBottom(15.0f);
        // The flipper is the only child this constructor adds.
        this.addView(this.flipper);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setPromotions(ArrayList<Promotion> promos) {
        // A null or empty list returns before anything is cleared, so the cards already shown stay
        // in place.
        if (promos == null || promos.isEmpty()) return;

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Old cards are removed before the new ones are built, so repeated calls replace the cards
        // rather than add to them.
        this.flipper.removeAllViews();

        FrameLayout.LayoutParams childViewWrapParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // One params object with 5dp above and 8dp below is shared by every card; at density 2
        // that is 10 and 16 pixels.
        childViewWrapParam.setMargins(0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, AppContext.getAppResources().getDisplayMetrics())),
                0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics())));

        for (Promotion promo : promos) {
            long startTime = promo.StartTime.getTimeLong();
            long endTime = promo.EndTime.getTimeLong();
            long nowTime = new Date().getTime();

            // Both ends are inclusive in epoch milliseconds: with a start of 1000 and an end of
            // 2000, a time of 2000 still shows the card, while 2001 skips it. If every promotion
            // is skipped, the flipper stays empty.
            if (!(startTime <= nowTime && nowTime <= endTime)) {
                continue;
            }

            View child = inflater.inflate(R.layout.promotion_banner_item, null);
            child.setLayoutParams(childViewWrapParam);
            ImageView icon = (ImageView) child.findViewById(R.id.promotion_flipper_icon);
            TextView title = (TextView) child.findViewById(R.id.promotion_flipper_title);
            TextView time = (TextView) child.findViewById(R.id.promotion_flipper_time);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setTextColors(title, -1, -1);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setTextColors(time, -1, -1);
            // set icon

            if (PromotionConditionChecker.isTotalPriceCondition(promo.PromotionConditionType, promo.PromotionConditionDiscountType)
                    || PromotionConditionChecker.isTotalQtyCondition(promo.PromotionConditionType, promo.PromotionConditionDiscountType)) {

                // The checker's total-price and total-quantity tests are tried first and pick the
                // general icon.
                icon.setImageResource(R.drawable.ic_promotion_banner_general);
                AppContext.getAppResources();
                AppContext.getAppResources();
                ViewUtils.tintImage(icon, -1, -1);

            } else if ("TotalPrice".equals(promo.PromotionConditionType) && "FreeGift".equals(promo.PromotionConditionDiscountType)) {
                // Reached only when the checker accepts neither condition, for a TotalPrice
                // promotion whose discount type is FreeGift.
                icon.setImageResource(R.drawable.ic_promotion_banner_gift);
                AppContext.getAppResources();
                AppContext.getAppResources();
                ViewUtils.tintImage(icon, -1, -1);

            } else {
                // Every other combination gets the discount icon.
                icon.setImageResource(R.drawable.ic_promotion_banner_discount);
                AppContext.getAppResources();
                AppContext.getAppResources();
                ViewUtils.tintImage(icon, -1, -1);
            }

            // set title
            StringBuilder builder = new StringBuilder("");
            this.getContext();
            // The title is a fixed prefix followed by the rules.
            builder.append("本區商品");
            // Rules are joined with "/" and no separator after the last one, so {"A", "B"} becomes
            // the prefix plus "A/B". An empty array leaves the prefix alone.
            for (int i = 0; i < promo.Rules.length; ++i) {
                builder.append(promo.Rules[i]);
                if (i < promo.Rules.length - 1) {
                    builder.append("/");
                }
            }
            title.setText(builder);
            // set time
            time.setText(promo.StartTimeText + "~" + promo.EndTimeText);
            // set click listener
            child.setOnClickListener(new PromotionClickListener3(this, promo));
            // The card is added only after its views and click listener are set up.
            this.flipper.addView(child);
        }
        // With zero or one card nothing flips; flipping starts at two cards.
        if (this.flipper.getChildCount() > 1) {
            this.flipper.startFlipping();
        }
    }
}
