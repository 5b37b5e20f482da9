/*
 * Lists shop promotion discounts in pages of 50, sorted either by newest or by coming-to-end. A
 * load starts from onResume, a sort click or loadMore, and goes through loadPromotions or the same
 * API call. PromotionDiscountSubscriber hands each response to a PromotionDiscountCallback, which
 * carries the load-more flag that handlePromotionDiscount uses. A fresh load clears the list,
 * rebinds the adapter and installs a new scroll listener that calls loadMore. A load-more appends
 * to the shared promotions list. The adapter's sortType records the active sort, and loadMore and
 * the sort listeners read it.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class ComingToEndFragment extends BaseMenuFragment implements VisibilityScrollListener.OnLoadMoreListener {
    
    /**
     * These fields are static, so every instance of the fragment shares them. pageSize sets the
     * length of every page requested here, and getStartIndex reads startIndex.
     */
    private static int initialPage = 0;
    private static int startIndex = 0;
    private static int pageSize = 50;
    
    DiscountListAdapter adapter;
    ForwardingScrollListener scrollListener;
    
    // UI項目
    RecyclerView recyclerView;
    ImageView emptyImage;
    TextView newestTab;
    TextView comingToEndTab;
    TextView countText;
    ProgressBar progressBar;
    
    View newestIndicator;
    View comingToEndIndicator;
    
    private LinearLayout sortButton;
    private LinearLayout comingToEndButton;
    
    RelativeLayout contentLayout;
    
    /**
     * After the first fresh load, adapter.items points at this same list, so a later addAll here
     * appears in the adapter once notifyDataSetChanged runs.
     */
    ArrayList promotions = new ArrayList();
    
    /**
     * Highlights the newest tab and dims the coming-to-end tab. INVISIBLE keeps the hidden
     * indicator's space, so the tab row does not shift when the selection changes.
     */
    static void selectNewestTab(ComingToEndFragment fragment) {
        AppContext.getAppResources();
        fragment.newestTab.setTextColor(-1);
        fragment.newestIndicator.setVisibility(View.VISIBLE);
        AppContext.getAppResources();
        fragment.newestIndicator.setBackgroundColor(-115);
        AppContext.getAppResources();
        fragment.comingToEndTab.setTextColor(-3874620);
        fragment.comingToEndIndicator.setVisibility(View.INVISIBLE);
    }
    
    static void showProgress(ComingToEndFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
    
    static int getStartIndex() {
        return startIndex;
    }
    
    static void selectComingToEndTab(ComingToEndFragment fragment) {
        AppContext.getAppResources();
        fragment.comingToEndTab.setTextColor(-1);
        fragment.comingToEndIndicator.setVisibility(View.VISIBLE);
        AppContext.getAppResources();
        fragment.comingToEndIndicator.setBackgroundColor(-115);
        AppContext.getAppResources();
        fragment.newestTab.setTextColor(-3874620);
        fragment.newestIndicator.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Applies one discount response. An unknown or unmatched return code does nothing. API0001
     * either appends a page (load-more) or rebuilds the list and its bindings (fresh load).
     * API0002 shows the server's message in a dialog.
     */
    static void handlePromotionDiscount(ComingToEndFragment fragment, PromotionDiscount discount, boolean isLoadMore) {
        ApiReturnCode returnCode = EnumUtils.findEnumByName(discount.getReturnCode(), ApiReturnCode.values());
        if (returnCode != null) {
            switch (returnCode) {
                case API0001:
                    if (isLoadMore) {
                        // Only a non-empty page is appended. An empty load-more page leaves the
                        // list, the adapter and the progress bar as they are.
                        if (discount.getData() != null && discount.getData().getPromotionList().size() != 0) {
                            SearchHistory converter = new SearchHistory(discount);
                            fragment.promotions.addAll(converter.getAvailablePromotions());
                            fragment.adapter.notifyDataSetChanged();
                            return;
                        }
                        break;
                    }
                    // A fresh load clears the old entries first, so switching the sort replaces
                    // the list instead of adding to it.
                    if (fragment.promotions != null) {
                        fragment.promotions.clear();
                    }
                    if (discount.getData() != null) {
                        // A count of zero swaps the content area for the empty image. A fresh load
                        // whose data is null skips both branches but still rebinds the now-empty
                        // list below.
                        if (discount.getData().getPromotionCount() == 0) {
                            fragment.contentLayout.setVisibility(View.GONE);
                            fragment.recyclerView.setVisibility(View.GONE);
                            fragment.emptyImage.setVisibility(View.VISIBLE);
                        } else {
                            fragment.contentLayout.setVisibility(View.VISIBLE);
                            fragment.recyclerView.setVisibility(View.VISIBLE);
                            fragment.emptyImage.setVisibility(View.GONE);
                            // The count label is filled from a format string with the total
                            // promotion count, not the number of items on this page.
                            String countLabel = String.format(fragment.getString(R.string.coming_to_end_count),
                                    Integer.valueOf(discount.getData().getPromotionCount()));
                            fragment.countText.setText(countLabel);
                            AppContext.getAppResources();
                            ViewUtils.setTextColor(fragment.countText, -1);
                            SearchHistory converter = new SearchHistory(discount);
                            fragment.promotions.addAll(converter.getAvailablePromotions());
                        }
                    }
                    // drop the previous listener before attaching a new one
                    fragment.recyclerView.removeOnScrollListener(fragment.scrollListener);
                    fragment.scrollListener = new ForwardingScrollListener(new VisibilityScrollListener(fragment, null));
                    fragment.recyclerView.addOnScrollListener(fragment.scrollListener);
                    // The adapter is pointed at the fragment's list, and its item listener is set
                    // before setAdapter, so view holders created after this line get the delete
                    // callback.
                    fragment.adapter.items = fragment.promotions;
                    fragment.adapter.listener = new DeleteCallbackAdapter(fragment);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.progressBar.setVisibility(View.GONE);
                    return;
                // The dialog cannot be cancelled. It closes only through its positive button, and
                // BackPressDialogListener handles that button.
                case API0002: {
                    Context context = fragment.getContext();
                    String message = discount.getMessage();
                    BackPressDialogListener dialogListener = new BackPressDialogListener(fragment);
                    new AlertDialog.Builder(context).setMessage(message).setPositiveButton("\u78ba\u5b9a", dialogListener)
                            .setCancelable(false).show();
                    break;
                }
                default:
                    break;
            }
        }
    }
    
    // always starts a fresh load; isLoadMore is not used
    static void reloadPromotions(ComingToEndFragment fragment, String sort, int offset, boolean isLoadMore) {
        fragment.loadPromotions(sort, offset, false);
    }
    
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_discount_recyclerview, container, false);
        
        this.newestTab = (TextView) view.findViewById(R.id.newest_tab);
        this.newestIndicator = view.findViewById(R.id.newest_indicator);
        this.comingToEndTab = (TextView) view.findViewById(R.id.coming_to_end_tab);
        this.comingToEndIndicator = view.findViewById(R.id.coming_to_end_indicator);
        this.countText = (TextView) view.findViewById(R.id.count_text);
        this.progressBar = (ProgressBar) view.findViewById(R.id.rec_progress_bar);
        this.sortButton = (LinearLayout) view.findViewById(R.id.sort_button);
        this.comingToEndButton = (LinearLayout) view.findViewById(R.id.coming_to_end_button);
        this.emptyImage = (ImageView) view.findViewById(R.id.promotionDiscount_list_empty_image);
        this.contentLayout = (RelativeLayout) view.findViewById(R.id.rl_promotionDiscountContentt);
        AppContext.getAppResources();
        ViewUtils.setBackgroundColor(contentLayout, -11752116);
        
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_rec_list);
        adapter = new DiscountListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ItemSpacingDecoration3());
        
        AppContext.getAppResources();
        newestTab.setTextColor(-1);
        AppContext.getAppResources();
        comingToEndTab.setTextColor(-3874620);
        newestIndicator.setVisibility(View.VISIBLE);
        AppContext.getAppResources();
        newestIndicator.setBackgroundColor(-115);
        comingToEndIndicator.setVisibility(View.GONE);
        
        sortButton.setOnClickListener(new SortOptionClickListener(this));
        comingToEndButton.setOnClickListener(new ComingToEndClickListener(this));
        
        return view;
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        toolbarMenu.hideMenuItems(false, false);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
        if (this.isAdded()) {
            ActionBarDelegate.setTitle(
                    this.activity.getString(R.string.promotion_coming_to_end_title),
                    this.activity);
        }
        Analytics.setScreenName2(this.getString(R.string.ga_page_promotion_coming_to_end));
        Analytics.sendScreenHit();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched only while the adapter is empty, so coming back to this screen keeps
        // the loaded items. A response with zero promotions leaves the count at 0, so every later
        // resume requests again.
        if (adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            String sortName = ComingToEndState.Newest.name();
            PromotionDiscountCallback l = new PromotionDiscountCallback(this, false);
            int size = ComingToEndFragment.pageSize;
            subscriptions.add(
                    TorlaNixApiClient.getShopPromotionDiscountList(2255, sortName, 0, size)
                            .subscribe(new PromotionDiscountSubscriber(this, l)));
        }
    }
    
    /**
     * Shared request path for sort changes and paging. The load-more flag travels inside the
     * callback and decides whether handlePromotionDiscount appends or replaces.
     */
    final void loadPromotions(String sort, int offset, boolean isLoadMore) {
        PromotionDiscountCallback l = new PromotionDiscountCallback(this, isLoadMore);
        int size = ComingToEndFragment.pageSize;
        subscriptions.add(
                TorlaNixApiClient.getShopPromotionDiscountList(2255, sort, offset, size)
                        .subscribe(new PromotionDiscountSubscriber(this, l)));
    }
    
    @Override
    public final void loadMore() {
        // The offset is the number of items already shown. For example, after one full page of 50
        // the next request asks for items starting at 50.
        int offset = 0 + adapter.getItemCount();
        String sort =  ComingToEndState.Newest.name();
        // The page is fetched with the sort the adapter currently shows, so paging stays in that
        // order. Newest is the starting value.
        switch (adapter.sortType) {
            case Newest:
                sort = ComingToEndState.Newest.name();
                break;
            case ComingToEnd:
                sort = ComingToEndState.ComingToEnd.name();
                break;
        }
        loadPromotions(sort, offset, true);
    }
    
}
