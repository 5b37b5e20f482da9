/*
 * Shows a shop introduction as a six-column RecyclerView grid inside a swipe-to-refresh layout.
 * The base fragment loads the data and calls onSectionsReady with the finished theme items, which
 * replace the adapter contents. onResume starts a load only when the adapter is empty, and
 * onDestroyView clears it. A scroll listener chain and a back-to-top button are wired to the same
 * RecyclerView.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;

public final class ShopIntroductionFragment extends ShopIntroBaseFragment {
    /**
     * Created in onCreateView and used by every lifecycle method below, so none of them may run
     * before the view exists.
     */
    private ThemeAdapter adapter;

    /**
     * Package-visible so the scroll-to-top listener can call it directly.
     */
    RecyclerView recyclerView;

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The introduction is passed as a parcelable argument so it survives fragment re-creation.
     */
    public static final ShopIntroductionFragment newInstance(ShopIntroduction introduction) {
        ShopIntroductionFragment fragment = new ShopIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.extra.shopIntroduction", introduction);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inherited layout field is set before setupRefreshLayout runs.
        layout = (SwipeRefreshLayout) inflater.inflate(R.layout.shopintro_layout, container, false);
        // With attachToRoot set to true, inflate returns the root, so view is the refresh layout
        // itself.
        View view = inflater.inflate(R.layout.shopintro_fragment, layout, true);
        setupRefreshLayout();
        recyclerView = (RecyclerView) view.findViewById(R.id.shopintro_recyclerview);
        recyclerView.setHasFixedSize(true);
        // The cast holds only if the shopintro_layout root implements ScrollableContainer;
        // otherwise it throws ClassCastException.
        ScrollableContainer scrollableContainer = (ScrollableContainer) view;
        scrollableContainer.setScrollableChild(this.recyclerView);
        // Six spans per row; the span lookup below decides how many each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new ItemSpacingDecoration2());
        adapter = new ThemeAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        // The lookup reads the adapter to size each position, and caching span indexes avoids
        // recomputing them.
        ProductSpanSizeLookup2 productSpanSizeLookup = new ProductSpanSizeLookup2();
        productSpanSizeLookup.adapter = this.adapter;
        productSpanSizeLookup.setSpanIndexCacheEnabled(true);
        gridLayoutManager.setSpanSizeLookup(productSpanSizeLookup);
        // The back-to-top button gets a click scroll, a fixed tint, and visibility toggling from
        // the scroll listener.
        ImageView top = (ImageView) view.findViewById(R.id.shop_intro_back_to_top);
        top.setOnClickListener(new ScrollToTopClickListener(this));
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.tintImage(top, -11752116, -11752116);
        // ScrollToggleListener sits innermost in the nested listeners, so it receives the
        // forwarded scroll events.
        recyclerView.setOnScrollListener(new ForwardingScrollListener(new VisibilityScrollListener(this, new ScrollToggleListener(this, top))));
        return view;
    }

    /**
     * The adapter needs the activity and view pager before the new items are bound.
     */
    protected final void onSectionsReady(ArrayList<ThemeItem> themeItems) {
        ThemeAdapter themeAdapter = adapter;
        FragmentActivity activity = getActivity();
        // The view pager belongs to the hosting activity's layout, not to this fragment's view.
        ViewPager viewPager = (ViewPager) getActivity().findViewById(R.id.shop_intro_viewpager);
        themeAdapter.activity = activity;
        themeAdapter.viewPager = viewPager;
        // The list is replaced by reference rather than copied in, and a full data-set change
        // redraws every row.
        adapter.items = themeItems;
        adapter.notifyDataSetChanged();
    }

    protected final void refreshSalePages() {
        this.adapter.notifyDataSetChanged();
    }

    protected final void clearData() {
        this.adapter.clear();
    }

    public final void onRefresh() {
        super.onRefresh();
        Analytics.sendEvent(getString(R.string.ga_shopIntro_category_shopIntroduce), getString(R.string.ga_shopIntro_action_screen), getString(R.string.ga_label_shop_intro));
    }

    public final void onResume() {
        super.onResume();
        // An empty adapter means no data yet or data cleared, so only then is a fresh load
        // started.
        if (this.adapter.getItemCount() == 0) {
            loadShopIntroduction();
        }
    }

    public final void onStart() {
        super.onStart();
        // Forces a rebind of the existing items each time the fragment becomes visible.
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public final void onDestroyView() {
        // Cleared before super so the adapter drops its items while the view still exists.
        adapter.clear();
        super.onDestroyView();
    }
}
