/*
 * Shows the details of one store passed in through the arguments: name, phone links, address,
 * business hours, an HTML introduction and remark, a main image, up to three gallery images and
 * facility flags. onCreateView wires only the static layout, giving each of the three reused
 * section layouts its heading and hiding the parts that section does not use. onResume reads the
 * store and binds every value, so the data is rebound each time the fragment resumes. Tapping the
 * address opens the shop map for this single store when Google Play services is available.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.torlanix.data.model.newo2o.LocationListDataList;

import java.util.ArrayList;

public class StoreDetailFragment extends BaseNetworkFragment implements View.OnClickListener {
    /**
     * Saved in onAttach for the image loader, the title and the Play services check.
     */
    private Activity activity;
    /**
     * Null until the first onResume; onClick checks it before use.
     */
    private LocationListDataList store;
    private View rootView;
    /**
     * Filled from the inflated gallery stub in onCreateView and indexed in step with the gallery
     * URL list.
     */
    private ImageView
            storeImage,
            galleryImages[] = new ImageView[3];
    private TextView
            creditCardText,
            wifiText,
            parkingText;
    private View
            businessHoursSection,
            introSection,
            remarkSection,
            galleryContainer;

    /**
     * The store travels as a Parcelable argument under the key read back in onResume, so it is
     * kept with the fragment's arguments across recreation.
     */
    public static final StoreDetailFragment newInstance(LocationListDataList store) {
        StoreDetailFragment f = new StoreDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("o2oStore", store);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_store_detail, container, false);
        storeImage = (ImageView) this.rootView.findViewById(R.id.store_detail_icon);
        creditCardText = (TextView) this.rootView.findViewById(R.id.store_detail_attribute_credit_card);
        wifiText = (TextView) this.rootView.findViewById(R.id.store_detail_attribute_wifi);
        parkingText = (TextView) this.rootView.findViewById(R.id.store_detail_attribute_parking);
        businessHoursSection = rootView.findViewById(R.id.store_detail_section_business_hours);
        introSection = rootView.findViewById(R.id.store_detail_section_intro);
        remarkSection = rootView.findViewById(R.id.store_detail_section_remark);

        // The three sections share one layout, so each lookup of the heading id is scoped to its
        // own section view to reach that section's heading.
        TextView headingtextView = (TextView) businessHoursSection.findViewById(R.id.store_detail_section_heading_text);
        getResources();
        headingtextView.setText("營業時間");
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(headingtextView, -657931, -657931);

        headingtextView = (TextView) introSection.findViewById(R.id.store_detail_section_heading_text);
        getResources();
        headingtextView.setText("門市介紹");
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(headingtextView, -657931, -657931);

        headingtextView = (TextView) remarkSection.findViewById(R.id.store_detail_section_heading_text);
        getResources();
        headingtextView.setText("備註");
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(headingtextView, -657931, -657931);

        // the business hours section shows no web content; the other sections show no time rows
        View webview = businessHoursSection.findViewById(R.id.store_detail_section_webview);
        webview.setVisibility(View.GONE);
        View timeLayout = introSection.findViewById(R.id.store_detail_section_time_layout);
        timeLayout.setVisibility(View.GONE);
        timeLayout = remarkSection.findViewById(R.id.store_detail_section_time_layout);
        timeLayout.setVisibility(View.GONE);

        // Inflating the stub replaces it in the hierarchy, so this can run only once per created
        // view; the gallery lives inside the intro section.
        ViewStub stub = (ViewStub) introSection.findViewById(R.id.store_detail_section_gallery_stub);
        galleryContainer = stub.inflate();

        this.galleryImages[0] = (ImageView) galleryContainer.findViewById(R.id.store_detail_section_gallery_1);
        this.galleryImages[1] = (ImageView) galleryContainer.findViewById(R.id.store_detail_section_gallery_2);
        this.galleryImages[2] = (ImageView) galleryContainer.findViewById(R.id.store_detail_section_gallery_3);

        // The address is the only view wired to this fragment's onClick.
        View addressView = this.rootView.findViewById(R.id.store_detail_address);
        addressView.setOnClickListener(this);

        return this.rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.setScreenName2(getString(R.string.app_analytics_screen_store_detail_name));
        Analytics.sendScreenHit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so all the binding below reruns each time. The argument must be
        // present, since the getters below are called on it without a null check.
        this.store = (LocationListDataList) getArguments().getParcelable("o2oStore");
        if (isAdded()) {
            ActionBarDelegate.setTitle(
                    activity.getString(R.string.action_bar_tab_stores), super.activity);
        }

        //name
        TextView storeName = (TextView) this.rootView.findViewById(R.id.store_detail_name);
        storeName.setText(this.store.getName());

        //tel_prepend + tel
        TextView storeTel = (TextView) this.rootView.findViewById(R.id.store_detail_tel);
        // The phone row is hidden when the tel is blank. Otherwise the text is the prefix in
        // parentheses followed by the number, e.g. prefix "02" and tel "1234567" give
        // "(02)1234567".
        if (TextUtil.isBlank(this.store.getTel())) {
            storeTel.setVisibility(View.GONE);
        } else {
            storeTel.setVisibility(View.VISIBLE);
            LocationListDataList locationList = this.store;

            StringBuffer stringBuffer = new StringBuffer();
            if (locationList != null) {
                if (!TextUtil.isBlank(locationList.getTelPrepend())) {
                    stringBuffer.append("(" + locationList.getTelPrepend() + ")");
                }

                if (!TextUtil.isBlank(locationList.getTel())) {
                    stringBuffer.append(locationList.getTel());
                }
            }
            String text = "";
            if (stringBuffer.length() > 0) {
                text = stringBuffer.toString();
            }

            // The link text is underlined and carries a clickable span, and LinkMovementMethod is
            // needed for that span to receive taps.
            storeTel.setText(buildLinkText(text));
            storeTel.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //mobile
        TextView storeMobile = (TextView) this.rootView.findViewById(R.id.store_detail_mobile);
        if (TextUtil.isBlank(this.store.getMobile())) {
            storeMobile.setVisibility(View.GONE);
        } else {
            storeMobile.setVisibility(View.VISIBLE);
            storeMobile.setText(buildLinkText(this.store.getMobile()));
            storeMobile.setMovementMethod(LinkMovementMethod.getInstance());
        }

        //location pickup availability
        TextView goPickup = (TextView) this.rootView.findViewById(R.id.store_detail_goto_pickup);
        // The pickup link shows only when the store allows location pickup.
        if (this.store.getIsAvailableLocationPickup()) {
            goPickup.setVisibility(View.VISIBLE);
        } else {
            goPickup.setVisibility(View.GONE);
        }

        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(storeTel, -14254038, -14254038);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(storeMobile, -14254038, -14254038);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(storeTel, -11752116, -11752116);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(storeMobile, -11752116, -11752116);

        // A blank address shows as an empty row rather than being hidden.
        String address = "";
        if (!TextUtil.isBlank(this.store.getAddress())) {
            address = this.store.getAddress();
        }
        TextView address_textview = (TextView) this.rootView.findViewById(R.id.store_detail_address);
        address_textview.setText(address);

        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setTextColors(address_textview, -11752116, -11752116);


        String normal_time_text = "";
        String weekend_time_text = "";
        String oprtation_time_text = "";
        // Blank time values become empty strings, so the labelled rows still show their labels
        // with nothing after them. Only the operation-time row is hidden later when its value is
        // blank.
        if (!TextUtil.isBlank(this.store.getNormalTime())) {
            normal_time_text = this.store.getNormalTime();
        }
        if (!TextUtil.isBlank(this.store.getWeekendTime())) {
            weekend_time_text = this.store.getWeekendTime();
        }
        if (!TextUtil.isBlank(this.store.getOperationTime())) {
            oprtation_time_text = this.store.getOperationTime();
        }

        TextView normalTime = (TextView) businessHoursSection.findViewById(R.id.store_detail_normal_time);
        normalTime.setText("平日：" + normal_time_text);
        TextView weekendTime = (TextView) businessHoursSection.findViewById(R.id.store_detail_weekend_time);
        weekendTime.setText("假日：" + weekend_time_text);
        TextView operationTime = (TextView) businessHoursSection.findViewById(R.id.store_detail_operation_time);
        operationTime.setText("備註：" + oprtation_time_text);

        // The introduction is loaded as HTML with JavaScript off, zoom support off and no base
        // URL.
        WebView webView = (WebView) introSection.findViewById(R.id.store_detail_section_webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadDataWithBaseURL(null, this.store.getIntroduction(),
                "text/html", "UTF-8", null);

        // A blank remark hides the whole remark section instead of loading an empty page.
        if (!TextUtil.isBlank(this.store.getRemark())) {
            webView = (WebView) remarkSection.findViewById(R.id.store_detail_section_webview);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, this.store.getRemark(),
                    "text/html", "UTF-8", null);
        } else {
            this.rootView.findViewById(R.id.store_detail_section_remark).setVisibility(View.GONE);
        }

        if (TextUtil.isBlank(this.store.getOperationTime())) {
            operationTime.setVisibility(View.GONE);
        } else {
            operationTime.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance(this.activity).display(this.store.getImageUrl(), this.storeImage);
        showGalleryImages(this.store.getGalleryLists());

        LocationListDataList locationList = this.store;
        if (locationList != null) {
            // Each facility label shows only when its flag equals 1; 0 or any other value hides
            // it.
            if (locationList.getCreditCard() == 1) {
                this.creditCardText.setVisibility(View.VISIBLE);
            } else {
                this.creditCardText.setVisibility(View.GONE);
            }

            if (locationList.getWifi() == 1) {
                this.wifiText.setVisibility(View.VISIBLE);
            } else {
                this.wifiText.setVisibility(View.GONE);
            }

            if (locationList.getParking() == 1) {
                this.parkingText.setVisibility(View.VISIBLE);
            } else {
                this.parkingText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestFinished(Request request, Bundle resultData) {
    }

    private void showGalleryImages(ArrayList<String> galleryUrls) {
        // A null or empty list hides the whole gallery container.
        if (galleryUrls == null || galleryUrls.size() == 0) {
            this.galleryContainer.setVisibility(View.GONE);
        } else {
            // URLs beyond the three slots of galleryImages are not shown.
            for (int i = 0; i < Math.min(galleryUrls.size(), this.galleryImages.length); i++) {
                ImageLoader.getInstance(this.activity)
                        .display(galleryUrls.get(i), this.galleryImages[i]);
            }

            // Walks down from the last slot and hides every slot whose index has no URL. With one
            // URL it hides slots 2 and 1; with three or more URLs the loop does not run.
            for (int i = this.galleryImages.length - 1; i > galleryUrls.size() - 1; i--) {
                this.galleryImages[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Underlines the whole text and attaches a phone click span, tied to this fragment, over the
     * same range.
     */
    private SpannableString buildLinkText(final String uri) {
        SpannableString text = new SpannableString(uri);
        text.setSpan(new UnderlineSpan(), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(new PhoneClickableSpan(this), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_detail_address: {
                // store is set only in onResume, so a tap before then does nothing.
                if (store == null) {
                    break;
                }

                GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                // Without Play services the tap does nothing. With them, the single store is
                // wrapped in a list and opened in the shop list in detail mode.
                boolean isPlayServiceAvailable = apiAvailability.isGooglePlayServicesAvailable(this.activity) == ConnectionResult.SUCCESS;
                if (isPlayServiceAvailable) {
                    ArrayList<LocationListDataList> storeList = new ArrayList<>();
                    storeList.add(store);
                    NavigationHelper.openO2oShopList(getActivity(), storeList,
                            ShopMapFragment.ShopType.SHOP_TYPE_DETAIL.value, null);
                }
                break;
            }
            default: {
            }
        }
    }
}
