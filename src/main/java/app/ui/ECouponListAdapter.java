/*
 * Supplies RecyclerView rows for e-coupons, taking them from the first ECouponCouponInfo in the
 * member's list. CouponListAdapter acts as the view holder. onCreateViewHolder gives every holder
 * the same list, one shared Selection, the user id and the callback. onBindViewHolder reads the
 * coupon at each position from the holder's couponInfo, then sets the style, price, period text,
 * click listeners and highlight.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.ecoupon.ECouponCouponInfo;
import com.torlanix.data.model.ecoupon.ECouponMemberList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

 public final class ECouponListAdapter extends RecyclerView.Adapter {
    private LayoutInflater              inflater;
    private ArrayList                   ecouponList;
    /**
     * One Selection is created for each adapter and shared by all of its holders. Binding stores
     * the highlighted view in it.
     */
    CouponListAdapter.Selection         selection;
    private long                        userId;
    private CouponListAdapter.Callback  callback;

    public ECouponListAdapter(ECouponListFragment fragment, ECouponMemberList ecouponMemberList, long userId, CouponListAdapter.Callback callback) {
        this.userId = userId;
        inflater = LayoutInflater.from(fragment.getActivity());
        ecouponList = ecouponMemberList.ECouponList;
        selection = new CouponListAdapter.Selection();
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        // Only the first ECouponCouponInfo entry is counted; an empty ecouponList reports zero
        // rows.
        return ecouponList.isEmpty() ? 0 : ((ECouponCouponInfo)ecouponList.get(0)).ECouponList.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CouponListAdapter cla = (CouponListAdapter) holder;
        ECouponCouponDetail couponDetail = cla.couponInfo.ECouponList.get(position);
        // Type names are compared without regard to case. 'code' and auto-issue types get the
        // orange style, and 'firstdownload' gets the red style with white text (-1). Any other
        // type sets neither, so the view keeps what it already had.
        if (couponDetail.ECouponTypeDef.toLowerCase().equals("code") || ECouponTypeChecker.isAutoIssueType(couponDetail.ECouponTypeDef)) {
            cla.background.setBackgroundResource(R.drawable.coupon_item_bg_orange);
            cla.titleText.setTextColor(-26317);
            cla.priceText.setTextColor(-26317);
        } else if (couponDetail.ECouponTypeDef.toLowerCase().equals("firstdownload")) {
            cla.background.setBackgroundResource(R.drawable.coupon_item_red);
            cla.titleText.setTextColor(-1);
            cla.priceText.setTextColor(-1);
        }

        cla.titleText.setText("\u6298 \u50f9 \u5238");

        // The formatted DiscountPrice is wrapped at size 30 behind a '$' prefix using the text
        // helpers.
        TextPrefix tp = new TextPrefix("$", new AbsoluteSizeText(new PlainText(cla.itemView.getContext().getString(R.string.mgm_coupon_discount_price, cla.couponInfo.ECouponList.get(position).DiscountPrice)), 30));
        cla.priceText.setText(tp.getText());

        Long startTime = ForegroundCallback.parseNumber(cla.couponInfo.ECouponList.get(position).UsingStartDateTime);
        Long endTime = ForegroundCallback.parseNumber(cla.couponInfo.ECouponList.get(position).UsingEndDateTime);
        Long nowTime = System.currentTimeMillis();
        RemainingTime remaining = new RemainingTime(nowTime, endTime);
        // Before the start time, the row shows that time as yyyy/MM/dd HH:mm with a fixed label.
        // After the start and before the end, it shows days left when more than a day remains,
        // otherwise hours. After the end, periodText is not changed.
        if (CouponListAdapter.isStarted(startTime)) {
            if (endTime > remaining.getCurrentTime()) {
                if (remaining.isMoreThanDay()) {
                    cla.periodText.setText(String.format("\u9084\u5269%1$d\u5929\u53ef\u4f7f\u7528", remaining.getDays()));
                } else {
                    cla.periodText.setText(String.format("\u9084\u5269%1$d\u5c0f\u6642\u53ef\u4f7f\u7528", remaining.getHours()));
                }
            }
        } else {
            cla.periodText.setText(String.format("%1$s\n\u53ef\u958b\u59cb\u4f7f\u7528",
                    new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(startTime))));
        }


        // The container is tagged with this coupon's detail before the detail click listener is
        // attached to it.
        cla.container.setTag(cla.couponInfo.ECouponList.get(position));
        cla.container.setOnClickListener(new CouponDetailClickListener(cla));


        cla.selectedView = cla.itemView.findViewById(R.id.coupon_item_container);
        // The coupon whose Id equals cla.userId gets the gradient highlight and is recorded in the
        // shared selection. Every other row clears its background with resource 0.
        if (cla.userId == cla.couponInfo.ECouponList.get(position).Id) {
            ViewUtils.setGradientBackground(cla.selectedView, -11752116, 6);
            cla.selection.view = cla.selectedView;
        } else {
            cla.selectedView.setBackgroundResource(0);
        }

        // The row position is captured at bind time for the click listener.
        cla.itemView.setOnClickListener(new CouponClickListener2(cla, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_ecoupon_list_cell, parent, false);
        return new CouponListAdapter(view, ecouponList, selection, userId, callback);
    }
}
