package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.data.model.promotion.v2.PromotionCategory;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The page of a promotion on a total price or quantity (second version): its rules, then the sale
 * pages it covers, two a row. A sale page's add button puts it in the basket at the foot of the
 * page, which shows what the basket reaches and puts its items in the shopping cart.
 */
public class PromotionPresenter extends BaseMenuFragment {
    int promotionId;
    RecyclerView recyclerView;
    private ProgressBar progressBar;
    ProgressDialog progressDialog;
    BasketAnimator basketView;
    /**
     * The adapter is created with the fragment but fills only once rows are loaded.
     */
    PromoteSalePageAdapter adapter = new PromoteSalePageAdapter();
    /** The page's rows: the promotion's rules, its category, then its sale pages. */
    final ArrayList<Typed> rows = new ArrayList<>();
    /** The sale pages among the rows. */
    final ArrayList<PromoteSalePageHolder> list = new ArrayList<>();
    final Pager pager = new Pager();
    final SkuState skuState = new SkuState();
    /**
     * This is -1 until an add button is tapped.
     */
    int selectedPosition = -1;
    PromoteSalePageHolder pendingHolder;
    boolean isPromoteSalePage;
    SelectionDialog selectionDialog;
    PromotionCategoryItem selectedCategory;
    private boolean isAscending;

    /**
     * The "promotionId" key must match the one read in onCreate.
     */
    public static Bundle createArguments(int promotionId, boolean fromShoppingCart) {
        Bundle data = new Bundle();
        data.putInt("promotionId", promotionId);
        data.putBoolean("fromshoppingcart", fromShoppingCart);
        return data;
    }

    static ArrayList<Typed> getAllItems(PromotionPresenter presenter) {
        return presenter.rows;
    }

    static ArrayList<PromoteSalePageHolder> getNewItems(PromotionPresenter presenter) {
        return presenter.list;
    }

    static boolean isAscending(PromotionPresenter presenter) {
        return presenter.isAscending;
    }

    /**
     * This marks the add button's sale page as not yet loaded, so updateSkuState keeps the dialog
     * up until it is.
     */
    static void showLoading(PromotionPresenter presenter) {
        presenter.skuState.loaded = false;
        presenter.progressDialog.show();
    }

    /**
     * This hides both the page spinner and the dialog, so it serves for either kind of load.
     */
    static void hideLoading(PromotionPresenter presenter) {
        presenter.progressBar.setVisibility(View.GONE);
        presenter.progressDialog.dismiss();
    }

    /** Once the sale page of an add button is loaded, the loading dialog goes. */
    static void updateSkuState(PromotionPresenter presenter) {
        if (presenter.skuState.loaded) {
            presenter.progressDialog.dismiss();
        }
    }

    static void showErrorMessage(PromotionPresenter presenter, String message) {
        // Loading is hidden first, so the info dialog is not left under a spinner.
        hideLoading(presenter);
        AppHelper.showInfoDialog(presenter.getActivity(), "", message, true, null);
    }

    /** The basket's items are on their way to the shopping cart. */
    static void goToCheckout(PromotionPresenter presenter) {
        presenter.progressDialog.show();
    }

    /** Redraws the rows of a sale page that has left the basket. */
    static void removeBasketItem(PromotionPresenter presenter, long salePageId) {
        // Every row with that sale page ID is redrawn, not just the first.
        for (int i = 0; i < presenter.rows.size(); i++) {
            if (presenter.rows.get(i) instanceof PromoteSalePageHolder
                    && ((PromoteSalePageHolder) presenter.rows.get(i)).list.getSalePageId() == salePageId) {
                presenter.adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.promotionId = getArguments().getInt("promotionId");
        // Registered here and unregistered in onDestroy, so basket SKU events reach this fragment
        // for its whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The SKU chosen on the product sheet for the sale page whose add button opened it goes in the
     * basket.
     */
    public void onEventMainThread(BasketSkuEvent event) {
        // pendingHolder and selectedPosition must name the sale page whose add button opened the
        // sheet. Otherwise the wrong page goes in the basket, or the wrong row is redrawn.
        this.basketView.addSalePage(this.pendingHolder, this.promotionId, event.getSkuId(), event.getQty(), event.getSkuName());
        this.adapter.notifyItemChanged(this.selectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_v2, container, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.promotion_v2_progress);
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage(getString(R.string.loading_title));
        this.recyclerView = (RecyclerView) view.findViewById(R.id.promotion_v2_list);
        // Two spans per row. GridSpanLookup decides which rows take the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.basketView = (BasketAnimator) view.findViewById(R.id.promotion_v2_basket);
        this.basketView.setOnBasketItemClickListener(new BasketCallback(this));
        // The same 2255 is passed to every sale page list request below.
        this.basketView.setupData(getActivity(), 2255, this.promotionId, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the product sheet that an add button opened, its sale page is loaded.
        this.progressDialog.dismiss();
        // Loaded while nothing is shown, so coming back from a product keeps the page.
        if (this.rows.isEmpty()) {
            // If the detail reply carried an error code, rows stay empty, so coming back to the
            // page asks again.
            this.progressBar.setVisibility(View.VISIBLE);
            this.subscriptions.add(TorlaNixApiClient.getPromotionDetailV2(this.promotionId)
                    .subscribe(new DetailSubscriber(this)));
        }
    }

    /**
     * 0 when no category row exists. The first detail load also uses 0.
     */
    final int getSelectedCategoryId() {
        return this.selectedCategory == null ? 0 : this.selectedCategory.getCategory().getCategoryId();
    }

    final void backToFront() {
        this.recyclerView.scrollToPosition(0);
    }

    /** Asks for the sale pages of the chosen category, which follow the rows above them. */
    final void fetchCategorySalePageList() {
        // Always asks from offset 0 for up to 100 pages, and the subscriber is given the same 100.
        this.subscriptions.add(TorlaNixApiClient.getPromoteSalePageList(2255, this.promotionId, getSelectedCategoryId(), 0, 100)
                .subscribe(new PromoteSalePageSubscriber(this, 100)));
    }

    /**
     * Shows the promotion's rules and, when it has categories, a row to choose one (all of them at
     * first), then asks for its sale pages; another return code shows the server's message.
     */
    static final class DetailSubscriber extends ErrorSubscriber {
        private PromotionPresenter owner;

        DetailSubscriber(PromotionPresenter owner) {
            this.owner = owner;
        }

        @Override
        public final void onNext(Object object) {
            PromotionV2Detail detail = (PromotionV2Detail) object;
            // On any return code other than API0001, no rows are added.
            if (!ApiReturnCode.API0001.toString().equals(detail.getReturnCode())) {
                showErrorMessage(this.owner, detail.getMessage());
                return;
            }
            // The rules row always comes first. The category row, when there is one, is second.
            this.owner.rows.add(new NavigationHelper(detail));
            List<PromotionCategory> categories = detail.getData().getCategory();
            if (categories != null && !categories.isEmpty()) {
                ArrayList<PromotionCategoryItem> categoryItems = new ArrayList<>();
                // The "all" entry is built here, with the promotion's total sale page count, and
                // placed first.
                PromotionCategory all = new PromotionCategory();
                all.setTitle(this.owner.getString(R.string.promotion_category_all));
                all.setSalePageCount(detail.getData().getTotalSalePageCountForAllCategory());
                categoryItems.add(new PromotionCategoryItem2(all));
                for (PromotionCategory category : categories) {
                    categoryItems.add(new PromotionCategoryItem2(category));
                }
                // The "all" entry is selected at first.
                this.owner.selectedCategory = categoryItems.get(0);
                this.owner.selectionDialog = new SelectionDialog(this.owner.getActivity(), categoryItems);
                this.owner.selectionDialog.listener = new DataLoadListener(this.owner);
                this.owner.rows.add(new ListItemModel(this.owner.selectedCategory));
            }
            // The rules and category rows show while the sale pages are still loading.
            this.owner.adapter.notifyDataSetChanged();
            this.owner.subscriptions.add(TorlaNixApiClient.getPromoteSalePageList(2255, this.owner.promotionId, 0, 0, 100)
                    .subscribe(new PromoteSalePageRefreshSubscriber(this.owner)));
        }
    }

    /** Where the next page of sale pages starts. */
    static final class Pager {
        int offset;
    }

    /** Whether the sale page of the last add button has been loaded. */
    static final class SkuState {
        boolean loaded;
    }
}
