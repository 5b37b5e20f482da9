/*
 * Shows a promotion's detail page as a two-column grid. The arguments carry the promotion id and
 * whether the page was opened from the shopping cart. On resume, an adapter with no items triggers
 * a detail request. The result sets the toolbar title, fills the adapter's items by the
 * promotion's condition and discount types, and installs a grid whose span sizes come from each
 * item. Item clicks go to PromotionItemListener. That listener can set freeGiftLoaded, so a back
 * press from the cart then marks the cart state pending.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.promotion.PromotionDetail;

import java.util.ArrayList;

/**
 * 滿額促銷活動頁
 *
 */
public class PromotionDetailFragment2 extends BaseNetworkFragment implements BackPressHandler {

    /**
     * Builds the bundle that onCreate and onResume read; the keys must match those reads.
     */
    public static Bundle createArguments(int promotionId, boolean fromShoppingCart) {
        Bundle data = new Bundle();
        data.putInt("promotionId", promotionId);
        data.putBoolean("fromshoppingcart", fromShoppingCart);
        return data;
    }

    private PromotionAdapterHolder adapter;
    private PromotionDetail promotionDetail;
    private RecyclerView recyclerView;

    /**
     * Read in onCreate, before onCreateView passes it to the adapter. It also picks the analytics
     * screen, hides menu items, and chooses which screen a sale page opens.
     */
    boolean fromShoppingCart = false;

    ShoppingCartCounter loadingHelper;
    /**
     * Set by the item listener's onLoadMore. Together with fromShoppingCart it decides whether a
     * back press marks the cart state pending.
     */
    boolean freeGiftLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = this.getArguments();
        this.fromShoppingCart = data.getBoolean("fromshoppingcart", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_promotion_detail, container, false);

        // set up recycler view
        this.recyclerView = ((RecyclerView)rootView.findViewById(R.id.promotion_recycler));
        this.recyclerView.setOnScrollListener(new ForwardingScrollListener());
        // This first layout manager has no span lookup; it is replaced once the detail arrives.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 2);
        this.recyclerView.setLayoutManager(layoutManager);

        // On first creation promotionDetail is still null; the adapter receives the detail in
        // onRequestFinished.
        this.adapter = new PromotionAdapterHolder(this.promotionDetail, this.fromShoppingCart);

        this.loadingHelper = new ShoppingCartCounter(this.getContext());

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hide all actions for promotions from shopping cart
        if (this.fromShoppingCart) {
            this.toolbarMenu.hideMenuItems(false, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The screen name differs by entry point, and onStop clears it.
        if (this.fromShoppingCart) {
            Analytics.setScreenName2("購物車內折扣資訊頁");
            Analytics.sendScreenHit();
        } else {
            Analytics.setScreenName2("折扣資訊頁");
            Analytics.sendScreenHit();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Only an adapter with no items sends the request, so a resume after items were built
        // sends nothing.
        if (this.adapter.getItemCount() == 0) {
            Bundle data = this.getArguments();
            int promotionId = data.getInt("promotionId");

            // Show the promotion id when debug info is enabled
            AppConfig debugSettings = AppConfig.getInstance();
            FragmentActivity activity = this.getActivity();
            String message = this.getString(R.string.promotion_id_debug) + promotionId;
            if (debugSettings.debugMode) {
                AppHelper.showInfoDialog(activity, message, "", true, null);
            }

            // Type 1002 is matched in onRequestFinished. The id travels as a string, and memory
            // caching is enabled on the request.
            Request request = new Request(1002);
            request.put("com.torlanix.extra.promotionId", Integer.toString(promotionId));
            request.setMemoryCacheEnabled(true);
            this.sendRequest(request);
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the screen name set in onStart.
        Analytics.setScreenName2(null);
    }

    @Override
    public void onRequestFinished(Request request, Bundle data) {
        // Results of untracked requests are ignored, and a handled request is removed so it is
        // processed once.
        if (this.pendingRequests.contains(request)) {

            this.pendingRequests.remove(request);
            switch (request.getRequestType()) {
                case 1002:
                    this.promotionDetail = data.getParcelable("com.torlanix.extra.promotionDetail");

                    // A null detail leaves the title, items and layout unchanged.
                    if (this.promotionDetail != null) {

                        // Set new title.
                        String newTitle = PromotionConditionChecker.getConditionTitle(
                                this.promotionDetail.PromotionDetail.PromotionConditionType,
                                this.promotionDetail.PromotionDetail.PromotionConditionDiscountType);

                        // Only while the fragment is attached
                        if (this.isAdded()) {
                            ActionBarDelegate.setTitle(newTitle, this.activity);
                        }

                        // Build the adapter items for the promotion condition
                        PromotionDetail detail = this.promotionDetail;
                        // A new item list is built on each result, so a repeated load replaces the
                        // items rather than appending to them.
                        PromotionAdapterHolder holder = this.adapter;
                        holder.promotionDetail = detail;
                        holder.items = new ArrayList<>();
                        // If the checker calls the condition total price or total quantity, a
                        // rules header and category sale page lists are added. Otherwise only
                        // ReachQty with FixedPrice or TotalPrice with FreeGift add items, and any
                        // other combination leaves the list empty.
                        if (!PromotionConditionChecker.isTotalPriceCondition(holder.promotionDetail.PromotionDetail.PromotionConditionType,
                                holder.promotionDetail.PromotionDetail.PromotionConditionDiscountType)
                                && !PromotionConditionChecker.isTotalQtyCondition(holder.promotionDetail.PromotionDetail.PromotionConditionType,
                                holder.promotionDetail.PromotionDetail.PromotionConditionDiscountType)) {
                            String conditionType = holder.promotionDetail.PromotionDetail.PromotionConditionType;
                            String discountType = holder.promotionDetail.PromotionDetail.PromotionConditionDiscountType;
                            if ("ReachQty".equals(conditionType) && "FixedPrice".equals(discountType)) {
                                holder.items.add(new PromotionDetailItem.PromotionRulesInfoItem());
                                // When expanded, only the rules header is added; the same holds in
                                // the final branch.
                                if (!holder.expanded) {
                                    holder.items.addAll(PromotionAdapterHolder.buildSalePageItems(holder.promotionDetail.TargetSalePageList, false));
                                }
                            } else {
                                String giftConditionType = holder.promotionDetail.PromotionDetail.PromotionConditionType;
                                String giftDiscountType = holder.promotionDetail.PromotionDetail.PromotionConditionDiscountType;
                                if ("TotalPrice".equals(giftConditionType) && "FreeGift".equals(giftDiscountType)) {
                                    holder.items.add(new PromotionDetailItem.PromotionGridInfoItem());
                                    // Expanded adds previews built with true and no category
                                    // lists. Collapsed adds previews built with false, then the
                                    // category sale page lists.
                                    if (holder.expanded) {
                                        holder.items.addAll(PromotionAdapterHolder.buildPreviewItems(holder.promotionDetail.TargetSalePageList, true));
                                    } else {
                                        holder.items.addAll(PromotionAdapterHolder.buildPreviewItems(holder.promotionDetail.TargetSalePageList, false));
                                        holder.items.addAll(PromotionAdapterHolder.buildSalePageListItems(holder.promotionDetail.ShopCategorySalePageList, false));
                                    }
                                }
                            }
                        } else {
                            holder.items.add(new PromotionDetailItem.PromotionRulesInfoItem());
                            if (!holder.expanded) {
                                holder.items.addAll(PromotionAdapterHolder.buildSalePageListItems(holder.promotionDetail.ShopCategorySalePageList, false));
                            }
                        }
                        holder.notifyDataSetChanged();

                        // set item span sizes
                        PromotionSpanSizeLookup spanLookup = new PromotionSpanSizeLookup(this.adapter);
                        spanLookup.setSpanIndexCacheEnabled(true);

                        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 2);
                        // Each item's getSpanCount sets its width out of two columns. For example,
                        // an item returning 2 fills a row, while two items returning 1 share one.
                        layoutManager.setSpanSizeLookup(spanLookup);

                        this.recyclerView.setLayoutManager(layoutManager);
                        this.recyclerView.setAdapter(this.adapter);
                        // Set after the adapter is attached; its callbacks navigate and can set
                        // freeGiftLoaded.
                        this.adapter.listener = new PromotionItemListener(this);
                    }

                    break;
            }
        }
    }

    /**
     * Always returns false. Its only effect is to mark the cart state pending when the page was
     * opened from the cart and a free gift load was triggered.
     */
    @Override
    public final boolean handleBackPress() {
        if (this.fromShoppingCart && this.freeGiftLoaded) {
            CartStateStore.getInstance().state = CartStateStore.CartState.STATE_PENDING;
        }

        return false;
    }

    /**
     * Maps each adapter position to the span count of the item there, or 1 when no adapter was
     * given.
     */
    final class PromotionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private PromotionAdapterHolder adapterAdapterHolder = null;

        public PromotionSpanSizeLookup(PromotionAdapterHolder adapterAdapterHolder) {
            this.adapterAdapterHolder = adapterAdapterHolder;
        }

        @Override
        public final int getSpanSize(int position) {
            if (this.adapterAdapterHolder == null) {
                return 1;
            }
            // position must be within items, so items must match the adapter's item count.
            return this.adapterAdapterHolder.items.get(position).getSpanCount();
        }
    }
}
