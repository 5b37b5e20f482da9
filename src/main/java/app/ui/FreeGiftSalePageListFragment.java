/*
 * Screen listing free-gift sale pages in a two-column grid. onCreate reads the category id and the
 * page list from the fragment arguments, and onCreateView copies that list into the adapter.
 * Between onStart and onStop the fragment is registered on the default EventBus. A click event
 * there opens the product screen for the tapped sale page.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class FreeGiftSalePageListFragment
extends BaseNetworkFragment {
    private SalePageAdapter3 adapter;
    private int categoryId;
    private ArrayList<SalePageShort> salePages;
    private HeaderRecyclerView recyclerView;
    private SpacingItemDecoration itemDecoration;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments must be non-null; Bundle.getInt yields 0 if this key is missing.
        this.categoryId = this.getArguments().getInt("com.torlanix.category.freegiftsalepalgelistfragment.categoryid");
        // The page list comes only from the arguments; nothing in this class fetches it again.
        this.salePages = this.getArguments().getParcelableArrayList("com.torlanix.category.freegiftsalepalgelistfragment.data");
        this.itemDecoration = new SpacingItemDecoration();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_free_gift_sale_page_list, viewGroup, false);
        this.recyclerView = (HeaderRecyclerView)view.findViewById(R.id.free_gift_recycler_view);
        this.itemDecoration = new SpacingItemDecoration();
        this.itemDecoration.spanCount = 1;
        // 8dp spacing and offset
        this.itemDecoration.spacing = Math.round(TypedValue.applyDimension(1, 8.0f, AppContext.getAppResources().getDisplayMetrics()));
        // applyDimension unit 1 is dip, so at density 2.0 the 8 dp spacing becomes
        // Math.round(16.0) = 16 px.
        this.itemDecoration.spacing = Math.round(TypedValue.applyDimension(1, 8.0f, AppContext.getAppResources().getDisplayMetrics()));
        this.recyclerView.addItemDecoration(this.itemDecoration);
        this.recyclerView.setViewSpan(2);
        this.adapter = new SalePageAdapter3();
        this.adapter.items.addAll(this.salePages);
        this.adapter.notifyDataSetChanged();
        // Two grid columns, the same count passed to setViewSpan above.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.setScreenName2(this.getString(R.string.ga_free_gift_list));
        Analytics.sendScreenHit();
        // Registration here and removal in onStop pair up, so click events reach the fragment only
        // while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Sets the action bar title only while the fragment is attached to its activity.
        if (this.isAdded()) {
            ActionBarDelegate.setTitle(this.activity.getString(R.string.free_gift_list_title), this.activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the grid from the list already held on each resume; no new data is loaded.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * EventBus calls this on the main thread for each SalePageListClickEvent posted while the
     * fragment is registered.
     */
    public void onEventMainThread(SalePageListClickEvent salePageListClickEvent) {
        SalePageShort salePageShort = salePageListClickEvent.getSalePageShort();
        FragmentActivity activity = this.getActivity();
        Bundle bundle = ProductPlusAdapter.createArguments(salePageShort.SalePageId, this.categoryId, PageSource.Shop, null);
        ActivityNavigator navigator = new ActivityNavigator();
        // The target is ProductPlusAdapter.class with the arguments built above as extras; the new
        // screen slides in from the right while this one holds.
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.activityClass = ProductPlusAdapter.class;
        navigator.extras = bundle;
        navigator.navigate(activity);
    }

    @Override
    public void onRequestFinished(Request request, Bundle bundle) {
    }
}
