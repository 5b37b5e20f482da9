/*
 * Drives the promotion page, its basket sheet, its category filter and the free-gift page in
 * Robolectric, with AppHost.startServer called once for the class and AppHost.serve before each
 * test. openPromotion navigates by promotion id from a bare host activity and returns the
 * PromotionPresenter fragment once its list has five rows; rowOf lays a RecyclerView out so the
 * holder at a position exists before it is tapped. Basket state is read from basketView, its items
 * and discount text, whose wording moves from the amount still missing to the reached saving as
 * the basket total crosses $1,000.
 */
package app.ui;

import static com.torlanix.AppHost.fragmentOf;
import static com.torlanix.AppHost.waitFor;
import static com.torlanix.AppHost.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torlanix.AppHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The promotion basket and the free-gift sale page against the stand-in shop server.
 * Promotion 2 (spend $1,000 on a basket, save $100) covers sale pages 101 ($450), 102 ($890) and
 * 103 ($380).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PromotionBasketJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void serve() throws Exception {
        AppHost.serve();
    }

    @Test
    public void basketFilledOnThePromotionPageGoesToTheCart() throws Exception {
        // Puts an auth cookie in ContextHolder's stored preferences so the checkout runs as a
        // signed-in member without the login screens; commit writes it before the page opens.
        ContextHolder.getInstance(app).dataStore.preferences.edit().putString("com.torlanix.cookie.auth", "stand-in-member-auth").commit();
        PromotionPresenter page = openPromotion(2);
        // Refreshing the count and waiting past the -1 default gives inCart, the baseline the two
        // checked-out items are added to.
        new ShoppingCartCounter(app).updateCountOfShoppingCart(null);
        waitFor(() -> cartCount() >= 0);
        int inCart = cartCount();
        addToBasket(page, 2);
        // Position 2 is sale page 101: $1,000 - $450 = $550 still to go.
        waitFor(() -> page.basketView.discountText.getText().toString().equals("Add $550 more to save $100"));
        addToBasket(page, 3);
        // Position 3 adds sale page 102: $450 + $890 = $1,340 passes the $1,000 mark.
        waitFor(() -> page.basketView.discountText.getText().toString().equals("Reached: save $100"));
        assertEquals(2, page.basketView.adapter.getItemCount());

        page.getView().findViewById(R.id.basket_checkout_button).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The basket is empty after checkout, and the stored cart count rises by the two items.
        assertEquals(0, page.basketView.getBasketItems().size());
        waitFor(() -> cartCount() == inCart + 2);
    }

    /**
     * Reads the count ShoppingCartCounter keeps in the cart preferences, or -1 when none is
     * stored.
     */
    private int cartCount() {
        return app.getSharedPreferences("com.torlanix.shoppingcart", 0).getInt(ShoppingCartCounter.CountPreferences.KEY_COUNT, -1);
    }

    @Test
    public void basketOpensAndClosesAddsUpRepeatsTakesSkuChoicesAndDropsRemovedItems() throws Exception {
        PromotionPresenter page = openPromotion(2);
        // Each tap on the sheet container toggles the basket; each check also needs sheetLayout
        // enabled again before the next tap.
        page.getView().findViewById(R.id.basket_sheet_container).performClick();
        waitFor(() -> page.basketView.basketLayout.getVisibility() == View.VISIBLE && page.basketView.sheetLayout.isEnabled());
        page.getView().findViewById(R.id.basket_sheet_container).performClick();
        waitFor(() -> page.basketView.basketLayout.getVisibility() == View.INVISIBLE && page.basketView.sheetLayout.isEnabled());
        addToBasket(page, 2);
        // A second add of the same row raises its quantity instead of adding a row: 2 × $450 =
        // $900, $100 short.
        rowOf(page.recyclerView, 2).findViewById(R.id.view_add).performClick();
        waitFor(() -> page.basketView.discountText.getText().toString().equals("Add $100 more to save $100"));
        assertEquals(1, page.basketView.getBasketItems().size());
        assertEquals(2, page.basketView.getBasketItems().get(0).getQty());

        // The mug has colours to choose from: its add button opens the product sheet, whose
        // choice comes back to the basket.
        rowOf(page.recyclerView, 4).findViewById(R.id.view_add).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(app).getNextStartedActivity();
        assertEquals(AddToCartActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("com.torlanix.product.PROMOTION_DETAIL", sheet.getAction());
        // Robolectric records the start without running it, so the sheet is built from the
        // captured intent.
        AddToCartActivity panel = Robolectric.buildActivity(AddToCartActivity.class, sheet).setup().get();
        // Adds only after the Green choice shows disabled, so the SKU options are in place.
        waitFor(() -> !panel.findViewById(R.id.addtocart_skuly).findViewWithTag("Green").isEnabled());
        panel.findViewById(R.id.addtocart_add_button).performClick();
        waitFor(() -> page.basketView.getBasketItems().size() == 2);
        // The item added from the sheet comes first in the basket, with SKU 1031.
        assertEquals(1031, page.basketView.getBasketItems().get(0).getSaleProductSKUId());
        waitFor(() -> page.basketView.discountText.getText().toString().equals("Reached: save $100"));

        // Removing basket row 0, the mug, takes the total back to $900, leaving sale page 101.
        rowOf((RecyclerView) page.getView().findViewById(R.id.basket_product_list_view), 0).findViewById(R.id.actionBtn).performClick();
        waitFor(() -> page.basketView.discountText.getText().toString().equals("Add $100 more to save $100"));
        assertEquals(101, page.basketView.getBasketItems().get(0).getSalePageId());
    }

    @Test
    public void categoryChosenOnThePromotionPageNarrowsItsSalePages() throws Exception {
        PromotionPresenter page = openPromotion(2);
        // Row 1 opens the category dialog; choosing its row 2 leaves three rows, the last being
        // sale page 103, and row 1 then shows the chosen category's title.
        rowOf(page.recyclerView, 1).performClick();
        assertTrue(page.selectionDialog.dialog.isShowing());
        RecyclerView categories = (RecyclerView) page.selectionDialog.dialog.findViewById(R.id.category_recyclerView);
        rowOf(categories, 2).performClick();
        waitFor(() -> page.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals(103, ((PromoteSalePageHolder) PromotionPresenter.getAllItems(page).get(2)).list.getSalePageId());
        assertEquals("Home", ((TextView) rowOf(page.recyclerView, 1).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void freeGiftOfAPromotionShowsItsSalePage() throws Exception {
        NavigationHelper.buildPromotionRoute(3, false).navigate(host());
        FragmentActivity activity = startNext(PromotionDetailPresenter.class);
        waitFor(() -> giftGrid(activity) != null && giftGrid(activity).getAdapter().getCount() == 1);
        GridView gifts = giftGrid(activity);
        // performItemClick needs a row view, so the adapter builds one for position 0.
        gifts.performItemClick(gifts.getAdapter().getView(0, null, gifts), 0, 0);
        FragmentActivity gift = startNext(FreeGiftSaleActivity.class);
        waitFor(() -> ((TextView) gift.findViewById(R.id.promotion_gift_title)).getText().toString().equals("Dotted Notebook A5"));
        assertEquals(2, ((ViewGroup) gift.findViewById(R.id.promotion_gift_description_container)).getChildCount());
        assertEquals("1/2", ((TextView) gift.findViewById(R.id.promotion_gift_page_counter)).getText().toString());
    }

    /**
     * Returns null until the fragment and its view exist, so it can be used inside a wait check.
     */
    private static GridView giftGrid(FragmentActivity activity) {
        Fragment page = fragmentOf(activity, PromotionDetailFragment2.class);
        return page == null || page.getView() == null ? null : (GridView) page.getView().findViewById(R.id.promotion_gift_grid_view);
    }

    /**
     * The list counts as ready at five rows, the count promotion 2 shows before any category
     * filter.
     */
    private PromotionPresenter openPromotion(int promotionId) throws Exception {
        NavigationHelper.buildPromotionRoute(promotionId, false).navigate(host());
        FragmentActivity activity = startNext(PromotionDetailPresenter.class);
        waitFor(() -> fragmentOf(activity, PromotionPresenter.class) != null
                && fragmentOf(activity, PromotionPresenter.class).recyclerView.getAdapter().getItemCount() == 5);
        return fragmentOf(activity, PromotionPresenter.class);
    }

    /**
     * Waits for one more basket item, so it suits only a sale page not yet in the basket; a repeat
     * raises the quantity instead.
     */
    private void addToBasket(PromotionPresenter page, int position) throws Exception {
        int before = page.basketView.getBasketItems().size();
        rowOf(page.recyclerView, position).findViewById(R.id.view_add).performClick();
        waitFor(() -> page.basketView.getBasketItems().size() == before + 1);
    }

    /**
     * Measures unbounded and lays out in a 720 by 4000 box so holders exist for rows within that
     * height; a position beyond it gives a null holder and throws here.
     */
    private static View rowOf(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A bare activity, set up through resume, used only as the starting point of navigation.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }
}
