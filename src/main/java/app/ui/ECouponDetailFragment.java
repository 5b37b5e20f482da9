/*
 * Shows the details of one e-coupon, identified by an integer id in the fragment arguments, and
 * lets the user take or share it. onResume requests the detail once per view, and
 * onRequestFinished then picks a coupon view by TypeDef, fills the description and note, and
 * configures the take button. When an auth cookie is stored, it also requests the member status
 * list and renders the coupon with that list's first status. The take button calls back into
 * onTakeNormal, onTakeCoupon or onLoginRequired, and their requests or the login result end in
 * onRequestFinished too. The fields detail, couponView and couponHelper carry state between these
 * callbacks, so the 3008 status branch relies on the 3001 detail branch having set them first.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

public class ECouponDetailFragment extends BaseNetworkFragment implements ECouponTakeButton.OnECouponTakeListener {
    /**
     * Argument keys: STATE_ID is read in onResume, onActivityResult and onRequestFinished; the
     * shopping-cart flag in onCreate and onRequestFinished; the hide-menu flag in
     * onCreateOptionsMenu and onRequestFinished.
     */
    private static final String STATE_ID = "bundle.id";
    private static final String STATE_IS_SHOPPING_CART = "bundle.isshoppingcart";
    private static final String STATE_IS_HIDE_MENU = "bundle.ishide.menu";
    private TextView descriptionView;
    private TextView noteView;
    private ECouponTakeButton takeButton;
    private ProgressBar progressBar;
    private FrameLayout contentContainer;
    private BaseStatusView couponView;
    /**
     * Result of the 3001 request; null until it arrives and cleared in onDestroyView, and the
     * later branches all read its ECouponDetail.
     */
    private ECouponIncludeDetail detail;
    private View emptyView;

    private MenuItem shareMenuItem;
    /**
     * One listener instance serves the success dialogs of both take flows, 3002 and 3014 with
     * API0001.
     */
    private ECouponClickListener dialogListener = new ECouponClickListener(this);
    private FacebookLoginHelper memberHelper;
    private ContextHolder userSession;
    /**
     * Builds share content from detail; see onCreate and the 3001 branch of onRequestFinished for
     * when it is created.
     */
    private ShareFactory.ECouponShareFactory couponHelper;

    public static ECouponDetailFragment newInstance(int id, Boolean isShoppingCart, boolean isHideMenu) {
        ECouponDetailFragment fragment = new ECouponDetailFragment();
        Bundle args = ECouponDetailFragment.createArguments(id, isShoppingCart, isHideMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public variant for callers that build their own fragment; hide-menu defaults to false, which
     * keeps the share action in the options menu.
     */
    public static Bundle createArguments(int id, Boolean isShoppingCart) {
        return createArguments(id, isShoppingCart, false);
    }

    private static Bundle createArguments(int id, Boolean isShoppingCart, boolean isHideMenu) {
        Bundle args = new Bundle();
        args.putInt(STATE_ID, id);
        // putBoolean takes a primitive, so the boxed isShoppingCart is unboxed here and a null
        // value throws NullPointerException.
        args.putBoolean(STATE_IS_SHOPPING_CART, isShoppingCart);
        args.putBoolean(STATE_IS_HIDE_MENU, isHideMenu);
        return args;
    }

    private ECouponTypeChecker typeChecker;

    /**
     * Turns on the options menu and creates the helpers; the session holder is needed later to
     * look up the stored auth cookie.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        // In shopping-cart mode no share factory exists until onRequestFinished sees an auto-issue
        // or firstdownload type.
        if (!this.getArguments().getBoolean(ECouponDetailFragment.STATE_IS_SHOPPING_CART)) {
            couponHelper = new ShareFactory.ECouponShareFactory();
        }
        memberHelper = new FacebookLoginHelper();
        userSession = ContextHolder.getInstance(getActivity());
        typeChecker = new ECouponTypeChecker();
    }

    /**
     * Inflates a layout with two rows, details and note, each holding a text1 header and a
     * description_text body. The layout also holds the progress bar, the content container that
     * later receives the coupon view, the empty view and the take button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_ecoupondetail, container, false);

        this.progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        this.contentContainer = (FrameLayout) rootView.findViewById(R.id.content);
        this.emptyView = rootView.findViewById(R.id.empty_view);

        // bindRow only titles and colors each row's header; the body TextViews are looked up
        // afterwards from the same containers.
        View description = rootView.findViewById(R.id.details);
        bindRow(rootView, R.id.details, R.string.ecoupon_description);
        bindRow(rootView, R.id.note, R.string.txt_ecoupon_notice);

        // Description section
        this.descriptionView = (TextView) description.findViewById(R.id.description_text);

        // Note section
        View note = rootView.findViewById(R.id.note);
        this.noteView = (TextView) note.findViewById(R.id.description_text);
        // Only the note row shows its read-more link, handled by an OpenUrlClickListener given
        // this fragment.
        View read = note.findViewById(R.id.readmore);
        read.setVisibility(View.VISIBLE);
        View.OnClickListener l = new OpenUrlClickListener(this);
        read.setOnClickListener(l);

        // Take button
        this.takeButton = (ECouponTakeButton) rootView.findViewById(R.id.get_now);
        // Take-button callbacks land in onTakeNormal, onTakeCoupon and onLoginRequired below.
        this.takeButton.setOnECouponTakeButtonClickListener(this);

        return rootView;
    }

    /**
     * Looks up the row container by id, sets its text1 header from titleResId and passes the same
     * color int to both color arguments of setBackgroundColors.
     */
    private static void bindRow(View parentView, int containerViewId, int titleResId) {

        View detailContainer = parentView.findViewById(containerViewId);

        TextView titleView = (TextView) detailContainer.findViewById(R.id.text1);
        titleView.setText(titleResId);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setBackgroundColors(titleView, -657931, -657931);
    }

    /**
     * Builds the share context menu for the action view that onCreateOptionsMenu registers and
     * ContextMenuClickListener opens.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.fragment_ecoupondetail_contextmenu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returning false while the user cannot see this fragment leaves the item to other
        // fragments that also receive context-menu selections.
        if (!getUserVisibleHint()) {
            return false;
        }

        if (this.detail != null && item != null) {

            // Every share action below reads from the factory, so it is given the current detail
            // first.
            couponHelper.setData(detail);

            int id = item.getItemId();
            switch (id) {
                case R.id.fragment_ecoupondetail_contextmenu_share_facebook: {
                    ShareContent content = couponHelper.createContent();
                    FacebookShareHelper b = new FacebookShareHelper(this);
                    b.linkContentBuilder.setContentTitle(content.getText());
                    b.linkContentBuilder.setContentDescription(content.getSubject());
                    b.linkContentBuilder.setContentUrl(Uri.parse(content.getLink()));
                    // The image URL is set only when non-blank; title, description and link are
                    // always set from the ShareContent.
                    if (!TextUtil.isBlank(content.getImageUrl())) {
                        b.linkContentBuilder.setImageUrl(Uri.parse(content.getImageUrl()));
                    }
                    b.share();
                    return true;
                }
                case R.id.fragment_ecoupondetail_contextmenu_share_messenger: {
                    ShareMessage2 message = couponHelper.createMessage();
                    ShareLauncher.shareMessage(getActivity(), message.getMessage());
                    return true;
                }
                case R.id.fragment_ecoupondetail_contextmenu_copy: {
                    ShareMessage copy = couponHelper.createCopy();
                    ShareLauncher.copyText(getActivity(), copy.getMessage());
                    return true;
                }
                case R.id.fragment_ecoupondetail_contextmenu_email: {
                    EmailShareText action = couponHelper.createAction();
                    ShareLauncher.shareEmail(getActivity(), action.getTitle(), action.getBody(), action.getChooserTitle());
                    return true;
                }
                default:
                    return super.onContextItemSelected(item);
            }
        }
        // With no loaded detail or a null item nothing is shared and the selection is not
        // consumed.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        this.toolbarMenu.hideMenuItems(false, false);

        // True when the hide-menu argument is false or absent; only then is the share action
        // inflated, so newInstance(id, cart, true) leaves shareMenuItem null.
        boolean isHideMenu = !this.getArguments().getBoolean(STATE_IS_HIDE_MENU, false);
        if (isHideMenu) {
            inflater.inflate(R.menu.fragment_ecoupondetail_actions, menu);
            shareMenuItem = menu.findItem(R.id.fragment_ecoupondetail_action_share);
            // The action view gets a context menu and its click opens it, so tapping the share
            // icon brings up the choices handled in onContextItemSelected.
            registerForContextMenu(shareMenuItem.getActionView());
            shareMenuItem.getActionView().setOnClickListener(new ContextMenuClickListener(this));

            ImageButton b = (ImageButton) shareMenuItem.getActionView().findViewById(R.id.actionBarItemIconImage);
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.tintImage(b, -1, -1);
        }
    }

    /**
     * Static nested class that keeps the fragment in a field and opens the activity's context menu
     * for the clicked view, which leads to onCreateContextMenu.
     */
    private static class ContextMenuClickListener implements View.OnClickListener {

        private ECouponDetailFragment fragment;

        private ContextMenuClickListener(ECouponDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.getActivity().openContextMenu(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // In debug mode every resume shows a dialog with the rule-id string followed by the id;
        // for id 42 the text ends in 42.
        int id = getArguments().getInt(STATE_ID);

        AppConfig appConfig = AppConfig.getInstance();
        Context context = getContext();
        String message = this.getString(R.string.shopping_cart_oauthcoupon_ruleid) + id;

        if (appConfig.debugMode) {
            AppHelper.showInfoDialog(context, message, "", true, null);
        }


        // Fetches only when no detail is held; because onDestroyView clears it, a recreated view
        // fetches once and a plain resume of the same view does not.
        if (this.detail == null) {
            Request request = RequestFactory.newKeyedRequest(id);
            sendRequest(request);
        }
    }
    @Override
    public void onStart() {
    	// Reports the screen view on every start.
    	super.onStart();
		Analytics.setScreenName2(this.getString(R.string.ga_screen_ecoupon_detail));
		Analytics.sendScreenHit();
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        this.detail = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the login started by onLoginRequired; if an auth cookie is now stored,
        // the member status list is requested so the coupon view and take button reflect the
        // member.
        switch (requestCode) {
            case 0: {
                if (userSession.dataStore.preferences.getString("com.torlanix.cookie.auth", null) != null) {
                    String storeId = String.valueOf(getArguments().getInt(STATE_ID));
                    // An empty member id is sent when there is no current profile, the same rule
                    // as in the 3001 and 3014 branches.
                    String memberId = (memberHelper.getCurrentProfile() != null) ? memberHelper.getCurrentProfile().getId() : "";
                    Request request = RequestFactory.newMemberListRequest(storeId, memberId);
                    sendRequest(request);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the action bar title only while the fragment is attached.
        if (this.isAdded()) {
            String title = this.activity.getString(R.string.ecoupon_detail_screen_name);
            ActionBarDelegate.setTitle(title, activity);
        }
    }

    /**
     * Dispatches on request type: 3001 is the detail request from onResume, and 3002 and 3014 are
     * the take requests from onTakeNormal and onTakeCoupon.
     */
    @Override
	public void onRequestFinished(Request request, Bundle resultData) {
        progressBar.setVisibility(View.GONE);
		// Replies to requests not in pendingRequests are ignored, and a handled request is removed
		// so it is processed at most once.
		if (!this.pendingRequests.contains(request)) {
			return;
		}
		this.pendingRequests.remove(request);
		if (progressBar == null) {
			return;
		}

    	switch (request.getRequestType()) {
    		case 3001:
    			this.detail = (ECouponIncludeDetail)resultData.get("com.torlanix.extra.detail");
                // Every return code other than API0001 stops here. API0009 hides the share action
                // if it exists and shows the empty view. Any other code, or a missing detail,
                // shows the not-exist dialog with LogoutDialogClickListener.
                if (detail == null || !ApiReturnCode.API0001.toString().equals(this.detail.ReturnCode)) {
                    if (detail != null && ApiReturnCode.API0009.toString().equals(this.detail.ReturnCode)) {
                        if (this.shareMenuItem != null) {
                            this.shareMenuItem.setVisible(false);
                        }
                        this.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        DialogUtils.showDialog(getActivity(), getString(R.string.shopping_cart_oauthcoupon_ruleid_not_exist_info), "", null, null, new LogoutDialogClickListener(this), null);
                    }
                    return;
                }
                // A success code without an ECouponDetail gets the same not-exist dialog.
                if (this.detail.ECouponDetail == null) {
                    DialogUtils.showDialog(getActivity(), getString(R.string.shopping_cart_oauthcoupon_ruleid_not_exist_info), "", null, null, new LogoutDialogClickListener(this), null);
                    return;
                }

                // Auto-issue and firstdownload coupons always get a share factory, including in
                // shopping-cart mode where onCreate made none.
                if (ECouponTypeChecker.isAutoIssueType(this.detail.ECouponDetail.TypeDef) ||
                        this.detail.ECouponDetail.TypeDef.toLowerCase().equals("firstdownload")) {
                    couponHelper = new ShareFactory.ECouponShareFactory();
                }

                // The share action is hidden for opencard, birthday and code coupons, and for any
                // type that is neither auto-issue, code nor firstdownload. Only auto-issue or
                // firstdownload types outside opencard and birthday keep it. TypeDef is compared
                // in lower case, so Birthday also hides it.
                boolean isOpenCard = this.detail.ECouponDetail.TypeDef.toLowerCase().equals("opencard");
                isOpenCard = isOpenCard || this.detail.ECouponDetail.TypeDef.toLowerCase().equals("birthday");
                if (isOpenCard || this.detail.ECouponDetail.TypeDef.toLowerCase().equals("code") ||
                        !typeChecker.isAutoIssueType(this.detail.ECouponDetail.TypeDef) && !this.detail.ECouponDetail.TypeDef.toLowerCase().equals("code") && !this.detail.ECouponDetail.TypeDef.toLowerCase().equals("firstdownload")) {
                    // Same negated hide-menu test as in onCreateOptionsMenu, where the share item
                    // is inflated.
                    boolean isHideMenu = !this.getArguments().getBoolean(STATE_IS_HIDE_MENU, false);
                    if (isHideMenu) {
                        this.shareMenuItem.setVisible(false);
                    }
                }

                this.descriptionView.setText(this.detail.ECouponDetail.Description);
                // firstdownload coupons get their own note text and every other type gets the
                // ecoupon_demo string, both parsed as HTML.
                if (this.detail.ECouponDetail.TypeDef.toLowerCase().equals("firstdownload")) {
                    this.noteView.setText(Html.fromHtml(getString(R.string.ecoupon_first_download_detail_info)));
                } else {
                    this.noteView.setText(Html.fromHtml(getString(R.string.ecoupon_demo)));
                }
                // The take button is configured from the detail before its visibility is decided.
                takeButton.setup(this.detail.ECouponDetail);

                // Hidden in shopping-cart mode, and otherwise for opencard and birthday coupons.
                if (this.getArguments().getBoolean(STATE_IS_SHOPPING_CART)) this.takeButton.setVisibility(View.GONE);
                else {
                    isOpenCard = this.detail.ECouponDetail.TypeDef.toLowerCase().equals("opencard");
                    isOpenCard = isOpenCard || this.detail.ECouponDetail.TypeDef.toLowerCase().equals("birthday");
                    if (isOpenCard) {
                        this.takeButton.setVisibility(View.GONE);
                    }
                }

                // Auto-issue is tested first, then code, then firstdownload; unmatched types fall
                // back to ECouponStandardView, the same view auto-issue uses.
                if (ECouponTypeChecker.isAutoIssueType(this.detail.ECouponDetail.TypeDef)) {
                    this.couponView = new ECouponStandardView(getContext());
                } else if (this.detail.ECouponDetail.TypeDef.toLowerCase().equals("code")) {
                    this.couponView = new CouponView(getContext());
                } else if (this.detail.ECouponDetail.TypeDef.toLowerCase().equals("firstdownload")) {
                    this.couponView = new SectionMessageView(getContext());
                } else {
                    this.couponView = new ECouponStandardView(getContext());
                }

                // With an auth cookie the view is not added yet; the 3008 reply sets it up with
                // the member's first status and adds it. Without a cookie it is set up from the
                // detail alone and shown at once.
                if (userSession.dataStore.preferences.getString("com.torlanix.cookie.auth", null) != null) {
                    String storeId = String.valueOf(getArguments().getInt(STATE_ID));
                    String memberId = this.memberHelper.getCurrentProfile() != null ? this.memberHelper.getCurrentProfile().getId() : "";
                    Request MemberRequest = RequestFactory.newMemberListRequest(storeId, memberId);
                    sendRequest(MemberRequest);
                } else {
                    couponView.setup(this.detail.ECouponDetail);
                    contentContainer.addView(this.couponView);
                }
                break;

            // 3008 is the member coupon status list; only its first entry is used, and an empty
            // list is skipped.
            case 3008:
                ECouponStatusList result = (ECouponStatusList)resultData.get("com.torlanix.extra.get.member.ecoupon.status.list");
		        if (result == null || result.MemberECouponStatusList == null || result.MemberECouponStatusList.isEmpty()) {
		            break;
                }
		        // Removing old views first keeps a later status reply, after login or an API2001
		        // take, from stacking a second coupon view.
		        contentContainer.removeAllViews();
                couponView.setup(this.detail.ECouponDetail, result.MemberECouponStatusList.get(0));
                contentContainer.addView(couponView);
                // The take button's state comes from the same first status entry.
                takeButton.buttonState.applyStatus(takeButton.takeButton, result.MemberECouponStatusList.get(0));
		        break;

            case 3002:

                // Both take flows read their result under the same extra key.
                ReturnCode returnCode = (ReturnCode) resultData.get("com.torlanix.extra.pickby.ecouponid");

                if (returnCode == null) {
                    break;
                }

                // API0001 shows the success dialog with the shared dialogListener; any other code
                // shows a plain failure alert carrying the server's message.
                if (ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                    DialogUtils.showDialog(getActivity(), this.getString(R.string.ecoupon_take_succes_title), returnCode.Message, null, null, this.dialogListener, null);
                    break;
                }

                new AlertDialog.Builder(getActivity()).setTitle(R.string.ecoupon_take_fail).setMessage(returnCode.Message)
                        .setPositiveButton(R.string.ok, null).show();
                break;

            case 3014:

                ReturnCode couponTakeApiResultCode = (ReturnCode) resultData.get("com.torlanix.extra.pickby.ecouponid");

                if (couponTakeApiResultCode == null) {
                    break;
                }

                // Dialog title by code: API0001 gives success, API2001 already picked, API0003 the
                // pickup limit, and API0002 or any other code the take failure. The body is always
                // the server message.
                String firstDownloadTitle = "";
                String desc = couponTakeApiResultCode.Message;

                if (ApiReturnCode.API0001.toString().equals(couponTakeApiResultCode.ReturnCode)) {
                    firstDownloadTitle = this.getString(R.string.ecoupon_take_succes_title);
                    // API0001, API2001 and API0003 all store the firstdownload-picked flag with a
                    // synchronous commit; API0002 and unknown codes leave it unchanged.
                    SharedPreferences.Editor edit = new PreferenceHelper(this.getActivity()).preferences.edit();
                    edit.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                    edit.commit();
                    DialogUtils.showDialog(getActivity(), firstDownloadTitle, desc, null, null, this.dialogListener, null);
                } else {
                    if (ApiReturnCode.API2001.toString().equals(couponTakeApiResultCode.ReturnCode)) {
                        firstDownloadTitle = this.getString(R.string.ecoupon_status_already_picked);
                        SharedPreferences.Editor edit = new PreferenceHelper(this.getActivity()).preferences.edit();
                        edit.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                        edit.commit();
                    } else if (ApiReturnCode.API0002.toString().equals(couponTakeApiResultCode.ReturnCode)) {
                        firstDownloadTitle = this.getString(R.string.ecoupon_take_fail);

                    } else if (ApiReturnCode.API0003.toString().equals(couponTakeApiResultCode.ReturnCode)) {
                        firstDownloadTitle = this.getString(R.string.pickup_times_limitation_message);
                        SharedPreferences.Editor edit = new PreferenceHelper(this.getActivity()).preferences.edit();
                        edit.putBoolean("com.ecoupon.is.firstdownload.picked", true);
                        edit.commit();
                    } else firstDownloadTitle = this.getString(R.string.ecoupon_take_fail);

                    // Non-success codes use a ConfirmDialogListener instead of the shared
                    // dialogListener.
                    DialogUtils.showDialog(getActivity(), firstDownloadTitle, desc, null, null, new ConfirmDialogListener(this), null);
                }

                // After the dialog, API2001 refreshes the member status list so the view shows the
                // picked state, and API0003 invalidates the take button when it exists.
                if (ApiReturnCode.API2001.toString().equals(couponTakeApiResultCode.ReturnCode)) {

                    String storeId = String.valueOf(getArguments().getInt(STATE_ID));
                    String memberId = this.memberHelper.getCurrentProfile() != null ? this.memberHelper.getCurrentProfile().getId() : "";
                    Request MemberRequest = RequestFactory.newMemberListRequest(storeId, memberId);
                    sendRequest(MemberRequest);
                } else if (ApiReturnCode.API0003.toString().equals(couponTakeApiResultCode.ReturnCode) && takeButton != null) {
                    takeButton.setInvalidate();
                }
                break;
        }
    }

    /**
     * Sends a 3002 take request with the coupon id and the GUID from ForegroundCallback, then
     * shows the progress bar that onRequestFinished hides.
     */
    @Override
    public final void onTakeNormal(ECouponDetail detail) {
        getActivity();
        String guid = ForegroundCallback.getGuid();
        Request ecouponRequest = RequestFactory.newGenericRequest(3002,
                EcouponRequestOperation.idKey, detail.Id,
                EcouponRequestOperation.guidKey, guid);
        sendRequest(ecouponRequest);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as onTakeNormal but as request type 3014 with the first-download keys; the reply
     * is handled in the 3014 branch.
     */
    @Override
    public final void onTakeCoupon(ECouponDetail detail) {
        getActivity();
        String guid = ForegroundCallback.getGuid();
        Request ecouponRequest = RequestFactory.newGenericRequest(
                3014,
                FirstDownloadRequestKeys.idKey, detail.Id,
                FirstDownloadRequestKeys.guidKey, guid);
        sendRequest(ecouponRequest);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Opens LoginHostActivity with request code 0, which onActivityResult checks; loadHomeBtn is
     * passed as false inside the nested target-arguments bundle.
     */
    @Override
    public final void onLoginRequired() {
        Intent intent = new Intent(getActivity(), LoginHostActivity.class);
        Bundle mArgs = new Bundle();
        mArgs.putBoolean("com.torlanix.extra.loadHomeBtn", false);
        intent.putExtra("com.torlanix.extra.targetArguments", mArgs);
        this.startActivityForResult(intent, 0);
    }
}
