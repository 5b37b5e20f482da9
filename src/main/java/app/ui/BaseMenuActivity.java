/*
 * Loads the member's push notice profiles with request 705 and builds one switch per profile in
 * listLayout. Toggling a switch edits that profile in place and saves the whole profiles object
 * with request 703. The progress view shows while a request is out. It is hidden again when
 * onRequestFinished or one of the error callbacks runs.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

/**
 * The side bar's settings screen: one switch per kind of push notice (request 705), each change
 * saved with the whole list (request 703).
 */
public class BaseMenuActivity extends BaseNetworkFragment implements CompoundButton.OnCheckedChangeListener {

    private LinearLayout listLayout;
    private View progressView;
    private NotifyProfileReturnCode profiles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_setting, container, false);
        listLayout = (LinearLayout) view.findViewById(R.id.notify_setting_list);
        progressView = view.findViewById(R.id.notify_setting_loading);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title needs the host activity, so it is set only while the fragment is attached.
        if (isAdded()) {
            ActionBarDelegate.setTitle(activity.getString(R.string.side_bar_item_setting), activity);
        }
        loadProfiles();
    }

    private void loadProfiles() {
        progressView.setVisibility(View.VISIBLE);
        Request request = new Request(705);
        request.put("com.torlanix.extra.guid", ForegroundCallback.getGuid());
        sendRequest(request);
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Only requests this fragment sent and still awaits are handled; remove both checks and
        // clears the entry, so a late or repeated answer is ignored.
        if (!pendingRequests.remove(request)) {
            return;
        }
        progressView.setVisibility(View.GONE);
        if (request.getRequestType() == 705) {
            profiles = resultData.getParcelable("com.torlanix.extra.notifyProfileGet");
            showProfiles();
        } else if (request.getRequestType() == 703) {
            // A refused save shows the server's message and reloads, so the switches show what
            // the server keeps.
            ReturnCode returnCode = resultData.getParcelable("com.torlanix.extra.returnCode");
            if (!ApiReturnCode.API0001.toString().equals(returnCode.ReturnCode)) {
                AppHelper.showShortToast(getActivity(), returnCode.Message);
                loadProfiles();
            }
        }
    }

    private void showProfiles() {
        listLayout.removeAllViews();
        // An answer missing any level of the list leaves the screen empty instead of failing.
        if (profiles == null || profiles.Data == null || profiles.Data.APPPushProfileList == null) {
            return;
        }
        for (NotifyProfile profile : profiles.Data.APPPushProfileList) {
            SwitchCompat profileSwitch = new SwitchCompat(getActivity());
            // The label is the string resource named notify_profile_ plus the profile type;
            // getIdentifier returns 0 when there is none, and then the raw type is shown.
            int labelId = getResources().getIdentifier("notify_profile_" + profile.type, "string", getActivity().getPackageName());
            profileSwitch.setText(labelId != 0 ? getString(labelId) : profile.type);
            profileSwitch.setChecked(profile.switchValue);
            // The tag lets onCheckedChanged find the profile behind the switch.
            profileSwitch.setTag(profile);
            // The listener is set after setChecked, so building the list doesn't send a save.
            profileSwitch.setOnCheckedChangeListener(this);
            listLayout.addView(profileSwitch, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((NotifyProfile) button.getTag()).switchValue = isChecked;
        // profiles already holds the new value, so the save sends every switch as it now stands,
        // not only this one.
        progressView.setVisibility(View.VISIBLE);
        sendRequest(RequestFactory.newNotifyProfileRequest(profiles, LoginMode.Common));
    }

    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        // Each error callback hides the progress view before the base class handles the error, so
        // a failed load or save doesn't leave it showing.
        progressView.setVisibility(View.GONE);
        super.onRequestConnectionError(request, statusCode);
    }

    @Override
    public void onRequestDataError(Request request) {
        progressView.setVisibility(View.GONE);
        super.onRequestDataError(request);
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        progressView.setVisibility(View.GONE);
        super.onRequestCustomError(request, resultData);
    }
}
