/*
 * Shows one store coupon, fetching its detail by the id from the arguments whenever no coupon is
 * held at resume. The detail reply fills the page, and showCoupon chooses one of three button
 * states from the coupon's used flag and member coupon id. A successful take reply marks the
 * coupon as held locally and redraws, so the button turns to the use state without another
 * request. Every request shows the progress bar, and any reply that belongs to this fragment hides
 * it.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponTakeStatus;

/**
 * Store coupon detail: loads the coupon (request 1503); a logged-in member takes it (request
 * 1505), then uses it at the counter through the coupon-use screen.
 */
public class ContextMenuHost extends BaseNetworkFragment {
    int couponId;
    PhpCouponItem couponItem;
    /**
     * Set when the take button sent a logged-out member to log in; the coupon is loaded again on
     * return.
     */
    private boolean shouldPerformCheckLogin = false;
    /**
     * Opened from a "take this coupon" notice: the coupon is taken once as soon as it has loaded.
     */
    private boolean shopTaking;

    private ImageView imageView;
    private TextView shopNameText;
    private TextView titleText;
    private TextView limitText;
    private Button actionButton;
    private ProgressBar progressBar;

    /**
     * Only the coupon id is put in the arguments, so a fragment built here reads false for the
     * taking and finish flags.
     */
    public static ContextMenuHost create(int couponId) {
        Bundle arguments = new Bundle();
        arguments.putInt("com.torlanix.coupon.couponId", couponId);
        ContextMenuHost fragment = new ContextMenuHost();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Asks before the coupon is used, since the use screen starts the counter's time limit.
     */
    static void onActionClick(ContextMenuHost host) {
        new AlertDialog.Builder(host.getActivity())
                .setMessage(host.getString(R.string.coupon_use_tips_note))
                .setPositiveButton("\u78ba\u5b9a", new CouponDialogClickListener(host))
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments is read without a null check, so the fragment must be created with
        // arguments, as create does.
        super.onCreate(savedInstanceState);
        this.couponId = getArguments().getInt("com.torlanix.coupon.couponId");
        this.shopTaking = getArguments().getBoolean("com.torlanix.coupon.shopTaking", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_coupon_detail, container, false);
        this.imageView = (ImageView) view.findViewById(R.id.store_coupon_image);
        this.shopNameText = (TextView) view.findViewById(R.id.store_coupon_shop_name);
        this.titleText = (TextView) view.findViewById(R.id.store_coupon_title);
        this.limitText = (TextView) view.findViewById(R.id.store_coupon_limit_text);
        this.actionButton = (Button) view.findViewById(R.id.store_coupon_action_button);
        this.progressBar = (ProgressBar) view.findViewById(R.id.store_coupon_progress);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing couponItem forces the detail to be fetched again under the new session. If the
        // member is still logged out, the flag stays set and is checked again at the next resume.
        if (this.shouldPerformCheckLogin && isLoggedIn()) {
            this.shouldPerformCheckLogin = false;
            this.couponItem = null;
        }
        // Loaded while nothing is shown yet, so coming back from the use screen keeps the page.
        if (this.couponItem == null) {
            // The coupon id goes to the request as a string.
            Request request = new Request(1503);
            request.put("com.torlanix.data.operation.coupon.detail.couponId", String.valueOf(this.couponId));
            sendRequest(request);
        }
    }

    @Override
    public void sendRequest(Request request) {
        super.sendRequest(request);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * A member counts as logged in while a login session cookie is held.
     */
    final boolean isLoggedIn() {
        return ContextHolder.getInstance(getActivity()).getLoginSessionCookie() != null;
    }

    final void setShouldPerformCheckLoginFlag(boolean shouldPerformCheckLogin) {
        this.shouldPerformCheckLogin = shouldPerformCheckLogin;
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        if (!this.pendingRequests.contains(request)) {
            return;
        }
        this.pendingRequests.remove(request);
        // The progress bar is hidden for any reply that belongs to this fragment, before its type
        // is checked.
        this.progressBar.setVisibility(View.GONE);
        switch (request.getRequestType()) {
            case 1503:
                // A null detail leaves couponItem null, so the next onResume asks for it again.
                this.couponItem = resultData.getParcelable("com.torlanix.extra.php.coupon.detail");
                if (this.couponItem != null) {
                    showCoupon();
                }
                break;
            case 1505:
                PhpCouponTakeStatus status = resultData.getParcelable("com.torlanix.extra.php.coupon.take");
                // With no status, no dialog is shown and the button stays as it was.
                if (status == null) {
                    break;
                }
                // The status word is compared without regard to case.
                boolean taken = "success".equalsIgnoreCase(status.status);
                // After a take that was asked to finish, the only button leaves the page.
                new AlertDialog.Builder(getActivity())
                        .setMessage(status.msg)
                        .setCancelable(false)
                        .setPositiveButton("\u78ba\u5b9a", taken && getArguments().getBoolean("com.torlanix.coupon.issuccess.finish")
                                ? new CouponDialogBackListener(this) : null)
                        .show();
                if (taken) {
                    // Copying the coupon id into user_coupon_id makes showCoupon take its second
                    // branch; for example, id 57 gives user_coupon_id 57, which is non-zero, so
                    // the button switches to using the coupon.
                    this.couponItem.coupon.user_coupon_id = this.couponItem.coupon.id;
                    showCoupon();
                }
                break;
            default:
                break;
        }
    }

    private void showCoupon() {
        // The title is set only while the fragment is attached.
        if (isAdded()) {
            ActionBarDelegate.setTitle(this.couponItem.content.title, this.activity);
        }
        // A blank image id is passed on as an empty string.
        ImageLoader.getInstance(getActivity()).display(TextUtil.defaultIfBlank(this.couponItem.content.uuid, ""), this.imageView);
        this.shopNameText.setText(this.couponItem.shop.title);
        this.titleText.setText(this.couponItem.content.title);
        this.limitText.setText(getString(R.string.coupon_count_limit, this.couponItem.coupon.count_limit));

        PhpCouponItem.Coupon coupon = this.couponItem.coupon;
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setEnabled(true);
        // The used flag is checked first, so a used coupon shows the used state even though its
        // member coupon id is also set.
        if (coupon.user_usage_status) {
            // A used coupon opens the use screen in its used state, with the code to show.
            this.actionButton.setText("\u5df2\u4f7f\u7528");
            this.actionButton.setOnClickListener(new CouponRedirectListener(this));
        } else if (coupon.user_coupon_id != 0) {
            this.actionButton.setText("\u7acb\u5373\u4f7f\u7528");
            this.actionButton.setOnClickListener(new ActionClickListener3(this));
        } else {
            this.actionButton.setText("\u6211\u8981\u9818\u53d6");
            this.actionButton.setOnClickListener(new CouponTakeClickListener(this));
            // None left to take.
            this.actionButton.setEnabled(coupon.isEnabled && coupon.count_limit > coupon.usage_limit);
            // The flag is cleared before the click so that a later redraw cannot take the coupon
            // twice. If the member is logged out or the button is disabled, the flag stays set and
            // the next load tries again.
            if (this.shopTaking && this.actionButton.isEnabled() && isLoggedIn()) {
                this.shopTaking = false;
                this.actionButton.performClick();
            }
        }
        ViewUtils.setDefaultStyle(this.actionButton, -11752116, -1710619);
    }
}
