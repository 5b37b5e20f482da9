/*
 * Robolectric tests that drive the shopping cart, checkout and related screens against the server
 * that AppHost runs, starting each screen from the Intent the previous one fired. Before each
 * test, emptyCart clears the server's cart and resets CartStateStore. Each test then seeds the
 * cart through openCart, which opens ShoppingCartActivity as a signed-in member. Helpers line, row
 * and text find cart lines, their views and the visible text, and await and count read server
 * answers. startNext consumes the application's queue of started activities in order, so each test
 * calls it once per screen it expects, in the order the screens were launched.
 */
package app.ui;

import static com.torlanix.AppHost.fragmentOf;
import static com.torlanix.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torlanix.AppHost;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/**
 * The cart and checkout jobs against the stand-in shop server, each screen started
 * the way the app starts it. The server's cart starts empty for each test; product 101 (SKU 1011)
 * costs $450 and may be bought 5 at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = ShoppingCartActivityTest.DeviceWebView.class)
public class ShoppingCartActivityTest {

    /**
     * The device's WebView restores nothing from a null state, as the web screens ask on their
     * first showing; Robolectric's throws.
     */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            // A null bundle yields null with nothing restored; any real bundle still goes through
            // Robolectric's own restore.
            return inState == null ? null : super.restoreState(inState);
        }
    }

    /**
     * The application that receives started-activity Intents, which startNext reads, and whose
     * preferences and clipboard the tests check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class; each test then calls AppHost.serve in emptyCart.
        AppHost.startServer();
    }

    @Before
    public void emptyCart() throws Exception {
        // Must run before the cart requests below, which go to that server.
        AppHost.serve();
        // Resets the cart state held in the CartStateStore singleton, which would otherwise carry
        // over from the previous test.
        CartStateStore.getInstance().state = CartStateStore.CartState.STATE_IDLE;
        // Reads the whole cart and parses it into ShoppingCartV4, then removes it line by line,
        // because a removal names one line by sale page, SKU and group sequence.
        ShoppingCartV4 cart = ApiConfig.gson.fromJson(await(TorlaNixApiClient.getShoppingCart(2255, "")), ShoppingCartV4.class);
        for (SalePageGroupList group : cart.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList line : group.getSalePageList()) {
                // Each removal is awaited, so the next test starts with an empty server cart.
                await(TorlaNixApiClient.removeShoppingCartItem(2255, line.getSalePageId(), line.getSaleProductSKUId(), line.getSalePageGroupSeq()));
            }
        }
    }

    @Test
    public void cartShowsTheServersItemsAndStoresTheCount() throws Exception {
        // Two of product 101 seeded, so both the line and the stored count should read 2.
        ShoppingCartFragment fragment = cartFragment(openCart(2));

        SalePageListItem line = line(fragment, 101);
        assertEquals("Oolong Tea Leaves 150 g", line.salePageList.getTitle());
        assertEquals(2, line.getQuantity());
        // The row shows the product's picture: the server's 240 px one, not the 48 px placeholder.
        ImageView picture = (ImageView) row(fragment, 101)
                .findViewById(R.id.shopping_cart_close_item_pic_data_viev_pic_image);
        // The picture loads asynchronously, so the test waits until the loaded drawable is 240 px
        // wide rather than checking at once.
        waitFor(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == 240);
        // The count is written to preferences after the cart loads, so this also waits and does
        // not read it straight away.
        waitFor(() -> new ShoppingCartCounter.CountPreferences(app).preferences
                .getInt(ShoppingCartCounter.CountPreferences.KEY_COUNT, 0) == 2);
    }

    @Test
    public void increaseButtonRaisesTheQuantityOnTheServerUpToTheLimit() throws Exception {
        // Starting at 4, one click reaches the 5 limit, and a second click tests the refusal.
        ShoppingCartFragment fragment = cartFragment(openCart(4));

        row(fragment, 101).findViewById(R.id.shopping_cart_sale_item_increase).performClick();
        // count() asks the server, so this shows that the click was sent and applied there, not
        // just drawn on screen.
        waitFor(() -> "5".equals(count()));
        // The fragment's own line model must follow the server once the cart reloads.
        waitFor(() -> line(fragment, 101).getQuantity() == 5);

        // Five is the line's limit: one more is refused with a toast and never sent.
        row(fragment, 101).findViewById(R.id.shopping_cart_sale_item_increase).performClick();
        // The refusal happens at once in the app, so no wait is needed before reading the toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("5"));
        // Still 5 on the server, which shows the refused click sent nothing.
        assertEquals("5", count());
        // $2,250 meets the cart's promotion (over $1,000, $100 off): its discount row shows.
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.shoppingcart_list_recyclerview);
        // The summary sits at the last adapter position; findViewById on the list only finds bound
        // rows, so the list is scrolled there first.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 5 × $450 = $2,250, which is over $1,000, so the promotion row must become visible with
        // $100 off.
        waitFor(() -> list.findViewById(R.id.cart_summary_promotion_layout) != null
                && list.findViewById(R.id.cart_summary_promotion_layout).getVisibility() == View.VISIBLE);
        assertEquals("-$100", ((TextView) list.findViewById(R.id.cart_summary_promotion)).getText().toString());
    }

    @Test
    public void removingTheOnlyItemEmptiesTheCart() throws Exception {
        ShoppingCartFragment fragment = cartFragment(openCart(1));

        // Tapping the line's info area opens a dialog: its negative button moves the item to
        // favorites, its positive button removes it.
        row(fragment, 101).findViewById(R.id.shopping_cart_sale_item_info).performClick();
        assertEquals("Move to my favorites", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Removing the only line leaves 0 on the server, and the fragment then switches to its
        // empty state.
        waitFor(() -> "0".equals(count()));
        waitFor(() -> fragment.getView().findViewById(R.id.shoppingcart_emptycart).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyCartAnswerShowsTheEmptyStateAndTheMessage() throws Exception {
        ShoppingCartFragment fragment = cartFragment(openCart(1));
        // Reuses the loaded cart so that only the return code differs from a normal answer.
        ShoppingCartV4 cart = fragment.cartData;

        // Calls the result handler directly with code API5002 instead of waiting for a server
        // answer.
        fragment.onGetCartResult(ApiReturnCode.API5002, cart);

        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.shoppingcart_emptycart).getVisibility());
        // The list is GONE, not just empty, and a message dialog is showing.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.shoppingcart_list_recyclerview).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void reachQuantityOfferListsTheProductsThatCount() throws Exception {
        ShoppingCartFragment fragment = cartFragment(openCart(1));

        // Calls the adapter's message listener the way the cart's promotion row does; the ReachQty
        // name opens the offer screen in ContentActivity.
        fragment.cartAdapter.listener.onMessage(1, PromotionTypeDef.ReachQty.name());
        FragmentActivity content = startNext(ContentActivity.class);
        waitFor(() -> fragmentOf(content, PromotionReachQtyFragment.class) != null);
        PromotionReachQtyFragment offer = fragmentOf(content, PromotionReachQtyFragment.class);

        // More than one item means product rows have loaded after the first item, and the last
        // item must be a product.
        waitFor(() -> offer.items.size() > 1);
        assertTrue(offer.items.get(offer.items.size() - 1) instanceof SalePageShortItem);

        // A product's picture opens its page, whose header menu sends or copies its link.
        RecyclerView list = (RecyclerView) offer.getView().findViewById(R.id.promotion_reach_qty_recycler);
        // The last product on the offer, which the share checks below find as sale page 103.
        int mug = offer.items.size() - 1;
        list.scrollToPosition(mug);
        // After scrolling, the list needs the looper to run before the target row is bound;
        // otherwise findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        list.findViewHolderForAdapterPosition(mug).itemView.findViewById(R.id.promotion_reach_qty_item_sale_page_img).performClick();
        FragmentActivity page = startNext(SalePageActivity.class);
        // The page is ready once its progress view is GONE; the add-to-cart button text shows the
        // page content loaded.
        waitFor(() -> page.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("Add to cart", ((TextView) page.findViewById(R.id.layout_add_to_cart_button)).getText().toString());
        // The header menu is opened again for each action, because choosing an item closes the
        // dialog.
        for (int share : new int[]{R.id.popmenu_sms_share, R.id.popmenu_copy_url}) {
            page.findViewById(R.id.sale_page_header_context_menu).performClick();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
                // Items are matched by menu id, not by position, so a change in menu order does
                // not change which action is tapped.
                if (((MenuItem) menu.getListView().getAdapter().getItem(i)).getItemId() == share) {
                    shadowOf(menu).clickOnItem(i);
                }
            }
        }
        // The SMS share starts an activity whose sms_body extra carries the page link; the copy
        // action puts the same link on the clipboard.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("sms_body").contains("/ref/2255/SalePage/103"));
        assertTrue(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString().contains("/ref/2255/SalePage/103"));
    }

    @Test
    public void productAddedFromTheReachQuantityOfferShowsInTheCartOnTheWayBack() throws Exception {
        ShoppingCartActivity cart = openCart(1);
        cartFragment(cart).cartAdapter.listener.onMessage(1, PromotionTypeDef.ReachQty.name());
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // The cart is paused by hand because an activity built separately does not pause the one
        // before it; this lets the cart reload when it is resumed.
        host.callActivityOnPause(cart);
        FragmentActivity content = startNext(ContentActivity.class);
        // Waits for more than three items so that the last position is a loaded product row.
        waitFor(() -> fragmentOf(content, PromotionReachQtyFragment.class) != null
                && fragmentOf(content, PromotionReachQtyFragment.class).items.size() > 3);
        PromotionReachQtyFragment offer = fragmentOf(content, PromotionReachQtyFragment.class);
        RecyclerView list = (RecyclerView) offer.getView().findViewById(R.id.promotion_reach_qty_recycler);
        int mug = offer.items.size() - 1;
        list.scrollToPosition(mug);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The row's cart button opens the add-to-cart panel rather than adding directly.
        list.findViewHolderForAdapterPosition(mug).itemView.findViewById(R.id.promotion_reach_qty_item_sale_page_cart_button).performClick();
        // peek leaves the Intent in the queue so that startNext can consume it after the offer
        // screen is paused.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        host.callActivityOnPause(content);
        FragmentActivity panel = startNext(AddToCartActivity.class);
        View green = panel.findViewById(R.id.addtocart_skuly).findViewWithTag("Green");
        // Waits until the panel has set its options, with the "Green" option disabled, before
        // tapping add.
        waitFor(() -> !green.isEnabled());
        panel.findViewById(R.id.addtocart_add_button).performClick();
        // A finishing panel means the add went through.
        waitFor(() -> panel.isFinishing());

        host.callActivityOnResume(content);
        // Lets the offer screen handle its resume before it is closed with back.
        shadowOf(Looper.getMainLooper()).idle();
        content.onBackPressed();
        host.callActivityOnResume(cart);
        // When resumed, the cart must reload from the server and show product 103 added from the
        // offer.
        waitFor(() -> cartFragment(cart).cartItems.stream().anyMatch(row -> row instanceof SalePageListItem
                && ((SalePageListItem) row).salePageList.getSalePageId() == 103));
    }

    @Test
    public void checkoutOffersPayAndDeliveryTypesAndPickupStores() throws Exception {
        ShoppingCartFragment fragment = cartFragment(openCart(1));

        // The purchase button shows the checkout fragment inside the same activity, which
        // checkout() waits for.
        fragment.getView().findViewById(R.id.shoppingcart_purchase_button).performClick();
        ShoppingCartCheckoutFragment checkout = checkout(fragment.getActivity());

        assertTrue(text(checkout.getView().findViewById(R.id.checkout_pay_type_list)).contains("Credit card"));
        String shipping = text(checkout.getView().findViewById(R.id.checkout_shipping_type_list));
        assertTrue(shipping.contains(ShippingProfileType.Home.label));
        // Both shipping types must be offered; text() joins the labels of every row in the list.
        assertTrue(shipping.contains(ShippingProfileType.LocationPickup.label));

        ViewGroup shippingList = (ViewGroup) checkout.getView().findViewById(R.id.checkout_shipping_type_list);
        for (int i = 0; i < shippingList.getChildCount(); i++) {
            if (text(shippingList.getChildAt(i)).contains(ShippingProfileType.LocationPickup.label)) {
                // Only the store-list link inside the pickup row is tapped, which opens the store
                // list in ContentActivity.
                shippingList.getChildAt(i).findViewById(R.id.shipping_type_store_list).performClick();
            }
        }
        FragmentActivity stores = startNext(ContentActivity.class);
        // Waits for the pickup list to load at least one store before reading its text.
        waitFor(() -> fragmentOf(stores, PickupLocationFragment.class) != null
                && fragmentOf(stores, PickupLocationFragment.class).adapter.getItemCount() > 0);
        assertTrue(text(fragmentOf(stores, PickupLocationFragment.class).getView()).contains("Harbour Road store"));
    }

    @Test
    public void checkoutButtonOpensThePaymentPage() throws Exception {
        ShoppingCartFragment fragment = cartFragment(openCart(1));
        fragment.getView().findViewById(R.id.shoppingcart_purchase_button).performClick();
        ShoppingCartCheckoutFragment checkout = checkout(fragment.getActivity());

        // Checkout swaps in the payment web fragment in the same activity; its WebView relies on
        // DeviceWebView's null-state handling.
        checkout.getView().findViewById(R.id.checkout_button).performClick();

        FragmentActivity activity = checkout.getActivity();
        waitFor(() -> fragmentOf(activity, CheckoutWebFragment.class) != null);
        CheckoutWebFragment payment = fragmentOf(activity, CheckoutWebFragment.class);
        // The page loads asynchronously, so the test waits for a URL before checking its path.
        waitFor(() -> shadowOf(payment.webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(payment.webView).getLastLoadedUrl().endsWith("/Pay/Process/2255"));
    }

    @Test
    public void chosenECouponIsWrittenIntoTheCart() throws Exception {
        ShoppingCartFragment fragment = cartFragment(openCart(1));

        // onRefresh on the adapter's listener is what opens the e-coupon picker dialog.
        fragment.cartAdapter.listener.onRefresh();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("使用$50折價券", picker.getListView().getAdapter().getItem(0));
        // Choosing the first entry must at once write the coupon's slave id 501 into the cart JSON
        // held by CartStateStore.
        shadowOf(picker).clickOnItem(0);

        assertTrue(CartStateStore.getInstance().getDataJson().contains("\"SelectedECouponSlaveId\":501"));

        // The recalculated cart keeps the chosen e-coupon (one of the member's that it offers) and takes off its $50.
        waitFor(() -> fragment.cartData.getShoppingCartData().getSelectedECouponSlaveId() == 501);
        assertEquals(501, fragment.cartData.getShoppingCartData().getECouponCouponDetailList().get(0).Id);
        assertEquals(-50.0, fragment.cartData.getShoppingCartData().getECouponDiscount(), 0);
        // $450 − $50 coupon = $400, plus $60 delivery, because $400 is under the free-delivery
        // threshold.
        assertEquals(400.0 + 60.0, fragment.cartData.getShoppingCartData().getTotalPayment(), 0);
        // Free delivery from $1,000: the hint counts the $400 left to pay, not the $450 before the e-coupon.
        assertEquals(600.0, ((DeliveryItem) fragment.cartItems.stream().filter(row -> row instanceof DeliveryItem).findFirst().get())
                .priceDifference, 0);
    }

    @Test
    public void chosenInstalmentPlanStaysChosenAfterTheRecalculation() throws Exception {
        // The teapot ($890) offers 3 instalments.
        ShoppingCartFragment fragment = cartFragment(openCart(102, 1021, 1));
        fragment.getView().findViewById(R.id.shoppingcart_purchase_button).performClick();
        ShoppingCartCheckoutFragment checkout = checkout(fragment.getActivity());

        ViewGroup payTypes = (ViewGroup) checkout.getView().findViewById(R.id.checkout_pay_type_list);
        for (int i = 0; i < payTypes.getChildCount(); i++) {
            if (text(payTypes.getChildAt(i)).contains("3 instalments")) {
                // Selecting a pay type makes the cart recalculate on the server, and the progress
                // bar is visible until it returns.
                payTypes.getChildAt(i).performClick();
            }
        }
        waitFor(() -> checkout.progressBar.getVisibility() == View.GONE);
        // After recalculation the cart must still hold the instalment type, and the list must show
        // the $317 amount.
        assertEquals("CreditCardInstallment", checkout.shoppingCart.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getStatisticsTypeDef());
        assertTrue(text(checkout.getView().findViewById(R.id.checkout_pay_type_list)).contains("$317"));
    }

    @Test
    public void chosenStorePickupStaysChosenAfterTheRecalculation() throws Exception {
        ShoppingCartFragment fragment = cartFragment(openCart(1));
        fragment.getView().findViewById(R.id.shoppingcart_purchase_button).performClick();
        ShoppingCartCheckoutFragment checkout = checkout(fragment.getActivity());

        ViewGroup shippingList = (ViewGroup) checkout.getView().findViewById(R.id.checkout_shipping_type_list);
        for (int i = 0; i < shippingList.getChildCount(); i++) {
            if (text(shippingList.getChildAt(i)).contains(ShippingProfileType.LocationPickup.label)) {
                // Clicking the whole pickup row selects the shipping type; the test above clicked
                // only its store-list link.
                shippingList.getChildAt(i).performClick();
            }
        }
        waitFor(() -> checkout.progressBar.getVisibility() == View.GONE);
        assertEquals(ShippingProfileType.LocationPickup.name(),
                checkout.shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef());
        // Picked up at a store, the $450 order has no delivery fee.
        assertEquals(450.0, checkout.shoppingCart.getShoppingCartData().getTotalPayment(), 0);
    }

    /**
     * Puts qty of product 101 in the server's cart and opens the cart as the toolbar's cart icon
     * does, for a signed-in member (others are asked to log in first).
     */
    private ShoppingCartActivity openCart(int qty) throws Exception {
        // Product 101 with SKU 1011, the default product for most tests.
        return openCart(101, 1011, qty);
    }

    /** Like openCart(qty), with qty of another product (SKU skuId). */
    private ShoppingCartActivity openCart(int salePageId, int skuId, int qty) throws Exception {
        // Seeds the server cart first, so the cart screen's first load already contains the line.
        await(TorlaNixApiClient.addPromoteBasketToShoppingCart(2255, salePageId, skuId, qty));
        // An auth cookie in preferences is what makes NavigationHelper treat the user as a
        // signed-in member.
        ContextHolder.getInstance(app).dataStore.preferences.edit().putString("com.torlanix.cookie.auth", "stand-in-member-auth").commit();
        // A plain FragmentActivity stands in as the screen whose toolbar launches the cart; only
        // the Intent it fires is used.
        NavigationHelper.openCart(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        ShoppingCartActivity activity = (ShoppingCartActivity) startNext(ShoppingCartActivity.class);
        // Returns only after the fragment exists and its loading view is GONE, so callers see a
        // loaded cart.
        waitFor(() -> cartFragment(activity) != null && cartFragment(activity).loadingView.getVisibility() == View.GONE);
        return activity;
    }

    private <T extends FragmentActivity> FragmentActivity startNext(Class<T> type) {
        // Consumes the oldest queued Intent, so each call must match the next screen launched.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the activity from that exact Intent so that its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ShoppingCartFragment cartFragment(FragmentActivity activity) {
        return fragmentOf(activity, ShoppingCartFragment.class);
    }

    private static ShoppingCartCheckoutFragment checkout(FragmentActivity activity) throws Exception {
        // Waits until the checkout fragment is resumed, not just added, so its views and data are
        // in place.
        waitFor(() -> fragmentOf(activity, ShoppingCartCheckoutFragment.class) != null
                && fragmentOf(activity, ShoppingCartCheckoutFragment.class).isResumed());
        return fragmentOf(activity, ShoppingCartCheckoutFragment.class);
    }

    private static SalePageListItem line(ShoppingCartFragment fragment, int salePageId) {
        // A linear scan of the fragment's rows; only SalePageListItem rows are cart lines.
        for (CartRow row : fragment.cartItems) {
            if (row instanceof SalePageListItem && ((SalePageListItem) row).salePageList.getSalePageId() == salePageId) {
                return (SalePageListItem) row;
            }
        }
        // Fails the test directly when the sale page has no line.
        throw new AssertionError("no cart line for sale page " + salePageId);
    }

    private static View row(ShoppingCartFragment fragment, int salePageId) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.shoppingcart_list_recyclerview);
        // Lets the list lay out first; the row must be bound, because
        // findViewHolderForAdapterPosition returns null for unbound positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The line's index in cartItems is used as its adapter position.
        return list.findViewHolderForAdapterPosition(fragment.cartItems.indexOf(line(fragment, salePageId))).itemView;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            // A newline after each TextView keeps neighbouring labels from running together in
            // contains checks.
            return ((TextView) view).getText().toString() + "\n";
        }
        StringBuilder text = new StringBuilder();
        // Walks groups depth first in child order; a view that is neither a TextView nor a
        // ViewGroup adds nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String count() throws Exception {
        // The server's item count as text, trimmed so that it compares equal to plain digits such
        // as "5".
        return await(TorlaNixApiClient.getShoppingCartItemCount(2255)).trim();
    }

    /** Waits for the request's answer, which the app's Rx calls deliver on the main looper. */
    private static <T> T await(Observable<T> request) throws Exception {
        AtomicReference<T> answer = new AtomicReference<>();
        // Only the value is taken; the answer counts as arrived once it is set to a non-null
        // value.
        request.subscribe(answer::set);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }
}
