/*
 * Lists coupons for a whole shop or for the signed-in user, chosen by a list-type argument.
 * onResume sends a memory-cached request for that list (type 1501 or 1502) and shows a progress
 * bar. onRequestFinished hides the bar, splits the returned coupons into available and used groups
 * and feeds the adapter, or shows a list-specific empty image. For the user's list with no stored
 * auth cookie, nothing is sent and the not-logged-in image is shown.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.php.PhpCouponItem;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;

public class CouponListFragment extends BaseNetworkFragment {
	public static final String TAG = CouponListFragment.class.getName();
	private int shopId;
	String listType;
	private ProgressBar progressBar;
	private CouponAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setHasOptionsMenu(true);

		// The list type is stored under the class name as key; it decides the adapter mode, which
		// request goes out and which empty image is used.
		listType = getArguments().getString(TAG);
		// Falls back to shop 2255 when the caller passes no shop id.
		shopId = getArguments().getInt("com.torlanix.coupon.shopid", 2255);
	}

	/**
	 * Created along with the fragment and handed to the adapter as its coupon click listener.
	 */
	private CouponDetailLauncher requestListener = new CouponDetailLauncher(this);
	private ImageView emptyImage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_coupon_list_layout, container, false);
		progressBar = (ProgressBar) contentView.findViewById(R.id.progress);
		emptyImage = (ImageView)contentView.findViewById(R.id.empty_image);

		final RecyclerView contentList = (RecyclerView)contentView.findViewById(R.id.coupon_content_list);
		adapter = new CouponAdapter (getActivity());
		if (listType.equals("com.torlanix.coupon.myList")) {
			adapter.mode = 0;
		} else {
			adapter.mode = 1;
		}
		adapter.clickListener = requestListener;
		contentList.setLayoutManager(new LinearLayoutManager(getActivity()));
		contentList.setAdapter(adapter);
		MarginItemDecoration itemDecoration = new MarginItemDecoration();
		// A 10dp margin converted to pixels for the current display, e.g. 20px at density 2.0.
		itemDecoration.margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, AppContext.getAppResources().getDisplayMetrics()));
		contentList.addItemDecoration(itemDecoration);

		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sets the action bar title only when one was passed and the fragment is attached.
		if (this.getArguments().containsKey("com.torlanix.coupon.shop.title") && this.isAdded()) {
			ActionBarDelegate.setTitle(this.getArguments().getString("com.torlanix.coupon.shop.title"), this.activity);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A list type matching neither known value sends nothing and leaves the view unchanged.
		if (listType.equals("com.torlanix.coupon.allList")) {
			int shopId = this.shopId;
			String extraName = "com.torlanix.extra.coupon.shopId";
			Request r = new Request(1501);
			r.put(extraName, String.valueOf(shopId));
			r.setMemoryCacheEnabled(true);

			super.sendRequest(r);
			progressBar.setVisibility(View.VISIBLE);

		} else if (listType.equals("com.torlanix.coupon.myList")) {
			// Login is judged only by whether the stored auth cookie exists, not by its content.
			SharedPreferences pref = ContextHolder.getInstance(this.getActivity()).dataStore.preferences;
			String authValue = pref.getString("com.torlanix.cookie.auth", null);
			boolean isLogin = (authValue != null) ? true : false;

			if (isLogin) {
				// With no rows yet, the empty image is hidden while the request loads; the result
				// handler shows it again if the list comes back empty.
				if(adapter.getItemCount() == 0){
					emptyImage.setVisibility(View.INVISIBLE);
				}
				int shopId = this.shopId;
				String extraName = "com.torlanix.extra.mylist.shopId";
				Request r = new Request(1502);
				r.put(extraName, String.valueOf(shopId));
				r.setMemoryCacheEnabled(true);

				super.sendRequest(r);
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
				emptyImage.setVisibility(View.VISIBLE);
				emptyImage.setBackgroundResource(R.drawable.coupon_no_select_img_v2);
			}
		}
	}

	@Override
	public final void sendRequest(Request r) {
		// Every request sent through this override also turns the progress bar on.
		super.sendRequest(r);

		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRequestFinished(Request r, Bundle resultData) {
		// Removes the finished request from the base class's pending list before its data is
		// handled.
		pendingRequests.remove(r);

		ArrayList<PhpCouponItem> list = null;
		// The result key depends on the request type; any other type leaves list null and takes
		// the empty path.
		if (r.getRequestType() == 1501) {
			list = resultData.getParcelableArrayList("com.torlanix.extra.php.couponList");
		} else if (r.getRequestType() == 1502) {
			list = resultData.getParcelableArrayList("com.torlanix.extra.php.couponMyLIST");
		}

		progressBar.setVisibility(View.GONE);
		if (list == null || list.size() <= 0) {
			adapter.items.clear();
			adapter.notifyDataSetChanged();
			emptyImage.setVisibility(View.VISIBLE);
			if (listType.equals("com.torlanix.coupon.myList")) {
				emptyImage.setBackgroundResource(R.drawable.coupon_no_select_img_v2);
			} else if (listType.equals("com.torlanix.coupon.allList")) {
				emptyImage.setBackgroundResource(R.drawable.coupon_no_item_v2);
			}
		} else {
			emptyImage.setVisibility(View.INVISIBLE);
			adapter.items.clear();
			adapter.notifyDataSetChanged();

			// CollectionUtils.filter removes each item the predicate rejects, so each copy keeps
			// only its own group and the returned list is untouched.
			ArrayList<PhpCouponItem> used = new ArrayList<>();
			used.addAll(list);
			CollectionUtils.filter(used, new CouponUsedPredicate(this));

			ArrayList<PhpCouponItem> available = new ArrayList<>();
			available.addAll(list);
			CollectionUtils.filter(available, new UnusedCouponPredicate(this));

			// Available coupons come first; used ones follow a DefaultCouponProvider entry that is
			// added only when any are used. E.g. 3 available and 2 used give 6 rows, while 3
			// available and 0 used give 3.
			ArrayList<PhpCouponSource> data = new ArrayList<>();
			for (PhpCouponItem item : available) {
				data.add(new ApiResponseParser(item));
			}

			if(used.size() > 0) {
				data.add(new DefaultCouponProvider());
				for (PhpCouponItem item : used) {
					data.add(new ApiResponseParser(item));
				}
			}
			adapter.items.addAll(data);
			adapter.notifyDataSetChanged();
		}
	}
}
