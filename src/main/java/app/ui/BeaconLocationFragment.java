/*
 * Ranges Bluetooth LE beacons through AltBeacon while it shows the member's code and phone and an
 * activity's name and image, plus a barcode when one is given. A one-second Timer runs
 * BeaconScanTask, and countScanTick posts a LocationWizardConnectEvent on EventBus from its fifth
 * call onward. This fragment handles that event itself: connect sets isConnected, and disconnect
 * stops ranging, unbinds and shows a dialog. onStart registers on the bus and binds the manager,
 * and onStop undoes both. Request 8000 fills in member info, request 8001 sets isBeaconFound, and
 * sliding-menu events pause or resume rescans.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.google.zxing.BarcodeFormat;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;
import com.torlanix.event.LocationWizardConnectEvent;
import com.torlanix.event.SlidingMenuCloseEvent;

import java.util.Timer;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;

import de.greenrobot.event.EventBus;

public class BeaconLocationFragment extends BaseNetworkFragment implements BeaconConsumer {

    BeaconManager beaconManager;
    Region region;
    /**
     * Counts calls to countScanTick. It is set back to 0 whenever rescanning resumes, so five new
     * ticks decide the outcome again.
     */
    int scanCount = 0;
    private static final long SCAN_PERIOD_MS = 5000;
    private static final int GRAY_COLOR = Color.parseColor("#D8D8D8");

    private boolean isConnected = false;
    private boolean isInBackground;
    /**
     * Set to true by onActivityResult, the menu-close handler and onStart. Set to false by
     * onPause, the menu-open message and every connect event.
     */
    boolean shouldRescan = false;
    /**
     * Only a successful 8001 response sets this. countScanTick reads it to choose between posting
     * connect and posting disconnect.
     */
    boolean isBeaconFound = false;
    private String activityName;
    private String activityImageUrl;
    private String barcodeValue;
    private String barcodeType;
    int activityId;
    private Timer scanTimer;
    private BeaconScanTask scanTimerTask;
    /**
     * Becomes non-null once a disconnect has been reported. From then on, onStart and the
     * menu-close handler no longer reset the scan.
     */
    private AlertDialog disconnectDialog;

    TextView memberCodeText;
    private TextView memberPhoneText;
    private ImageView activityImage;
    private View barcodeContainer;
    private ImageView barcodeImage;
    private TextView codeText;
    private TextView activityNameText;
    TextView statusText;
    private TextView reminderText;
    private View reminderContainer;

    /**
     * Ranging is stopped before unbinding, the same order onStop uses. A RemoteException is
     * printed and the unbind still runs.
     */
    static void stopRanging(BeaconLocationFragment fragment) {
        try {
            fragment.beaconManager.stopRangingBeaconsInRegion(fragment.region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        fragment.beaconManager.unbind(fragment);
    }

    // After five ticks, reports whether the beacon was confirmed.
    static void countScanTick(BeaconLocationFragment fragment) {
        // scanCount has no cap, so calls 5, 6 and 7 each post an event again until something
        // resets the counter.
        fragment.scanCount++;
        if (fragment.scanCount >= 5) {
            if (fragment.isBeaconFound) {
                EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsConnect"));
                return;
            }
            EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsDisconnect"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the application-wide manager. The parser and the 5000 ms gap between background
        // scans are added to that shared instance.
        beaconManager = BeaconManager.getInstanceForApplication((AppContext) this.getActivity().getApplication());
        // The layout uses AltBeacon's syntax: it matches bytes 2-3 against 0215, reads identifiers
        // from bytes 4-19, 20-21 and 22-23, and reads the power from byte 24.
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        beaconManager.setBackgroundBetweenScanPeriod(SCAN_PERIOD_MS);
        // All identifiers are null, so the region matches every beacon the parser recognises.
        region = new Region("myRangingUniqueId", null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_beacon_location, container, false);

        memberCodeText = (TextView) rootView.findViewById(R.id.txt_membercode);
        memberPhoneText = (TextView) rootView.findViewById(R.id.txt_memberphone);
        activityImage = (ImageView) rootView.findViewById(R.id.activity_image);
        barcodeContainer = rootView.findViewById(R.id.barcode_container);
        barcodeImage = (ImageView) rootView.findViewById(R.id.imageview_barcode);
        codeText = (TextView) rootView.findViewById(R.id.barcode_code);
        activityNameText = (TextView) rootView.findViewById(R.id.txt_activity_name);
        statusText = (TextView) rootView.findViewById(R.id.status);
        reminderText = (TextView) rootView.findViewById(R.id.txt_reminder);
        reminderContainer = rootView.findViewById(R.id.reminder_container);

        ViewUtils.setButtonBackgroundColor(reminderContainer, -11752116);
        ViewUtils.setColors(reminderText, -26317, -26317);

        RoundedDrawable rd = new RoundedDrawable(GRAY_COLOR, 15f, 10f, 5f);
        // setBackground exists only from API 16. Older versions use setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT >= 16) {
            memberCodeText.setBackground(rd);
            memberPhoneText.setBackground(rd);
        } else {
            memberCodeText.setBackgroundDrawable(rd);
            memberPhoneText.setBackgroundDrawable(rd);
        }


        // Type 8000 asks for member info, and the answer is handled in the 8000 case of
        // onRequestFinished. With memory caching on, the request manager may answer from its
        // cache.
        Request memberInfoRequest = new Request(8000);
        memberInfoRequest.setMemoryCacheEnabled(true);
        sendRequest(memberInfoRequest);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title string comes from the host activity, so it is set only while the fragment is
        // attached.
        if(this.isAdded()) {
            ActionBarDelegate.setTitle(this.activity.getString(R.string.action_bar_title_event), this.activity);
        }

        // getString returns null for a missing key. A null barcode value or type skips barcode
        // generation below.
        Bundle bundle = this.getArguments();
        activityName = bundle.getString("reward.location.activity.name");
        activityImageUrl = bundle.getString("reward.location.activity.imgurl");
        barcodeValue = bundle.getString("reward.location.barcode");
        barcodeType = bundle.getString("reward.location.barcode.type");
        activityId = bundle.getInt("reward.location.activity.id");

        try {
            // When Bluetooth is off, the system enable request is sent with request code 0 and the
            // timer starts later in onActivityResult. Otherwise the timer starts now.
            if (!BeaconManager.getInstanceForApplication(this.getActivity()).checkAvailability()) {

                Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                this.startActivityForResult(enableBtIntent, 0);
            } else {

                this.startRangingTimer();
            }
        } catch (RuntimeException e) {

            // A RuntimeException from the availability check starts no timer. It shows a dialog
            // that a touch outside cannot dismiss, and its button sets the status to disconnected.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            builder.setTitle(this.getString(R.string.status_force_to_request_connect_dialog_title))
                    .setMessage(this.getString(R.string.status_force_to_request_connect_dialog_message))
                    .setPositiveButton(this.getString(R.string.family_login_dialog_positive_button), new StatusResetClickListener(this))
                    .show().setCanceledOnTouchOutside(false);
        }

        if (barcodeValue != null && barcodeType != null) {
            String content = barcodeValue;
            // The barcode type string must match a BarcodeFormat constant name in any case, or
            // no barcode is made.
            BarcodeFormat format;
            try {
                format = BarcodeFormat.valueOf(barcodeType.toUpperCase());
            } catch (IllegalArgumentException e) {
                format = null;
            }
            // Width is the full screen width. Height is 200 dp converted to pixels, which gives
            // 400 px at density 2.0 and 300 px at density 1.5.
            int screenWidth = AppHelper.getScreenWidth();
            int height = (int) Math.round(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            200,
                            AppContext.getAppResources().getDisplayMetrics()));
            if (format != null) {
                new BarcodeGenerateTask(screenWidth, height, format).execute(content);
            }
        }

        activityNameText.setText(activityName);
        ImageLoader.getInstance(this.getActivity()).display("http:" + activityImageUrl, activityImage);
        reminderText.setOnClickListener(new RewardPointClickListener2(this));

    }

    private void startRangingTimer() {
        // Cancelling the old Timer first means only one timer thread runs the scan task.
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        scanTimer = new Timer();
        scanTimerTask = new BeaconScanTask(this);
        // The first run is immediate and later runs follow every 1000 ms, so runs 1 to 5 fall at
        // 0, 1, 2, 3 and 4 seconds.
        scanTimer.schedule(scanTimerTask, 0, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs whatever the request code and result are, including a refused Bluetooth
        // enable, and it reloads member info first.
        Request memberInfoRequest = new Request(8000);
        memberInfoRequest.setMemoryCacheEnabled(true);
        sendRequest(memberInfoRequest);

        shouldRescan = true;
        // Each call cancels the previous Timer and creates a new one.
        this.startRangingTimer();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LocationWizardConnectEvent event) {
        // Every connect event clears shouldRescan, whatever status it carries. A status other than
        // the two known strings does nothing more.
        shouldRescan = false;
        // The sticky copy is removed so it is not delivered again on the next register.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getCurrentStatus().equals("bluetoothIsConnect")) {
            isConnected = true;
        } else if (event.getCurrentStatus().equals("bluetoothIsDisconnect")) {
            // Disconnect does what stopRanging does, then keeps the dialog in disconnectDialog so
            // later lifecycle and menu events stop resetting the scan.
            try {
                beaconManager.stopRangingBeaconsInRegion(region);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            beaconManager.unbind(this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
            this.disconnectDialog = builder.setTitle(this.getString(R.string.status_disconnected_dialog_title))
                    .setMessage(this.getString(R.string.status_disconnected_dialog_message))
                    .setPositiveButton(this.getString(R.string.family_login_dialog_positive_button), null)
                    .show();
            this.disconnectDialog.setCanceledOnTouchOutside(false);
            statusText.setText(getString(R.string.status_disconnect));
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(String msg) {
        // Every String event marks the fragment as in the background. Only the menu-opened message
        // also clears shouldRescan, and only once a timer exists.
        isInBackground = true;
        if (msg.equals("onSlidingMenuOpened")) {
            if (scanTimer != null) {
                shouldRescan = false;
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(SlidingMenuCloseEvent event) {
        isInBackground = false;
        // Rescanning resumes only if no connect arrived and no disconnect dialog was shown.
        if (!isConnected && disconnectDialog == null) {
            scanCount = 0;
            shouldRescan = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // startRangingTimer sets scanTimerTask together with scanTimer, so scanTimerTask is
        // non-null here.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimerTask.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is paired with the unregister in onStop, so the event handlers run
        // only between onStart and onStop.
        EventBus.getDefault().register(this);
        // On a restart, scanning resets only when a timer already exists, the menu is closed and
        // no final result has been reached.
        if (scanTimer != null && !isInBackground) {
            if (disconnectDialog == null && !isConnected) {
                scanCount = 0;
                shouldRescan = true;
            }
        }
        // Binding makes AltBeacon call onBeaconServiceConnect, which is where ranging starts.
        beaconManager.bind(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        // A RemoteException while stopping ranging is printed, and the unbind after it still runs.
        try {
            beaconManager.stopRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        beaconManager.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();


        // Only the flag is cleared here. The Timer keeps running until onDestroy or the next
        // startRangingTimer.
        shouldRescan = false;
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Requests that are not in pendingRequests are ignored, and a handled request is removed
        // from it. The null check on activity skips UI work once the fragment is detached.
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
            if (this.activity != null) {
                ApiReturnCode errorCode;
                switch (request.getRequestType()) {
                    case 8000:
                        LocationWizardMemberInfoRoot locationWizardMemberInfoRoot = resultData.getParcelable("com.torlanix.extra.crmCoupon.memberInfo");
                        errorCode = ApiReturnCode.API0001;
                        // API0001 is compared by its string form. Any other return code leaves the
                        // member views hidden or unchanged.
                        if (locationWizardMemberInfoRoot.getReturnCode().equals(errorCode.toString())) {
                            String memberName = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCode();
                            String memberPhone = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCellPhone();
                            memberCodeText.setVisibility(View.VISIBLE);
                            memberPhoneText.setVisibility(View.VISIBLE);
                            memberCodeText.setText(memberName);
                            // When the phone is null, the not-logged-in text is shown in its
                            // place.
                            if (memberPhone != null) {
                                memberPhoneText.setText(memberPhone);
                            } else {
                                memberPhoneText.setText(this.getString(R.string.status_not_login));
                            }
                        }
                        break;
                    case 8001:
                        LocationWizardBeaconInfoRoot locationWizardBeaconInfoRoot = resultData.getParcelable("com.torlanix.extra.locationwizard_beaconInfo");
                        errorCode = ApiReturnCode.API0001;
                        // On success, the beacon is marked found for countScanTick's check and the
                        // reminder is shown. On failure, the disconnected status is shown right
                        // away.
                        if (locationWizardBeaconInfoRoot.getReturnCode().equals(errorCode.toString())) {
                            isBeaconFound = true;
                            reminderText.setVisibility(View.VISIBLE);
                        } else {
                            statusText.setText(getString(R.string.status_disconnect));
                        }
                        break;
                }


            }
        }
    }

    @Override
    public void onBeaconServiceConnect() {
        // The notifier is set before ranging starts. A RemoteException here is swallowed, and
        // ranging stays off.
        beaconManager.setRangeNotifier(new BeaconRangeForwarder(this));
        try {
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException ignored) {
        }
    }

    /**
     * getApplicationContext, bindService and unbindService serve BeaconConsumer, and each forwards
     * to the host activity.
     */
    @Override
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("unused")
    public void onEventMainThread(GenBarCodeEvent event) {
        // A null bitmap is ignored, so the barcode area stays hidden.
        if (event.getBitmap() != null) {
            codeText.setText(event.getInput());
            barcodeContainer.setVisibility(View.VISIBLE);
            // The old background is cleared before the new bitmap drawable is set. The API 16
            // split is the same as in onCreateView.
            if (Build.VERSION.SDK_INT >= 16) {
                barcodeImage.setBackground(null);
                barcodeImage.setBackground(new BitmapDrawable(event.getBitmap()));
            } else {
                barcodeImage.setBackgroundDrawable(null);
                barcodeImage.setBackgroundDrawable(new BitmapDrawable(event.getBitmap()));
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ErrorHandle event) {
        // An error hides the barcode area and shows the event's message in a long toast.
        barcodeContainer.setVisibility(View.GONE);
        Toast.makeText(getActivity(), event.getMessage(), Toast.LENGTH_LONG).show();
    }

    enum BeaconProximity {
        Unknown,
        Immediate,
        Near,
        Far
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        getActivity().unbindService(conn);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection conn, int mode) {
        return getActivity().bindService(intent, conn, mode);
    }
}
