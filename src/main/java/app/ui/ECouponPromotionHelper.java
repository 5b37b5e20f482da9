/*
 * Picks the e-coupons and promotions that pass a type filter and whose start-to-end window
 * contains the current time. It either collects them into the caller's lists or turns each into a
 * styled, clickable TitleBar tag inside an IndicatorContainer. Coupons are narrowed by
 * filterValidCoupons; promotions are narrowed by PromotionConditionChecker.filterValid.
 * addTagViews keeps its narrowed lists in fields, so the lists from the last call stay on the
 * instance.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.shopinfo.ShopIntroduceEntity;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.collections.CollectionUtils;

public final class ECouponPromotionHelper {
    private ECouponTypeChecker typeChecker;
    private ArrayList<ECouponDetail> couponList;
    private ArrayList<Promotion> promotionList;

    /**
     * Appends to the caller's lists rather than replacing them. Returns true when either list is
     * non-empty afterward, which counts entries that were already there.
     */
    public final boolean collectActiveItems(ShopIntroduceEntity data, ArrayList<ECouponDetail> couponList,
        ArrayList<Promotion> promotions) {
        typeChecker = new ECouponTypeChecker();

        final ArrayList<ECouponDetail> eCoupons = filterValidCoupons(data.ECouponList);
        for (ECouponDetail eCoupon : eCoupons) {
            long startTime = eCoupon.StartDateTime.getTimeLong();
            long endTime = eCoupon.EndDateTime.getTimeLong();
            long currentTime = new Date().getTime();
            // The window is inclusive at both ends: a coupon running from 1000 to 2000 ms counts
            // at exactly 1000 and at exactly 2000.
            final boolean isValid = startTime <= currentTime && currentTime <= endTime;
            if (isValid) {
                couponList.add(eCoupon);
            }
        }

        // This local shadows the promotionList field, which this method leaves unchanged.
        final ArrayList<Promotion> promotionList = PromotionConditionChecker.filterValid(data.PromotionList);
        for (Promotion promotion : promotionList) {
            long startTime = promotion.StartTime.getTimeLong();
            long endTime = promotion.EndTime.getTimeLong();
            long currentTime = new Date().getTime();
            final boolean isValid = startTime <= currentTime && currentTime <= endTime;
            if (isValid) {
                promotions.add(promotion);
            }
        }

        return !couponList.isEmpty() || !promotions.isEmpty();
    }

    /**
     * Matches applyTagViewStyle except that the second tag colour is -1 instead of -657931.
     */
    public static void applyTagStyle(TitleBar tv, String content) {
        AppContext.getAppResources();
        AppContext.getAppResources();
        tv.setTagColors(-11752116, -1);
        tv.setTagText(content);
        AppContext.getAppResources();
        tv.setTagTextColor(-1);
        AppContext.getAppResources();
        tv.setTitleTextColor(-11752116);
        AppContext.getAppResources();
        tv.setBackgroundColor(-657931);
    }

    /**
     * Clears the container first, so each call rebuilds every tag. Returns true only when at least
     * one tag was added.
     */
    public final boolean addTagViews(IndicatorContainer parent, SalePageData pageData, FragmentActivity activity) {
        typeChecker = new ECouponTypeChecker();
        parent.removeAllViews();
        parent.setIndicatorGravity(IndicatorContainer.IndicatorGravity.DEFAULT);

        couponList = new ArrayList<>();
        // Only the first entry of pageData.ECoupons supplies coupons; a null or empty list leaves
        // no coupon tags.
        if (pageData.ECoupons != null && pageData.ECoupons.size() > 0) {
            couponList = filterValidCoupons(pageData.ECoupons.get(0).ECouponList);
        }
        promotionList = PromotionConditionChecker.filterValid(pageData.Promotions);

        // Coupon tags are added before promotion tags, so they come first in the container.
        if (couponList != null && couponList.size() > 0) {
            for (int i = 0, len = couponList.size(); i < len; i++) {
                long startTime = couponList.get(i).StartDateTime.getTimeLong();
                long endTime = couponList.get(i).EndDateTime.getTimeLong();
                long currentTime = new Date().getTime();
                final boolean isValid = startTime <= currentTime && currentTime <= endTime;
                if (isValid) {

                    TitleBar tagView = new TitleBar(activity);
                    // Every coupon tag uses the same fixed label from resources and shows the
                    // coupon's wording as its title.
                    applyTagViewStyle(tagView, activity.getString(R.string.ecoupon_tag_label));
                    tagView.setRightArrowImage(R.drawable.icon_promotion_tag_arrow);
                    tagView.setTitle(couponList.get(i).EcouponWording);
                    ArrayList<ECouponDetail> arrayList = couponList;
                    // Each strategy is bound to the coupon at index i, so a tap acts on that tag's
                    // own coupon.
                    tagView.setClickStrategy(new ClickStrategies.CouponClickStrategy(parent, activity, arrayList.get(i)));
                    parent.addView(tagView);
                }
            }
        }

        if (promotionList != null && promotionList.size() > 0) {
            for (Promotion p : promotionList) {
                long startTime = p.StartTime.getTimeLong();
                long endTime = p.EndTime.getTimeLong();
                long currentTime = new Date().getTime();
                final boolean isValid = startTime <= currentTime && currentTime <= endTime;
                if (isValid) {
                    final TitleBar tagView = new TitleBar(activity);
                    // Promotion tags are labelled from the condition type and discount type, and
                    // their click carries only the promotion id.
                    final String title = PromotionConditionChecker
                        .getConditionTitle(p.PromotionConditionType, p.PromotionConditionDiscountType);
                    applyTagViewStyle(tagView, title);
                    tagView.setTitle(p.Title);
                    tagView.setClickStrategy(new ClickStrategies.PromotionClickStrategy(parent, activity, p.Id));
                    parent.addView(tagView);
                }
            }
        }
        return parent.getChildCount() > 0;
    }

    private static void applyTagViewStyle(TitleBar tv, String content) {
        AppContext.getAppResources();
        AppContext.getAppResources();
        tv.setTagColors(-11752116, -657931);
        tv.setTagText(content);
        AppContext.getAppResources();
        tv.setTagTextColor(-1);
        AppContext.getAppResources();
        tv.setTitleTextColor(-11752116);
        AppContext.getAppResources();
        tv.setBackgroundColor(-657931);
    }

    /**
     * Returns a new list in every case: an empty one for null input, otherwise a copy filtered by
     * ECouponTypePredicate.
     */
    private ArrayList<ECouponDetail> filterValidCoupons(ArrayList<ECouponDetail> original) {
        if (original != null) {
            final ArrayList<ECouponDetail> list = new ArrayList<>();
            list.addAll(original);
            return (ArrayList<ECouponDetail>) CollectionUtils.select(list, new ECouponTypePredicate(this));
        } else {
            return new ArrayList<>();
        }
    }
}
