/*
 * Shows a shop's introduction text above a list of push notification messages, plus a debug dialog
 * of device and configuration details. Each onResume sends the shop-intro request (1101) and a
 * message-count request (707). When 707 returns, onRequestFinished chains a message-list request
 * (706) capped at maxNotifyCount. The 1101 and 706 replies each set a loaded flag, and
 * updateHeaderVisibility rearranges the header only once both flags are set. Tapping a message
 * logs an analytics event and opens the destination built from it.
 */
package app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ShopInfoFragment extends BaseRequestFragment2 implements AdapterView.OnItemClickListener
{
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		// Reading through the parent rather than the adapter field keeps positions correct once
		// the intro header is added, because the list then wraps the adapter and the header itself
		// is not clickable.
		NotifyMessage msg = (NotifyMessage) parent.getItemAtPosition(position);

		// Track the push message click
		Analytics.sendEvent(
				"\u8a0a\u606f\u63a8\u64ad",
				"push_click",
				msg.Content);

		// A null navigator means the message has no destination, so the tap only records the
		// event.
		Navigator navigator = RequestFactory.getAppComponent(getActivity()).createFromNotify(msg);
		if (navigator != null) {
			// Fragment destinations are pushed onto the back stack so that Back returns to this
			// list.
			if (navigator instanceof FragmentNavigator) {
				((FragmentNavigator) navigator).addToBackStack = true;
			}
			navigator.navigate(getActivity());
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The adapter is created once per fragment instance, so a recreated view reuses the same
		// adapter, and it is ready before onActivityCreated attaches it.
		notifyAdapter = new NotifyMessageAdapter(getActivity());
		prefs = new PreferenceHelper(getActivity());
		
		// Without this call onCreateOptionsMenu is never invoked and the debug item never appears.
		setHasOptionsMenu(true);
	}
	
	private PreferenceHelper prefs;

	/**
	 * Upper bound on how many messages are fetched; a request asks for the server's count instead
	 * when that count is smaller.
	 */
	private int maxNotifyCount = 30;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_shop_info, container, false);
		
		progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progressbar);
		
		// The header is inflated without a parent so that updateHeaderVisibility can later place
		// it either as a list header or inside the root view.
		headerView = inflater.inflate(R.layout.header_shop_info, null);
		introText = (TextView) headerView.findViewById(R.id.textview_shop_intro_content);
		emptyImage = (ImageView) headerView.findViewById(R.id.imageview_empty);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Later setListAdapter calls in updateHeaderVisibility reattach this same adapter
		// instance.
		setListAdapter(notifyAdapter);
		
		getListView().setOnItemClickListener(this);
		
		// The title is set only while the fragment is attached to its activity.
		if (isAdded()) {
			ActionBarDelegate.setTitle(
					activity.getString(R.string.tab_shop_info_back_home_page),
					activity);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Call shop intro.
		Request req = new Request(1101);
		// Both requests are sent on every resume with request memory caching turned on.
		req.put("com.torlanix.extra.shopId", Integer.toString(ApiConfig.config.shopId));
		req.setMemoryCacheEnabled(true);
		sendRequest(req);
		// Clearing both flags makes updateHeaderVisibility wait until the intro and the message
		// list have each come back again.
		introLoaded = false;
		messagesLoaded = false;
		
		// Request the notification count.
		Request request = new Request(707);
		request.setMemoryCacheEnabled(true);
		request.put("com.torlanix.extra.shopId", Integer.toString(ApiConfig.config.shopId));
		sendRequest(request);
		// The spinner stays visible until the 706 reply arrives, which only comes after the 707
		// reply has been handled.
		progressBar.setVisibility(ProgressBar.VISIBLE);
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Google Analytics
		Analytics.setScreenName2(getString(R.string.ga_screen_shop_info_page));
		Analytics.sendScreenHit();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_debug:
			// The dialog opens only when deviceInfoShown is true and is cleared afterwards, so
			// each opening needs the flag set again; either way the tap is consumed.
			if (!deviceInfoShown) {
				deviceInfoShown = false;
				return true;
			}
			
			CdnConfig  debugConfig = AppContext.getServerConfig();
			int         debugShopId = debugConfig.shopId;
			String debugVersionName = ""; 
			int debugVersionCode = -1;
			String      debugPackageName = "";

			try {
				// If the package lookup fails, the version fields keep their defaults: an empty
				// name, code -1 and an empty package name.
				PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
				debugVersionName = info.versionName;
				debugVersionCode = info.versionCode;
				debugPackageName = info.packageName;
			} catch (PackageManager.NameNotFoundException e) {

			}
			String debugVersionGit  = getString(R.string.git_revision);
			String      debugGuid   = "";
			String debugGcmToken    = "";
			String debugDeviceId    = new EnumUtils(getActivity()).getUdid();
			getActivity().getSharedPreferences("com.torlanix.shared.preference", 0);
			MemberPreferences debugMemberPreference = new MemberPreferences();
			debugGuid = debugMemberPreference.getString("com.torlanix.app.guid");
			String frCookie = prefs.preferences.getString("AdTrackingHelper.adtrackid", "");
			String frCookieTimeStamp = "";

			// -1 marks a missing timestamp; otherwise the stored milliseconds are formatted as
			// year/month/day hour:minute in the default locale and time zone.
			long frCookieTimestamp = prefs.preferences.getLong("AdTrackingHelper.timekey", -1);
			if (frCookieTimestamp != -1) {
				Date date = new Date();
				date.setTime(frCookieTimestamp);
				frCookieTimeStamp = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date);
			} else {
				frCookieTimeStamp = "";
			}
			// The token is read only when its key exists, and the same check is shown as the
			// update flag.
			boolean cookie_debug_gcmupdate = 
					debugMemberPreference.hasKey("com.torlanix.gcm.token");
			if (cookie_debug_gcmupdate)
				debugGcmToken = debugMemberPreference.getString("com.torlanix.gcm.token");
			boolean has_auth = DomainSettings.hasSeptenaryKey();
			boolean has_uauth = DomainSettings.hasOctonaryKey();
			AppPreferences appPreferences = AppPreferences.getInstance(getActivity());
			// With null defaults, an absent cookie is printed as the text null by
			// StringBuffer.append.
			String uauth  = appPreferences.preferences.getString("com.torlanix.cookie.uauth", null);
			String auth  = appPreferences.preferences.getString("com.torlanix.cookie.auth", null);

			// These bytes come from the same table that decodeKey walks, so editing encodedKey
			// changes both its starting parameters and its deltas.
			byte apiOffset = (byte) (encodedKey[19] + 1);
			byte apiStart = (byte) -encodedKey[19];
			byte phpOffset = (byte) -encodedKey[19];

			// Every entry is followed by a blank line, booleans print as true or false, and the
			// Left Link and Right Link entries carry no value.
			String deviceInfo = new StringBuffer() // debug config
				.append("Shop Id: ").append(debugShopId).append("\n\n")
				.append("Version Name: ").append(debugVersionName).append("\n\n")
				.append("Version Code: ").append(debugVersionCode).append("\n\n")
				.append("Version Git: ").append(debugVersionGit).append("\n\n")
				.append("GUID: ").append(debugGuid).append("\n\n")
				.append("GCM Token: ").append(debugGcmToken).append("\n\n")
				.append("GCM update to server: ").append(cookie_debug_gcmupdate).append("\n\n")
				.append("FR Cookie: ").append(frCookie).append("\n\n")
				.append("FR Cookie TimeStamp: ").append(frCookieTimeStamp).append("\n\n")
				.append("Package Name: ").append(debugPackageName).append("\n\n")
				.append("GA ID: ").append(getString(R.string.google_analytics_id)).append("\n\n")
				.append("GA ID Global: ").append(getString(R.string.google_analytics_id_global_tracker)).append("\n\n")
				.append("API server: ").append(decodeKey(apiOffset, apiStart, (byte) (apiStart - 1)).intern()).append("\n\n")
				.append("Web Server: ").append(StringDecoder.getFirstValue()).append("\n\n")
				.append("APP Server: ").append(StringDecoder.getSecondValue()).append("\n\n")
				.append("PHP Server: ").append(decodeKey(phpOffset, (byte) (phpOffset - 1), (byte) -encodedKey[19]).intern()).append("\n\n")
				.append("CDN Server: ").append(debugConfig.cdnServerHostName).append("\n\n")	
				.append("Device Id: ").append(debugDeviceId).append("\n\n")
				.append("uAuth: ").append(uauth).append("\n\n") 
				.append("Auth: ").append(auth).append("\n\n")
				.append("ECoupon: ").append(has_auth).append("\n\n")
				.append("LBS: ").append(has_uauth).append("\n\n")
				.append("BrandIdentity: ").append(TabTitles.tabsEnabled).append("\n\n")
				.append("Left Link: ").append("\n\n")
				.append("Right Link: ").append("\n\n")
				.append("Article: ").append(DomainSettings.hasSecondaryKey()).append("\n\n")
				.append("Album: ").append(DomainSettings.hasPrimaryKey()).append("\n\n")
				.append("Video: ").append(DomainSettings.hasTertiaryKey()).append("\n\n")
				.append("FanPage: ").append(DomainSettings.hasSenaryKey()).append("\n\n")
				.append("LocationWizard: ").append(DomainSettings.hasDenaryKey()).append("\n\n")
				.append("LocationMember: ").append(DomainSettings.hasNonaryKey()).append("\n\n")
				.append("Referee: ").append(DomainSettings.hasQuaternaryKey()).append("\n\n")
				.append("Member: ").append(DomainSettings.hasKeyX()).append("\n\n")
				.append("OfficialShopUrl: ").append(DomainSettings.hasKeyY()).append("\n\n")
				.append("OfficialShopUrl Host: ").append(DomainSettings.getKeyY()).append("\n\n")
				.append("Smart WiFi: ").append(DomainSettings.hasQuinaryKey()).append("\n\n")
				.append("Facebook Ref Scheme:").append(getString(R.string.facebook_url_scheme_suffix)).append("\n\n")
				.append("FacebookAppID:").append(getString(R.string.facebook_app_id)).append("\n\n")
				.append("Appsflyer: ").append(DomainSettings.hasKeyZ()).append("\n\n")
				.append("\n\n") 
				.toString(); 
			AppHelper.showLinkDialog(getActivity(), "Device Info", deviceInfo, true);
			
			deviceInfoShown = false;

			return true;
			
		default:
			break;
		}
		// Items other than the debug item fall through to the base class.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
        // Menu items owned by menuHolder are hidden before this fragment's own menu is inflated.
        menuHolder.hideMenuItems(false, false);
		
		inflater.inflate(R.menu.fragment_shop_info, menu);

		MenuItem item = menu.findItem(R.id.menu_debug);
		// If the menu resource has no debug item, no long-click listener is attached.
		if (item == null) {
			return;
		}
		
		// The debug item needs an action view containing item_customview_btn, or this lookup chain
		// fails on a null.
		item.getActionView().findViewById(R.id.item_customview_btn).setOnLongClickListener(new MenuItemLongClickListener(this, item));
		
	}
	
	@Override
	public void onRequestFinished(Request request, Bundle resultData) {

		// Replies not found in pendingRequests are ignored, and a handled request is removed first
		// so that a duplicate delivery is dropped.
		if (pendingRequests.contains(request)) {
			pendingRequests.remove(request);
		} else {
			return;
		}
		
		switch (request.getRequestType()) {
		case 707: {
			int resultCount = resultData.getInt("com.torlanix.extra.notifyMessageCount");
			// The lowered value applies to this request only, so later resumes use the new count.
			int max_notify_message_count = maxNotifyCount;
			// For example, a count of 12 gives a cap of 12, while a count of 45 stays capped at
			// 30.
			if (resultCount < maxNotifyCount) {
				max_notify_message_count = resultCount;
			}
			
			// The list is fetched from index 0, so one page of up to the cap is shown, and its
			// reply comes back here as 706.
			request = new Request(706);
			request.setMemoryCacheEnabled(true);
			request.put("com.torlanix.extra.shopId", Integer.toString(ApiConfig.config.shopId));
			request.put("com.torlanix.extra.startIndex", Integer.toString(0));
			request.put("com.torlanix.extra.maxCount", Integer.toString(max_notify_message_count));
			sendRequest(request);
			
			break;
		}
			
		case 706: {
			// A null list keeps the previous messages in place but still marks the messages as
			// loaded.
			progressBar.setVisibility(ProgressBar.GONE);
			
			ArrayList<NotifyMessage> list = resultData
					.getParcelableArrayList("com.torlanix.extra.notifyMessageList");
			if (list != null) {
				
				// Replace the adapter data.
				NotifyMessageAdapter adapter = notifyAdapter;
				// The adapter's own list is cleared and refilled rather than replaced, and
				// notifyDataSetChanged then redraws the rows.
				adapter.messages.clear();
				adapter.messages.addAll(list);
				adapter.notifyDataSetChanged();
				
			}
			
			messagesLoaded = true;
			updateHeaderVisibility();
			
			break;
		}
			
		case 1101: {
			// The reply must carry a ShopIntroduction whose ShopIntroduceEntity_2 is non-null, or
			// the next line throws NullPointerException.
			ShopIntroduction shopIntroduction = 
				(ShopIntroduction) resultData.getParcelable(
					"com.torlanix.extra.shopIntroduction");
			introText.setText(shopIntroduction.ShopIntroduceEntity_2.ShopNote);
			
			introLoaded = true;
			updateHeaderVisibility();
			
			break;
		}
			
		default:
			break;
		}
	}
	
	private boolean messagesLoaded = false;
	private boolean introLoaded = false;
	
	/**
	 * Called after either reply but acts only after both. With messages and a non-empty intro, the
	 * header becomes a non-selectable list header; otherwise it sits in the root view, with the
	 * empty image shown when there are no messages. Each branch first removes the header from both
	 * possible parents so it is never attached twice.
	 */
	private void updateHeaderVisibility() {
		
		if (!introLoaded || !messagesLoaded) {
			return;
		}
		
		if (!(notifyAdapter.getCount() == 0) && !introText.getText().toString().isEmpty()) {
			emptyImage.setVisibility(View.GONE);
			((ViewGroup) getView()).removeView(headerView);
			ListView lv = getListView();
			lv.removeHeaderView(headerView);
			// A list header needs AbsListView.LayoutParams, while the root-view branch uses plain
			// ViewGroup params.
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
	 		headerView.setLayoutParams(layoutParams);
			// The adapter is detached and reattached around addHeaderView because, before API 19,
			// headers could only be added before an adapter was set.
			setListAdapter(null);
			getListView().addHeaderView(headerView, null, false);
			setListAdapter(notifyAdapter);
			
		} else {
			
			if (notifyAdapter.getCount() == 0) {
				emptyImage.setVisibility(View.VISIBLE);
			} else {
				emptyImage.setVisibility(View.GONE);
			}
			
			((ViewGroup) getView()).removeView(headerView);
			getListView().removeHeaderView(headerView);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	 		headerView.setLayoutParams(layoutParams);
			((ViewGroup) getView()).addView(headerView);
		}
	}
	
	boolean deviceInfoShown = false;
	private ProgressBar progressBar;
	
	private NotifyMessageAdapter notifyAdapter;
	private TextView introText;
	private View headerView;
	private ImageView emptyImage;
	private static int    sequenceCounter                       = 0;
	private static int    altSequenceCounter                    = 1;
	
	// Decodes an obfuscated string from encodedKey.
	private static String decodeKey(byte offset, int start, short length) {
		byte[] key = encodedKey;
		int index = 17 - offset * 13;
		int value = start * 22 + 97;
		int position = 0;
		int size = 16 - length * 2;
		byte[] decoded = new byte[size];
		int last = size - 1;
		// The loop returns once the last slot is written, so size must be at least 1, or the first
		// write goes out of bounds.
		while (true) {
			decoded[position] = (byte) value;
			if (position == last) {
				return new String(decoded, 0);
			}
			position++;
			byte delta = key[index];
			sequenceCounter = (altSequenceCounter + 115) % 128;
			value += delta;
			index++;
		}
	}
	
	/**
	 * Read by decodeKey as running deltas, and by onOptionsItemSelected through its entry at index
	 * 19.
	 */
	private static final byte[] encodedKey = { 0x6b,
		(byte) 0xa4, (byte) 0xe3, (byte) 0xe9, 0xf, (byte) 0xf9, (byte) 0xc9,
		(byte) 0xfc, 0xb, (byte) 0xf8, 0x3c, (byte) 0xf4, 
		0x8, (byte) 0xc5, 0x35, 0xc,
		(byte) 0xfe, (byte) 0xee, (byte) 0xfd, (byte) 0xff, 
		0xf, (byte) 0xf9, (byte) 0xc5, 
		0xb, (byte) 0xf8, 
		0x3c, (byte) 0xf4, 0x8, (byte) 0xc5, 53, 0xc, 
		(byte) 0xfe};
}
