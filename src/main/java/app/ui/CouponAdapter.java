/*
 * Shows coupon sources in a RecyclerView. Each entry's getCount value picks the row type, 0 for a
 * coupon row and 1 for an empty row, and binding hands the entry's coupon and the shared image
 * loader to the holder. The owning fragment fills items and sets mode and clickListener before
 * attaching the adapter.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.php.PhpCouponItem;

import java.util.ArrayList;

public final class CouponAdapter extends RecyclerView.Adapter {
    public interface OnCouponClickListener {
        void onCouponClick(PhpCouponItem item);
    }

    private ImageLoader imageLoader;
    OnCouponClickListener clickListener;

    ArrayList<PhpCouponSource> items = new ArrayList<>();
    /**
     * Passed to every coupon row holder when it is created; the list fragment sets 0 for the
     * user's own list and 1 otherwise.
     */
    int mode;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((CouponViewHolder2) viewHolder).bind(items.get(position).getCoupon(), imageLoader);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // The second argument is the view type from getItemViewType, not a position, so it can
        // only be 0 or 1 here for rows to appear.
        if (pos == 0) {
            View itemView = inflater.inflate(R.layout.coupon_item, viewGroup, false);
            return new CouponViewHolder2.CouponItemViewHolder(itemView, clickListener, mode);
        } else if (pos == 1) {
            View itemView = inflater.inflate(R.layout.empty_item, viewGroup, false);
            return new CouponViewHolder2.EmptyCouponViewHolder(itemView);
        }

        return null;
    }

    public CouponAdapter(FragmentActivity activity) {
        imageLoader = ImageLoader.getInstance(activity);
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getCount();
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows instead of failing.
        return (items != null) ? items.size() : 0;
    }
}
