/*
 * Shows a paged list of sale pages for one shop category, with a sort dropdown, a card/grid/list
 * switch, a promotion banner and a header that moves with scrolling. Creation arguments supply the
 * category id, type, list mode and sort order. onResume starts the first load when nothing is
 * loaded; loadMore, onRefresh and changeOrderBy page or reset through loadSalePages, which
 * advances offset by 40 per request. Static helpers take the fragment as an argument to bind a
 * SalePageList, prepend a header picture or change the sort order, sharing offset, totalCount,
 * adapter.salePages and itemDecoration with RadioBannerClickListener. EventBus is registered from
 * onStart to onStop, so item clicks, head clicks, promotion toggles and category-tree events are
 * only handled while the fragment is started.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.CategoryTreeEvent;
import com.torlanix.event.SalePageHeadClickEvent;
import com.torlanix.event.SalePageToggleEvent;
import com.torlanix.event.ShowCategoryTreeEvent;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * loadMore is the OnLoadMoreListener callback; the fragment passes itself to the
 * VisibilityScrollListener built in onActivityCreated.
 */
public class SalePageListFragment extends SwipeRefreshBaseFragment implements VisibilityScrollListener.OnLoadMoreListener {

    ProgressBar progressBar;
    ImageView emptyImage;
    private Button orderByButton;
    SearchDropdownLayout searchOrderView;
    HeaderRecyclerView recyclerView;

    SalePageCategoryAdapter adapter;

    /**
     * 判斷Handle是否要設為隱藏
     */
    ExpandableSection presenter;
    PromotionBanner promotionBanner;
    /**
     * Set by the first SalePageToggleEvent so later toggles are ignored; onDestroyView clears it
     * so a recreated view acts on its next toggle.
     */
    private boolean isPromotionHandled = false;

    LinearLayout headerLayout;

    /**
     * -1 marks the value as not yet measured; updateSearchOrderOffset only moves the dropdown once
     * both have been set.
     */
    int headerPosition = -1;
    int headerOffset = -1;
    RelativeLayout contentLayout;
    RelativeLayout toolbarLayout;
    TextView categoryName;

    private GoogleAnalyticsTracker categoryCache;
    RecyclerView.ItemDecoration itemDecoration;
    RadioBannerGroup radioBanner;
    /**
     * Built in onActivityCreated; RadioBannerClickListener reads its scroll range for decoration
     * offsets, so a list-mode switch needs this set first.
     */
    ScrollHideBase loadMoreController;

    private boolean isHeaderShown;

    /**
     * Offset of the next page to request; loadSalePages raises it by 40 as soon as a request is
     * subscribed, before any response.
     */
    int offset = 0;
    /**
     * Server-reported item count from bindSalePageList; loadMore clamps offset to it.
     */
    int totalCount = 0;
    int categoryId;

    SortType orderBy = SortType.c;
    /**
     * Null until given by argument, by a radio pick, or by the server's listmode in the first
     * bound result.
     */
    ListMode listMode;

    private PageSource categoryType = PageSource.Shop;

    /**
     * Filled in onCreate, falling back to 2255 when the argument is absent, which newInstance
     * never sets.
     */
    private int shopId;

    /**
     * 判斷促銷區塊有無顯示
     */
    private boolean hasOptionsMenu = false;

    /**
     * 判斷是否需要傳送 GA Event
     */
    boolean gaTracked = false;

    /**
     * Handed to the SearchOrderView in onCreateView to receive the user's sort choice.
     */
    private QueryStringEncoder searchOrderSubmitListener = new QueryStringEncoder(this);

    /**
     * Stored in onAttach; the category-tree dialog is built on it.
     */
    Activity attachedActivity;

    /**
     * The dropdown sits below the header, at headerPosition + headerOffset; for example 120 and 56
     * place it at 176.
     */
    static void updateSearchOrderOffset(SalePageListFragment fragment) {
        if (fragment.headerPosition != -1 && fragment.headerOffset != -1) {
            fragment.searchOrderView.setOffset(fragment.headerPosition + fragment.headerOffset);
        }
    }

    static Context getAttachedActivity(SalePageListFragment fragment) {
        return fragment.attachedActivity;
    }

    /**
     * Only the first element is used, cast to LayoutTemplateData, and inserted as a head item at
     * index 0, so each call prepends one more head. An empty or null list changes nothing.
     */
    static void addHeaderPictures(SalePageListFragment fragment, ArrayList list) {
        if (list != null && list.size() > 0) {
            fragment.recyclerView.setHasHeaderPicture(true);
            // Turning on edge spacing here mirrors the hasHeaderPicture check
            // RadioBannerClickListener makes when it builds a new spacing decoration.
            if (fragment.itemDecoration instanceof SpacingItemDecoration) {
                ((SpacingItemDecoration) fragment.itemDecoration).includeEdge = true;
            }
            SalePageCategoryAdapter adapter = fragment.adapter;
            LayoutTemplateData data = (LayoutTemplateData) list.get(0);
            SalePageCategoryAdapter.HeadSalePageShort head = new SalePageCategoryAdapter.HeadSalePageShort();
            head.PicUrl = AppHelper.toProductionUrl(data.PicturePath.FullUrl);
            head.layoutTemplate = data;
            adapter.salePages.add(0, head);
            adapter.notifyDataSetChanged();
        }
    }

    static void stopRefreshing(SalePageListFragment fragment) {
        fragment.layout.setRefreshing(false);
    }

    /**
     * The boolean argument is not read: gaTracked is always set to false and false is returned.
     */
    static boolean resetGaTracked(SalePageListFragment fragment, boolean tracked) {
        fragment.gaTracked = false;
        return false;
    }

    /**
     * Any in-flight load is cancelled and the refresh spinner stopped before the list is cleared,
     * so stale results from the old sort order are not appended to the new one.
     */
    static void changeOrderBy(SalePageListFragment fragment, SortType orderBy) {
        if (fragment.layout.isRefreshing()) {
            stopRefreshing(fragment);
        }
        fragment.clearSubscriptions();
        fragment.orderBy = orderBy;
        // Offset goes back to 0 for the request below, and loadSalePages then leaves it at 40.
        fragment.offset = 0;
        fragment.totalCount = 0;
        SalePageCategoryAdapter adapter = fragment.adapter;
        adapter.salePages.clear();
        adapter.notifyDataSetChanged();
        fragment.loadCategoryAd();
        fragment.loadSalePages(0, 40, false);
    }

    /**
     * Results with a null list or count 0 only show the empty image. Otherwise the title, total
     * count, promotion flags and banner are set and any page items are appended.
     */
    static void bindSalePageList(SalePageListFragment fragment, SalePageList list) {
        if (list != null && list.count > 0) {
            fragment.categoryName.setText(list.name);
            fragment.totalCount = list.count;
            // A "Hide" status shows the empty image without revealing the content layout, although
            // items and promotions are still bound below.
            if (list.statusdef != null && list.statusdef.equals("Hide")) {
                fragment.emptyImage.setVisibility(View.VISIBLE);
            } else {
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.emptyImage.setVisibility(View.GONE);
            }
            ArrayList<Promotion> promotions = new ArrayList<>();
            promotions.addAll(list.promotionDetailList);
            // The two flags come from separate checks: hasPromotionOfType for total-price or
            // total-quantity conditions, hasFreeGiftPromotion for total-price free gifts.
            fragment.presenter.hasDiscountPromotion = hasPromotionOfType(promotions);
            fragment.presenter.hasFreeGiftPromotion = hasFreeGiftPromotion(promotions);
            // This fragment's own SalePageToggleEvent handler receives the event while registered,
            // and acts only on the first one per view.
            EventBus.getDefault().post(new SalePageToggleEvent(promotions));
            if (list.data != null && list.data.size() > 0) {
                SalePageCategoryAdapter adapter = fragment.adapter;
                ArrayList<SalePageShort> data = list.data;
                adapter.salePages.addAll(data);
                adapter.notifyDataSetChanged();
            }
            // The server's listmode applies only when no mode was chosen yet. The radio child at
            // the mode's ordinal is checked, so the child order must match the ListMode order.
            if (fragment.listMode == null && list.listmode != null && !list.listmode.isEmpty()) {
                fragment.listMode = ListMode.fromCode(list.listmode);
                fragment.radioBanner.check(fragment.radioBanner.getChildAt(fragment.listMode.ordinal()).getId());
            }
            fragment.promotionBanner.setPromotions(promotions);
            return;
        }
        fragment.emptyImage.setVisibility(View.VISIBLE);
    }

    /**
     * historyMode is always false here. A null listType lets the first server result choose the
     * mode; shopId is not put, so onCreate uses 2255.
     */
    public static final SalePageListFragment newInstance(
            int categoryId, PageSource categoryType, ListMode listType, SortType orderBy) {
        final SalePageListFragment f = new SalePageListFragment();

        final Bundle args = new Bundle();
        args.putBoolean("com.torlanix.extra.historyMode", false);
        args.putInt("com.torlanix.extra.categoryId", categoryId);
        args.putSerializable("com.torlanix.extra.categoryType", categoryType);
        args.putSerializable("com.torlanix.extra.listMode", listType);
        args.putSerializable("com.torlanix.extra.orderBy", orderBy);
        f.setArguments(args);

        return f;
    }

    public static final SalePageListFragment newInstance(int categoryId, PageSource categoryType) {
        // Convenience form with no preset list mode and the default sort SortType.c.
        return newInstance(categoryId, categoryType, null, SortType.c);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachedActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are assumed present, as newInstance always sets them; getArguments returning
        // null would fail here.
        categoryType = (PageSource) getArguments().getSerializable("com.torlanix.extra.categoryType");
        categoryId = getArguments().getInt("com.torlanix.extra.categoryId");
        AppConfig config = AppConfig.getInstance();
        FragmentActivity fragmentActivity = getActivity();
        String message = getString(R.string.category_id_toast) + categoryId;
        // In debug mode a dialog shows the category id, for example the toast text followed by 15.
        if (config.debugMode) {
            AppHelper.showInfoDialog(fragmentActivity, message, "", true, null);
        }
        shopId = getArguments().getInt("com.torlanix.extra.shopId", 2255);
        listMode = (ListMode) getArguments().getSerializable("com.torlanix.extra.listMode");

        categoryCache = new GoogleAnalyticsTracker();
        presenter = new ExpandableSection();
        // This decoration is not attached to the list yet. It only lets addHeaderPictures set
        // includeEdge on it until a radio pick replaces it.
        itemDecoration = new SpacingItemDecoration();

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup viewGroup, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_salepage_list_dropdown_searchbox,
                viewGroup, false);

        emptyImage = (ImageView) root.findViewById(R.id.fragment_sale_page_list_dropdown_empty);
        emptyImage.setImageResource(R.drawable.ic_general_empty_noproduct);

        contentLayout = (RelativeLayout) root.findViewById(R.id.content);
        radioBanner = (RadioBannerGroup) root.findViewById(R.id.layout_radio_banner);
        radioBanner.setRadioBannerOnClickListener(new RadioBannerClickListener(this));

        progressBar = (ProgressBar) root.findViewById(R.id.fragment_sale_page_list_dropdown_progressBar);

        recyclerView = (HeaderRecyclerView) root.findViewById(R.id.salePageList);
        // Grid with 2 spans by default; radio picks change the span through setViewSpan.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new SalePageCategoryAdapter();
        recyclerView.setAdapter(adapter);
        layout = (SwipeRefreshLayout) root.findViewById(R.id.refresh);
        // The refresh spinner starts 70dp down. The base setup is called directly because this
        // class's setupRefreshLayout override would apply the same offset again.
        layout.setProgressViewOffset(false, 0,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, AppContext.getAppResources().getDisplayMetrics())));
        super.setupRefreshLayout();

        headerLayout = (LinearLayout) root.findViewById(R.id.wrapperBanner);
        promotionBanner = (PromotionBanner) root.findViewById(R.id.fragment_sale_page_list_tw_panel_promotion_icon);
        presenter.panelView = root.findViewById(R.id.content);
        presenter.promotionBanner = promotionBanner;
        presenter.handle = (HandleLayout) root.findViewById(R.id.tw_panel_handle_layout);
        // Touches on the handle go to the presenter through DismissOnTouchListener.
        presenter.handle.setOnTouchListener(new DismissOnTouchListener(presenter));

        //Tool bar
        categoryName = (TextView) root.findViewById(R.id.category_bar_title);
        AppContext.getAppResources();
        categoryName.setTextColor(-13421773);
        toolbarLayout = (RelativeLayout) root.findViewById(R.id.toolbarLayout);
        AppContext.getAppResources();
        toolbarLayout.setBackgroundColor(-1509911);
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.setColors(categoryName, -13421773, -13421773);
        AppContext.getAppResources();
        ViewUtils.setBackgroundColor(toolbarLayout, -1509911);
        toolbarLayout.setOnClickListener(new ActivityClickListener(this));
        root.findViewById(R.id.ts_category_bar).setVisibility(View.GONE);
        //Tool bar

        //order by
        orderByButton = (Button) root.findViewById(R.id.button_sale_page_list_order_by);
        searchOrderView = (SearchDropdownLayout) root.findViewById(R.id.ll_sale_page_list_search_order);

        // Pre-draw listeners on the header and toolbar receive this fragment, so they run once
        // those views are being drawn.
        headerLayout.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this));
        toolbarLayout.getViewTreeObserver().addOnPreDrawListener(new MeasureHeightListener(this));

        // A sort from the arguments replaces the default and sets the button label, sending an
        // analytics event. Without one, the correlation label matches the default SortType.c.
        SortType orderBy = (SortType) getArguments().getSerializable("com.torlanix.extra.orderBy");
        if (orderBy != null) {
            this.orderBy = orderBy;
            updateOrderBy(orderBy);
        } else {
            orderByButton.setText(R.string.salepage_list_order_by_correlation);
        }
        orderByButton.setOnClickListener(new ReloadOnClickListener(this));

        ((SearchOrderView) searchOrderView.contentView).setOrderByOptionText(
                getResources().getStringArray(R.array.order_by_entries), this.orderBy);
        ((SearchOrderView) searchOrderView.contentView).setSearchOrderSubmitListener(searchOrderSubmitListener);
        //order by

        return root;
    }

    /**
     * Each of the four known sort types sets its button label and logs its analytics label, for
     * example SortType.h uses label_1 and SortType.n uses label_4. Any other value leaves the
     * button unchanged.
     */
    final void updateOrderBy(SortType orderBy) {
        if (orderBy == SortType.c) {
            orderByButton.setText(R.string.salepage_list_order_by_correlation);
            Analytics.sendEvent(getString(R.string.appinfo_gaevent_category_activity),
                    getString(R.string.appinfo_gaevent_order_by_category),
                    getString(R.string.category_order_by_label_0));

        } else if (orderBy == SortType.n) {
            orderByButton.setText(R.string.salepage_list_order_by_newest);
            Analytics.sendEvent(getString(R.string.appinfo_gaevent_category_activity),
                    getString(R.string.appinfo_gaevent_order_by_category),
                    getString(R.string.category_order_by_label_4));

        } else if (orderBy == SortType.h) {
            orderByButton.setText(R.string.salepage_list_order_by_price_high_to_low);
            Analytics.sendEvent(getString(R.string.appinfo_gaevent_category_activity),
                    getString(R.string.appinfo_gaevent_order_by_category),
                    getString(R.string.category_order_by_label_1));

        } else if (orderBy == SortType.l) {
            orderByButton.setText(R.string.salepage_list_order_by_price_low_to_high);
            Analytics.sendEvent(getString(R.string.appinfo_gaevent_category_activity),
                    getString(R.string.appinfo_gaevent_order_by_category),
                    getString(R.string.category_order_by_label_2));
        }
    }

    @Override
    public final void setupRefreshLayout() {
        layout.setProgressViewOffset(false, 0,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, AppContext.getAppResources().getDisplayMetrics())));
        super.setupRefreshLayout();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Restores the radio selection by picking the child whose index equals the list mode's
        // ordinal.
        if (listMode != null) radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());

        getParentFragment();

        // Registration here is paired with the unregister in onStop, so onEventMainThread handlers
        // run only while started.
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

        final int HEADER_MIN_HEIGHT = AppHelper.getDimenPixelSize(R.dimen.pixel_maximum);
        final int HANDLE_HEIGHT = AppHelper.getDimenPixelSize(R.dimen.pixel_ultra);
        // Standalone (no parent fragment): the header is shown, a custom action bar nav view is
        // installed and the toolbar slides with scrolling. Embedded: the toolbar is hidden and
        // only the header hides on scroll.
        if (getParentFragment() == null) {
            isHeaderShown = true;

            // shopId falls back to 2255, so the options menu is enabled unless the argument is
            // explicitly 0.
            if (shopId != 0) {
                setHasOptionsMenu(true);
            }

            ExpandableSection section = presenter;
            AppContext.getAppResources();
            View nav = section
                    .inflateView(R.layout.component_actionbar_nav_btn_view, R.id.action_bar_custom_layout);
            // hasOptionsMenu is only true if a SalePageToggleEvent already made the section
            // visible; otherwise the section starts hidden.
            if (hasOptionsMenu) {
                presenter.sectionView.setVisibility(View.VISIBLE);
                presenter.setSectionVisibility(View.VISIBLE);

            } else {
                presenter.sectionView.setVisibility(View.GONE);
                presenter.setSectionVisibility(View.GONE);
            }

            TextView tx = (TextView) nav.findViewById(R.id.backbutton_layout_category_view);
            AppContext.getAppResources();
            tx.setTextColor(-1);
            tx.setText("商品分類");
            // The custom view is set only while the fragment is added.
            if (isAdded()) {
                ActionBarDelegate.setCustomView(nav, activity);
            }

            gaTracked = true;

            loadMoreController = new SlidingHeaderScrollListener(
                    toolbarLayout, HEADER_MIN_HEIGHT,
                    headerLayout, HANDLE_HEIGHT);
        } else {
            // remove toolbar layout
            toolbarLayout.setVisibility(View.GONE);
            loadMoreController = new HideOnScrollListener(headerLayout, HANDLE_HEIGHT);
        }

        // The toolbar gets the higher elevation so it draws above the header when they overlap.
        ViewCompat.setElevation(toolbarLayout, 5f);
        ViewCompat.setElevation(headerLayout, 1f);

        // The load-more listener also drives the header controller, so it must be created after
        // loadMoreController.
        recyclerView.setOnScrollListener(new ForwardingScrollListener(
                new VisibilityScrollListener(this,loadMoreController)
        ));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A first load happens only when the adapter is empty and no request has advanced offset.
        // A resume while the first page is still loading sees offset 40 and does not request it
        // again.
        if (adapter.getItemCount() == 0 && offset <= 0) {
            progressBar.setVisibility(View.VISIBLE);
            loadCategoryAd();
            loadSalePages(0, 40, false);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Skipped for ids of 0 or below. The layout key appends the id, so category 15 asks for
     * "SpCatAd_ShopCategory_15" from shop 2255.
     */
    final void loadCategoryAd() {
        if (categoryId > 0) {
            addSubscription(TorlaNixApiClient.getLayoutTemplateData(2255, "SpCatAd_ShopCategory_" + categoryId)
                    .subscribe(new CartListSubscriber(this)));
        }
    }
    /**
     * The page size sent is always 40, and isRefresh is passed to the subscriber. Offset moves on
     * at once, so after a first load at 0 the next loadMore asks for 40.
     */
    final void loadSalePages(int offset, int limit, boolean isRefresh) {
        addSubscription(TorlaNixApiClient.getSalePageListByShopCategory(
                categoryId, 40, orderBy.sortValue, offset).subscribe(new SalePageListSubscriber2(this, isRefresh)));
        this.offset += 40;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves whether the GA event was handled, so a recreated fragment does not handle it
        // again.
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("com.torlanix.salepagelistfragment.ga", gaTracked);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            gaTracked = savedInstanceState.getBoolean("com.torlanix.salepagelistfragment.ga");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter lives in the fragment beyond its views, so its view references are dropped
        // here. Resetting isPromotionHandled lets the next view apply the promotion toggle again.
        if (presenter != null) {
            presenter.promotionBanner = null;
            presenter.handle = null;
            presenter.panel = null;
            presenter.panelView = null;
            presenter.sectionView = null;
            presenter.emptyView = null;
            presenter.headerView = null;
            presenter.footerView = null;

            isPromotionHandled = false;
        }

        super.onDestroyView();
    }

    public void onEventMainThread(SalePageListClickEvent event) {
        SalePageShort item = event.getSalePageShort();

        FragmentActivity activity = getActivity();
        // Opens ProductPlusAdapter with the item's SalePageId, this category and source Shop,
        // using the two slide animations.
        Bundle args = ProductPlusAdapter.createArguments(item.SalePageId, categoryId, PageSource.Shop, null);
        ActivityNavigator launcher = new ActivityNavigator();
        launcher.exitAnim = R.animator.pull_in_from_left;
        launcher.enterAnim = R.animator.push_out_to_right;
        launcher.activityClass = ProductPlusAdapter.class;
        launcher.extras = args;
        launcher.navigate(activity);
    }

    public void onEventMainThread(SalePageHeadClickEvent event) {
        // The navigator is built from the head's layout data for shop 2255, and may be null, in
        // which case nothing happens.
        Navigator navigator = RequestFactory.getAppComponent(getActivity()).createFromLayout(event.getLayoutTemplateData(), 2255);
        if (navigator != null) {
            navigator.navigate(getActivity());
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh drops all items and both counters, then reloads the category ad and
        // the first page with isRefresh true.
        Analytics.sendEvent(getString(R.string.appinfo_gaevent_category_activity),
                getString(R.string.appinfo_gaevent_action_quick_return), getString(R.string.category_refresh_label));
        offset = 0;
        totalCount = 0;
        adapter.salePages.clear();
        adapter.notifyDataSetChanged();
        loadCategoryAd();
        loadSalePages(0, 40, true);
    }

    // 滑到底部自動載入
    @Override
    public final void loadMore() {
        // Offset is clamped to the server total before paging. For example, offset 120 with
        // totalCount 95 requests from 95, after which offset becomes 135.
        if (offset > totalCount) offset = totalCount;
        loadSalePages(offset, 40, false);
    }

    public void onEventMainThread(SalePageToggleEvent event) {
        // Only the first event per view is acted on. If sectionView is still null, the event is
        // used up and neither visibility nor hasOptionsMenu changes.
        if (!isPromotionHandled) {
            isPromotionHandled = true;

            if (event.getShouldSalePageToggleVisible()) {
                if (presenter.sectionView != null) {
                    presenter.setSharedFlag(categoryCache);
                    presenter.sectionView.setVisibility(View.VISIBLE);
                    presenter.setSectionVisibility(View.VISIBLE);

                    hasOptionsMenu = true;
                }
            } else {
                if (presenter.sectionView != null) {
                    presenter.sectionView.setVisibility(View.GONE);
                    presenter.setSectionVisibility(View.GONE);

                    hasOptionsMenu = false;
                }
            }
        }
    }

    public void onEventMainThread(ShowCategoryTreeEvent event) {
        // 開啟分類列表
        ExpandableListDialog expandableListDialog = new ExpandableListDialog(attachedActivity, categoryId);
        expandableListDialog.show();
    }

    public void onEventMainThread(CategoryTreeEvent event) {
        // Events without a category id key are ignored. Otherwise the chosen category's list route
        // is opened and the dialog is closed.
        if (event.getMap().containsKey("com.torlanix.categorytree.category_id")) {
            int categoryId = (Integer) event.getMap().get("com.torlanix.categorytree.category_id");
            FragmentActivity activity = getActivity();
            NavigationHelper.buildCategoryListRoute(categoryId, null).navigate(activity);
            ExpandableListDialog.dismiss();
        }
    }

    /**
     * True as soon as one promotion has condition "TotalPrice" with discount "FreeGift". An empty
     * list gives false.
     */
    static boolean hasFreeGiftPromotion(ArrayList<Promotion> promotionList) {
        for (Promotion promotion : promotionList) {
            String conditionType = promotion.PromotionConditionType;
            String discountType = promotion.PromotionConditionDiscountType;
            if ("TotalPrice".equals(conditionType) && "FreeGift".equals(discountType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any promotion passes PromotionConditionChecker's total-price or total-quantity
     * check, testing each pair of condition and discount type. An empty list gives false.
     */
    static boolean hasPromotionOfType(ArrayList<Promotion> promotionList) {
        for (Promotion promotion : promotionList) {
            if (PromotionConditionChecker.isTotalPriceCondition(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)
                    || PromotionConditionChecker.isTotalQtyCondition(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)) {
                return true;
            }
        }
        return false;
    }
}
