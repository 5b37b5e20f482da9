/*
 * Builds the member zone screen, wires each row to its own click listener sharing one
 * ContentHostListener, and on activity creation sends three requests through the shared data
 * request manager. Each sent request stays in pendingRequests until its reply or error arrives,
 * and callbacks for any request not in that list are ignored. The reply of type 7000 fills the
 * card and stores the VIP data in the shared holder. Types 1803 and 1804 store the open-card and
 * birthday gift statuses there and show or hide their rows. Any error hides the loading view and
 * shows a toast.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;

import java.util.ArrayList;

/**
 * The member zone: the member's card with its spending, the settings, the open-card and birthday
 * gifts, reward points, orders, customer service, invoices, the password change and the log-out.
 */
public class ContentHost extends BaseActivity implements RequestManager.RequestListener, View.OnClickListener {

    /**
     * What the zone's rows read: the host activity, the loading view, the member's VIP info and the
     * gift statuses.
     */
    public static final class ContentHostListener {
        FragmentActivity activity;
        View view;
        /**
         * Set only from a 7000 reply whose root and datum are both non-null, so a row that reads
         * it before such a reply sees null.
         */
        VipMemberDataRoot response;
        /**
         * Open-card gift status taken from the 1803 reply; it may be null if that reply carried
         * none.
         */
        PresentStatus presentStatus;
        /**
         * Birthday gift status taken from the 1804 reply.
         */
        PresentStatus item;

        ContentHostListener(FragmentActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        /**
         * A VIP or location VIP status, whatever its case.
         */
        static boolean isVipStatus(String statusTypeDef) {
            return "vip".equalsIgnoreCase(statusTypeDef) || "locationvip".equalsIgnoreCase(statusTypeDef);
        }
    }

    /**
     * One instance is shared by every row listener built in onCreateView, so values stored here
     * from replies reach all of them.
     */
    private ContentHostListener holder;
    private VipMemberCardView cardView;
    private View openCardGiftView;
    private View birthdayGiftView;
    private DataRequestManager requestManager;
    /**
     * Requests sent by this screen that have had no answer yet; membership decides whether a
     * callback belongs to this screen.
     */
    private ArrayList<Request> pendingRequests = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_zone, container, false);
        // The loading view is kept in the holder so the reply and error handlers can hide it.
        holder = new ContentHostListener(getActivity(), rootView.findViewById(R.id.member_zone_loading));
        cardView = (VipMemberCardView) rootView.findViewById(R.id.member_zone_card);
        rootView.findViewById(R.id.member_zone_setting).setOnClickListener(new VipStatusClickListener(holder));
        openCardGiftView = rootView.findViewById(R.id.member_zone_open_card_gift);
        openCardGiftView.setOnClickListener(new CouponRedirectClickListener(holder));
        birthdayGiftView = rootView.findViewById(R.id.member_zone_birthday_gift);
        birthdayGiftView.setOnClickListener(new CouponSourceClickListener(holder));
        rootView.findViewById(R.id.member_zone_reward_point).setOnClickListener(new ContentRedirectClickListener2(holder));
        rootView.findViewById(R.id.member_zone_order).setOnClickListener(new ShowOtherPageOnClickListener(holder));
        rootView.findViewById(R.id.member_zone_customer_service).setOnClickListener(new ShowPageOnClickListener(holder));
        rootView.findViewById(R.id.member_zone_invoice).setOnClickListener(new VipRedirectClickListener(holder));
        rootView.findViewById(R.id.member_zone_change_password).setOnClickListener(new ContentClickListener(holder));
        rootView.findViewById(R.id.member_zone_logout).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set only while the fragment is attached to its activity.
        if (isAdded()) {
            ActionBarDelegate.setTitle(activity.getString(R.string.ga_category_memberzone), activity);
        }
        // The manager must be set before the first sendRequest below, which calls execute on it.
        requestManager = DataRequestManager.getInstance(getActivity());
        String appVersion = AppHelper.getVersionName();
        sendRequest(Task.TaskCompletion.buildBindRequest(2255, DomainSettings.hasNonaryKey()));
        sendRequest(RequestFactory.newOpenCardPresentRequest(2255, appVersion));
        sendRequest(RequestFactory.newBirthdayPresentRequest(2255, appVersion));
    }

    private void sendRequest(Request request) {
        requestManager.execute(request, this);
        pendingRequests.add(request);
    }

    /**
     * Unregistering here keeps replies that arrive after the view is gone from reaching this
     * screen's views.
     */
    @Override
    public void onDestroyView() {
        requestManager.removeRequestListener(this);
        super.onDestroyView();
    }

    @Override
    public final MenuHelper createToolbarMenu(Menu menu) {
        return new ActionMenuWrapper(menu);
    }

    /**
     * The log-out row is the only view given this listener, so every click asks for log-out
     * confirmation; cancel just closes the dialog.
     */
    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(getActivity()).setMessage(R.string.logout_msg)
                .setPositiveButton(R.string.ok, new LogoutClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // remove returns false for requests this screen never sent or has already answered, and
        // those are skipped.
        if (!pendingRequests.remove(request)) {
            return;
        }
        switch (request.getRequestType()) {
            case 7000:
                // Only this reply hides the loading view on success; the gift replies leave it as
                // it is.
                holder.view.setVisibility(View.GONE);
                VipMemberDataRoot root = resultData.getParcelable("com.torlanix.extra.memberzone.vipinfo");
                // A reply with no root or no datum leaves the card empty and holder.response
                // unchanged.
                if (root != null && root.getDatum() != null) {
                    holder.response = root;
                    cardView.showMemberData(root);
                    cardView.setUserName(root.getDatum().getVipMemberInfo().getFullName());
                }
                break;
            case 1803:
                holder.presentStatus = resultData.getParcelable("com.torlanix.extra.membercard.opencard.present");
                // hasPresent is false for a null status, so a reply without this extra hides the
                // row.
                openCardGiftView.setVisibility(hasPresent(holder.presentStatus) ? View.VISIBLE : View.GONE);
                break;
            case 1804:
                holder.item = resultData.getParcelable("com.torlanix.extra.membercard.birthday.present");
                birthdayGiftView.setVisibility(hasPresent(holder.item) ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * A gift is offered when the status answers API0001 with a gift.
     */
    private static boolean hasPresent(PresentStatus status) {
        return status != null && ApiReturnCode.API0001.toString().equals(status.ReturnCode) && status.Data != null;
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        // Both error paths hide the loading view, so it does not stay visible after a failed
        // request.
        if (pendingRequests.remove(request)) {
            holder.view.setVisibility(View.GONE);
            AppHelper.showErrorToast(getActivity());
        }
    }

    @Override
    public void onRequestDataError(Request request) {
        if (pendingRequests.remove(request)) {
            holder.view.setVisibility(View.GONE);
            AppHelper.showDefaultToast(getActivity());
        }
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        // A custom error is handled like a data error: the loading view is hidden and the default
        // toast is shown.
        onRequestDataError(request);
    }
}
