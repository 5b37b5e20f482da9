/*
 * Shows shop e-coupons in a pull-to-refresh list and handles picking them. Each resume and each
 * pull refresh requests data for shop 2255, and results come back through onOtherRequestFinished,
 * which switches on request type. A 3003 result stores and filters the coupon list, then
 * reloadCouponList asks for member statuses of the special-type coupons. A 3008 result binds the
 * first shop entry's coupons and a status map into the adapter, so it relies on couponList from an
 * earlier 3003 result. Taps reach onCouponClick, which sends a 3002 or 3014 pick when an auth
 * cookie is stored; the results of those picks show a toast or dialogs.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ECouponListFragment2 extends PullRefreshFragment2 implements ECouponClickCallback {
    /**
     * Created in onCreate; its filterEcoupons output replaces couponList before the list is saved
     * or its ids are collected.
     */
    private ECouponTypeChecker couponFilter;
    /**
     * Read in onCouponClick for the stored auth cookie that decides between picking and navigating
     * away.
     */
    private ContextHolder authManager;
    /**
     * Gets this fragment as its click listener; 3008 results set its details and statusMap.
     */
    private ECouponAdapter couponAdapter;
    private RecyclerView recyclerView;
    /**
     * Passed to the invalid-coupon dialogs shown for API0001 on 3002 and 3014 results.
     */
    private RetryClickListener2 retryListener = new RetryClickListener2(this);
    /**
     * Set by each 3003 result and then replaced by its filtered form; the 3008 handler and
     * collectCouponIds read it, so both need a 3003 result first.
     */
    private ECouponShopECouponList couponList;
    /**
     * Made visible when the shop has no coupons or the 3003 return code is not API0001.
     */
    private View emptyView;
    private ProgressBar progressBar;
    private FacebookLoginHelper userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.couponFilter = new ECouponTypeChecker();
        this.userInfo = new FacebookLoginHelper();
        this.authManager = ContextHolder.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.pull_refresh_container, container, false);
        // With attachToRoot true, inflate returns the swipe layout itself, so view is that
        // container and the findViewById calls below search the inflated content inside it.
        View view = inflater.inflate(R.layout.fragment_product_plus_sticky, this.swipeRefreshLayout, true);
        initSwipeRefresh();
        this.progressBar = (ProgressBar) view.findViewById(R.id.products_list_container_progress);
        this.emptyView = view.findViewById(R.id.non_product_layout);
        // This local shadows the field: the default empty background goes on the inner image
        // layout, while the non-API0001 3003 path changes the background of the outer empty view.
        View emptyView = this.emptyView.findViewById(R.id.non_product_image_layout);
        emptyView.setBackgroundResource(R.drawable.ecouponlist_bg_empty);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.products_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.couponAdapter = new ECouponAdapter();
        // Adapter clicks come back to onCouponClick.
        this.couponAdapter.clickListener = this;
        this.recyclerView.setAdapter(this.couponAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes; onRefresh sends the same request.
        executeRequest(RequestFactory.newShopIdRequest(2255));
    }

    @Override
    public final void onPullRequestFinished(Request request, Bundle resultData) {
        // Pull-refresh results take the same path as every other result.
        onOtherRequestFinished(request, resultData);
    }

    @Override
    public final void onOtherRequestFinished(Request request, Bundle resultData) {
        // Forget the finished request so it no longer counts as pending.
        if (this.pendingRequests2.contains(request)) {
            this.pendingRequests2.remove(request);
        }
        ReturnCode returnCode;
        String message;
        switch (request.getRequestType()) {
            // 3002 is the type sent when an auto-issue coupon is picked in onCouponClick.
            case 3002:
                // Hidden before the null check, so the spinner stops even when no return code came
                // back.
                this.progressBar.setVisibility(View.GONE);
                returnCode = (ReturnCode) resultData.get("com.torlanix.extra.pickby.ecouponid");
                if (returnCode == null) {
                    return;
                }
                // API0001 shows the ecoupon_invalid dialog with retryListener; every other code
                // only shows the server message as a short toast.
                if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                    message = getString(R.string.ecoupon_invalid);
                    DialogUtils.showDialog(getActivity(), message, returnCode.Message, null, null, this.retryListener, null);
                    return;
                }
                Toast.makeText(getActivity(), returnCode.Message, Toast.LENGTH_SHORT).show();
                return;
            case 3003:
                this.couponList = (ECouponShopECouponList) resultData.get("com.torlanix.extra.getlistwithoutcode");
                // A null list passes on to the null check below, which shows the empty view.
                if (this.couponList == null || ApiReturnCode.API0001.toString().equals(this.couponList.ReturnCode)) {
                    // An empty list is treated like a missing one, and the empty view keeps its
                    // default background here.
                    if (this.couponList == null || this.couponList.ShopECouponList == null || this.couponList.ShopECouponList.size() <= 0) {
                        this.progressBar.setVisibility(View.GONE);
                        this.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }
                    EcouponStorage storage = new EcouponStorage(getActivity());
                    this.couponList = this.couponFilter.filterEcoupons(this.couponList);
                    // The filtered list is written only when storage.shouldSave accepts it; the
                    // list is shown either way.
                    if (storage.shouldSave(this.couponList)) {
                        storage.save(this.couponList);
                    }
                    // This branch leaves the progress bar as it is; the 3008 handler hides it.
                    reloadCouponList();
                    return;
                }
                // A non-API0001 return code shows the empty view with the noecoupon background.
                this.progressBar.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
                this.emptyView.setBackgroundResource(R.drawable.ecouponlist_bg_noecoupon);
                return;
            // Only the first shop entry's coupons are shown, although collectCouponIds gathers ids
            // from every entry.
            case 3008:
                ECouponStatusList listAndStatus = (ECouponStatusList) resultData.get("com.torlanix.extra.get.member.ecoupon.status.list");
                this.progressBar.setVisibility(View.GONE);
                if (listAndStatus == null || listAndStatus.MemberECouponStatusList == null) {
                    // With no status list, only details are replaced, and the adapter keeps
                    // whatever statusMap it had before.
                    this.couponAdapter.details = this.couponList.ShopECouponList.get(0).ECouponList;
                    this.couponAdapter.notifyDataSetChanged();
                    return;
                }
                HashMap<String, ECouponMemberECouponStatusList> listAndStatusMap = buildStatusMap(listAndStatus);
                this.couponAdapter.details = this.couponList.ShopECouponList.get(0).ECouponList;
                this.couponAdapter.statusMap = listAndStatusMap;
                this.couponAdapter.notifyDataSetChanged();
                return;
            // 3014 is the type sent when a firstdownload coupon is picked in onCouponClick.
            case 3014:
                this.progressBar.setVisibility(View.GONE);
                returnCode = (ReturnCode) resultData.get("com.torlanix.extra.pickby.ecouponid");
                // A null return code only hides the progress bar.
                if (returnCode != null) {
                    if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                        message = getString(R.string.ecoupon_invalid);
                        EcouponStorage storage2 = new EcouponStorage(getActivity());
                        // Marks the first-download coupon as picked in the storage's preferences;
                        // commit writes synchronously before the dialog is shown.
                        SharedPreferences.Editor edit = storage2.preferences.edit();
                        edit.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                        edit.commit();
                        DialogUtils.showDialog(getActivity(), message, returnCode.Message, null, null, this.retryListener, null);
                        return;
                    }
                    // API0003 and API2001 also set the picked flag, while API0002 and unknown
                    // codes leave it unset; all four show a dialog with no listeners.
                    if (ApiReturnCode.API0002.toString().equals(returnCode.ReturnCode)) {
                        message = getString(R.string.ecoupon_pick_fail);
                    } else if (ApiReturnCode.API0003.toString().equals(returnCode.ReturnCode)) {
                        message = getString(R.string.ecoupon_limited);
                        EcouponStorage storage3 = new EcouponStorage(getActivity());
                        SharedPreferences.Editor editor = storage3.preferences.edit();
                        editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                        editor.commit();
                    } else if (ApiReturnCode.API2001.toString().equals(returnCode.ReturnCode)) {
                        message = getString(R.string.ecoupon_expired);
                        EcouponStorage storage4 = new EcouponStorage(getActivity());
                        SharedPreferences.Editor editor = storage4.preferences.edit();
                        editor.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                        editor.commit();
                    } else {
                        message = getString(R.string.ecoupon_pick_fail);
                    }
                    DialogUtils.showDialog(getActivity(), message, returnCode.Message, null, null, null, null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Keys each status by its ECouponId as a string, so id 15 becomes key "15"; a later entry with
     * the same id replaces the earlier one.
     */
    private static HashMap<String, ECouponMemberECouponStatusList> buildStatusMap(ECouponStatusList statusList) {
        HashMap<String, ECouponMemberECouponStatusList> statusMap = new HashMap<>();
        Iterator<ECouponMemberECouponStatusList> it = statusList.MemberECouponStatusList.iterator();
        while (it.hasNext()) {
            ECouponMemberECouponStatusList status = it.next();
            statusMap.put(String.valueOf(status.ECouponId), status);
        }
        return statusMap;
    }

    private void reloadCouponList() {
        // Turns the id list into a comma list without spaces: [12, 34] prints as "[12, 34]" and
        // becomes "12,34", while an empty list gives "".
        String couponIds = collectCouponIds().toString().replace("[", "").replace("]", "").replace(", ", ",");
        // A logged-in user sends the profile id, or "" when there is no current profile; otherwise
        // "0" is sent.
        if (FacebookLoginHelper.isLoggedIn()) {
            String fbId = FacebookLoginHelper.getCurrentProfile() != null ? FacebookLoginHelper.getCurrentProfile().getId() : "";
            executeRequest(RequestFactory.newMemberListRequest(couponIds, fbId));
            return;
        }
        executeRequest(RequestFactory.newMemberListRequest(couponIds, "0"));
    }

    /**
     * Walks every shop entry and every coupon in it, in list order, keeping the ids of coupons
     * that isSpecialType accepts.
     */
    private ArrayList<Integer> collectCouponIds() {
        ArrayList<Integer> couponIds = new ArrayList<>();
        Iterator<ECouponShopECoupon> it = this.couponList.ShopECouponList.iterator();
        while (it.hasNext()) {
            Iterator<ECouponDetail> it2 = it.next().ECouponList.iterator();
            while (it2.hasNext()) {
                ECouponDetail coupon = it2.next();
                if (ECouponTypeChecker.isSpecialType(coupon.TypeDef)) {
                    couponIds.add(Integer.valueOf(coupon.Id));
                }
            }
        }
        return couponIds;
    }

    @Override
    public void onRefresh() {
        executeRequest(RequestFactory.newShopIdRequest(2255));
    }

    @Override
    public final void onCouponClick(ECouponDetail coupon) {
        boolean cookie;
        // Any stored cookie value counts as signed in; only a missing one leads to the navigation
        // at the end.
        if (this.authManager.dataStore.preferences.getString("com.torlanix.cookie.auth", null) == null) {
            cookie = false;
        } else {
            cookie = true;
        }
        if (cookie) {
            // The auto-issue check comes first, so a coupon that matches both types is picked with
            // 3002; signed-in taps on other types do nothing.
            if (ECouponTypeChecker.isAutoIssueType(coupon.TypeDef)) {
                // The 3002 and 3014 result handlers hide this progress bar again.
                this.progressBar.setVisibility(View.VISIBLE);
                Analytics.sendEvent(getString(R.string.ga_event_category_ecouponlist), getString(R.string.ga_event_action_btn), getString(R.string.ecoupon_pick_label));
                int id = coupon.Id;
                getActivity();
                executeRequest(RequestFactory.newGenericRequest(3002, EcouponRequestOperation.idKey, id, EcouponRequestOperation.guidKey, ForegroundCallback.getGuid()));
                return;
            } else if (coupon.TypeDef.toLowerCase().equals("firstdownload")) {
                this.progressBar.setVisibility(View.VISIBLE);
                Analytics.sendEvent(getString(R.string.ga_event_category_ecouponlist), getString(R.string.ga_event_action_btn), getString(R.string.ecoupon_pick_label));
                getActivity();
                executeRequest(RequestFactory.newGenericRequest(3014, FirstDownloadRequestKeys.idKey, coupon.Id, FirstDownloadRequestKeys.guidKey, ForegroundCallback.getGuid()));
                return;
            } else {
                return;
            }
        }
        // Without a cookie, no pick is sent; NavigationHelper navigates from the current activity
        // instead.
        Bundle args = new Bundle();
        FragmentActivity activity = getActivity();
        NavigationHelper.createRoute(null, args, false).navigate(activity);
    }
}
