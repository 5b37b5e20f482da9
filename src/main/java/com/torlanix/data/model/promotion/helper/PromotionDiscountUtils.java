package com.torlanix.data.model.promotion.helper;

/**
 * Time checks for discount campaigns; all values are epoch milliseconds.
 */
public final class PromotionDiscountUtils
{
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000. The L makes the product a long.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private PromotionDiscountUtils()
    {
    }

    /**
     * True once the campaign's start time has come.
     */
    public static boolean isPromoteStart(long now, long startTime)
    {
        return startTime <= now;
    }

    /**
     * True once the campaign's end time has come.
     */
    public static boolean isPromoteEnd(long now, long endTime)
    {
        return endTime <= now;
    }

    /**
     * True when the campaign ends within the next 24 hours.
     */
    public static boolean isEndTimeLessThan24hours(long now, long endTime)
    {
        // A past endTime gives a negative difference, so this is also true for a campaign that has
        // already ended.
        return endTime - now < DAY_MILLIS;
    }

    /**
     * True when the campaign started within the last 24 hours.
     */
    public static boolean isStartTimeLessThan24hours(long now, long startTime)
    {
        // A future startTime gives a negative difference, so this is also true before the start.
        return now - startTime < DAY_MILLIS;
    }
}
