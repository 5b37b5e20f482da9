package app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

/**
 * The views of a member e-coupon list page: the list, its progress and its empty state. The
 * subclass gives the layout and fills the list once the coupons are bound.
 */
abstract class ECouponListPage {
    final ECouponListFragment fragment;
    ECouponMemberList data;
    RecyclerView listView;
    private ProgressBar progressBar;
    private View emptyView;

    ECouponListPage(ECouponListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must run before bind or showEmpty, which use the views found here. The subclass layout must
     * contain the list, progress and empty views.
     */
    final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = createContentView(inflater, container);
        this.listView = (RecyclerView) view.findViewById(R.id.ecoupon_member_list);
        this.listView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        this.emptyView = view.findViewById(R.id.ecoupon_member_list_empty);
        return view;
    }

    /**
     * Inflates without attaching; the container only supplies the layout params.
     */
    final View inflate(int layoutId, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * A member without coupons in the first group gets the empty state instead of the list.
     */
    final void bind(ECouponMemberList data) {
        this.data = data;
        // Only the first group decides. Coupons in later groups alone still give the empty state.
        if (data.ECouponList.isEmpty() || data.ECouponList.get(0).ECouponList == null
                || data.ECouponList.get(0).ECouponList.isEmpty()) {
            showEmpty();
            return;
        }
        // Both overlays are hidden before the subclass fills the list.
        this.progressBar.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        setupViews();
    }

    /**
     * Leaves the list view's own visibility as it is.
     */
    final void showEmpty() {
        this.progressBar.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * Called after data is set and the overlays are hidden; it reads this.data.
     */
    protected abstract void setupViews();
}
