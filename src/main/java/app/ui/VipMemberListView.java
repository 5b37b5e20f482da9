/*
 * Scrolling member zone list that loads its data through DataRequestManager once bind is called.
 * bind sends a memory-cached benefits request, plus either a member items request when memberInfo
 * already holds a card id or a bind request. onRequestFinished handles the results. A vip info
 * result stores the card id and chains a member items request. A member items result hands members
 * and city areas to the MemberZoneOwner and notifies the Listener. A benefits result keeps its
 * text when the return code is API0001.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CityArea;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;
import com.torlanix.data.model.memberzone.VipMemberItemData;

import java.util.ArrayList;
import java.util.List;

public class VipMemberListView extends ScrollView implements RequestManager.RequestListener {

    public static int MODE_CARD = 1;
    public static int MODE_LIST = 2;
    public MemberZoneOwner adapter;
    String benefitsText;
    private List<VipMemberItemCommon> members;
    private List<CityArea> cityAreas;
    private LinearLayout contentLayout;
    private Listener listener;
    /**
     * Only requests listed here are handled; each is removed when any callback reports it.
     */
    private ArrayList<Request> pendingRequests;
    private DataRequestManager requestManager;
    /**
     * Holds the card id that decides which request bind sends.
     */
    public MemberPreferences memberInfo;
    /**
     * Set by bind and passed to every member items request, including the one chained from a vip
     * info result.
     */
    private int requestedPosition;

    public VipMemberListView(Context context) {
        super(context);
        initViews();
    }

    public VipMemberListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VipMemberListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void initViews() {
        memberInfo = new MemberPreferences();

        pendingRequests = new ArrayList<Request>();
        requestManager = DataRequestManager.getInstance(getContext());

        View rootView =
                LayoutInflater.from(getContext()).inflate(R.layout.vip_member_list_view, this, true);

        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
    }

    public final void bind(MemberZoneOwner adapter, int position) {
        this.adapter = adapter;
        // Replaces the owner's click listener with one tied to this view, so clicks go to the most
        // recently bound view.
        this.adapter.clickListener = new HtmlLinkClickListener(this);
        this.requestedPosition = position;

        // member benefits request
        Request shopMemberBenefitsRequest = new Request(14000);
        shopMemberBenefitsRequest.put("com.torlanix.shopid", String.valueOf(2255));
        shopMemberBenefitsRequest.setMemoryCacheEnabled(true);
        requestManager.execute(shopMemberBenefitsRequest, this);
        pendingRequests.add(shopMemberBenefitsRequest);

        // With no stored card id a bind request is sent instead; the card id becomes known only
        // when a vip info result arrives.
        if (memberInfo.getCardId() > 0) {
            Request memberItemsRequest =
                    Task.TaskCompletion.buildMemberRequest(2255,
                            memberInfo.getCardId(),
                            requestedPosition, AppHelper.getVersionName());
            requestManager.execute(memberItemsRequest, this);
            pendingRequests.add(memberItemsRequest);
        } else {
            Request memberItemsRequest =
                    Task.TaskCompletion.buildBindRequest(2255,
                            DomainSettings.hasNonaryKey());
            requestManager.execute(memberItemsRequest, this);
            pendingRequests.add(memberItemsRequest);
        }
    }

    /**
     * Stops request results from reaching this view; entries left in pendingRequests are not
     * cleared.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        requestManager.removeRequestListener(this);
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            switch (request.getRequestType()) {
                // member items
                case 7002: {
                    VipMemberItemData itemData = resultData.getParcelable(
                            "com.torlanix.extra.memberzone.memberitem");

                    if (itemData != null && itemData.getDatum() != null) {
                        // members must be non-null, and the listener must be set before a
                        // non-empty list arrives.
                        members = itemData.getDatum().getMembers();
                        cityAreas = itemData.getDatum().getCityAreas();
                        // The owner draws into contentLayout, so the container is set before
                        // showMembers.
                        adapter.container = contentLayout;

                        // An empty list shows nothing and leaves the Listener uncalled, so any
                        // loading state it shows is not ended here.
                        if (members.size() > 0) {
                            adapter.showMembers(members, cityAreas);
                            listener.setLoading(false);
                            listener.onLoaded();
                        }
                    }
                    break;
                }

                // vip info: request the member items of the returned card
                case 7000: {
                    VipMemberDataRoot root = resultData.getParcelable(
                            "com.torlanix.extra.memberzone.vipinfo");

                    if (root != null && root.getDatum() != null) {
                        // Stores the card id, which bind consults, then chains the member items
                        // request with the same shop id, position and version name.
                        memberInfo.setCardId(root.getDatum().getVipShopMemberCard().getId());

                        Request request2 =
                                Task.TaskCompletion.buildMemberRequest(
                                        2255,
                                        Long.valueOf(root.getDatum().getVipShopMemberCard()
                                                .getId()),
                                        requestedPosition, AppHelper.getVersionName());
                        requestManager.execute(request2, this);
                        pendingRequests.add(request2);
                    }

                    break;
                }

                // member benefits
                case 14000: {
                    VipMemberBenefitsModel benefit = resultData.getParcelable(
                            "com.torlanix.extra.vip.member.benefits");
                    // benefit must be non-null; any return code other than API0001 leaves
                    // benefitsText unchanged.
                    if (ApiReturnCode.API0001.name().toString().equals(benefit.ReturnCode)) {
                        benefitsText = benefit.Data;
                    }
                    break;
                }

                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
        }
    }

    @Override
    public void onRequestDataError(Request request) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
        }
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
        }
    }

    /**
     * On a non-empty member list, setLoading(false) is called before onLoaded.
     */
    public interface Listener {

        void onLoaded();

        void setLoading(boolean b);
    }
}
