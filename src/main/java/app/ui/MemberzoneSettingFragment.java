/*
 * Form for saving member details or binding a VIP membership for shop 2255. The layout and title
 * depend on DomainSettings flags and the stored member type: in the binding case the VIP info,
 * hint and optional location-binding link are shown, and otherwise a plain setting screen is
 * shown. The save button validates the form and sends request 7003 or 7005. onRequestFinished
 * handles those two responses, plus 1805, which supplies the location-binding link text. EventBus
 * is registered only between onStart and onStop, so the date-picker and error-dialog events are
 * delivered to the onEventMainThread handlers only while the fragment is started.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.data.model.memberzone.VipShopInfo;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;

import de.greenrobot.event.EventBus;

public class MemberzoneSettingFragment extends BaseNetworkFragment implements View.OnClickListener, DialogInterface.OnClickListener
{
    /**
     * Created in onCreate; its member type drives the layout choice, the privacy check, the
     * request type and the birthday lock.
     */
    private LoginPrefs preferences;
    VipMemberListView inputView;
    FrameLayout progressLayout;
    Button bindButton;
    private View divider;
    private TextView bindLocationText, hintText, noticeText;
    private RelativeLayout vipInfoLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.preferences = new LoginPrefs(this.getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with unregister in onStop, so the event handlers below never run on a stopped
        // fragment.
        EventBus.getDefault().register(this);
        // Every start sends the shop info request for shop "2255"; its answer may relabel the
        // location-binding link.
        Request request = new Request(1805);
        request.put("com.torlanix.extra.shopId", "2255");
        request.setMemoryCacheEnabled(true);
        sendRequest(request);

        // This is true for keyX with an empty or Normal member type, or for the nonary key with
        // any type except LocationVip; for example, keyX alone with LocationVip is false and gets
        // the member-form screen name.
        if ((DomainSettings.hasKeyX() && preferences.getMemberType().isEmpty()) ||
                (DomainSettings.hasKeyX() && preferences.getMemberType().equalsIgnoreCase(MemberType.Normal.getValue())) ||
                (DomainSettings.hasNonaryKey() && !preferences.getMemberType().equalsIgnoreCase(MemberType.LocationVip.getValue())))
        {
            Analytics.setScreenName2(getString(R.string.ga_screen_name_memberzone_vip_basic_form));
            Analytics.sendScreenHit();
        }
        else
        {
            Analytics.setScreenName2(getString(R.string.ga_screen_name_memberzone_member_basic_form));
            Analytics.sendScreenHit();
        }

    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.shoppingcartfillform_footer_vip, container, false);
        this.bindButton = (Button) v.findViewById(R.id.sm_btn_book);
        AppContext.getAppResources();
        // The color is a raw ARGB int, not a resource.
        this.bindButton.setBackgroundColor(-11752116);
        this.bindButton.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call has to come after it for the
        // button to start unclickable.
        this.bindButton.setClickable(false);
        this.bindButton.setText(this.getString(R.string.memberzone_setting_save));
        this.inputView = (VipMemberListView) v.findViewById(R.id.listView1);
        this.progressLayout = (FrameLayout) v.findViewById(R.id.progress_layout);
        // The input list is bound in list mode, and ButtonStateListener gets this fragment so it
        // can react to field changes.
        this.inputView.bind(new MemberZoneOwner(this.getActivity()), VipMemberListView.MODE_LIST);
        this.inputView.setListener(new ButtonStateListener(this));
        bindLocationText = (TextView) v.findViewById(R.id.bind_button_text);
        hintText = (TextView) v.findViewById(R.id.member_zone_hint);
        vipInfoLayout = (RelativeLayout) v.findViewById(R.id.vip_info_layout);
        noticeText = (TextView) v.findViewById(R.id.vip_register_notice);
        divider = v.findViewById(R.id.divider);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // This uses the same test as onStart, so the screen name and the layout always describe
        // the same case.
        if ((DomainSettings.hasKeyX() && preferences.getMemberType().isEmpty()) ||
                (DomainSettings.hasKeyX() && preferences.getMemberType().equalsIgnoreCase(MemberType.Normal.getValue())) ||
                (DomainSettings.hasNonaryKey() && !preferences.getMemberType().equalsIgnoreCase(MemberType.LocationVip.getValue())))
        {
            if (this.isAdded())
                ActionBarDelegate.setTitle(activity.getString(R.string.memberzone_vip_binding_title), this.activity);
            bindButton.setText(getString(R.string.memberzone_setting_bind));
            vipInfoLayout.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);

            // The location-binding link, notice and divider appear only with the nonary key; with
            // keyX alone they are hidden.
            if(DomainSettings.hasNonaryKey())
            {
                setBindButtonStyle(R.color.main_bg);
                bindLocationText.setVisibility(View.VISIBLE);
                bindLocationText.setOnClickListener(this);
                noticeText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            }
            else
            {
                bindLocationText.setVisibility(View.GONE);
                noticeText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }
        else
        {
            // In the setting case the button keeps the save text set in onCreateView, and the VIP
            // block is hidden.
            if (this.isAdded())
                ActionBarDelegate.setTitle(activity.getString(R.string.memberzone_setting_title), this.activity);
            vipInfoLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestFinished(Request req, Bundle response)
    {
        // Only requests this fragment still tracks are handled; each is removed on arrival, so a
        // second delivery of the same request is ignored.
        if (pendingRequests.contains(req))
        {
            if(progressLayout != null)
                progressLayout.setVisibility(View.GONE);

            pendingRequests.remove(req);
            // Once the fragment has no activity, the response is dropped after the progress bar
            // and tracking are cleaned up.
            if (getActivity() != null)
            {
                switch (req.getRequestType())
                {
                    case 1805:
                        VipShopInfo vipShopInfo = response.getParcelable("com.torlanix.extra.memberzone.shopvipinfo");
                        // The link text is replaced only when the code is API0001 and both the
                        // datum and its button name are present; otherwise it keeps the layout's
                        // text.
                        if(vipShopInfo.getReturnCode().equals(ApiReturnCode.API0001.toString()) && vipShopInfo.getDatum() != null && vipShopInfo.getDatum().getLocationBindingButtonName() != null)
                        {
                            bindLocationText.setText(vipShopInfo.getDatum().getLocationBindingButtonName());
                            setBindButtonStyle(R.color.main_bg);
                        }
                        break;
                    case 7003:
                        ReturnCode vipBindMemberData = response.getParcelable("com.torlanix.extra.returnCode");
                        if(vipBindMemberData.ReturnCode.equals(ApiReturnCode.API0001.toString()))
                        {
                            Toast.makeText(getActivity(), getString(R.string.memberzone_setting_bind), Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                        else
                        {
                            // On failure the server message is shown with an empty title, and the
                            // OK button is wired to FinishActivityOnClickListener.
                            AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(getActivity());
                            builder.title = "";
                            builder.message = vipBindMemberData.Message;
                            builder.positiveText = getString(R.string.ok);
                            builder.positiveListener = new FinishActivityOnClickListener(this);
                            builder.show2();
                        }
                        break;

                    // The location bind response is handled like 7003, except that OK is wired to
                    // FinishActivityClickListener.
                    case 7005:
                        ReturnCode locationVipBindMemberData = response.getParcelable("com.torlanix.extra.returnCode");
                        if(locationVipBindMemberData.ReturnCode.equals(ApiReturnCode.API0001.toString()))
                        {
                            Toast.makeText(getActivity(), getString(R.string.memberzone_setting_bind), Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                        else
                        {
                            AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(getActivity());
                            builder.title = "";
                            builder.message = locationVipBindMemberData.Message;
                            builder.positiveText = getString(R.string.ok);
                            builder.positiveListener = new FinishActivityClickListener(this);
                            builder.show2();
                        }
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Compares case-insensitively, so "normal" and "Normal" both count; an empty member type
     * counts as Normal too.
     */
    final boolean isNormalMember()
    {
        return this.preferences.getMemberType().isEmpty() || this.preferences.getMemberType().equalsIgnoreCase(MemberType.Normal.getValue());
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.sm_btn_book:
            {
                // A Normal or untyped member must also tick the privacy-policy box before submitting.
                if (this.isNormalMember())
                {
                    if (this.inputView.adapter.isValid())
                    {
                        // An unticked box shows the privacy-policy dialog and returns without
                        // submitting.
                        if (!this.inputView.adapter.agreeCheckBox.isChecked())
                        {
                            AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(this.getActivity());
                            builder.title = "";
                            builder.message = this.getActivity().getString(R.string.shoppingcartfillform_bookerPrivacyPolicy_dialog_text);
                            builder.positiveText = getString(R.string.ok);
                            builder.show2();
                            return;
                        }
                        this.submitVipData();
                    }
                    else
                    {
                        // Invalid input shows a dialog naming the member instead of submitting.
                        this.showConfirmDialog();
                    }
                }
                else
                {
                    // vip 的話不用勾選同意條款
                    if (this.inputView.adapter.isValid())
                    {
                        this.submitVipData();
                    }
                    else
                    {
                        this.showConfirmDialog();
                    }
                }
                break;
            }

            case R.id.bind_button_text:
            {
                //Event Tracking
                Analytics.sendEvent(getString(R.string.ga_category_ui_action),
                        getString(R.string.ga_action_memberzone_vip_binding_birthday),
                        getString(R.string.ga_label_memberzone_vip_binding_birthday_location_save));

                FragmentActivity activity = getActivity();
                // The card id from MemberPreferences is passed as the member id extra to
                // VipLocationBindingFragment.
                long cardId = new MemberPreferences().getCardId();
                Bundle args = new Bundle();
                args.putLong(VipLocationBindingFragment.EXTRA_MEMBER_ID, cardId);
                ContentRedirectBuilder n = new ContentRedirectBuilder();
                n.targetClass = VipLocationBindingFragment.class;
                n.action = "com.torlanix.CONTENT_REDIRECT";
                n.enterAnim = R.anim.up_from_bottom;
                n.exitAnim = R.anim.activity_close_exit;
                n.arguments = args;
                // Navigation goes through the content-redirect action with slide-up enter and
                // close exit animations.
                n.navigate(activity);
                break;
            }
        }
    }

    private void showConfirmDialog()
    {
        AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(getActivity());
        builder.title = "";
        // The member name from the adapter fills the format argument of the missing-member text.
        builder.message = String.format(this.getString(R.string.shoppingcartfillform_missmember_dialog_text), this.inputView.adapter.getMemberName());
        builder.positiveText = getString(R.string.ok);
        builder.show2();
    }

    private void submitVipData()
    {
        //Event Tracking
        Analytics.sendEvent(getString(R.string.ga_category_ui_action),
                getString(R.string.ga_action_memberzone_vip_basic_form),
                getString(R.string.ga_label_memberzone_vip_basic_form_join));

        // The overlay stays up until onRequestFinished receives a tracked response.
        this.progressLayout.setVisibility(View.VISIBLE);

        // For example, a Normal member with the nonary key sends 7005, while a LocationVip member,
        // or any member without that key, sends 7003; both requests carry the same payload.
        if(!preferences.getMemberType().equalsIgnoreCase(MemberType.LocationVip.getValue()) && DomainSettings.hasNonaryKey())
        {
            VipMemberPostData locationVipMemberPostData = new VipMemberPostData(this.inputView.adapter.getFieldValues(), 2255, this.inputView.adapter.getMemberId());
            Request locationBindRequest = new Request(7005);
            locationBindRequest.put("com.torlanix.extra.gson.data", locationVipMemberPostData);
            locationBindRequest.setMemoryCacheEnabled(true);
            sendRequest(locationBindRequest);
        }
        else
        {
            VipMemberPostData vipMemberPostData = new VipMemberPostData(this.inputView.adapter.getFieldValues(), 2255, this.inputView.adapter.getMemberId());
            Request request = new Request(7003);
            request.put("com.torlanix.extra.gson.data", vipMemberPostData);
            request.setMemoryCacheEnabled(true);
            sendRequest(request);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Nothing to do.
    }

    public void onEventMainThread(MemberzoneSettingDatePickerEvent datePickerEvent)
    {
        // This uses the same test as isNormalMember; only those members may pick a birthday
        // directly.
        if (this.preferences.getMemberType().isEmpty() || this.preferences.getMemberType().equalsIgnoreCase(MemberType.Normal.getValue()))
        {
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(datePickerEvent.getYear(), datePickerEvent.getMonth(), datePickerEvent.getDay());
            datePickerFragment.setEditText(datePickerEvent.getEditText());
            datePickerFragment.show(this.getFragmentManager(), "datePicker");
        }
        else
        {
            AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(getActivity());
            builder.title = this.getString(R.string.memberzone_setting_birthday_lock_title);
            builder.message = this.getString(R.string.memberzone_setting_birthday_lock_message);
            builder.positiveText = getString(R.string.ok);
            // Other members first see a birthday-lock dialog, and its OK button gets the original
            // event through DatePickerClickListener.
            builder.positiveListener = new DatePickerClickListener(this, datePickerEvent);
            builder.show2();
        }
    }

    public void onEventMainThread(MemberzoneSettingShowDialogEvent errorEvent)
    {
        // The source view is made non-focusable before the form dialog opens.
        errorEvent.getView().setFocusable(false);
        VipMemberForm vipMemberForm = new VipMemberForm();

        // This fragment is passed as the dialog click listener, whose onClick does nothing.
        vipMemberForm.show(getActivity(), errorEvent, new LocationFieldListener(this), this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBindButtonStyle(int colorResId)
    {
        GradientDrawable shape = (GradientDrawable) getResources().getDrawable(R.drawable.memberzone_btn_bg);
        getResources();
        // A color of 0 is fully transparent, so only the 2-pixel stroke in the given color shows.
        shape.setColor(0);
        shape.setStroke(2, getResources().getColor(colorResId));

        final int sdkVersion;
        sdkVersion = Build.VERSION.SDK_INT;

        // setBackground exists only from JELLY_BEAN onward, so older devices use the deprecated
        // setter.
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN)
        {
            //noinspection deprecation
            bindLocationText.setBackgroundDrawable(shape);
        }
        else
        {
            bindLocationText.setBackground(shape);
        }
    }

}
