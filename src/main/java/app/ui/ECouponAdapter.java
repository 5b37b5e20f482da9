/*
 * RecyclerView adapter for e-coupon details that picks a view type from each coupon's TypeDef and
 * binds a status entry when the status map holds one for that coupon. getItemViewType maps the
 * type string to 0–3. onCreateViewHolder builds a first-download view for type 2 and an item view
 * for every other type. onBindViewHolder casts the holder to ECouponViewHolder and binds it. The
 * details, statusMap and clickListener fields are set from outside and are read on every bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

import java.util.ArrayList;
import java.util.HashMap;

public final class ECouponAdapter extends RecyclerView.Adapter {
    /**
     * Keyed by the coupon Id in string form; when null, every row binds without status.
     */
    HashMap<String, ECouponMemberECouponStatusList> statusMap;
    ArrayList<ECouponDetail> details;
    ECouponClickCallback clickListener;
    private ECouponTypeChecker typeChecker = new ECouponTypeChecker();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ECouponViewHolder couponHolder = (ECouponViewHolder) holder;
        ECouponDetail detail = details.get(position);
        // The Id is turned into a string so it matches the map keys, e.g. Id 42 looks up "42".
        String key = String.valueOf(detail.Id);
        if (statusMap != null && statusMap.containsKey(key)) {
            couponHolder.bindWithStatus(detail, statusMap.get(key));
            couponHolder.setClickListener(clickListener);
        } else {
            couponHolder.bind(detail);
            couponHolder.setClickListener(clickListener);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ECouponViewHolder holder;
        // Types 0, 1 and 3 all get the same item view; only type 2 gets the first-download layout.
        if (type == 0) {
            ECouponItemView view = new ECouponItemView(parent.getContext());
            holder = new ECouponViewHolder.ECouponItemHolder(view);
        } else if (type == 2) {
            ECouponFirstDownloadView view = new ECouponFirstDownloadView(parent.getContext());
            holder = new ECouponViewHolder.ECouponFirstDownloadHolder(view);
        } else {
            ECouponItemView view = new ECouponItemView(parent.getContext());
            holder = new ECouponViewHolder.ECouponItemHolder(view);
        }
        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        ECouponTypeChecker checker = typeChecker;
        ECouponDetail detail = details.get(position);
        final String type = detail.TypeDef;
        if (type != null) {
            if (ECouponTypeChecker.isAutoIssueType(type)) {
                return 0;
            }

            // Auto-issue types are tested first; comparisons lowercase the type, so "Code" maps to
            // 1, and any other non-null type maps to 3.
            if (type.toLowerCase().equals("code")) {
                return 1;
            } else if (type.toLowerCase().equals("firstdownload")) {
                return 2;
            }

            return 3;
        } else {
            return 3;
        }
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so no position is requested and details is never indexed
        // before it is set.
        return details != null ? details.size() : 0;
    }
}
