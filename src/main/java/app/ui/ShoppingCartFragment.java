/*
 * Runs the shopping cart screen: a header, a RecyclerView of CartRow items and a footer with the
 * checkout button are shown together, or an empty-cart panel is shown instead. On resume, the
 * CartStateStore singleton decides the path: its state chooses between parsing and rendering its
 * cached JSON and asking the host activity's CartCallback to add or remove a response callback.
 * onGetCartResult sends each ApiReturnCode to a dialog, the empty panel or bindCart. bindCart
 * flattens the cart into rows through CartGroups and refreshes the adapter. Item edits either call
 * the API or rewrite the stored JSON in CartStateStore. Helper classes such as CartItemDecoration
 * and ReturnCodeHandler receive this fragment and read its package-private fields directly.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * 購物車頁面
 */
public final class ShoppingCartFragment extends ShoppingCartFragmentBase
{
    private RecyclerView recyclerView;
    private TextView     shippingLimitText;
    private TextView        emptyText;
    LoadingView     loadingView;
    private TextView        shippingTypeText;
    private View            shippingDivider;
    private LinearLayout    headerLayout;
    private LinearLayout    footerLayout;
    private LinearLayout    emptyLayout;
    private Button          checkoutButton;

    /**
     * Built from the cart in bindCart; showRemoveSoldOutDialog reads the cart held here, so
     * bindCart must have run before that dialog opens.
     */
    CartGroups cartGroups;
    /**
     * Overwritten by every onGetCartResult call, including calls whose code is unknown and that
     * otherwise change nothing.
     */
    ShoppingCartV4 cartData;
    CartAdapter cartAdapter;
    /**
     * This one list instance is cleared and refilled by bindCart and handed to the adapter, and
     * CartItemDecoration indexes it by adapter position, so it must stay in step with the
     * adapter's items.
     */
    ArrayList<CartRow> cartItems = new ArrayList<>();
    /**
     * Set in onActivityCreated only when the host activity implements CartCallback, and null
     * otherwise.
     */
    CartCallback callback;
    CartPreferences eventTracker;

    public ShoppingCartFragment() {
    }

    /**
     * 依據傳進來的資料，準備 fragment 需要的 Arguments
     * @param cart       傳進來的資料
     * @param isNotSpace 購物車是否已滿
     * @return Fragment
     */
    public static ShoppingCartFragment newInstance(ShoppingCartV4 cart, boolean isNotSpace) {
        // The no-space flag stored here is read once by showNoSpaceMessage, which treats a missing
        // value as false; openCheckout stores the cart under the same model key for the next
        // fragment.
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shoppingcart.model", cart);
        bundle.putBoolean("com.torlanix.shoppingcartv4.nospace", isNotSpace);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        eventTracker = new CartPreferences(getActivity());
        View view = inflater.inflate(R.layout.fragment_shoppingcart_v4, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.shoppingcart_list_recyclerview);
        shippingLimitText = (TextView) view.findViewById(R.id.shoppingcart_minpurchase_textview);
        emptyText = (TextView) view.findViewById(R.id.shoppingcart_empty_textview);
        loadingView = (LoadingView) view.findViewById(R.id.shoppingcart_loadingView);
        shippingTypeText = (TextView) view.findViewById(R.id.shoppingcart_type_textview);
        shippingDivider = view.findViewById(R.id.shoppingcart_type_divider);
        headerLayout = (LinearLayout) view.findViewById(R.id.shoppingcart_header);
        footerLayout = (LinearLayout) view.findViewById(R.id.shoppingcart_footer);
        emptyLayout = (LinearLayout) view.findViewById(R.id.shoppingcart_emptycart);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration reads cartItems on every layout pass, so rows must be added to that list
        // before the adapter is notified.
        recyclerView.addItemDecoration(new CartItemDecoration(this));
        checkoutButton = (Button) view.findViewById(R.id.shoppingcart_purchase_button);
        checkoutButton.setOnClickListener(new CheckoutButtonClickListener(this));
        cartAdapter = new CartAdapter(getActivity());
        recyclerView.setAdapter(cartAdapter);
        // The local name shadows the callback field, which this method does not touch; swipe
        // gestures are handled against the adapter.
        SwipeActionCallback callback = new SwipeActionCallback(cartAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
        // Sends the item-count request as soon as the view exists; reloadCart sends the same
        // request, so both go through ShoppingCartCountCallback, and the subscription is kept in
        // the base class's subscriptions.
        subscriptions.add(TorlaNixApiClient.getShoppingCartItemCount(2255)
                .subscribe(new TextCallbackSubscriber(this, new ShoppingCartCountCallback(this))));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Any other host leaves callback null; onStop and the pending branch of onResume check for
        // that before using it.
        if (activity instanceof CartCallback) {
            callback = (CartCallback) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner is shown before the state switch; in this class it is hidden again by
        // bindCart, the API5002 branch, increaseQuantity's limit check or hideLoading.
        loadingView.setVisibility(View.VISIBLE);
        CartStateStore stateStore = CartStateStore.getInstance();
        // IDLE re-renders from the cached JSON. DONE and PENDING first reset the state to IDLE, so
        // the next resume renders from cache unless something else changes the state, then ask the
        // host to remove or add a handler.
        switch (stateStore.state) {
            case STATE_IDLE:
                // The cart's return code string is matched to an ApiReturnCode by name before it
                // is handed on with the parsed cart.
                cartData = ApiConfig.gson.fromJson(stateStore.jsonData, ShoppingCartV4.class);
                onGetCartResult(EnumUtils.findEnumByName(cartData.getReturnCode(), ApiReturnCode.values()), cartData);
                break;
            case STATE_DONE:
                CartStateStore.getInstance().state = CartStateStore.CartState.STATE_IDLE;
                // Unlike the pending branch, callback is not null-checked here, so an activity
                // that is not a CartCallback would throw.
                callback.removeCallback(new ShoppingCartResultCallback(this));
                break;
            case STATE_PENDING:
                CartStateStore.getInstance().state = CartStateStore.CartState.STATE_IDLE;
                if (callback != null) {
                    callback.addCallback(new ShoppingCartResponseHandler(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String title = getString(R.string.shoppingcart_title);
        if (isAdded()) {
            ActionBarDelegate.setTitle(title, activity);
        }
        Analytics.setScreenName2(getString(R.string.shoppingcart_page));
        Analytics.sendScreenHit();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each stop asks the host to refresh, but only when the host implements CartCallback.
        if (callback != null) {
            callback.refresh();
        }
    }

    /**
     * 處理 API 回傳結果。
     */
    void onGetCartResult(ApiReturnCode code, ShoppingCartV4 cart) {
        cartData = cart;
        // A return code that matches no ApiReturnCode name leaves the screen as it is, spinner
        // included.
        if (code == null) {
            return;
        }
        // API5001 and API5011 render the cart and report its contents, and API5012 renders it and
        // then shows the server message. API5002 shows the empty panel with the message. API5003,
        // API5009 and API5019 show a dialog whose buttons hand control to listener classes, and
        // API5004 asks the host to remove the result callback. Any other code does nothing.
        switch (code) {
            case API5003:
                // Not cancelable, so the dialog can only be closed through its button, which runs
                // OpenCartClickListener.
                new AlertDialog.Builder(getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("\u78ba\u5b9a", new OpenCartClickListener(this))
                        .setCancelable(false)
                        .show();
                break;
            case API5009:
                // Both buttons lead on, to ReloadCartClickListener or OpenCartFromDialogListener,
                // and back or outside taps cannot dismiss the dialog.
                new AlertDialog.Builder(getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("\u78ba\u5b9a", new ReloadCartClickListener(this))
                        .setNeutralButton("\u56de\u9996\u9801", new OpenCartFromDialogListener(this))
                        .setCancelable(false)
                        .show();
                break;
            case API5002:
                // bindCart is skipped on this path, so the spinner and the panels are switched
                // here before the message appears.
                loadingView.setVisibility(View.GONE);
                showEmptyState();
                new AlertDialog.Builder(getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("\u78ba\u5b9a", null)
                        .setCancelable(false)
                        .show();
                break;
            case API5001:
            case API5011:
                bindCart(cart);
                // The checkout report comes from a fresh parse of the store's JSON, not from the
                // cart argument.
                CartStateStore stateStore = CartStateStore.getInstance();
                // 傳送購物車內容
                ShoppingCartV4 cartItem = ApiConfig.gson.fromJson(stateStore.jsonData, ShoppingCartV4.class);
                Analytics.sendCheckoutProducts(cartItem);
                break;
            case API5012:
                // The cart is rendered first so the items are already visible behind the message
                // dialog.
                bindCart(cart);
                new AlertDialog.Builder(getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("\u78ba\u5b9a", null)
                        .setCancelable(false)
                        .show();
                break;
            case API5004:
                // The host gets a new ShoppingCartResultCallback for this fragment to remove, as
                // in onResume's DONE branch and in ReturnCodeHandler.
                callback.removeCallback(new ShoppingCartResultCallback(this));
                break;
            case API5019:
                // Same non-cancelable pattern, with CheckoutConfirmListener on the positive button
                // and LaunchHomeDialogListener on the neutral one.
                new AlertDialog.Builder(getContext())
                        .setMessage(cart.getMessage())
                        .setPositiveButton("\u78ba\u5b9a", new CheckoutConfirmListener(this))
                        .setNeutralButton("\u56de\u9996\u9801", new LaunchHomeDialogListener(this))
                        .setCancelable(false)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * 將 API 回傳的購物車資料轉換成單品聚集顯示的結構
     *
     * @param cart API 回傳的購物車資料
     */
    private void bindCart(ShoppingCartV4 cart) {
        // Clearing in place keeps the same list instance that the adapter and CartItemDecoration
        // already read.
        if (cartItems != null) {
            cartItems.clear();
        }
        // Runs on every bind, so a pending no-space notice appears even when the cart turns out
        // empty.
        showNoSpaceMessage();
        cartGroups = new CartGroups(cart);
        // The cart counts as empty when it has no data or when its grouped, sold-out and unmapping
        // lists are all empty. A single item in any one of them shows the list.
        if (cart.getShoppingCartData() == null
                || (cart.getShoppingCartData().getSalePageGroupList().isEmpty()
                && cart.getShoppingCartData().getSoldoutSalePageList().isEmpty()
                && cart.getShoppingCartData().getUnMappingCheckoutSalePageList().isEmpty())) {
            showEmptyState();
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // The row order is fixed: temperature groups, sold-out, unmapping, promotion, coupon,
            // delivery, then summary rows. Adapter positions and the decoration's margins follow
            // this order.
            cartItems.addAll(cartGroups.getTemperatureItems());
            cartItems.addAll(cartGroups.getSoldOutItems());
            cartItems.addAll(cartGroups.getUnMappingItems());
            cartItems.addAll(cartGroups.getPromotionItems());
            cartItems.addAll(cartGroups.getCouponItems());
            cartItems.addAll(cartGroups.getDeliveryItems());
            cartItems.addAll(cartGroups.getSummaryItems());

            // Both read getShoppingCartData, which this branch has already shown to be non-null.
            updateShippingType(cart);
            updateShippingLimit(cart);
        }
        // The empty path reaches here too, so the adapter always gets the current list and a fresh
        // CartActionListener, and the spinner is hidden.
        cartAdapter.items = cartItems;
        cartAdapter.listener = new CartActionListener(this);
        cartAdapter.notifyDataSetChanged();
        loadingView.setVisibility(View.GONE);
    }

    private void updateCheckoutButton(ShoppingCartV4 cart) {
        // A positive subtotal picks the first button color, and zero or less picks the second,
        // which updateShippingLimit also uses when the total is over the limit.
        if (cart.getShoppingCartData().getSubTotalPayment().doubleValue() > 0) {
            AppContext.getAppResources();
            ViewUtils.setButtonBackgroundColor(checkoutButton, -1420462);
        } else {
            AppContext.getAppResources();
            ViewUtils.setButtonBackgroundColor(checkoutButton, -2434342);
        }
    }

    private void updateShippingType(ShoppingCartV4 cart) {
        // The shipping-type line and its divider show only when there are unmapping items and a
        // selected shipping type group; otherwise both are hidden.
        if (!cart.getShoppingCartData().getUnMappingCheckoutSalePageList().isEmpty()) {
            shippingTypeText.setVisibility(View.VISIBLE);
            shippingDivider.setVisibility(View.VISIBLE);
            if (cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null) {
                // The group's profile type name is mapped to ShippingProfileType. An unknown name
                // gives null, so the highlighted part is empty and the line reads head plus tail
                // only.
                ShippingProfileType viewType = EnumUtils.findEnumByName(
                        cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef(),
                        ShippingProfileType.values()
                );
                ColorSpanBuilder highlightedText = buildHighlightedText(
                        viewType != null ? viewType.label : "");
                // TextUtils.concat keeps the spans of its parts, so only the label carries the
                // size and color styling.
                CharSequence shippingText = TextUtils.concat(getString(R.string.shoppingcart_shipping_type_head),
                        highlightedText.getText(),
                        getString(R.string.shoppingcart_shipping_type_tail));
                shippingTypeText.setText(shippingText);
            } else {
                shippingTypeText.setVisibility(View.GONE);
                shippingDivider.setVisibility(View.GONE);
            }
        } else {
            shippingTypeText.setVisibility(View.GONE);
            shippingDivider.setVisibility(View.GONE);
        }
    }

    private void showEmptyState() {
        headerLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private static ColorSpanBuilder buildHighlightedText(String text) {
        // Wraps the text in a size span of 14 and then a fixed color span; an empty string yields
        // empty styled text.
        String process = text;
        AbsoluteSizeText asText = new AbsoluteSizeText(new PlainText(process), 14);
        return new ColorSpanBuilder(asText, Color.parseColor("#FB8521"));
    }

    private void updateItemQuantity(CartItemModel itemModel, int quantity) {
        // The model and the store's copy are updated and the list is redrawn before updateQty, so
        // the new quantity shows at once; ReturnCodeHandler then reacts only to API0001.
        itemModel.setQuantity(quantity);
        CartStateStore firebaseCart = CartStateStore.getInstance();
        firebaseCart.setItemQuantity(itemModel);
        cartAdapter.notifyDataSetChanged();
        updateQty(new ReturnCodeHandler(this), itemModel);
    }

    final void showDeleteDialog(CartItemModel itemModel, int saleProductIndex, final int saleProductSkuIndex) {

        // The three button texts are paired in order with RemoveItemClickListener,
        // ClearItemClickListener and ConfirmSelectionListener, and CancelSelectionListener comes
        // last. Only the last two get the sku index, which decreaseQuantity passes as -1, with the
        // item type as the product index.
        CdnConfig.showChoiceDialog(getContext(),
                itemModel.getTitle(),
                getString(R.string.shoppingcart_dialog_message_delete_one),
                new RemoveItemClickListener(this, itemModel, saleProductIndex),
                getString(R.string.shoppingcart_dialog_message_delete_all),
                new ClearItemClickListener(this, itemModel, saleProductIndex),
                getString(R.string.cancel),
                new ConfirmSelectionListener(this, saleProductIndex, saleProductSkuIndex),
                new CancelSelectionListener(this, saleProductIndex, saleProductSkuIndex));
    }

    /**
     * 重新取得購物車資料
     */
    final void reloadCart() {
        // Repeats the request from onCreateView, so a reload follows the same count-callback path.
        subscriptions.add(TorlaNixApiClient.getShoppingCartItemCount(2255)
                .subscribe(new TextCallbackSubscriber(this, new ShoppingCartCountCallback(this))));
    }

    private void updateShippingLimit(ShoppingCartV4 cart) {
        // Over the limit, the warning shows the limit formatted by TextUtil and the button takes
        // the same color as a zero subtotal. Otherwise the warning is hidden and the subtotal
        // decides the color.
        if (cart.getShoppingCartData().getCheckoutType().getIsTotalPriceOverShippingLimit()) {
            shippingLimitText.setVisibility(View.VISIBLE);
            String shippingLimit = TextUtil.formatNumber(cart.getShoppingCartData().getCheckoutType().getShippingMaxPriceLimit().doubleValue());
            String minConsumeString = String
                    .format(getString(R.string.shoppingcart_mincunsumerwarning), shippingLimit);
            shippingLimitText.setText(minConsumeString);
            AppContext.getAppResources();
            ViewUtils.setButtonBackgroundColor(checkoutButton, -2434342);
        } else {
            shippingLimitText.setVisibility(View.GONE);
            updateCheckoutButton(cart);
        }
    }

    private void showNoSpaceMessage() {
        // The flag is consumed: once shown it is reset to false in the arguments, so later binds
        // hide the notice.
        boolean isNotSpace = getArguments().getBoolean("com.torlanix.shoppingcartv4.nospace", false);
        if (isNotSpace) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getString(R.string.shoppingcart_reach_limit_count));
            getArguments().putBoolean("com.torlanix.shoppingcartv4.nospace", false);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    void trackCartEvent() {
        Analytics.sendEvent(getString(R.string.ga_category_shopping_cart), getString(R.string.ga_action_click), getString(R.string.ga_shoppingcart_label_view_cart));
    }

    void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    void showRemoveSoldOutDialog() {
        // The count is the size of the sold-out list in the cart last given to CartGroups, for
        // example 2 when two sold-out pages are held.
        String message = getString(R.string.shoppingcart_remove_sold_out_message,
                Integer.valueOf(cartGroups.cart.getShoppingCartData().getSoldoutSalePageList().size()));
        // Unlike the other dialogs this one stays cancelable, and its neutral button has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(getString(R.string.shoppingcart_confirm), new SoldoutCheckListener(this))
                .setNeutralButton(getString(R.string.shoppingcart_keep_items), null)
                .show();
    }

    void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    boolean hasSubTotalPayment(ShoppingCartV4 cart) {
        // Any subtotal above zero counts as payable.
        return cart.getShoppingCartData().getSubTotalPayment() > 0.0;
    }

    void registerResponseHandler() {
        // Registers a new ShoppingCartResponseHandler with the host, as onResume does for a
        // pending state.
        callback.addCallback(new ShoppingCartResponseHandler(this));
    }

    void openCheckout(ShoppingCartV4 cart) {
        // Reports the click and the cart items, then pushes a checkout fragment carrying the cart
        // into the cart container with slide animations. The fragment goes on the back stack, so
        // back returns here.
        Analytics.sendEvent(getString(R.string.ga_category_shopping_cart), getString(R.string.ga_action_click), getString(R.string.ga_label_checkout));
        Analytics.trackCartItems(getContext(), cart);
        ShoppingCartCheckoutFragment checkoutFragment = new ShoppingCartCheckoutFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.shoppingcart.model", cart);
        checkoutFragment.setArguments(bundle);
        FragmentNavigator builder = FragmentNavigator.create();
        builder.addToBackStack = true;
        builder.fragment = checkoutFragment;
        builder.enterAnim = R.anim.fragment_enter_from_right;
        builder.exitAnim = R.anim.fragment_exit_to_left;
        builder.popEnterAnim = R.anim.fragment_pop_enter_from_left;
        builder.popExitAnim = R.anim.fragment_pop_exit_to_right;
        builder.containerId = R.id.shopping_cart_fragment_container;
        builder.navigate(getActivity());
    }

    void increaseQuantity(CartItemModel itemModel) {
        // Example: with quantity 3 and a limit of 3, the new value 4 exceeds the limit, so a toast
        // showing 3 appears and no update is made; the spinner is hidden since no request follows.
        int quantity = itemModel.getQuantity() + 1;
        if (quantity > itemModel.getQtyLimit()) {
            loadingView.setVisibility(View.GONE);
            String message = String.format(getString(R.string.shoppingcart_max_quantity), Integer.valueOf(itemModel.getQtyLimit()));
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        updateItemQuantity(itemModel, quantity);
    }

    void deleteItem(CartItemModel itemModel, int viewType) {
        // The model's group sequence is sent as the product id argument, and the view type travels
        // with AddToCartCallback2.
        AddToCartCallback2 deleteCallback = new AddToCartCallback2(this, itemModel, viewType);
        int salePageId = itemModel.getSalePageId();
        int saleProductSkuId = itemModel.getSaleProductSkuId();
        int saleProductId = itemModel.getSalePageGroupSeq();
        subscriptions.add(TorlaNixApiClient.removeShoppingCartItem(2255, salePageId, saleProductSkuId, saleProductId)
                .subscribe(new DeleteCallbackSubscriber(this, deleteCallback)));
    }

    void moveItemToFavorite(CartItemModel itemModel, int viewType) {
        AddTraceItemCallback favoriteCallback = new AddTraceItemCallback(this, itemModel, viewType);
        int salePageId = itemModel.getSalePageId();
        int saleProductSkuId = itemModel.getSaleProductSkuId();
        int saleProductId = itemModel.getSalePageGroupSeq();
        // Two chained requests: the trace-insert result is mapped through SalePageSkuFetcher with
        // the same ids, and only the result of that second step reaches AddTraceItemCallback.
        subscriptions.add(TorlaNixApiClient.getTraceSalePageInsertItem(salePageId, 2255)
                .flatMap(new SalePageSkuFetcher(this, 2255, salePageId, saleProductSkuId, saleProductId))
                .subscribe(new NextCallbackSubscriber(this, favoriteCallback)));
    }

    boolean isOverShippingLimit(ShoppingCartV4 cart) {
        return cart.getShoppingCartData().getCheckoutType().getIsTotalPriceOverShippingLimit();
    }

    void refreshItem(int viewType, int position) {
        // Only the three listed view types redraw their single row; any other type leaves the
        // adapter untouched.
        switch (viewType) {
            case 10008:
            case 10009:
            case 10016:
                cartAdapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
    }

    void decreaseQuantity(CartItemModel itemModel) {
        // Example: quantity 1 becomes 0, so instead of an update the delete dialog opens with the
        // item type as the product index and -1 as the sku index.
        int quantity = itemModel.getQuantity() - 1;
        if (quantity <= 0) {
            showDeleteDialog(itemModel, itemModel.getItemType(), -1);
            return;
        }
        updateItemQuantity(itemModel, quantity);
    }

    /**
     * 從本地保存的購物車 JSON 中移除指定商品
     */
    void removeItemFromLocalCart(CartItemModel itemModel, int viewType) {
        // Edits the cached JSON in CartStateStore instead of calling the API; the next IDLE resume
        // renders from the rewritten JSON.
        switch (viewType) {
            case 10003:
            case 10008: {
                CartStateStore stateStore = CartStateStore.getInstance();
                // Expects a root object whose Data object holds SalePageGroupList. A group whose
                // SalePageList is empty after removal is dropped from the group list.
                JsonObject root = new JsonParser().parse(stateStore.jsonData).getAsJsonObject();
                JsonArray groupList = root.get("Data").getAsJsonObject().get("SalePageGroupList")
                        .getAsJsonArray();
                if (groupList != null) {
                    for (int i = 0; i < groupList.size(); i++) {
                        JsonArray salePageList = groupList.get(i).getAsJsonObject()
                                .getAsJsonArray("SalePageList");
                        CartStateStore.removeMatchingItems(salePageList, itemModel);
                        if (salePageList.size() == 0) {
                            groupList.remove(groupList.get(i).getAsJsonObject());
                        }
                    }
                }
                // The edited tree is serialized back into the store so later parses no longer
                // contain the removed item.
                stateStore.jsonData = ApiConfig.gson.toJson(root);
                return;
            }
            case 10004:
            case 10007:
            case 10009:
            case 10016: {
                CartStateStore stateStore = CartStateStore.getInstance();
                JsonObject root = new JsonParser().parse(stateStore.jsonData).getAsJsonObject();
                JsonObject data = root.get("Data").getAsJsonObject();
                JsonArray array = null;
                // The model type picks the list: SalePageSimpleItem edits SoldoutSalePageList and
                // SalePageLabelItem edits UnMappingCheckoutSalePageList. Any other model leaves
                // the tree unchanged, though it is still written back.
                if (itemModel instanceof SalePageSimpleItem) {
                    array = data.get("SoldoutSalePageList").getAsJsonArray();
                } else if (itemModel instanceof SalePageLabelItem) {
                    array = data.get("UnMappingCheckoutSalePageList").getAsJsonArray();
                }
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        CartStateStore.removeMatchingItems(array, itemModel);
                    }
                }
                stateStore.jsonData = ApiConfig.gson.toJson(root);
                break;
            }
            default:
                break;
        }
    }

    boolean isSoldOutListEmpty(ShoppingCartV4 cart) {
        // Expects non-null shopping cart data, and returns true when it holds no sold-out pages.
        return cart.getShoppingCartData().getSoldoutSalePageList().isEmpty();
    }
}
