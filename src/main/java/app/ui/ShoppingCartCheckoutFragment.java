/*
 * Checkout step screen that shows a message, the supported pay types, the supported shipping types
 * and a cart summary, all read from the cart JSON cached in the CartStateStore singleton. On
 * resume it branches on the store's state: it draws from the cache, hands control to the
 * activity's load listener, or resets the state and asks the presenter to reload. The static
 * select helpers rewrite the cached JSON but not the shoppingCart field that refreshViews draws
 * from. The presenter and listener come from the host activity in onActivityCreated and stay null
 * if it implements neither interface.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public final class ShoppingCartCheckoutFragment
        extends BaseActivity {
    /**
     * Package-visible, like several fields here, so the listener and callback classes in this
     * package can read or change them.
     */
    ProgressBar progressBar;
    private PayTypeListView checkoutView;
    private ShippingTypeListView shippingView;
    ShoppingCartSummaryView cartView;
    private Button checkoutButton;
    /**
     * Set in onActivityCreated when the host activity implements CartCallback; otherwise it stays
     * null, and onStop checks for that before refresh.
     */
    CartCallback presenter;
    /**
     * Parsed copy of the cached JSON; it is set in onResume state 0 and drawn by refreshViews and
     * the setup methods.
     */
    ShoppingCartV4 shoppingCart;
    /**
     * Taken from a ShoppingCartActivity host in onAttach and passed to the shipping list; it stays
     * null with any other host.
     */
    private ShopShipping shopShipping;
    private TextView messageView;
    /**
     * Holds pending API subscriptions; onStop clears it, which unsubscribes them so replies stop
     * arriving after the screen stops.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Host activity as a LoadCallback, or null; callers check it before calling onSuccess.
     */
    LoadCallback checkoutListener;
    /**
     * Counts used in the checkout analytics labels; both are reset to zero in onDestroyView.
     */
    int removedCount = 0;
    int changedCount = 0;

    /**
     * Shows the progress bar and passes a CartResponseCallback to the presenter, the same steps as
     * onResume state 2 but without the state reset.
     */
    static void reloadShoppingCart(ShoppingCartCheckoutFragment fragment) {
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.presenter.removeCallback(new CartResponseCallback(fragment));
    }

    // Writes the pay type at the given index into the cached cart JSON as the selected one
    static void selectPayType(ShoppingCartCheckoutFragment fragment, int index) {
        // Read-modify-write of the cached JSON: parse it, replace one field under Data, then
        // serialise it back with the shared Gson.
        CartStateStore cartStateStore = CartStateStore.getInstance();
        JsonObject root = new JsonParser().parse(cartStateStore.jsonData).getAsJsonObject();
        JsonObject data = root.get("Data").getAsJsonObject();
        // index refers to the raw CheckoutType.DisplayPayTypeList array, which also holds the
        // types setupPayTypes leaves out; an index outside that array throws.
        data.add("SelectedCheckoutPayTypeGroup",
                data.get("CheckoutType").getAsJsonObject().get("DisplayPayTypeList").getAsJsonArray().get(index));
        // Nothing is redrawn here; shoppingCart keeps its old selection until it is parsed again
        // from the store.
        cartStateStore.jsonData = ApiConfig.gson.toJson(root);
    }

    /**
     * Two-button dialog: the OK label goes with confirmListener and the cancel label with
     * cancelListener.
     */
    static void showConfirmDialog(ShoppingCartCheckoutFragment fragment, String message, RetryClickListener confirmListener, NavigateToCartListener cancelListener) {
        CdnConfig.showMessageDialog(fragment.getActivity(), null, message, fragment.getString(R.string.ok), confirmListener, fragment.getString(R.string.shoppingcart_cancel), cancelListener, null);
    }

    // Writes the shipping type at the given index into the cached cart JSON as the selected one
    static void selectShippingType(ShoppingCartCheckoutFragment fragment, int index) {
        // Same read-modify-write as selectPayType, for SelectedCheckoutShippingTypeGroup.
        CartStateStore cartStateStore = CartStateStore.getInstance();
        JsonObject root = new JsonParser().parse(cartStateStore.jsonData).getAsJsonObject();
        JsonObject data = root.get("Data").getAsJsonObject();
        // index refers to the raw DisplayShippingTypeList array, including the types
        // setupShippingTypes skips.
        data.add("SelectedCheckoutShippingTypeGroup",
                data.get("CheckoutType").getAsJsonObject().get("DisplayShippingTypeList").getAsJsonArray().get(index));
        cartStateStore.jsonData = ApiConfig.gson.toJson(root);
    }

    /**
     * Redraws every section from the shoppingCart field, in the same order as onResume state 0,
     * without parsing the cached JSON again.
     */
    static void refreshViews(ShoppingCartCheckoutFragment fragment) {
        fragment.setupMessage();
        fragment.setupPayTypes();
        fragment.setupShippingTypes();
        fragment.cartView.setup(fragment.shoppingCart.getShoppingCartData());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a ShoppingCartActivity host supplies shipping data for the shipping rows.
        if (activity instanceof ShoppingCartActivity) {
            this.shopShipping = ((ShoppingCartActivity)activity).shipping;
        }
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_shopping_cart_checkout, viewGroup, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.checkout_progress);
        this.checkoutView = (PayTypeListView) view.findViewById(R.id.checkout_pay_type_list);
        this.shippingView = (ShippingTypeListView) view.findViewById(R.id.checkout_shipping_type_list);
        this.cartView = (ShoppingCartSummaryView) view.findViewById(R.id.checkout_cart_summary);
        this.messageView = (TextView) view.findViewById(R.id.checkout_message);
        this.checkoutButton = (Button) view.findViewById(R.id.checkout_button);
        // Listeners are attached once per view creation; the two list listeners receive row
        // indices from the pay and shipping lists.
        this.checkoutButton.setOnClickListener(new CheckoutClickListener2(this));
        this.checkoutView.setOnCheckoutViewItemClickListener(new InstallmentSelectCallback(this));
        this.shippingView.setOnShippingViewItemClickListener(new OtherDeliveryOptionCallback(this));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only the title update depends on isAdded; the screen hit is sent in every case.
        if (this.isAdded()) {
            ActionBarDelegate.setTitle(this.activity.getString(R.string.shoppingcart_checkout_title), this.activity);
        }
        Analytics.setScreenName2(this.getString(R.string.ga_shoppingcart_screen_checkout));
        Analytics.sendScreenHit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Matches on the ordinal of the store's state, so reordering the CartState constants
        // changes which branch runs; any ordinal other than 0, 1 or 2 leaves the screen untouched.
        switch (CartStateStore.getInstance().state.ordinal()) {
            // Parses the cached JSON into shoppingCart and draws all four sections from it.
            case 0: {
                CartStateStore cartStateStore = CartStateStore.getInstance();
                this.shoppingCart = ApiConfig.gson.fromJson(cartStateStore.jsonData, ShoppingCartV4.class);
                this.setupMessage();
                this.setupPayTypes();
                this.setupShippingTypes();
                this.cartView.setup(this.shoppingCart.getShoppingCartData());
                break;
            }
            // Hands control back to the host through onSuccess, if the host provided a listener.
            case 1: {
                if (this.checkoutListener == null) break;
                this.checkoutListener.onSuccess();
                break;
            }
            // Resets the shared state to STATE_IDLE before showing progress and asking the
            // presenter to reload.
            case 2: {
                CartStateStore.getInstance().state = CartStateStore.CartState.STATE_IDLE;
                this.progressBar.setVisibility(View.VISIBLE);
                this.presenter.removeCallback(new CartResponseCallback(this));
                break;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unsubscribes pending API calls so a late pay-process reply cannot act on a stopped
        // screen, then lets the presenter refresh.
        this.subscriptions.clear();
        if (this.presenter != null) {
            this.presenter.refresh();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The counters start again at zero for the next view.
        this.removedCount = 0;
        this.changedCount = 0;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity fragmentActivity = this.getActivity();
        // The two checks are independent; one host activity can fill both roles.
        if (fragmentActivity instanceof CartCallback) {
            this.presenter = (CartCallback)fragmentActivity;
        }
        if (fragmentActivity instanceof LoadCallback) {
            this.checkoutListener = (LoadCallback)fragmentActivity;
        }
        // Sends the checkout-step-two event from a fresh parse of the cached JSON, since
        // shoppingCart may not be set before onResume.
        CartStateStore cartStateStore = CartStateStore.getInstance();
        Analytics.sendCheckoutStepTwo(ApiConfig.gson.fromJson(cartStateStore.jsonData, ShoppingCartV4.class));
    }

    /**
     * Builds rows only for StorePay, CreditCardInstallment and CreditCardOnce and marks the row
     * that matches the selected pay type group.
     */
    final void setupPayTypes() {
        ArrayList<PayTypeItem> arrayList = new ArrayList<PayTypeItem>();
        List<DisplayPayTypeList> payTypeList = this.shoppingCart.getShoppingCartData().getCheckoutType().getDisplayPayTypeList();
        DisplayPayTypeList selectedPayType = this.shoppingCart.getShoppingCartData().getSelectedCheckoutPayTypeGroup();
        for (DisplayPayTypeList payType : payTypeList) {
            boolean isSelected;
            // A type name with no matching constant is skipped, because the null lookup equals
            // none of the three.
            StatisticsTypeDef pay = EnumUtils.findEnumByName(payType.getStatisticsTypeDef(), StatisticsTypeDef.values());
            boolean isSupport = pay == StatisticsTypeDef.StorePay || pay == StatisticsTypeDef.CreditCardInstallment || pay == StatisticsTypeDef.CreditCardOnce;
            if (!isSupport) continue;
            PayTypeItem payTypeItem = new PayTypeItem(payType);
            // Types are matched by their StatisticsTypeDef string; selectedPayType must not be
            // null.
            String selectedType = selectedPayType.getStatisticsTypeDef();
            if (selectedPayType.getStatisticsTypeDef().equals(payType.getStatisticsTypeDef())) {
                // Installment rows share one type and differ by installment id. For example, a
                // selected CreditCardInstallment with id 6 marks only the installment row whose id
                // is 6, while a selected CreditCardOnce marks every CreditCardOnce row.
                if (!selectedType.equals(PaymentType.CreditCardInstallment.name())) {
                    isSelected = true;
                } else {
                    // Installment options share a type and differ only by installment id
                    isSelected = selectedPayType.getInstallmentType().getId() == payType.getInstallmentType().getId();
                }
            } else {
                isSelected = false;
            }
            if (isSelected) {
                payTypeItem.selected = true;
            } else {
                payTypeItem.selected = false;
            }
            arrayList.add(payTypeItem);
        }
        // The list view gets only supported rows, so its positions no longer match the JSON array
        // indices once any type is skipped.
        this.checkoutView.setupData(arrayList);
    }

    /**
     * Same filter-and-mark pattern for six shipping profiles. The selection is matched by profile
     * type string alone, so two entries with the same profile type would both be marked.
     */
    final void setupShippingTypes() {
        ArrayList<ShippingTypeItem> arrayList = new ArrayList<ShippingTypeItem>();
        List<DisplayShippingTypeList> shippingTypeList = this.shoppingCart.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList();
        DisplayShippingTypeList selectedShippingType = this.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup();
        for (DisplayShippingTypeList shippingType : shippingTypeList) {
            ShippingProfileType pay = EnumUtils.findEnumByName(shippingType.getShippingProfileTypeDef(), ShippingProfileType.values());
            boolean isSupport = pay == ShippingProfileType.Family || pay == ShippingProfileType.SevenEleven || pay == ShippingProfileType.Home || pay == ShippingProfileType.LocationPickup || pay == ShippingProfileType.FamilyPickup || pay == ShippingProfileType.SevenElevenPickup;
            if (!isSupport) continue;
            ShippingTypeItem shippingTypeItem = new ShippingTypeItem(shippingType);
            if (selectedShippingType.getShippingProfileTypeDef().equals(shippingType.getShippingProfileTypeDef())) {
                shippingTypeItem.selected = true;
            } else {
                shippingTypeItem.selected = false;
            }
            arrayList.add(shippingTypeItem);
        }
        // shopShipping from onAttach goes to every row and may be null.
        this.shippingView.setupData(arrayList, this.shopShipping);
    }

    /**
     * Hides the view for null or empty text, so a message from an earlier cart disappears when a
     * later cart has none.
     */
    final void setupMessage() {
        String string = this.shoppingCart.getShoppingCartData().getCheckoutType().getDisplayMessage();
        if (string == null || string.isEmpty()) {
            this.messageView.setVisibility(View.GONE);
            return;
        }
        this.messageView.setText(string);
        this.messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a new NoOpCallback as the toolbar menu helper on each call.
     */
    @Override
    public final MenuHelper createToolbarMenu(Menu menu) {
        return new NoOpCallback();
    }
}
