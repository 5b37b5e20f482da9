/*
 * Reads a promotion discount list through plain getters, giving its start and end as long times
 * and as yyyy/MM/dd text.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscountList;
import com.torlanix.data.model.promotion.discount.PromotionDiscountSalePageList;

import java.util.List;

public class PromotionDiscountWrapper {
    public PromotionDiscountList discountList;

    /**
     * Leaves discountList null, so it must be assigned before any getter runs; each getter
     * dereferences it directly.
     */
    public PromotionDiscountWrapper() {
    }

    public PromotionDiscountWrapper(PromotionDiscountList discountList) {
        this.discountList = discountList;
    }

    public long getStartTime() {
        return this.discountList.getStartDateTime().getTimeLong();
    }

    public long getEndTime() {
        return this.discountList.getEndDateTime().getTimeLong();
    }

    public int getPromotionId() {
        return this.discountList.getPromotionId();
    }

    public String getName() {
        return this.discountList.getName();
    }

    /**
     * Formats through getStartTime, so the text and long forms come from the same stored value.
     */
    public String getStartDateText() {
        return DateFormatUtils.formatTime(getStartTime(), "yyyy/MM/dd");
    }

    public String getEndDateText() {
        return DateFormatUtils.formatTime(getEndTime(), "yyyy/MM/dd");
    }

    public List<PromotionDiscountSalePageList> getSalePageList() {
        return this.discountList.getSalePageList();
    }
}
