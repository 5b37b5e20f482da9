/*
 * Shows the member's code and phone number, checks over Bluetooth whether a beacon is reached, and
 * switches the screen to a success or fail view. Creation sends a member-info request (type 8000)
 * and sets up the shared BeaconManager. onActivityCreated either schedules a BeaconScanTimerTask
 * every second or first opens the Bluetooth enable prompt. countScanTick advances elapsedSeconds
 * and, once it reaches 5, posts a connect or disconnect event chosen by beaconBound.
 * onEventMainThread turns that event into the final view. onStart binds the manager and onStop
 * unbinds it, while onPause and the sliding-menu events pause or resume scanning through
 * scanEnabled.
 */
package app.ui;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.event.LocationWizardConnectEvent;
import com.torlanix.event.SlidingMenuCloseEvent;

import java.util.Timer;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;

import de.greenrobot.event.EventBus;

public class BeaconFragment extends BaseNetworkFragment implements BeaconConsumer {

  enum BeaconProximity {
    Unknown, // 未知
    Immediate, // 極接近
    Near, // 接近
    Far, // 遠
  }

  /**
   * Milliseconds the library waits between background scan cycles; applied once in onCreate.
   */
  private final static long BETWEEN_SCAN_PERIOD = 5000l;
  private final static int BACKGROUND_COLOR = Color.parseColor("#FFFFFF");

  /**
   * scanTimer and scanTask are always created together, so onDestroy's null check on the timer
   * also covers the task.
   */
  private Timer scanTimer;
  private BeaconScanTimerTask scanTask;
  BeaconManager beaconManager;
  Region region;

  TextView memberCodeText;
  private TextView memberPhoneText;
  private TextView statusText;
  private TextView failText;
  private Button actionButton;
  private ImageView successImage;
  private ImageView failImage;
  private ProgressIndicator progressView;
  private AlertDialog dialog;
  private ClickListener clickListener = new ClickListener(this);
  private boolean slidingMenuOpen;

  /**
   * Reset to 0 whenever scanning resumes in onStart or after the sliding menu closes, so the
   * five-tick threshold starts over.
   */
  int elapsedSeconds = 0;
  /**
   * Set by a connect event; while true, neither onStart nor closing the menu restarts scanning.
   */
  private boolean connected = false;
  boolean scanEnabled = false;
  /**
   * Becomes true only through a successful 8001 response, and nothing in this class clears it;
   * countScanTick reads it to pick the event it posts.
   */
  boolean beaconBound = false;

  /**
   * Stops ranging, then releases the binding; a RemoteException from stopping is printed and
   * unbinding still happens.
   */
  static void stopRanging(BeaconFragment fragment) {
    try {
      fragment.beaconManager.stopRangingBeaconsInRegion(fragment.region);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    fragment.beaconManager.unbind(fragment);
  }

  /**
   * Counts one scan tick; from the fifth tick on, reports whether the beacon was bound.
   */
  static void countScanTick(BeaconFragment fragment) {
    fragment.elapsedSeconds++;
    // Example: ticks 1 to 4 only count; tick 5 and every later tick post "bluetoothIsConnect" if
    // beaconBound is already true, otherwise "bluetoothIsDisconnect".
    if (fragment.elapsedSeconds >= 5L) {
      if (fragment.beaconBound) {
        EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsConnect"));
        return;
      }
      EventBus.getDefault().post(new LocationWizardConnectEvent("bluetoothIsDisconnect"));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getInstanceForApplication returns the application-wide manager, so the parser and scan
    // period set here apply to every user of it.
    beaconManager = BeaconManager.getInstanceForApplication((AppContext) this.getActivity().getApplication());
    beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
    beaconManager.setBackgroundBetweenScanPeriod(BETWEEN_SCAN_PERIOD);

    // Null identifiers act as wildcards, so ranging in this region reports any beacon the
    // registered parsers recognize.
    region = new Region("myRangingUniqueId", null, null, null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_beacon, container, false);

    memberCodeText = (TextView) view.findViewById(R.id.memberCode);
    memberPhoneText = (TextView) view.findViewById(R.id.memberPhone);
    statusText = (TextView) view.findViewById(R.id.status);
    failText = (TextView) view.findViewById(R.id.tv_beacon_fail);
    actionButton = (Button) view.findViewById(R.id.tv_beacon_fail_action);
    successImage = (ImageView) view.findViewById(R.id.img_beacon_success);
    failImage = (ImageView) view.findViewById(R.id.img_beacon_fail);
    progressView = (ProgressIndicator) view.findViewById(R.id.progress_indicator);

    AppContext.getAppResources();
    AppContext.getAppResources();
    // The button and the root view below get the same color value.
    ViewUtils.setButtonBackground(this.actionButton, -11752116, -11752116);

    View rootbg = view.findViewById(R.id.beacon_fragment_rootbg);
    AppContext.getAppResources();
    ViewUtils.setButtonBackgroundColor(rootbg, -11752116);

    RoundedDrawable roundedDrawable = new RoundedDrawable(BACKGROUND_COLOR, 15.0f, 15.0f, 8.0f);
    // setBackground exists from API 16; older versions only have setBackgroundDrawable.
    if (Build.VERSION.SDK_INT >= 16) {
      memberCodeText.setBackground(roundedDrawable);
      memberPhoneText.setBackground(roundedDrawable);
    } else {
      memberCodeText.setBackgroundDrawable(roundedDrawable);
      memberPhoneText.setBackgroundDrawable(roundedDrawable);
    }

    // Type 8000 fetches member info; onRequestFinished puts its result into the code and phone
    // fields.
    Request request = new Request(8000);
    request.setMemoryCacheEnabled(true);
    sendRequest(request);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (this.isAdded())
      ActionBarDelegate.setTitle(this.activity.getString(R.string.beacon_title), this.activity);

    try {
      // If Bluetooth is available, the scan timer starts at once with a 1000 ms period; otherwise
      // the system enable prompt opens and onActivityResult starts the timer afterwards.
      if (BeaconManager.getInstanceForApplication(getActivity()).checkAvailability()) {
        scanTimer = new Timer();
        scanTask = new BeaconScanTimerTask(this);
        scanTimer.schedule(scanTask, 0, 1000);
      } else {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        int i = 0;
        startActivityForResult(intent, i);
      }
    } catch (RuntimeException e) {
      // A RuntimeException from the availability check shows the fail view and a warning dialog
      // that outside touches cannot cancel.
      showState("fail");
      new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.beacon_dialog_connect_bluetooth_warning_title)).setMessage(getString(R.string.beacon_dialog_connect_bluetooth_warning_message)).setPositiveButton(getString(R.string.yes_button_str), null).show().setCanceledOnTouchOutside(false);
    }
  }

  /**
   * Same scheduling as in onActivityCreated, used once the Bluetooth prompt returns.
   */
  private void startScanTimer() {
    scanTimer = new Timer();
    scanTask = new BeaconScanTimerTask(this);
    scanTimer.schedule(scanTask, 0, 1000);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Request request = new Request(8000);
    request.setMemoryCacheEnabled(true);
    sendRequest(request);

    // This runs for any result code, including a declined prompt, so the member request is sent
    // again and scanning starts either way.
    scanEnabled = true;
    startScanTimer();
  }

  public void onEventMainThread(LocationWizardConnectEvent event) {
    // Every connect event stops scanning first; the sticky copy is removed so the next
    // registerSticky does not deliver it again.
    scanEnabled = false;
    EventBus.getDefault().removeStickyEvent(event);
    if (event.getCurrentStatus().equals("bluetoothIsConnect")) {
      connected = true;
      showState("success");
      actionButton.setOnClickListener(clickListener);
      return;
    }

    if (event.getCurrentStatus().equals("bluetoothIsDisconnect")) {
      try {
        beaconManager.stopRangingBeaconsInRegion(region);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      // On failure, ranging stops and the manager is unbound before the fail view appears; the
      // stored dialog then keeps menu closing and onStart from resuming the scan.
      beaconManager.unbind(this);
      showState("fail");
      dialog = new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.beacon_dialog_connect_warning_title)).setMessage(getString(R.string.beacon_dialog_connect_warning_message)).setPositiveButton(getString(R.string.yes_button_str), null).show();
      dialog.setCanceledOnTouchOutside(false);
    }
  }

  public void onEventMainThread(String eventStr) {
    // Any String event marks the menu as open; only "onSlidingMenuOpened", and only once a timer
    // exists, also pauses scanning.
    this.slidingMenuOpen = true;
    if (eventStr.equals("onSlidingMenuOpened") && this.scanTimer != null)
      scanEnabled = false;
  }

  public void onEventMainThread(SlidingMenuCloseEvent event) {
    slidingMenuOpen = false;
    // Scanning resumes only while no result has been reached: no success yet and no failure dialog
    // created.
    if (!connected && dialog == null) {
      elapsedSeconds = 0;
      scanEnabled = true;
    }

  }

  /**
   * state: success or fail
   */
  private void showState(String state) {
    // Status text and progress are hidden for every state; a string other than "success" or "fail"
    // has only that effect.
    statusText.setVisibility(View.INVISIBLE);
    progressView.setVisibility(View.INVISIBLE);

    if (state.equals("success")) {
      successImage.setVisibility(View.VISIBLE);
      actionButton.setVisibility(View.VISIBLE);
    } else if (state.equals("fail")) {
      failImage.setVisibility(View.VISIBLE);
      failText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The task is cancelled along with the timer so it cannot run after the fragment is destroyed.
    if (scanTimer != null) {
      scanTimer.cancel();
      scanTask.cancel();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // registerSticky also delivers a sticky event posted while the fragment was stopped.
    EventBus.getDefault().registerSticky(this);
    Analytics.setScreenName2(getString(R.string.ga_iBeacon));
    Analytics.sendScreenHit();
    if (scanTimer != null && !slidingMenuOpen && dialog == null && !connected) {
      elapsedSeconds = 0;
      scanEnabled = true;
    }

    // Binding leads to onBeaconServiceConnect, which starts ranging.
    beaconManager.bind(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Events stop reaching the fragment first, then ranging and the binding from onStart are
    // undone.
    EventBus.getDefault().unregister(this);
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
    // Scanning paused here is resumed only by onStart or by closing the menu.
    scanEnabled = false;
  }

  @Override
  public void onRequestFinished(Request request, Bundle resultData) {
    // Responses missing from pendingRequests are ignored; if the fragment has no activity, the
    // request is still removed but its result is dropped.
    if (this.pendingRequests.contains(request)) {
      this.pendingRequests.remove(request);
      if (activity == null) {
        return;
      }
      switch (request.getRequestType()) {
      case 8000:
        LocationWizardMemberInfoRoot locationWizardMemberInfoRoot = resultData.getParcelable("com.torlanix.extra.crmCoupon.memberInfo");
        // Only return code API0001 fills and shows the fields; other codes leave them hidden.
        if(locationWizardMemberInfoRoot.getReturnCode().equals(ApiReturnCode.API0001.toString()))
        {
          String memberCode = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCode();
          String memberPhone = locationWizardMemberInfoRoot.getCrmMemberInfo().getMemberCellPhone();
          memberCodeText.setVisibility(View.VISIBLE);
          memberPhoneText.setVisibility(View.VISIBLE);

          memberCodeText.setText(memberCode);
          // A null phone number is replaced by a placeholder string.
          if (memberPhone != null) {
            memberPhoneText.setText(memberPhone);
          } else {
            memberPhoneText.setText(getString(R.string.beacon_member_phone_empty));
          }
        }
        break;
      case 8001:
        LocationWizardBeaconInfoRoot locationWizardBeaconInfoRoot = resultData.getParcelable("com.torlanix.extra.locationwizard_beaconInfo");
        if(locationWizardBeaconInfoRoot.getReturnCode().equals(ApiReturnCode.API0001.toString()))
        {
          beaconBound = true;
        }
        break;

      default:
        break;
      }
    }
  }

  @Override
  public void onBeaconServiceConnect() {
    // A new notifier wrapping this fragment is installed before ranging starts, so it receives the
    // first results; a RemoteException leaves ranging unstarted.
    beaconManager.setRangeNotifier(new BeaconRangeNotifier(this));

    try {
      beaconManager.startRangingBeaconsInRegion(region);
    } catch (RemoteException e) {
    }
  }

  @Override
  public Context getApplicationContext() {
    return this.getActivity().getApplicationContext();
  }

  @Override
  public void unbindService(ServiceConnection connection) {
    getActivity().unbindService(connection);
  }

  @Override
  public boolean bindService(Intent intent, ServiceConnection connection, int mode) {
    return getActivity().bindService(intent, connection, mode);
  }
}
