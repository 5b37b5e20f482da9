/*
 * Uses or previews one coupon. onCreate reads the coupon id and a used flag from the arguments,
 * onResume sends one request, and onRequestFinished fills the layout from the returned
 * PhpCouponUseStatus. The used flag picks the request type, the title, the analytics screen and
 * which buttons show. The coupon's origin type decides whether a coupon card, a countdown or
 * static family info is added. The countdown's PollController timer is started when the result
 * arrives and cancelled in onDestroy. Every dialog here is built with setCancelable(false).
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.php.PhpCouponUseStatus;

/**
 * Fragment for coupon using and show coupon using status message for coupon using.
 */
public class CouponUseFragment extends BaseNetworkFragment implements Refreshable4 {

	/**
	 * Set from the arguments in onCreate and sent as a string in every request. It reads as 0 if
	 * the argument is absent.
	 */
	int couponId;

	/** Whether the coupon has already been used. */
	public boolean alreadyUsed;

	/**
	 * Shown after a successful result unless the coupon is used or has the familyfamiport type.
	 * Its clicks go to RetryClickListener4.
	 */
	private Button useButton;
	private Button secondaryButton;

	/**
	 * Visible while a request runs and GONE once it finishes. onResume sends only while it is
	 * INVISIBLE, so a loaded screen is not fetched again on later resumes.
	 */
	private ProgressBar progressBar;
	private ViewGroup resultContainer;

	private CustomLinearLayout couponContainer;
	/**
	 * Stays null unless addCountDownView ran for an unused coupon. The timer start in
	 * onRequestFinished and the cleanup in onDestroy both skip it when null.
	 */
	private PollController countDownView;
	private TextView helpText;

	/** Shows a non-cancelable notice dialog whose only button just closes it. */
	static void showNoticeDialog(CouponUseFragment fragment) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setTitle(fragment.getString(R.string.coupon_notice_title));
		builder.setMessage(fragment.getString(R.string.coupon_notice_message));
		builder.setCancelable(false);
		// A null listener on the positive button still closes the dialog, as AlertDialog does for
		// any button.
		builder.setPositiveButton(fragment.getString(R.string.coupon_notice_button), null);
		builder.create().show();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null here. A missing key reads as 0 or false.
		this.couponId = this.getArguments().getInt("com.torlanix.coupon.couponId");
		this.alreadyUsed = this.getArguments().getBoolean("com.torlanix.coupon.using.is.already.used");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.fragment_coupon_use, container, false);

		this.couponContainer = (CustomLinearLayout) v.findViewById(R.id.retry_coupon_container);

		this.progressBar = (ProgressBar) v.findViewById(R.id.loading_pb);
		this.useButton = (Button) v.findViewById(R.id.retry_use_button);
		this.useButton.setOnClickListener(new RetryClickListener4(this));
		AppContext.getAppResources();
		ViewUtils.setViewColorById(this.useButton, R.id.theme_coupon_use_button, -26317);

		this.resultContainer = (ViewGroup) v.findViewById(R.id.result_container);

		this.helpText = (TextView) v.findViewById(R.id.used_help_button);
		this.secondaryButton = (Button) v.findViewById(R.id.bottom_button);
		// The bottom button's clicks go to ActivityFinishClickListener.
		this.secondaryButton.setOnClickListener(new ActivityFinishClickListener(this));

		View divider = v.findViewById(R.id.faded_divider);
		AppContext.getAppResources();
		ViewUtils.setBackgroundColor(divider, -11752116);
		AppContext.getAppResources();
		ViewUtils.setBackgroundColor(this.secondaryButton, -11752116);

		return v;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		this.toolbarMenu.hideMenuItems(false, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// isAdded keeps the title from being set after the fragment has been detached from the
		// activity.
		if (this.alreadyUsed) {
			String title = this.getString(R.string.coupon_screen_name_preview);
			if (isAdded()) {
				ActionBarDelegate.setTitle(title, this.activity);
			}
		} else if (isAdded()) {
			ActionBarDelegate.setTitle(this.activity.getString(R.string.coupon_screen_name_my_coupon), this.activity);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();
		// The used flag picks which screen name is reported, and the hit is sent right after the
		// name is set.
		if (this.alreadyUsed) {
			Analytics.setScreenName2(this.getString(R.string.tracker_coupon_used_screen_view));
			Analytics.sendScreenHit();
		} else {
			Analytics.setScreenName2(this.getString(R.string.tracker_coupon_use_screen_view));
			Analytics.sendScreenHit();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();

		if ((this.progressBar != null)
				& (this.progressBar.getVisibility() == View.INVISIBLE)) {
			Request request;
			if (this.alreadyUsed) {
				// A used coupon is requested as type 1508 with only its id, and an unused one as
				// type 1504. Every branch turns on the memory cache.
				request = new Request(1508);
				request.put("com.torlanix.data.operation.coupon.use.couponId", String.valueOf(this.couponId));
				request.setMemoryCacheEnabled(true);
			} else if (LocationHelper.getInstance(getActivity()).lastLocation != null) {
				Location location = LocationHelper.getInstance(getActivity()).getLastLocation();
				request = new Request(1504);
				request.put("com.torlanix.data.operation.coupon.use.couponId", String.valueOf(this.couponId));
				request.put("lat", String.valueOf(location.getLatitude()));
				request.put("lon", String.valueOf(location.getLongitude()));
				request.setMemoryCacheEnabled(true);
			} else {
				request = new Request(1504);
				request.put("com.torlanix.data.operation.coupon.use.couponId", String.valueOf(this.couponId));
				request.setMemoryCacheEnabled(true);
			}
			// sendRequest below also makes the progress bar visible, so a second resume while this
			// request is pending does not send again.
			sendRequest(request);
		}
	}

	@Override
	public final void sendRequest(Request request) {
		super.sendRequest(request);

		if (this.progressBar != null) {
			this.progressBar.setVisibility(ProgressBar.VISIBLE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is cancelled and nulled so no tick task runs on after the fragment is
		// destroyed. The view's countdown state is then switched off.
		if (this.countDownView != null) {
			PollController countDown = this.countDownView;
			if (countDown.timer != null) {
				countDown.timer.cancel();
				countDown.timer = null;
			}
			countDown.setCountDown(false);
		}
	}

	@Override
	public void onRequestFinished(Request request, Bundle resultData) {
		// Results for requests this fragment did not send, or has already handled, are ignored.
		// Removing the request first means a repeated delivery is dropped.
		if (this.pendingRequests.contains(request)) {
			pendingRequests.remove(request);
			if (this.progressBar != null) {
				this.progressBar.setVisibility(ProgressBar.GONE);
			}
			PhpCouponUseStatus data = null;
			boolean success = false;
			Dialog dialog;
			switch (request.getRequestType()) {
			case 1504:
			case 1508:
				data = resultData.getParcelable("com.torlanix.extra.php.coupon.use");
				// data must be non-null and carry a status. Any value other than "success" leads
				// to the error dialog with the server's message, whose OK button uses
				// FinishActivityDialogListener.
				success = data.status.equals("success");
				if (success) {
					// Only origin types that CouponOriginHelper supports are drawn here; any other
					// type goes to the retry notice dialog instead.
					if (new CouponOriginHelper().isSupported(data.coupon.serial_number_origin_type)) {
						CouponOriginHelper couponOriginHelper = new CouponOriginHelper();
						String originType = data.coupon.serial_number_origin_type;
						// The comparison ignores case, so "Torlanix" and "TORLANIX" both match.
						// Because inflate is passed true, it returns couponContainer itself rather
						// than the card, so the holder finds its views in the whole container.
						if (originType.toLowerCase().equals("torlanix")
								|| originType.toLowerCase().equals("familyfamiport")) {
							View platformView = LayoutInflater.from(this.couponContainer.getContext()).inflate(R.layout.coupon_torlanix_item, this.couponContainer, true);
							CouponHolders.PlatformCouponHolder platformHolder = new CouponHolders.PlatformCouponHolder(platformView);
							platformHolder.bind(data, couponOriginHelper);
						}
						if (originType.toLowerCase().equals("shop")
								|| originType.toLowerCase().equals("familycoupon")) {
							View shopView = LayoutInflater.from(this.couponContainer.getContext()).inflate(R.layout.coupon_shop_item, this.couponContainer, true);
							CouponHolders.ShopCouponHolder shopHolder = new CouponHolders.ShopCouponHolder(shopView);
							shopHolder.bind(data, couponOriginHelper);
						}

						// Torlanix and shop coupons get the ten-minute countdown; the two family
						// types get static info instead and set the bottom buttons through
						// updateButtons.
						String type = data.coupon.serial_number_origin_type;
						new CouponOriginHelper();
						LayoutInflater inflater = LayoutInflater.from(getActivity());
						if (type.toLowerCase().equals("torlanix")) {
							this.addCountDownView(inflater);
						} else if (type.toLowerCase().equals("shop")) {
							this.addCountDownView(inflater);
						} else if (type.toLowerCase().equals("familyfamiport")) {
							// This is inflated without a parent and added to resultContainer
							// later. Both rows use the same layout, so each label pair is looked
							// up inside its own row, layoutOne and then layoutTwo.
							View familyFamiPortView = inflater.inflate(R.layout.coupon_famifamiport_info, null);
							View possibleCodeLayout = familyFamiPortView.findViewById(R.id.layoutOne);
							TextView labelLeft = (TextView) possibleCodeLayout.findViewById(R.id.barcode_left_tv);
							AppContext.getAppResources();
							AppContext.getAppResources();
							ViewUtils.setBackgroundColors(labelLeft, -657931, -657931);
							TextView labelRight = (TextView) possibleCodeLayout.findViewById(R.id.barcode_right_tv);

							View barcodeLayout = familyFamiPortView.findViewById(R.id.layoutTwo);
							TextView barcodeLabelLeft = (TextView) barcodeLayout.findViewById(R.id.barcode_left_tv);
							AppContext.getAppResources();
							AppContext.getAppResources();
							ViewUtils.setBackgroundColors(barcodeLabelLeft, -657931, -657931);
							TextView barcodeLabelRight = (TextView) barcodeLayout.findViewById(R.id.barcode_right_tv);

							labelLeft.setText(getString(R.string.coupon_famifamiport_possible_usage_code));
							labelRight.setText(getString(R.string.coupon_famifamiport_possible_usage_help));
							barcodeLabelLeft.setText(getString(R.string.coupon_use_tips_input_number));
							// The coupon's button name is formatted into the tip string.
							barcodeLabelRight.setText(getString(R.string.coupon_use_tips_show_number, data.coupon.family_famiport_button_name));

							this.resultContainer.addView(familyFamiPortView);
							updateButtons();
						} else if (type.toLowerCase().equals("familycoupon")) {
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							// A 20 dp top margin is converted to pixels: density 3.0 gives 60 px,
							// and the cast drops any fraction.
							params.setMargins(0, (int) (20 * this.getActivity().getResources().getDisplayMetrics().density), 0, 0);
							TextView couponDescription = new TextView(this.getActivity());
							couponDescription.setText(this.getString(R.string.coupon_use_tips_note));
							this.getResources();
							couponDescription.setTextColor(-11908534);
							// setTextSize(float) takes scaled pixels.
							couponDescription.setTextSize(15.0F);
							couponDescription.setLayoutParams(params);
							this.resultContainer.addView(couponDescription);
							updateButtons();
						}

						// The use button stays hidden for a used coupon and for the familyfamiport
						// type, and shows for every other supported type.
						if (this.alreadyUsed) {
							this.useButton.setVisibility(View.GONE);
						} else if (type.toLowerCase().equals("familyfamiport")) {
							this.useButton.setVisibility(View.GONE);
						} else {
							this.useButton.setVisibility(View.VISIBLE);
						}

						// The first tick runs 1000 ms after scheduling and then every 1000 ms.
						// With no timer the view is only marked as not counting.
						if (this.countDownView != null) {
							this.countDownView.setCountDownFinishedCallback(this);
							PollController countDown = this.countDownView;
							if (countDown.timer != null) {
								countDown.timer.schedule(new PollTimerTask(countDown), 1000L, 1000L);
								countDown.setCountDown(true);
							} else {
								countDown.setCountDown(false);
							}
						}
					} else {
						// show retry notice dialog
						DialogInterface.OnClickListener listener = new CouponUseClickListener(this);
						// An origin type that CouponOriginHelper does not support leads here, and
						// OK goes to CouponUseClickListener.
						dialog = createDialog(getString(R.string.coupon_retry_notice_dialog_title), getString(R.string.coupon_retry_notice_dialog_message), listener, false);
						dialog.show();
						dialog.isShowing();
					}
				} else {
					// show error dialog
					String errorMsg = data.msg;
					DialogInterface.OnClickListener listener = new FinishActivityDialogListener(this);
					dialog = createDialog(getString(R.string.coupon_use_error_dialog_title), errorMsg, listener, false);
					dialog.show();
					dialog.isShowing();
				}
				break;
			}
		}
	}

	/**
	 * Switches between the help text for an unused coupon and the secondary button for a used one.
	 * Only the two family types call it.
	 */
	private void updateButtons() {
		if (this.alreadyUsed) {
			this.helpText.setVisibility(View.GONE);
			this.secondaryButton.setVisibility(View.VISIBLE);
		} else {
			this.helpText.setVisibility(View.VISIBLE);
			this.helpText.setOnClickListener(new HelpClickListener(this));
			this.secondaryButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void refresh() {
		// Shows the already-used notice, and its OK button goes to DismissAndFinishListener.
		DialogInterface.OnClickListener onClickListener = new DismissAndFinishListener(this);
		Dialog dialog = createDialog(getString(R.string.coupon_already_used_title), getString(R.string.coupon_already_used_message), onClickListener, false);
		dialog.show();
	}

	private void addCountDownView(LayoutInflater inflater) {

		// A used coupon gets no countdown, only the secondary button, so countDownView stays null.
		if (this.alreadyUsed) {
			this.secondaryButton.setVisibility(View.VISIBLE);
		} else {
			View v = inflater.inflate(R.layout.coupon_use_timer, null);
			this.countDownView = (PollController) v.findViewById(R.id.count_down_time);
			this.countDownView.setStartTime(600);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (300 * this.getActivity().getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, (int) (20 * this.getActivity().getResources().getDisplayMetrics().density), 0,
					(int) (20 * this.getActivity().getResources().getDisplayMetrics().density));
			v.setLayoutParams(params);

			this.resultContainer.addView(v);
		}
	}

	/**
	 * Unlike the other dialogs this one has a Cancel button, which only closes it. The method
	 * returns whether the dialog is showing right after show().
	 */
	public boolean showRetryDialog() {
		DialogInterface.OnClickListener listener = new CouponUseClickListener(this);
		Dialog dialog = createDialog(getString(R.string.coupon_failed_retry_title),
				getString(R.string.coupon_failed_retry_message),
				listener, true);

		dialog.show();
		return dialog.isShowing();
	}

	public final AlertDialog createDialog(String title, String message, DialogInterface.OnClickListener positiveListener, boolean showCancel) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		// Without a listener no OK button is added. The Cancel button's null listener just
		// dismisses the dialog.
		if (positiveListener != null) {
			builder.setPositiveButton(getString(R.string.dialog_btn_ok), positiveListener);
		}
		if (showCancel) {
			builder.setNegativeButton(getString(R.string.dialog_btn_cancel), null);
		}
		return builder.create();
	}

}
