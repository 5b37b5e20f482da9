/*
 * A basket drawer view that inflates its own layout, pushes the basket and sheet panels down out
 * of view at construction, and shows the basket's sale pages in a horizontal RecyclerView.
 * setupData must run before any data method, because it creates basketData, which getBasketItems,
 * updateCheckoutButton and refreshPromotion all read. Each basket change goes through basketData,
 * then the adapter list is rebuilt from basketData's JSON, empty and button states are refreshed,
 * and the promotion is recalculated on the server through requestQueue. animateBasket opens and
 * closes the drawer by moving both panels by the basket height and rotating the arrow.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.data.model.promotion.basket.item.CalculateBasketItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BasketAnimator extends RelativeLayout {
    /**
     * Distance in dp that both panels are pushed down at start; offsetBasketViews converts it to
     * pixels.
     */
    private static final int OFFSET_DP = 130;

    /**
     * Host callbacks, set through setOnBasketItemClickListener. The toggle and checkout listeners
     * call itemListener without a null check, so it must be set before the user can tap.
     */
    public interface BasketItemListener {
        void onItemAction(String message);

        void onQuantityChanged(long salePageId, long promotionId, int newQuantity);

        void onBasketMessage(String message);

        void onItemRemoved(long salePageId);

        void onBasketCleared();

        void onCheckout();
    }

    /**
     * Fields without private access are read by the static helpers and by the listener classes in
     * this package.
     */
    TextView discountText;
    TextView conditionText;
    private TextView emptyText;
    private Button checkoutButton;
    public BasketItemAdapter adapter;
    private RecyclerView productList;
    View emptyView;

    RelativeLayout basketLayout;
    RelativeLayout toggleLayout;
    RelativeLayout sheetLayout;
    private View divider;
    private ImageView backgroundImage;
    ImageView arrowIcon;

    /**
     * requestQueue carries the promotion requests and is cleared on detach; dataSource is handed
     * to the cart count subscriber after checkout.
     */
    ApiSubscriber requestQueue;
    ShoppingCartCounter dataSource;

    FragmentActivity activity;
    /**
     * Read after checkout: when true the activity is finished, otherwise the cart is opened.
     */
    boolean finishOnComplete = false;
    BasketItemListener itemListener;

    /**
     * Stays null until setupData runs.
     */
    public BasketStore basketData;

    public BasketAnimator(Context context) {
        super(context);
        initViews();
    }

    public BasketAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BasketAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Highlights the amounts found in the promotion discount title and fills in the condition title.
     */
    static void updatePromotionTitles(BasketAnimator basketView, Basket basket) {
        String discountTitle = basket.getData().getPromotionDiscountTitle();
        String conditionTitle = basket.getData().getPromotionConditionTitle();
        // Each run of digits in a title is matched in turn. Each pass rebuilds the text from the
        // unchanged title, so the text left on the view comes from the last match.
        Pattern numberPattern = Pattern.compile("[\\d]+");
        Matcher discountMatcher = numberPattern.matcher(discountTitle);
        Matcher conditionMatcher = numberPattern.matcher(conditionTitle);
        basketView.discountText.setText(discountTitle);
        basketView.conditionText.setText(conditionTitle);

        while (discountMatcher.find()) {
            if (discountTitle.contains(TextUtil.currencySymbol)) {
                // Example: if the title holds the currency symbol directly followed by 1500, the
                // amount 1500.0 is formatted with %,.0f as $1,500 in a locale that groups with
                // commas. The replace only finds the symbol when it sits right before the digits;
                // otherwise the HTML equals the title.
                Double amount = Double.valueOf(discountMatcher.group());
                String highlighted = String.format("<font color='#ff5533'>$%,.0f</font>", amount);
                String html = discountTitle.replace(TextUtil.currencySymbol + discountMatcher.group(), highlighted);
                basketView.discountText.setText(Html.fromHtml(html));
            } else {
                SpannableString text = new SpannableString(discountTitle);
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5533")),
                        discountMatcher.start(), discountMatcher.end(), 33);
                basketView.discountText.setText(text);
            }
        }

        // The condition amount is reformatted but not coloured. A title without the currency
        // symbol is set as is. A title with no digits never enters the loop and keeps the text set
        // above.
        while (conditionMatcher.find()) {
            if (conditionTitle.contains(TextUtil.currencySymbol)) {
                Double amount = Double.valueOf(conditionMatcher.group());
                String formatted = String.format("$%,.0f", amount);
                String text = conditionTitle.replace(TextUtil.currencySymbol + conditionMatcher.group(), formatted);
                basketView.conditionText.setText(text);
            } else {
                basketView.conditionText.setText(conditionTitle);
            }
        }
    }

    /**
     * translationYBy is relative, so each call adds to the current offset; open and close must
     * alternate for the panels to return to where they started. The offset is the basket's current
     * height, negative for OpenBasket (up) and positive for CloseBasket (down). Only
     * basketLayout's animation gets the BasketAnimatorListener, so end-of-animation handling runs
     * once per toggle. The arrow rotation is absolute: 180 when open, 0 when closed.
     */
    static void animateBasket(BasketAnimator basketView, BasketState state) {
        int offset = 0;
        float arrowRotation = 0f;

        switch (state) {
            case OpenBasket:
                offset = -basketView.basketLayout.getHeight();
                arrowRotation = 180f;
                break;
            case CloseBasket:
                offset = basketView.basketLayout.getHeight();
                arrowRotation = 0f;
                break;
            default:
                break;
        }

        basketView.basketLayout.animate()
                .setDuration(300)
                .translationYBy(offset)
                .setListener(new BasketAnimatorListener(basketView, state))
                .start();
        basketView.sheetLayout.animate()
                .setDuration(300)
                .translationYBy(offset)
                .start();
        basketView.arrowIcon.animate()
                .setDuration(300)
                .rotation(arrowRotation)
                .start();
    }

    /**
     * Runs from every constructor. Views must be looked up before offsetBasketViews, which moves
     * basketLayout and sheetLayout. The layout is inflated without a parent and only then added as
     * a child.
     */
    private void initViews() {
        requestQueue = new ApiSubscriber();
        dataSource = new ShoppingCartCounter(getContext());
        View inflated = LayoutInflater.from(getContext()).inflate(R.layout.basket_view_layout, null);

        sheetLayout = (RelativeLayout) inflated.findViewById(R.id.basket_sheet_container);
        basketLayout = (RelativeLayout) inflated.findViewById(R.id.basket_container);
        toggleLayout = (RelativeLayout) inflated.findViewById(R.id.basket_toggle_container);

        productList = (RecyclerView) inflated.findViewById(R.id.basket_product_list_view);
        discountText = (TextView) inflated.findViewById(R.id.basket_discount_text);
        conditionText = (TextView) inflated.findViewById(R.id.basket_condition_text);
        emptyText = (TextView) inflated.findViewById(R.id.basket_empty_text);
        checkoutButton = (Button) inflated.findViewById(R.id.basket_checkout_button);
        emptyView = inflated.findViewById(R.id.basket_empty_padding_view);
        divider = inflated.findViewById(R.id.basket_divider_line);
        backgroundImage = (ImageView) inflated.findViewById(R.id.basket_drawer_background);
        arrowIcon = (ImageView) inflated.findViewById(R.id.basket_checkout_arrow);

        offsetBasketViews();

        adapter = new BasketItemAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        productList.setLayoutManager(layoutManager);
        productList.addItemDecoration(new BasketItemDecoration());
        productList.setAdapter(adapter);

        addView(inflated);
    }

    private void offsetBasketViews() {
        // Example: 130 dp at a density of 2.0 is 260 px. The 50 ms animation places the panels
        // below their laid-out position almost at once.
        float offsetInPx = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, OFFSET_DP, getContext().getResources().getDisplayMetrics());
        int offsetSmall = Math.round(offsetInPx);

        basketLayout.animate().setDuration(50).translationYBy(offsetSmall).start();
        sheetLayout.animate().setDuration(50).translationYBy(offsetSmall).start();
    }

    /**
     * getBasketItems reparses basketData, so this fails if setupData has not created it yet.
     */
    public void updateCheckoutButton() {
        if (getBasketItems().isEmpty()) {
            ViewUtils.setBackground(checkoutButton, getContext().getResources().getDrawable(R.drawable.bg_disabled_button));
            ViewUtils.setTextColor(checkoutButton, -4408132);
        } else {
            ViewUtils.setBackground(checkoutButton, getContext().getResources().getDrawable(R.drawable.bg_enabled_button));
            ViewUtils.setTextColor(checkoutButton, -1);
        }
    }

    /**
     * basketData is created first because updateCheckoutButton and refreshPromotion read it.
     * Tapping the sheet toggles the drawer, the toggle area gets CheckoutLinkListener, and the
     * button starts checkout.
     */
    public void setupData(FragmentActivity activity, int shopId, int basketShelfId, boolean finishOnComplete) {
        this.activity = activity;
        this.finishOnComplete = finishOnComplete;

        basketData = new BasketStore(shopId, basketShelfId);

        ImageView backgroundView = backgroundImage;
        AppContext.getAppResources();
        AppContext.getAppResources();
        ViewUtils.tintImage(backgroundView, -11752116, -11752116);

        AppContext.getAppResources();
        ViewUtils.setBackgroundColor(divider, -11752116);

        updateCheckoutButton();
        sheetLayout.setOnClickListener(new BasketToggleClickListener(this));
        toggleLayout.setOnClickListener(new CheckoutLinkListener(this));
        checkoutButton.setOnClickListener(new BasketCheckoutClickListener(this));

        refreshPromotion();
    }

    /**
     * Exactly one of the empty message and the product list is visible at a time.
     */
    public void updateEmptyState() {
        if (getBasketItems().size() != 0) {
            emptyText.setVisibility(View.GONE);
            productList.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            productList.setVisibility(View.GONE);
        }
    }

    /**
     * The basket is updated in basketData first; the view, button and promotion are then refreshed
     * from it. The first item or a merge into an existing entry (reported by isMerged) triggers a
     * full refresh. Otherwise a row is inserted at position 0 and the list scrolls there, which
     * assumes the new page appears first in getBasketItems.
     */
    public final void addSalePage(PromoteSalePageHolder salePageWrapper, int salePageId, int memberShoppingCartItemId, int quantity, String alias) {
        int wrappedSalePageId = salePageWrapper.list.getSalePageId();
        Double promotionPrice = salePageWrapper.list.getPrice();
        String salePageImageUrl = salePageWrapper.list.getSalePageImageUrl();

        basketData.addOrUpdateSalePage(salePageId, wrappedSalePageId, memberShoppingCartItemId, quantity, promotionPrice, salePageImageUrl, alias);

        // The adapter gets the fresh list before any notify call, so rebinding sees the new data.
        adapter.items = getBasketItems();
        updateEmptyState();
        updateCheckoutButton();
        refreshPromotion();

        if (getBasketItems().size() == 1) {
            adapter.notifyDataSetChanged();
        } else if (basketData.isMerged()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemInserted(0);
            productList.scrollToPosition(0);
        }
    }

    public void refreshPromotion() {
        // The round trip through Gson keeps only the fields CalculateBasketItem declares, and
        // those are all that is sent. BasketCalculateCallback handles the result.
        CalculateBasketItem calculateItem = ApiConfig.gson.fromJson(basketData.toJson(), CalculateBasketItem.class);
        String json = ApiConfig.gson.toJson(calculateItem);
        requestQueue.subscribe2(new BasketCalculateCallback(this), json);
    }

    public void setOnBasketItemClickListener(BasketItemListener listener) {
        // The chained assignment gives the same listener to this view and the adapter; the adapter
        // exists once initViews has run.
        itemListener = adapter.listener = listener;
    }

    /**
     * Builds a new list on each call by inserting every page at index 0, which reverses the stored
     * order; stored [A, B, C] comes back as [C, B, A]. If Gson returns null, the list is empty.
     */
    public ArrayList<BasicBasketSalePageList> getBasketItems() {
        BasicBasketItem responseItem = ApiConfig.gson
                .fromJson(basketData.toJson(), BasicBasketItem.class);

        ArrayList<BasicBasketSalePageList> salePages = new ArrayList<>();
        if (responseItem != null) {
            for (int i = 0; i < responseItem.getSalePageList().size(); i++) {
                salePages.add(0, responseItem.getSalePageList().get(i));
            }
        }
        return salePages;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops running panel and arrow animations and empties requestQueue's subscriptions once
        // the view leaves the window.
        super.onDetachedFromWindow();

        basketLayout.animate().cancel();
        sheetLayout.animate().cancel();
        arrowIcon.animate().cancel();

        requestQueue.subscriptions.clear();
    }

    /**
     * Picks the direction and arrow angle in animateBasket.
     */
    enum BasketState {
        OpenBasket,
        CloseBasket
    }
}
