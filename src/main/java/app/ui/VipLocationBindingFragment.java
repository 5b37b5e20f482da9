/*
 * Member settings form with a VipMemberListView in card mode and a submit button. Submit validates
 * the form and sends the field values as request type 7004. The reply arrives in
 * onRequestFinished: the success code shows a toast, finishes the activity and navigates to
 * HomeActivity; any other code shows the returned message. Date-picker and field-dialog events
 * arrive through EventBus only between onStart and onStop.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

import de.greenrobot.event.EventBus;

public class VipLocationBindingFragment extends BaseNetworkFragment implements View.OnClickListener, DialogInterface.OnClickListener {

	Button submitButton;
	FrameLayout loadingView;
	VipMemberListView formView;

	public static String EXTRA_MEMBER_ID = "com.memberzonesetting.memberid";
	private LoginPrefs prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = new LoginPrefs(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_member_zone_setting, container, false);
		submitButton = (Button) view.findViewById(R.id.member_zone_setting_submit);
		AppContext.getAppResources();
		submitButton.setBackgroundColor(-11752116);
		submitButton.setText(getString(R.string.memberzone_setting_submit_text));
		submitButton.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this later call leaves the button
		// unclickable until something else enables it.
		submitButton.setClickable(false);

		formView = (VipMemberListView) view.findViewById(R.id.member_zone_setting_form);
		loadingView = (FrameLayout) view.findViewById(R.id.member_zone_setting_loading);

		formView.bind(new MemberZoneOwner(getActivity()), VipMemberListView.MODE_CARD);
		formView.setListener(new VipLocationListener(this));

		return view;
	}

	/**
	 * True when the stored member type equals Normal or Vip, ignoring case. Such members must also
	 * tick the agree box before submitting.
	 */
	final boolean isNormalOrVip() {
		return prefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.Normal.value)
		        || prefs.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberType.Vip.value);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		toolbarMenu.hideMenuItems(false, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (isAdded()) {
			ActionBarDelegate.setTitle(activity.getString(R.string.memberzone_setting_title), activity);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registering in onStart and unregistering in onStop limits delivery to that period.
		// EventBus finds the onEventMainThread methods by name and calls them on the main thread.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRequestFinished(Request request, Bundle resultData) {
		// Only requests this fragment sent and still tracks are handled. Removing a request first
		// means a repeated finish for it is ignored.
		if (pendingRequests.contains(request)) {
			pendingRequests.remove(request);
			if (loadingView != null) {
				loadingView.setVisibility(View.GONE);
			}
			ReturnCode returnCode;
			switch (request.getRequestType()) {
			case 7004:
				// The reply must carry a ReturnCode under this key; matching API0001 takes the
				// success path.
				returnCode = resultData.getParcelable("com.torlanix.extra.returnCode");
				if (returnCode.ReturnCode.equals(ApiReturnCode.API0001.toString())) {
					Toast.makeText(getActivity(), getString(R.string.memberzone_setting_success_toast), Toast.LENGTH_SHORT).show();
					// The activity is only marked as finishing here, so getActivity on the next
					// line still returns it for navigation.
					getActivity().finish();

					FragmentActivity owner = getActivity();
					Class<? extends Activity> clazz = HomeActivity.class;
					int enterAnim = R.anim.scale_fade_in;
					int exitAnim = R.anim.scale_fade_out;
					// CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front,
					// removes the activities above it, and delivers the intent to it instead of
					// creating a new instance.
					int startFlag = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

					ActivityNavigator nav = new ActivityNavigator();
					nav.enterAnim = enterAnim;
					nav.exitAnim = exitAnim;
					nav.activityClass = clazz;
					nav.flags = startFlag;
					nav.navigate(owner);
				} else {
					AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(getActivity());
					builder.title = "";
					builder.message = returnCode.Message;
					builder.positiveText = getString(R.string.ok);
					// Any other return code shows the server's message, with an OK button handled
					// by ErrorDialogListener.
					builder.positiveListener = new ErrorDialogListener(this);
					builder.show2();
				}
				break;
			default:
				break;
			}
		}
	}

	public void onEventMainThread(MemberzoneSettingDatePickerEvent event) {
		// Opens a date picker seeded with the event's date and gives it the event's edit text.
		DatePickerFragment f = DatePickerFragment.newInstance(event.getYear(), event.getMonth(), event.getDay());
		f.editText = event.getEditText();
		f.show(getFragmentManager(), "datePicker");
	}

	public void onEventMainThread(MemberzoneSettingShowDialogEvent event) {
		View v = event.getView();
		// The tapped field is made unfocusable before the dialog opens, so it does not take
		// keyboard focus.
		v.setFocusable(false);
		VipMemberForm f = new VipMemberForm();
		f.show(getActivity(), event, new VipLocationFieldListener(this), this);
	}

	@Override
	public void onClick(View v) {
		// Normal and VIP members need a valid form and a ticked agree box; any other member type
		// needs only a valid form. A null adapter counts as invalid on both paths.
		if (isNormalOrVip()) {
			if (formView.adapter != null ? formView.adapter.isValid() : false) {
				boolean agreed;
				if (formView.adapter != null) {
					// A missing checkbox counts as not agreed.
					agreed = formView.adapter.agreeCheckBox != null ? formView.adapter.agreeCheckBox.isChecked() : false;
				} else {
					agreed = false;
				}
				if (agreed) {
					submitMemberData();
				} else {
					AlertDialogFragment.Builder2 b = new AlertDialogFragment.Builder2(getActivity());
					b.title = "";
					b.message = getActivity().getString(R.string.memberzone_setting_alert_agree);
					b.positiveText = getString(R.string.ok);
					b.show2();
				}
			} else {
				showErrorDialog();
			}
		} else {
			if (formView.adapter != null ? formView.adapter.isValid() : false) {
				submitMemberData();
			} else {
				showErrorDialog();
			}
		}
	}

	private void showErrorDialog() {
		AlertDialogFragment.Builder2 b = new AlertDialogFragment.Builder2(getActivity());
		b.title = "";
		b.message = String.format(getString(R.string.alert_field_value_not_meet_xxx_required),
				formView.adapter != null ? formView.adapter.invalidField.getDisplayName() : "");
		b.positiveText = getString(R.string.ok);
		b.show2();
	}

	private void submitMemberData() {
		Analytics.sendEvent(
				getString(R.string.ga_category_ui_action),
				getString(R.string.ga_event_label_click_member_zone_control_entrance),
				getString(R.string.ga_event_action_member_zone_save_and_submit));

		// onClick calls this only after the adapter proved valid, so formView.adapter is non-null
		// here; 2255 is sent as-is alongside the field values and member id.
		VipMemberPostData data = new VipMemberPostData(formView.adapter.getFieldValues(), 2255,
				formView.adapter.getMemberId());
		Request request = new Request(7004);
		request.put("com.torlanix.extra.gson.data", data);
		request.setMemoryCacheEnabled(true);
		sendRequest(request);
		// The loading overlay is shown after sending and is hidden again in onRequestFinished.
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * Clicks from the dialog that VipMemberForm.show receives as this listener land here and do
	 * nothing.
	 */
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}
}
