package app.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wish-list mark under the name the product lists and the ranking use.
 */
public class ShopRatingView extends SegmentedControl {

    /**
     * This class behaves exactly as SegmentedControl; only the class name differs, for the layouts
     * that use it.
     */
    public ShopRatingView(Context context) {
        super(context);
    }

    public ShopRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
