/*
 * Shows a promotion's rows and its target sale pages in a two-column grid, paging in more sale
 * pages as the user scrolls. On first show, onResume fetches the cart and promotion. When rows
 * already exist, it either reloads the cart if CartStateStore is pending, or reads the stored cart
 * JSON and pushes it into the cart rows. items holds the rows; its sale page count sets the offset
 * for each loadMore request. When onResume starts a reload from the pending state, pendingRequest
 * makes back press or completion set the store back to pending.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Iterator;

import rx.subscriptions.CompositeSubscription;

public class PromotionReachQtyFragment extends ShoppingCartFragment2 implements VisibilityScrollListener.OnLoadMoreListener, BackPressHandler, Callback2 {
    ProgressBar progressBar;
    private RecyclerView recyclerView;
    PromotionItemAdapter adapter;

    /**
     * Set true only by the pending branch of onResume and never cleared here, so later back
     * presses and completions keep restoring the pending state.
     */
    private boolean pendingRequest;
    /**
     * Read from the arguments in onCreateView, defaulting to 0, and sent as the promotion id with
     * every load-more request.
     */
    int promotionId;
    ShoppingCartV4 cartData;
    /**
     * Raw list of ValueProvider rows; only its sale page rows count toward the offset for the next
     * page request.
     */
    ArrayList items = new ArrayList();
    /**
     * Collects the cart and promotion requests so onStop can cancel them together.
     */
    private CompositeSubscription subscriptions2 = new CompositeSubscription();

    private static final byte[] encodedBytes = new byte[] {97, 38, 19, -15, -3, 4, 4, -5, 3};
    public PromotionReachQtyFragment() {
    }

    /**
     * Single-button dialog over the hosting activity with an OK label.
     */
    void showMessageDialog(String message, DialogInterface.OnClickListener listener) {
        CdnConfig.showMessageDialog(this.getActivity(), null, message, this.getString(R.string.ok), listener, null, null, null);
    }

    /**
     * A non-empty list adds a NullValueSupplier row, shown by the adapter as a text row, ahead of
     * one row per sale page; for example, three target sale pages add four rows. A null or empty
     * list adds nothing.
     */
    void addTargetSalePages(PromotionDetail detail) {
        if(detail.TargetSalePageList != null && detail.TargetSalePageList.size() > 0) {
            this.items.add(new NullValueSupplier());
            for(SalePageShort salePage : detail.TargetSalePageList) {
                this.items.add(new SalePageShortItem(salePage));
            }
        }
    }

    /**
     * Two-button variant of showMessageDialog; the cancel button calls negativeListener.
     */
    void showRetryDialog(String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        CdnConfig.showMessageDialog(this.getActivity(), null, message, this.getString(R.string.ok), positiveListener, this.getString(R.string.shoppingcart_cancel), negativeListener, null);
    }

    void reloadShoppingCart() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.loadShoppingCart(new ShoppingCartCallback2(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing argument gives promotion id 0; getArguments must be non-null.
        this.promotionId = this.getArguments().getInt("com.torlanix.shoppingcart.reachqty.promotion.id", 0);
        View view = inflater.inflate(R.layout.fragment_promotion_reach_qty, (ViewGroup)null);
        this.recyclerView = (RecyclerView)view.findViewById(R.id.promotion_reach_qty_recycler);
        this.progressBar = (ProgressBar)view.findViewById(R.id.promotion_reach_qty_progress);
        // Two columns; SalePageSpanSizeLookup decides how many columns each row spans.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        layoutManager.setSpanSizeLookup(new SalePageSpanSizeLookup(this));
        AlternatingSpacingDecoration decoration = new AlternatingSpacingDecoration();
        // The values 6, 4 and 9 are scaled to pixels with the display metrics and rounded; the
        // decoration swaps left and right on alternate sale page rows.
        decoration.leftSpacing = Math.round(TypedValue.applyDimension(1, 6.0F, AppContext.getAppResources().getDisplayMetrics()));
        decoration.rightSpacing = Math.round(TypedValue.applyDimension(1, 4.0F, AppContext.getAppResources().getDisplayMetrics()));
        decoration.bottomSpacing = Math.round(TypedValue.applyDimension(1, 9.0F, AppContext.getAppResources().getDisplayMetrics()));
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(decoration);
        this.adapter = new PromotionItemAdapter();
        this.adapter.itemListener = new SalePageClickListener(this);
        this.adapter.headerListener = new PromotionRuleClickListener(this);
        this.recyclerView.setAdapter(this.adapter);
        // The load-more callback passes through VisibilityScrollListener, which calls loadMore
        // on this fragment.
        this.recyclerView.addOnScrollListener(new ForwardingScrollListener(new VisibilityScrollListener(this, null)));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        this.toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = this.getString(R.string.shoppingcart_reach_qty_title);
        // The title is set only while the fragment is attached.
        if(this.isAdded()) {
            ActionBarDelegate.setTitle(title, this.activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter means this is the first show, so the cart is fetched, parsed through
        // ShoppingCartParseFunc and delivered to PromotionLoadSubscriber.
        if(this.adapter.getItemCount() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.subscriptions2.add(TorlaNixApiClient.getShoppingCart(2255, decodeString(0, (byte)0, (short)0).intern()).flatMap(new ShoppingCartParseFunc(this)).subscribe(new PromotionLoadSubscriber(this)));
        } else {
            // With rows already shown, the store's state picks the path, and any other state does
            // nothing.
            switch(CartStateStore.getInstance().state) {
            case STATE_PENDING:
                this.pendingRequest = true;
                // The store is reset to idle before the reload starts, and pendingRequest
                // remembers that this fragment started it.
                CartStateStore.getInstance().state = CartStateStore.CartState.STATE_IDLE;
                this.progressBar.setVisibility(View.VISIBLE);
                this.loadShoppingCart(new ShoppingCartCallback2(this));
                return;
            case STATE_IDLE:
                CartStateStore store = CartStateStore.getInstance();
                // Parses the JSON the store holds with the shared Gson, then falls into the
                // default case, which only returns.
                this.cartData = ApiConfig.gson.fromJson(store.jsonData, ShoppingCartV4.class);
                this.refreshCartItems();
            default:
                return;
            }
        }
    }

    /**
     * Hands the current cartData to every ReachQtyPromotionItem row and notifies the adapter; an
     * empty items list leaves the adapter unnotified.
     */
    final void refreshCartItems() {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            ValueProvider item = (ValueProvider)iterator.next();
            if(item instanceof ReachQtyPromotionItem) {
                ((ReachQtyPromotionItem)item).updateCart(this.cartData);
            }

            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() cancels the requests but leaves the composite usable, so a later onResume can
        // add new ones.
        this.subscriptions2.clear();
    }

    @Override
    public final void loadMore() {
        // Requests up to 50 rows starting at the current sale page count.
        this.subscriptions2.add(TorlaNixApiClient.getPromotionDetail(this.promotionId, this.countSalePageItems(), 50).subscribe(new PromotionSubscriber(this)));
    }

    /**
     * Counts only SalePageShortItem rows, so header and text rows do not shift the offset; a
     * header, a text row and 50 sale pages give 50.
     */
    private int countSalePageItems() {
        int count = 0;
        for(Object item : this.items) {
            if(item instanceof SalePageShortItem) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final boolean handleBackPress() {
        if(this.pendingRequest) {
            CartStateStore.getInstance().state = CartStateStore.CartState.STATE_PENDING;
        }

        return false;
    }

    @Override
    public final void onComplete() {
        // Same pending-state restore as handleBackPress.
        if(this.pendingRequest) {
            CartStateStore.getInstance().state = CartStateStore.CartState.STATE_PENDING;
        }

    }

    // Rebuilds a six-byte string from the encoded table; the arguments are not used.
    private static String decodeString(int ignoredInt, byte ignoredByte, short ignoredShort) {
        int position = 0;
        int value = 50;
        int index = 3;
        byte[] result = new byte[6];

        while (true) {
            index++;
            result[position++] = (byte) value;
            if (position == 6) {
                return new String(result, 0);
            }
            value = encodedBytes[index] + value - 1;
        }
    }
}
