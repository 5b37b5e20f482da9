package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.ecoupon.ECouponCouponInfo;

import java.util.ArrayList;

/**
 * One row of the member's e-coupon list: the coupon card (title and amount) and the period it can
 * be used in.
 */
public final class CouponListAdapter extends RecyclerView.ViewHolder {

    /**
     * Called with the coupon of a tapped row.
     */
    public interface Callback {
        void onItemClick(View view, ECouponCouponDetail coupon);
    }

    /**
     * The row view of the coupon chosen earlier, shared by every row of one list.
     */
    static final class Selection {
        /**
         * Null until a row is chosen. One instance goes to every row, so all rows read and write
         * the same view.
         */
        View view;
    }

    ECouponCouponInfo couponInfo;
    Selection selection;
    long userId;
    Callback listener;
    View container;
    View background;
    View selectedView;
    TextView titleText;
    TextView priceText;
    TextView periodText;

    /**
     * ecouponList must be non-empty and hold an ECouponCouponInfo first; an empty list throws on
     * get(0).
     */
    public CouponListAdapter(View itemView, ArrayList ecouponList, Selection selection, long userId, Callback listener) {
        super(itemView);
        // Every row reads the coupons of the first group.
        this.couponInfo = (ECouponCouponInfo) ecouponList.get(0);
        this.selection = selection;
        this.userId = userId;
        this.listener = listener;
        this.container = itemView.findViewById(R.id.coupon_item_container);
        this.background = itemView.findViewById(R.id.ecoupon_cell_card);
        this.titleText = (TextView) itemView.findViewById(R.id.ecoupon_cell_title);
        this.priceText = (TextView) itemView.findViewById(R.id.ecoupon_cell_price);
        this.periodText = (TextView) itemView.findViewById(R.id.ecoupon_cell_period);
    }

    /**
     * True once the start time has come.
     */
    static boolean isStarted(long startTime) {
        // Inclusive: a start time equal to now counts as started. Times are epoch milliseconds, as
        // currentTimeMillis gives.
        return System.currentTimeMillis() >= startTime;
    }
}
