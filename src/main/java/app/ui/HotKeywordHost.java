/*
 * Shows keyword search results for one shop as a pull-to-refresh grid with filter, sort, tag and
 * layout-mode controls. onCreate builds a SearchQueryHelper from the arguments. onResume sends
 * whichever first loads (results, pay and shipping types, category tags) have not arrived, and
 * onPause drops pending requests held in subscriptions. The static helpers take the host as a
 * parameter: onFirstPageLoaded fills the adapter behind a count item and adopts the server's score
 * threshold, onNextPageLoaded appends, and showResultIfReady reveals the list once all three load
 * flags are set. Paging advances loadedCount by 40 per request, and list clicks arrive through
 * EventBus between onStart and onStop.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.salepage.SalePageShortBySearch;
import com.torlanix.data.model.search.SalePageBySearch;
import com.torlanix.data.model.search.SearchQueryHelper;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

import de.greenrobot.event.EventBus;

public class HotKeywordHost extends PullRefreshFragment implements VisibilityScrollListener.OnLoadMoreListener {

	/**
	 * Page size of every search request; loadPage sends it as the max count and advances
	 * loadedCount by it, so pages start at 0, 40, 80 and so on.
	 */
	private static final int RESEARCH_MAX_PAGE_COUNT = 40;

	/**
	 * Stores history mode off, category id -1, list mode s, order c and shop id 2255 in the
	 * arguments; onCreate reads these keys back.
	 */
	public static final HotKeywordHost newInstance(String searchWord, PageSource categoryType, int shopId) {

		HotKeywordHost fragment = new HotKeywordHost();
		Bundle bundle = new Bundle();
		bundle.putBoolean("com.torlanix.extra.historyMode", false);
		bundle.putString("com.torlanix.extra.searchWord", searchWord);
		bundle.putInt("com.torlanix.extra.categoryId", -1);
		bundle.putSerializable("com.torlanix.extra.categoryType", categoryType);
		bundle.putSerializable("com.torlanix.extra.listMode", ListMode.s);
		bundle.putSerializable("com.torlanix.extra.orderBy", SortType.c);
		bundle.putInt("com.torlanix.extra.shopId", 2255);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Pan mode moves the window instead of resizing it when the soft keyboard opens.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String searchWord = this.getArguments().getString("com.torlanix.extra.searchWord");
		int shopId = this.getArguments().getInt("com.torlanix.extra.shopId", 2255);

		this.listMode = (ListMode) this.getArguments().getSerializable("com.torlanix.extra.listMode");
		// A bundle without a list mode falls back to s, so onStart always has an ordinal to pick a
		// radio child with.
		if (this.listMode == null) {
			this.listMode = ListMode.s;
		}

		// Starts as a spacing decoration; changeLayoutMode swaps it and onFirstPageLoaded turns on
		// its header spacing.
		this.itemDecoration = new SpacingItemDecoration();

		// Every request in this class reads shop, keyword, order, paging, filters and score
		// threshold from this one helper.
		this.searchQuery = new SearchQueryHelper();
		this.searchQuery.setShopId(shopId);
		this.searchQuery.setKeyword(searchWord);
		this.searchQuery.setOrderBy(SortType.c);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hot_keyword, container, false);

		this.resultContainer = view.findViewById(R.id.list_result_container);
		// Stays invisible until showResultIfReady sees all three load flags set.
		this.resultContainer.setVisibility(View.INVISIBLE);
		this.emptyImage = (ImageView) view.findViewById(R.id.empty_view);
		emptyImage.setImageResource(R.drawable.slogan);
		this.resultLayout = (RelativeLayout) view.findViewById(R.id.fragment_wishlist_list_result);

		this.layoutModeGroup = (RadioBannerGroup) view.findViewById(R.id.layout_mode_radiobanner);
		this.layoutModeGroup.setRadioBannerOnClickListener(this.createLayoutModeListener());

		this.loadingBar = (ProgressBar) view.findViewById(R.id.progress_bar);

		this.recyclerView = (HeaderRecyclerView) view.findViewById(R.id.result_list);
		recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));

		this.resultAdapter = new SalePageCategoryAdapter();
		this.recyclerView.setAdapter(this.resultAdapter);

		this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		// 70 dp in pixels for the current density, e.g. 175 px at density 2.5; the refresh spinner
		// comes to rest that far from the top.
		float offsetToTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, AppContext.getAppResources().getDisplayMetrics());
        this.swipeRefreshLayout.setProgressViewOffset(false, 0, Math.round(offsetToTop));
		// Calls the parent directly, so the override below doesn't set the same offset a second
		// time.
		super.setupRefreshColors();

		this.tabBar = (LinearLayout) view.findViewById(R.id.tab_bar);
		this.recyclerView.setTabBar(this.tabBar);

		View browseDate = view.findViewById(R.id.fragment_wishlist_item_browse_date);
		// Browse dates are hidden on this screen.
		browseDate.setVisibility(View.GONE);

		this.tagSection = view.findViewById(R.id.d_tag_section);
		this.tagContainer = (FlowLayout) view.findViewById(R.id.d_tag_container);

		this.filterButton = (Button) view.findViewById(R.id.filter);
		this.sortButton = (Button) view.findViewById(R.id.sort);
		this.filterPanel = (SearchDropdownLayout) view.findViewById(R.id.list_filter_panel);
		this.orderPanel = (SearchDropdownLayout) view.findViewById(R.id.list_order_panel);

		ViewTreeObserver observer = this.tabBar.getViewTreeObserver();
		observer.addOnPreDrawListener(new OffsetOnPreDrawListener(this));

		this.filterButton.setOnClickListener(new RefreshClickListener(this));
		this.sortButton.setText(R.string.search_sort_bar_button_order);
		this.sortButton.setOnClickListener(new ToggleActionClickListener(this));

		// The filter panel gets the same searchQuery instance that the requests read, so submitted
		// filters apply to the next load.
		SearchFilterPanel searchFilterPanel = (SearchFilterPanel) this.filterPanel.contentView;
		searchFilterPanel.setSearchQueryHelper(
				this.searchQuery);
		searchFilterPanel.setSearchFilterSubmitListener(
				this.filterSubmitListener);

		SearchOrderView searchOrderView = (SearchOrderView) this.orderPanel.contentView;
		searchOrderView.setSearchOrderSubmitListener(
				this.orderSubmitListener);
		return view;
	}

	@Override
	public final void setupRefreshColors() {
        float offsetToTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, AppContext.getAppResources().getDisplayMetrics());
        this.swipeRefreshLayout.setProgressViewOffset(false, 0, Math.round(offsetToTop));
        super.setupRefreshColors();
    }

	@Override
	public void onStart() {
		super.onStart();

		if (this.listMode != null) {
			// Checks the radio child at listMode's ordinal, so the selected layout button matches
			// the current mode after a restart.
			this.layoutModeGroup.check(this.layoutModeGroup.getChildAt(listMode.ordinal()).getId());
		}

		// Registered only while started, so onEventMainThread sees list clicks only between
		// onStart and onStop; onStop unregisters to match.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		String title = "";
		if (this.searchQuery.hasKeyword()) {
			title = this.getString(R.string.page_title_hot_keyword_with_keyword)
					+ this.searchQuery.getKeyword();
		}
		// isAdded guards the title update while the fragment is detached.
		if (this.isAdded()) {
			ActionBarDelegate.setTitle(title, this.activity);
		}

		// The toolbar height in whole pixels is the distance HideOnScrollListener uses for the tab
		// bar.
		float offset = AppHelper.getDimenPixelSize(R.dimen.toolbar_height);
		HideOnScrollListener hideOnScrollListener = new HideOnScrollListener(this.tabBar, Math.round(offset));
		// This fragment is passed as the OnLoadMoreListener, which connects scrolling to loadMore.
		this.recyclerView.setOnScrollListener(
				new ForwardingScrollListener(new VisibilityScrollListener(this, hideOnScrollListener)));
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs the first loads that have not arrived yet: all of them on the first resume, and any
		// that a pause dropped; returning to the fragment reuses the loaded items.
		if (!this.hasResultLoaded) {

			this.loadingBar.setVisibility(View.VISIBLE);

			// The first request uses a 0.8 score threshold in research mode; onFirstPageLoaded
			// replaces the threshold with the server's value and turns research off.
			this.searchQuery.setScoreThreshold(0.8);
			this.searchQuery.setIsResearch(true);

			// Reset here so loadPage leaves loadedCount at 40, the start index of the first
			// loadMore.
			this.loadedCount = 0;
			this.loadPage(0, RESEARCH_MAX_PAGE_COUNT, false);
		}
		if (!this.hasPagesLoaded) {
			// Pay and shipping types are requested for shop 2255.
			this.subscriptions.add(TorlaNixApiClient.getShopPayTypeAndShippingTypeList(2255, "f")
					.subscribe(new ShopPayAndShippingSubscriber(this)));
		}
		if (!this.hasTagsLoaded) {
			// Category tags use the same keyword, price, pay, shipping and threshold values as the
			// result search, including the values just set above.
			this.subscriptions.add(TorlaNixApiClient.getShopCategoryListBySearch(
					searchQuery.getShopId(),
					searchQuery.getKeyword(), searchQuery.getMinPrice(),
					searchQuery.getMaxPrice(), searchQuery.getPayType(), searchQuery.getShippingType(),
					searchQuery.getScoreThreshold(), searchQuery.getIsResearch())
					.subscribe(new SearchCategoryObserver(this)));
		}

		// Redraws the items the adapter already holds, such as those kept across a pause.
		this.resultAdapter.notifyDataSetChanged();
	}

	private void loadPage(int startIndex, int maxCount, boolean isLoadMore) {
		// Without a keyword no request is sent, yet loadedCount still grows by 40.
		if (this.searchQuery.hasKeyword()) {
			this.searchQuery.setStartIndex(startIndex);
			// The page size is always RESEARCH_MAX_PAGE_COUNT; the maxCount argument doesn't reach
			// the query.
			this.searchQuery.setMaxCount(RESEARCH_MAX_PAGE_COUNT);

			// Added to subscriptions so onPause can drop it; isLoadMore is false from onResume and
			// onRefresh and true from loadMore.
			this.subscriptions.add(TorlaNixApiClient.getShopSalePageBySearch(
					searchQuery.getShopId(),
					searchQuery.getKeyword(), searchQuery.getOrderByString(), searchQuery.getStartIndex(),
					searchQuery.getMaxCount(), searchQuery.getDisplayScore(), searchQuery.getShopCategoryId(),
					searchQuery.getMinPrice(), searchQuery.getMaxPrice(), searchQuery.getPayType(),
					searchQuery.getShippingType(), searchQuery.getScoreThreshold(), searchQuery.getIsResearch()
			)
					.subscribe(new SearchResultSubscriber(this, isLoadMore)));
		}
		// Example: onResume requests start 0 and leaves 40; loadMore requests 40 and leaves 80;
		// onRefresh resets to 0 before loading.
		this.loadedCount += RESEARCH_MAX_PAGE_COUNT;
	}

	// Makes the result container visible once all three load flags are set.
	static void showResultIfReady(HotKeywordHost host) {
		if (host.hasTagsLoaded && host.hasResultLoaded && host.hasPagesLoaded) {
			host.resultContainer.setVisibility(View.VISIBLE);
		}
	}

	static void onFirstPageLoaded(HotKeywordHost host, ShopSalePageBySearch result) {
		// All later requests use the threshold this page came back with, and research stays off.
		host.searchQuery.setScoreThreshold(result.Data.CurrentScoreThreshold);
		host.searchQuery.setIsResearch(false);
		SalePageBySearch data = result.Data;
		ArrayList<SalePageShortBySearch> salePagesBySearch = data.SalePageList;
		host.resultLayout.setVisibility(View.VISIBLE);
		if (salePagesBySearch != null && !salePagesBySearch.isEmpty()) {
			host.swipeRefreshLayout.setVisibility(View.VISIBLE);
			ArrayList<SalePageShort> salePages = toSalePageShortList(salePagesBySearch);
			// first item carries the total result count
			SalePageCategoryAdapter.CountSalePageShort countItem = new SalePageCategoryAdapter.CountSalePageShort();
			countItem.count = result.Data.TotalSize;
			salePages.add(0, countItem);
			// Header mode is turned on for the recycler and, only if it is a
			// SpacingItemDecoration, for the decoration; a DividerItemDecoration is left as it is.
			host.recyclerView.setHasHeaderPicture(true);
			if (host.itemDecoration instanceof SpacingItemDecoration) {
				((SpacingItemDecoration) host.itemDecoration).setHasHeader(true);
			}
			// addAll appends, so these items follow anything already in the adapter.
			host.resultAdapter.addAll(salePages);
			host.resultAdapter.notifyDataSetChanged();
		} else {
			CharSequence text;
			// An empty page with items already listed means no more results. With an empty
			// adapter, 12 hot keywords for shop 2255 are requested and the empty image replaces
			// the list.
			if (host.resultAdapter.getItemCount() > 0) {
				text = host.getText(R.string.search_no_more_result);
			} else {
				host.subscriptions.add(TorlaNixApiClient.getShopHotKeywordList(2255, 12)
						.subscribe(new HotKeywordCallback(host)));
				host.emptyImage.setVisibility(View.VISIBLE);
				host.swipeRefreshLayout.setVisibility(View.GONE);
				text = host.getText(R.string.search_no_result);
			}
			AppHelper.showShortToast(host.getActivity(), text);
		}
		// Re-checks the layout radio button from listMode after the data arrives.
		host.layoutModeGroup.check(host.layoutModeGroup.getChildAt(host.listMode.ordinal()).getId());
		// The server's price range reaches the filter panel only once, from the first response
		// that has one; later ranges are ignored.
		if (!host.priceRangeApplied && data.PriceRange != null) {
			host.priceRangeApplied = true;
			((SearchFilterPanel) host.filterPanel.contentView).setPriceRange(data.PriceRange);
		}
	}

	static void changeLayoutMode(HotKeywordHost host, int index) {
		// The old decoration is removed first so decorations don't pile up across mode changes.
		host.recyclerView.removeItemDecoration(host.itemDecoration);
		host.recyclerView.invalidateItemDecorations();
		// Index 0 gives no spacing, one per row, view type 0, mode b. Index 1 gives 8 dp spacing
		// (20 px at density 2.5), two per row, view type 1, mode s. Any other index gives a
		// divider, one per row, view type 2, mode l.
		if (index == 0) {
			host.itemDecoration = new SpacingItemDecoration();
			((SpacingItemDecoration) host.itemDecoration).setSpanCount(index);
			((SpacingItemDecoration) host.itemDecoration).setSpacing(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, AppContext.getAppResources().getDisplayMetrics())));
			((SpacingItemDecoration) host.itemDecoration).setHasHeader(true);
			host.recyclerView.addItemDecoration(host.itemDecoration);
			host.recyclerView.setViewSpan(1);
			host.resultAdapter.setDefaultViewType(0);
			// onStart and onFirstPageLoaded use this mode's ordinal to re-check the radio child.
			host.listMode = ListMode.b;
		} else if (index == 1) {
			host.itemDecoration = new SpacingItemDecoration();
			((SpacingItemDecoration) host.itemDecoration).setSpanCount(index);
			((SpacingItemDecoration) host.itemDecoration).setSpacing(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, AppContext.getAppResources().getDisplayMetrics())));
			((SpacingItemDecoration) host.itemDecoration).setHasHeader(true);
			host.recyclerView.addItemDecoration(host.itemDecoration);
			host.recyclerView.setViewSpan(2);
			host.resultAdapter.setDefaultViewType(1);
			host.listMode = ListMode.s;
		} else {
			host.itemDecoration = new DividerItemDecoration(host.getActivity());
			host.recyclerView.addItemDecoration(host.itemDecoration);
			host.recyclerView.setViewSpan(1);
			host.resultAdapter.setDefaultViewType(2);
			host.listMode = ListMode.l;
		}
		// Every row is bound again under the new default view type.
		host.resultAdapter.notifyDataSetChanged();
	}

	static void showTags(HotKeywordHost host, ArrayList<String> tags) {
		// Clearing first makes each call replace the tags rather than add to them.
		host.tagContainer.removeAllViews();
		// An empty list hides the whole tag section.
		if (tags.isEmpty()) {
			host.tagSection.setVisibility(View.GONE);
			return;
		}
		host.tagSection.setVisibility(View.VISIBLE);
		// One layout-params instance is shared by all tag views.
		FlowLayout.FlowLayoutParams layoutParams = new FlowLayout.FlowLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int textColor = Color.parseColor("#666666");
		for (String tag : tags) {
			TextView tagView = new TextView(host.getContext());
			tagView.setText(tag);
			tagView.setLayoutParams(layoutParams);
			tagView.setBackgroundResource(R.drawable.bg_tag);
			tagView.setTextColor(textColor);
			tagView.setTextSize(13.0F);
			// All tags share one click listener, which receives the tapped view.
			tagView.setOnClickListener(host.tagClickListener);
			tagView.setSingleLine();
			// Long tags stay on one line and are cut with an ellipsis at the end.
			tagView.setEllipsize(TextUtils.TruncateAt.END);
			host.tagContainer.addView(tagView);
		}
	}

	static void onNextPageLoaded(HotKeywordHost host, ShopSalePageBySearch result) {
		ArrayList<SalePageShortBySearch> salePagesBySearch = result.Data.SalePageList;
		// A non-empty page is converted and appended after the existing items, with no count item.
		if (salePagesBySearch != null && !salePagesBySearch.isEmpty()) {
			ArrayList<SalePageShort> salePages = toSalePageShortList(salePagesBySearch);
			host.resultAdapter.addAll(salePages);
			host.resultAdapter.notifyDataSetChanged();
			return;
		}
		// An empty page shows the no-more toast only when something is already listed; otherwise
		// nothing happens.
		if (host.resultAdapter.getItemCount() > 0) {
			CharSequence text = host.getText(R.string.search_no_more_result);
			AppHelper.showShortToast(host.getActivity(), text);
		}
	}

	static void closePanels(HotKeywordHost host, int index) {
		// Both panels are dismissed, each with its own DeferredActionCallback carrying the same
		// index.
		host.filterPanel.dismiss(new DeferredActionCallback(host, index));
		host.orderPanel.dismiss(new DeferredActionCallback(host, index));
	}

	/**
	 * onResume reads these flags to decide which first requests to send, and showResultIfReady
	 * reads them to reveal the list.
	 */
	boolean hasResultLoaded = false;
	boolean hasPagesLoaded = false;
	boolean hasTagsLoaded = false;
	boolean hasFirstPageLoaded = false;

	/**
	 * Start index of the next page; grows by 40 per loadPage call and is reset to 0 before a fresh
	 * load.
	 */
	private int loadedCount;

	/**
	 * Holds all requests sent here, so a single clear drops every pending one.
	 */
	CompositeSubscription subscriptions = new CompositeSubscription();
	/**
	 * Current layout mode; its ordinal selects the radio child to check.
	 */
	ListMode listMode;
	/**
	 * Kept so changeLayoutMode can remove it before adding the next decoration.
	 */
	RecyclerView.ItemDecoration itemDecoration;

	SearchQueryHelper searchQuery;
	/**
	 * Set once the first price range has been given to the filter panel.
	 */
	boolean priceRangeApplied = false;

	// for binding layout_category_tab to the view (to scroll hide)
	LinearLayout tabBar;
	RadioBannerGroup layoutModeGroup;

	RelativeLayout resultLayout;

	ProgressBar loadingBar;

	// for search result view
	View resultContainer;
	HeaderRecyclerView recyclerView;
	SalePageCategoryAdapter resultAdapter;
	ImageView emptyImage;

	// for sorting and filter
	View tagSection;
	FlowLayout tagContainer;
	Button filterButton;
	Button sortButton;

	SearchDropdownLayout filterPanel;
	SearchDropdownLayout orderPanel;

	// for filter options submit
	private DrawableRefresher filterSubmitListener = new DrawableRefresher(this);

	/**
	 * Given to the sort panel's view in onCreateView.
	 */
	private SearchOrderSubmitListener orderSubmitListener = new SearchOrderSubmitListener(this);

	/**
	 * Shared by every tag view made in showTags.
	 */
	TextViewCopyClickListener tagClickListener = new TextViewCopyClickListener(this);

	private RadioBannerGroup.OnRadioBannerClickListener createLayoutModeListener() {

		return new DeepLinkParser(this);
	}

	/**
	 * Copies each search item field by field into a new SalePageShort, keeping order; Id becomes
	 * SalePageId. An empty input gives an empty list.
	 */
	static ArrayList<SalePageShort> toSalePageShortList(ArrayList<SalePageShortBySearch> salePageShortsBySearch) {
		ArrayList<SalePageShort> salePageShorts = new ArrayList<>();
		for (SalePageShortBySearch salePageShortBySearch : salePageShortsBySearch) {
			SalePageShort salePageShort = new SalePageShort();
			salePageShort.ShopId = salePageShortBySearch.ShopId;
			salePageShort.SalePageId = salePageShortBySearch.Id;
			salePageShort.Title = salePageShortBySearch.Title;
			salePageShort.SubTitle = salePageShortBySearch.SubTitle;
			salePageShort.Price = salePageShortBySearch.Price;
			salePageShort.IsFav = salePageShortBySearch.IsFav;
			salePageShort.SellingStartDateTime = salePageShortBySearch.SellingStartDateTime;
			salePageShort.Sort = salePageShortBySearch.Sort;
			salePageShort.PV = salePageShortBySearch.PV;
			salePageShort.PicUrl = salePageShortBySearch.PicUrl;
			salePageShort.PicList = salePageShortBySearch.PicList;
			salePageShort.SuggestPrice = salePageShortBySearch.SuggestPrice;
			salePageShort.ImageCount = salePageShortBySearch.ImageCount;
			salePageShort.IsFreeFee = salePageShortBySearch.IsFreeFee;
			salePageShort.IsHasStoreDelivery = salePageShortBySearch.IsHasStoreDelivery;
			salePageShort.IsHasLowTemperature = salePageShortBySearch.IsHasLowTemperature;
			salePageShort.IsHasPromotion = salePageShortBySearch.IsHasPromotion;
			salePageShort.IsInstallment = salePageShortBySearch.IsInstallment;
			salePageShort.IsZeroInstallmentRate = salePageShortBySearch.IsZeroInstallmentRate;
			salePageShort.WebSiteDefSet = salePageShortBySearch.WebSiteDefSet;
			salePageShort.Tags = salePageShortBySearch.Tags;

			salePageShorts.add(salePageShort);
		}

		return salePageShorts;
	}

	public void onEventMainThread(SalePageListClickEvent event) {

		SalePageShort salePage = event.getSalePageShort();

		// Items at index 0 to 3 are reported as list views and later ones as grid views; e.g.
		// index 4 sends the grid event.
		if (event.getIndex() < 4) {
			Analytics.sendEvent(getString(R.string.ecommerce_cat_onebyone_view_list), getString(R.string.ecommerce_categorylist),
					getString(R.string.ecommerce_onebyone_view));
		} else {
			Analytics.sendEvent(getString(R.string.ecommerce_cat_onebyone_view_list), getString(R.string.ecommerce_categorygrid),
					getString(R.string.ecommerce_lsitgrid));
		}

		// Opens the item with its sale page id, -1, PageSource.Shop and the search keyword,
		// sliding in from the right.
		Bundle args = ProductPlusAdapter.createArguments(salePage.SalePageId, -1, PageSource.Shop, searchQuery.getKeyword());
		ActivityNavigator navigator = new ActivityNavigator();
		navigator.enterAnim = R.anim.slide_in_from_right;
		navigator.exitAnim = R.anim.slide_out_complete;
		navigator.setActivityClass(ProductPlusAdapter.class);
		navigator.setExtras(args);
		navigator.navigate(getActivity());
	}

	@Override
	public void onRefresh() {
		// Refresh hides the empty image and tags, clears the list and reloads from index 0; the
		// query keeps its current score threshold and research flag.
		this.emptyImage.setVisibility(View.GONE);
		this.tagSection.setVisibility(View.GONE);
		this.loadedCount = 0;

		this.resultAdapter.clear();
		this.resultAdapter.notifyDataSetChanged();

		this.loadPage(0, RESEARCH_MAX_PAGE_COUNT, false);

	}

	@Override
	public final void loadMore() {
		// The next page starts where the last request ended, e.g. at 40 after the first load.
		this.loadPage(this.loadedCount, RESEARCH_MAX_PAGE_COUNT, true);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pending requests are dropped on pause; onResume sends again those first loads that have
		// not arrived.
		this.subscriptions.clear();
	}

	@Override
	public final MenuHelper createToolbarMenu(Menu menu) {
		return new ActionMenuWrapper(menu);
	}
}
