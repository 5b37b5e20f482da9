/*
 * A compound view that wraps an inflated button for taking a coupon. setup chooses one of three
 * state objects from the coupon's TypeDef. That state controls how the button looks and which
 * listener callback a click triggers. A click needs a listener, and if no auth cookie is stored it
 * asks the listener to log in instead. The button starts disabled and only a state's applyStatus
 * enables it, so a view never given a coupon stays inert.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

public class ECouponTakeButton extends RelativeLayout implements View.OnClickListener {

    public Button takeButton;

    private OnECouponTakeListener takeListener;
    /**
     * Stays null until setup receives a non-null coupon. onClick dereferences it for signed-in
     * users, so setup must run before such a click.
     */
    public ECouponButtonState buttonState;

    public ECouponDetail detail;

    public ECouponTakeButton(Context context) {
        super(context);
        this.initView();
    }

    public ECouponTakeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    @SuppressWarnings("UnusedDeclaration")
    public ECouponTakeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }

    private void initView() {
        // The layout is inflated without a parent and attached with addView at the end of this
        // method.
        View view = View.inflate(this.getContext(), R.layout.ecoupon_take_button, null);
        this.takeButton = (Button) view.findViewById(R.id.coupon_pick_btn);
        this.getContext();
        this.takeButton.setText("\u6211\u8981\u9818\u53d6  ");
        AppContext.getAppResources();
        this.takeButton.setTextColor(-1);

        this.takeButton.setOnClickListener(this);

        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setDefaultStyle(this.takeButton, -11752116, -1710619);
        AppContext.getAppResources();
        this.takeButton.setTextColor(-1);
        // Stays disabled until a state's applyStatus enables it.
        this.takeButton.setEnabled(false);

        this.addView(view);
    }


    /**
     * A null coupon clears detail but leaves the previous buttonState and the current display
     * untouched.
     */
    public void setup(ECouponDetail detail) {
        this.detail = detail;

        if (this.detail != null) {
            ECouponTypeChecker helper = new ECouponTypeChecker();
            // Auto-issue types are tested first, so they always get the default state and never
            // reach the string checks. The later comparisons are case-insensitive, so "CODE" also
            // selects NoneButtonState.
            if (helper.isAutoIssueType(this.detail.TypeDef)) {
                // 一般折價券
                this.buttonState = new DefaultButtonState(this.detail);
            } else {
                if (this.detail.TypeDef.toLowerCase().equals("firstdownload")) {
                    // 首次下載
                    this.buttonState = new FirstDownloadButtonState(this.detail);
                } else if (this.detail.TypeDef.toLowerCase().equals("code")) {
                    // ECoupon code
                    this.buttonState = new NoneButtonState(this.detail);
                } else {
                    // 其他類型 還是預設一般折價券流程
                    this.buttonState = new DefaultButtonState(this.detail);
                }
            }
            // Applied with no member status, so an already-taken coupon shows as takeable until
            // applyStatus is called again with real status.
            this.buttonState.applyDisplay(this.takeButton);
        }

    }

    public void setOnECouponTakeButtonClickListener(OnECouponTakeListener takeListener) {
        this.takeListener = takeListener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, a click does nothing at all, not even analytics.
        if (this.takeListener != null) {
            // Only the presence of a stored cookie value is checked. Any non-null string counts as
            // signed in.
            boolean isAuth = ContextHolder.getInstance(this.getContext()).dataStore.preferences
                    .getString("com.torlanix.cookie.auth", null) != null;
            if (isAuth) {
                this.getContext();
                this.getContext();
                this.getContext();
                // The analytics event is sent only for signed-in clicks, before the state routes
                // the click.
                Analytics.sendEvent("ui_action",
                                    "btn_press",
                                    "\u9818\u53d6\u4e00\u822c\u5238");

                this.buttonState.applyClick(this.takeListener);
            } else {
                this.takeListener.onLoginRequired();
            }
        }

    }

    /**
     * Each state holds the coupon. applyDisplay handles the first styling, the public applyStatus
     * can be called again once the member's status is known, and applyClick maps a click to one
     * listener callback.
     */
    abstract static class ECouponButtonState {

        ECouponDetail detail;

        public ECouponButtonState(ECouponDetail detail) {
            this.detail = detail;
        }

        abstract void applyDisplay(Button button);

        public abstract void applyStatus(Button button, ECouponMemberECouponStatusList status);

        abstract void applyClick(OnECouponTakeListener listener);

        /**
         * Disables the button, sets background level 1 and shows a grey sold-out text.
         * setAlreadyTaken differs only in its text.
         */
        protected static void setSoldOut(Button button) {
            button.setEnabled(false);
            button.getBackground().setLevel(1);
            button.getContext();
            button.setText("\u6298\u50f9\u5238\u5df2\u88ab\u9818\u5b8c");
            AppContext.getAppResources();
            button.setTextColor(-6710887);
        }

        protected static void setAlreadyTaken(Button button) {
            button.setEnabled(false);
            button.getBackground().setLevel(1);
            button.getContext();
            button.setText("\u5df2\u9818\u53d6");
            AppContext.getAppResources();
            button.setTextColor(-6710887);
        }
    }

    static final class DefaultButtonState extends ECouponButtonState {

        public DefaultButtonState(ECouponDetail detail) {
            super(detail);
        }

        @Override
        final void applyDisplay(Button button) {
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setDefaultStyle(button, -11752116, -1710619);
            applyStatus(button, null);
        }

        @Override
        public final void applyStatus(Button button, ECouponMemberECouponStatusList status) {
            // Enabled first, so a coupon that is still open ends enabled. The branches below can
            // only disable or hide it.
            button.setEnabled(true);
            // The checks run in a fixed order: expired, then already taken, then sold out. For
            // example, a status with HasNormalCoupon and a total count of 0 shows as already
            // taken. An expired coupon hides the button whatever its status.
            if (System.currentTimeMillis() > this.detail.EndDateTime.getTimeLong()) {
                
                button.setVisibility(View.GONE);
            } else {
                if (status != null && status.HasNormalCoupon) {
                    setAlreadyTaken(button);
                } else {
                    // Only a count of exactly zero counts as sold out.
                    if (this.detail.CouponTotalCount == 0) {
                        setSoldOut(button);
                    }
                }
            }
        }

        @Override
        final void applyClick(OnECouponTakeListener listener) {
            if (listener != null) {
                listener.onTakeNormal(this.detail);
            }
        }

    }

    /**
     * Makes the same expiry, taken and sold-out checks as the default state, then adds two local
     * checks: a stored picked flag, and the member's registration date against the coupon period.
     */
    static final class FirstDownloadButtonState extends ECouponButtonState {

        public FirstDownloadButtonState(ECouponDetail detail) {
            super(detail);
        }

        @Override
        final void applyDisplay(Button button) {
            AppContext.getAppResources();
            AppContext.getAppResources();
            ViewUtils.setDefaultStyle(
                button,
                -11752116,
                -1710619);

            applyStatus(button, null);
        }

        @Override
        public final void applyStatus(Button button, ECouponMemberECouponStatusList status) {
            button.setEnabled(true);
            if (System.currentTimeMillis() > this.detail.EndDateTime.getTimeLong()) {
                button.setVisibility(View.GONE);
            } else if (status != null && status.HasNormalCoupon) {
                setAlreadyTaken(button);
            } else if (this.detail.CouponTotalCount == 0) {
                setSoldOut(button);
            } else {
                EcouponStorage storage = new EcouponStorage(button.getContext());
                // The flag is read from local preferences and defaults to false when it was never
                // stored.
                boolean isPicked = storage.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false);

                if (isPicked) {
                    button.setText(R.string.ecoupon_status_not_qualified);
                    button.getBackground().setLevel(1);
                    AppContext.getAppResources();
                    button.setTextColor(-6710887);
                    button.setEnabled(false);
                } else {
                    // The helper singleton is created lazily on first use before its registration
                    // date is read.
                    if (SingletonHelper.instance == null) {
                        SingletonHelper.instance = new SingletonHelper();
                    }
                    long register = SingletonHelper.instance.getRegisterDate();
                    // A member registered outside the coupon's period gets the same disabled
                    // not-qualified look as one who already picked it.
                    if (!ForegroundCallback.isWithinCouponPeriod(register, this.detail)) {
                        button.setText(R.string.ecoupon_status_not_qualified);
                        button.getBackground().setLevel(1);
                        AppContext.getAppResources();
                        button.setTextColor(-6710887);
                        button.setEnabled(false);
                    }
                }
            }
        }

        @Override
        final void applyClick(OnECouponTakeListener listener) {
            if (listener != null) {
                // Routes to onTakeCoupon, while the default state routes to onTakeNormal.
                listener.onTakeCoupon(this.detail);
            }
        }

    }

    /**
     * Used for code-type coupons. The button is hidden on every display or status call, and clicks
     * do nothing.
     */
    static final class NoneButtonState extends ECouponButtonState {

        public NoneButtonState(ECouponDetail detail) {
            super(detail);
        }

        @Override
        final void applyDisplay(Button button) {
            button.setVisibility(View.GONE);
        }

        @Override
        public final void applyStatus(Button button, ECouponMemberECouponStatusList status) {
            button.setVisibility(View.GONE);
        }

        @Override
        final void applyClick(OnECouponTakeListener listener) {
        }

    }

    /**
     * Callbacks for the coupon take button.
     */
    public interface OnECouponTakeListener {

        void onTakeNormal(ECouponDetail detail);

        void onTakeCoupon(ECouponDetail detail);

        /**
         * The user have to login
         */
        void onLoginRequired();
    }

    /**
     * Has an effect only while the first-download state is active. It applies the not-qualified
     * look and disables the button without changing visibility. Other states are left untouched.
     */
    public void setInvalidate() {
        if (ECouponTakeButton.this.buttonState instanceof FirstDownloadButtonState) {
            Button button = ECouponTakeButton.this.takeButton;
            button.setText(R.string.ecoupon_status_not_qualified);
            button.getBackground().setLevel(1);
            AppContext.getAppResources();
            button.setTextColor(-6710887);

            button.setEnabled(false);
        }
    }
}
