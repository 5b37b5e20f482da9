/*
 * Fills a member card from a VipMemberDataRoot. It shows the combined trade total with a fixed
 * suffix, the last update time, the card name for LocationVip members, and a detail entry that
 * carries consume and channel lists for VIP statuses. initViews, run by every constructor,
 * registers on EventBus and inflates the layout. showMemberData may start a BarcodeGenerateTask,
 * whose bitmap comes back as a GenBarCodeEvent; an ErrorHandle event hides the barcode and shows a
 * toast.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager;
import com.google.zxing.BarcodeFormat;
import com.torlanix.data.model.memberzone.VipMemberData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;
import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * Card showing a member's totals, status, optional barcode and a detail entry. It listens on the
 * event bus from creation until it is detached, and again whenever it is reattached.
 */
public class VipMemberCardView extends RelativeLayout implements MemberInfoView,
        RequestManager.RequestListener {

    private View statusView;
    private TextView cardNameText;
    private TextView updateTimeText;
    private TextView userNameText;
    private TextView totalAmountText;
    private TextView barcodeText;
    private ImageView barcodeImage;
    private View barcodeContainer;
    private View detailButton;
    private ImageView expandIcon;

    /**
     * Requests this view waits on; the request callbacks act only on requests found here and
     * remove them.
     */
    private ArrayList<Request> pendingRequests;
    /**
     * Shared instance from getInstance; this view is removed as its listener on detach.
     */
    private DataRequestManager requestManager;

    public VipMemberCardView(Context context) {
        super(context);
        initViews();
    }

    public VipMemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VipMemberCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Runs at construction, so the bus registration happens before the view is attached;
     * onAttachedToWindow checks isRegistered so it does not register a second time.
     */
    private void initViews() {
        pendingRequests = new ArrayList<Request>();
        requestManager = DataRequestManager.getInstance(getContext());
        EventBus.getDefault().register(this);

        View rootView =
                LayoutInflater.from(getContext()).inflate(R.layout.vip_member_card_view, this, true);

        View statusBar = rootView.findViewById(R.id.status_bar);
        AppContext.getAppResources();
        ViewUtils.setBackgroundColor(statusBar, -11752116);

        cardNameText = (TextView) rootView.findViewById(R.id.card_name_text);

        userNameText = (TextView) rootView.findViewById(R.id.user_name_text);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setColors(userNameText, -11752116, -11752116);

        totalAmountText = (TextView) rootView.findViewById(R.id.amount_text);
        AppContext.getAppResources();
        ViewUtils.setTextColor(totalAmountText, -11752116);

        updateTimeText = (TextView) rootView.findViewById(R.id.update_time_text);

        barcodeContainer = rootView.findViewById(R.id.barcode_container);

        barcodeImage = (ImageView) rootView.findViewById(R.id.barcode_image);
        barcodeText = (TextView) rootView.findViewById(R.id.barcode_text);

        expandIcon = (ImageView) rootView.findViewById(R.id.expand_icon);
        detailButton = rootView.findViewById(R.id.detail_container);
        statusView = rootView.findViewById(R.id.status_text);

        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setBackgroundColors(statusView, -11752116, -11752116);

        ColorDrawable expand = new ColorDrawable(Color.parseColor("#7f7f7f"));
        expandIcon.setImageDrawable(expand);

        // 35 mm in pixels from the display's xdpi; for example, xdpi 320 gives 35 * 320 / 25.4 ≈
        // 440.9, cast to 440. With adjustViewBounds the barcode keeps its aspect ratio within that
        // width.
        int maxLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 35, getResources().getDisplayMetrics());
        barcodeImage.setAdjustViewBounds(true);
        barcodeImage.setMaxWidth(maxLength);
    }

    @Override
    public void showMemberData(VipMemberDataRoot memberData) {

        // Assumes getDatum and getVipMember are non-null; the status type def itself may be null.
        String levelTypeDef = memberData.getDatum().getVipMember().getStatusTypeDef();

        // LocationVip also needs hasNonaryKey; otherwise the card name text keeps whatever the
        // layout or an earlier call put there.
        boolean isLocationVip = levelTypeDef != null && DomainSettings.hasNonaryKey()
                && levelTypeDef.toLowerCase().equalsIgnoreCase(MemberType.LocationVip.value);
        if (isLocationVip) {
            cardNameText.setText(
                    memberData.getDatum().getVipShopMemberCard().getName());
        }

        // The location and mobile sums are added before formatting, so 1200 and 300 are formatted
        // as one value, 1500. The number is sized 30, and the outer TextSuffix adds the suffix
        // string.
        String totalAmount = TextUtil.formatNumber(
                memberData.getDatum().getTradesInfo().getLocationTradesSum() +
                        memberData.getDatum().getTradesInfo().getMobileTradesSum());
        TextSuffix totalAmountStr = new TextSuffix("\u5143",
                new AbsoluteSizeText(new PlainText(totalAmount), 30));

        totalAmountText.setText(totalAmountStr.getText());
        updateTimeText.setText("\u66f4\u65b0:"
                + memberData.getDatum().getTradesInfo().getLastTradesDataUpdatedDateTime());

        ArrayList<MemberConsumeInfo> shopConsumeList = new ArrayList<MemberConsumeInfo>();
        ArrayList<MemberConsumeInfo> channelConsumeList = new ArrayList<MemberConsumeInfo>();

        // Non-VIP statuses keep both lists empty.
        if (isVipStatus(memberData.getDatum().getVipMember().getStatusTypeDef())) {
            shopConsumeList = buildConsumeList(memberData.getDatum());
            channelConsumeList = buildChannelList(memberData.getDatum());
        }

        // Only VIP statuses show the expand icon and get a click handler carrying both lists;
        // otherwise the icon is hidden and detailButton is not touched.
        if (isVipStatus(memberData.getDatum().getVipMember().getStatusTypeDef())) {
            expandIcon.setVisibility(View.VISIBLE);
            detailButton.setOnClickListener(new MemberRecordClickListener(this, shopConsumeList,
                    channelConsumeList));
        } else {
            expandIcon.setVisibility(View.GONE);
        }

        //region Build Barcode Image
        // only a LocationVip member with a barcode value gets a barcode
        VipMemberData vipMemberData = memberData.getDatum();
        String type = vipMemberData.getVipMember().getStatusTypeDef();
        boolean isLocationVipStatus = type != null && DomainSettings.hasNonaryKey()
                && type.toLowerCase().equalsIgnoreCase(MemberType.LocationVip.value);

        // setBarCode does not make the container visible; that happens only when a GenBarCodeEvent
        // carrying a bitmap arrives.
        if (isLocationVipStatus && vipMemberData.getVipShopMemberCard().getBarcodeValue() != null &&
                !vipMemberData.getVipShopMemberCard().getBarcodeValue().isEmpty()) {
            setBarCode(vipMemberData.getVipShopMemberCard().getBarcodeValue(),
                    vipMemberData.getVipShopMemberCard().getBarcodeTypeDef());
            barcodeContainer.setOnClickListener(new BarcodeClickListener(this));
        } else {
            barcodeContainer.setVisibility(GONE);
        }
        //endregion
    }

    /**
     * Builds the detail rows in a fixed order: the combined total with a last-update remark
     * (FIR_TYPE), the mobile sum (SEC_TYPE, online_TYPE), the location sum (SEC_TYPE, store_TYPE),
     * then one THI_TYPE row per custom rule. With location 1200 and mobile 300 the rows hold 1500,
     * 300 and 1200; the last two are followed by the suffix string and the first is not.
     */
    private ArrayList<MemberConsumeInfo> buildConsumeList(VipMemberData datum) {
        boolean isLocationVip;
        if (DomainSettings.hasNonaryKey()) {
            // Reached only after isVipStatus accepted the type def, so it is non-null here.
            String typeDef = datum.getVipMember().getStatusTypeDef().
                    toLowerCase();
            isLocationVip = "locationvip".equals(typeDef.toLowerCase());
        } else {
            isLocationVip = false;
        }
        /* 建立shop顯示的list */
        ArrayList<MemberConsumeInfo> consumeList = new ArrayList<>();

        //region 累積消費
        MemberConsumeInfo totalConsumeInfo = new MemberConsumeInfo();
        totalConsumeInfo.title = "\u7d2f\u7a4d\u6d88\u8cbb\u91d1\u984d:";
        totalConsumeInfo.value = TextUtil.formatNumber(
                datum.getTradesInfo().getLocationTradesSum() +
                        datum.getTradesInfo().getMobileTradesSum());
        totalConsumeInfo.remark = "\u6700\u5f8c\u66f4\u65b0\u65e5\u671f\uff1a"
                + datum.getTradesInfo().getLastTradesDataUpdatedDateTime();
        totalConsumeInfo.type = "FIR_TYPE";
        // Indices 0, 1 and 2 on a fresh list act as plain appends that pin this row order.
        consumeList.add(0, totalConsumeInfo);
        //endregion
        //region 線上消費
        MemberConsumeInfo onlineConsumeInfo = new MemberConsumeInfo();
        onlineConsumeInfo.title = "\u7dda\u4e0a\u6d88\u8cbb\uff1a";
        onlineConsumeInfo.value =
                TextUtil.formatNumber(datum.getTradesInfo().getMobileTradesSum()) + "\u5143";
        onlineConsumeInfo.type = "SEC_TYPE";
        onlineConsumeInfo.category = "online_TYPE";
        consumeList.add(1, onlineConsumeInfo);
        //endregion
        //region 門市消費
        MemberConsumeInfo locationConsumeInfo = new MemberConsumeInfo();
        // The location row's title and its locationVip flag both follow the LocationVip check
        // above.
        if (isLocationVip) {
            locationConsumeInfo.title = "\u5176\u4ed6\u7e3d\u6d88\u8cbb\uff1a";
        } else {
            locationConsumeInfo.title = "\u9580\u5e02\u6d88\u8cbb\uff1a";
        }
        locationConsumeInfo.locationVip = isLocationVip;
        locationConsumeInfo.value =
                TextUtil.formatNumber(datum.getTradesInfo().getLocationTradesSum()) + "\u5143";
        locationConsumeInfo.type = "SEC_TYPE";
        locationConsumeInfo.category = "store_TYPE";
        consumeList.add(2, locationConsumeInfo);
        //endregion

        //region custom rule
        if (datum.mVipMemberCustomRuleList != null && datum.mVipMemberCustomRuleList.size() > 0) {
            // A null or empty rule list adds no rows; rule titles and values are used as given.
            for (int i = 0; i < datum.mVipMemberCustomRuleList.size(); i++) {
                MemberConsumeInfo customInfo = new MemberConsumeInfo();
                customInfo.title = datum.mVipMemberCustomRuleList.get(i).getRuleTitle();
                customInfo.value = datum.mVipMemberCustomRuleList.get(i).getRuleValue();
                customInfo.locationVip = isLocationVip;

                customInfo.type = "THI_TYPE";
                consumeList.add(customInfo);
            }
        }
        //endregion
        return consumeList;
    }

    /**
     * One row per channel with its name and value. The type is "location" when the channel type
     * matches it ignoring case and "other" otherwise, which ConsumeInfoAdapter maps to its two
     * icons. The channel type must be non-null.
     */
    private static ArrayList<MemberConsumeInfo> buildChannelList(VipMemberData datum) {
        ArrayList<MemberConsumeInfo> channels = new ArrayList<>();
        if (datum.mVipMemberChannelList != null && datum.mVipMemberChannelList.size() > 0) {
            for (int i = 0; i < datum.mVipMemberChannelList.size(); i++) {
                MemberConsumeInfo customInfo = new MemberConsumeInfo();
                customInfo.title = datum.mVipMemberChannelList.get(i).getChannelName();
                customInfo.value = datum.mVipMemberChannelList.get(i).getChannelValue();
                if (datum.mVipMemberChannelList.get(i).getChannelType().
                        toLowerCase().equals("location")) {
                    customInfo.type = "location";
                } else {
                    customInfo.type = "other";
                }
                channels.add(customInfo);
            }
        }

        return channels;
    }

    /**
     * True only for "vip" or "locationvip" in any letter case with either domain key present. For
     * example, "VIP" with only hasKeyX gives true, "LocationVip" with neither key gives false, and
     * null gives false.
     */
    private boolean isVipStatus(String typeDef) {
        if (typeDef != null &&
                ("locationvip".equals(typeDef.toLowerCase()) ||
                        "vip".equals(typeDef.toLowerCase()))) {
            if (DomainSettings.hasNonaryKey() || DomainSettings.hasKeyX()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUserName(String maskMemberName) {
        userNameText.setText(maskMemberName);
    }

    /**
     * The type name must match a BarcodeFormat constant after upper-casing, otherwise the barcode
     * container is hidden. The size is 200x60 dp, which is 400x120 px at density 2. The result
     * arrives later as a GenBarCodeEvent.
     */
    public void setBarCode(String input, String type) {
        if (type == null) {
            barcodeContainer.setVisibility(GONE);
            return;
        }
        BarcodeFormat format;
        try {
            format = BarcodeFormat.valueOf(type.toUpperCase());
        } catch (IllegalArgumentException e) {
            barcodeContainer.setVisibility(GONE);
            return;
        }
        // Math.round turns dp into whole pixels; for example, density 1.5 gives 300 by 90.
        int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, AppContext.getAppResources().getDisplayMetrics()));
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, AppContext.getAppResources().getDisplayMetrics()));
        // The view keeps no reference to the task; its outcome only comes back through the event
        // bus.
        new BarcodeGenerateTask(width, height, format).execute(input);
    }

    /**
     * EventBus calls this on the main thread, so the views are updated directly. A null bitmap
     * leaves the container as it was. Any GenBarCodeEvent posted while this view is registered
     * lands here.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onEventMainThread(GenBarCodeEvent event) {
        boolean areImagesInvalid = event.getBitmap() == null;

        if (!areImagesInvalid) {
            barcodeText.setText(event.getInput());
            barcodeContainer.setVisibility(VISIBLE);
            barcodeImage.setImageBitmap(event.getBitmap());
        }

    }

    /**
     * Any ErrorHandle posted while this view is registered hides the barcode and shows its message
     * as a long toast.
     */
    public void onEventMainThread(ErrorHandle event) {
        barcodeContainer.setVisibility(GONE);
        Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Restores the bus registration dropped in onDetachedFromWindow; the isRegistered check skips
     * the first attach, because initViews already registered.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from the bus and removes this view as request listener; only the bus
     * registration is restored in onAttachedToWindow.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        requestManager.removeRequestListener(this);
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
        // Requests not in pendingRequests are ignored. The switch has only a default branch, so a
        // pending request is just removed.
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);

            switch (request.getRequestType()) {
                default:
                    break;
            }
        }
    }

    /**
     * The error callbacks only drop the request from pendingRequests.
     */
    @Override
    public void onRequestConnectionError(Request request, int statusCode) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
        }
    }

    @Override
    public void onRequestDataError(Request request) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
        }
    }

    @Override
    public void onRequestCustomError(Request request, Bundle resultData) {
        if (pendingRequests.contains(request)) {
            pendingRequests.remove(request);
        }
    }
}
