/*
 * Shopping cart screen that requests the cart and the shipping data and shows a
 * ShoppingCartFragment once both have arrived. It hands CartLoadedCallback and
 * ShippingSelectedListener to the base presenter's addCallback and loadShipping, and those
 * callbacks write the package-private flags, cart2, shipping and progressBar. The flags must be
 * reset to false before each request so that the second arrival triggers navigation. onSuccess
 * repeats the load, onFailure shows the fragment with its second argument true, and
 * CartStateStore's JSON survives recreation through the saved-instance bundle.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public class ShoppingCartActivity extends ShoppingCartBasePresenter {
    ProgressBar progressBar;

    ShoppingCartV4 cart2;
    public ShopShipping shipping;

    boolean cartLoaded = false;
    boolean shippingLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shopping_cart_activity);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            String title = getString(R.string.shoppingcart_Mystore);
            // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, including the
            // built-in title, and the title text goes to ActionBarDelegate.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            ActionBarDelegate.setTitle(title, this);
            setupToolbarBackButton(toolbar);

            Drawable navigationIcon = getResources().getDrawable(R.drawable.general_ic_close_m);
            AppContext.getAppResources();
            AppContext.getAppResources();
            Drawable tintedNav = ViewUtils.tintDrawable(navigationIcon, -1, -1);
            toolbar.setNavigationIcon(tintedNav);
        }

        // On recreation no load is started and both flags stay false; only a fresh start requests
        // the cart and the shipping data.
        if (savedInstanceState == null) {

            this.progressBar.setVisibility(View.VISIBLE);

            // Each flag is reset just before its request so the callback pair waits for a fresh
            // pair of results.
            this.cartLoaded = false;
            this.addCallback(new CartLoadedCallback(this));

            this.shippingLoaded = false;
            this.loadShipping(new ShippingSelectedListener(this));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        CartStateStore store = CartStateStore.getInstance();
        // Only the store's JSON is saved; the loaded flags and cart2 are not written to the
        // bundle.
        outState.putString("com.torlanix.shoppingcart.default.data", store.jsonData);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        CartStateStore store = CartStateStore.getInstance();
        // The store's current value is the default, so a bundle without the key leaves it
        // unchanged.
        store.jsonData = savedInstanceState.getString("com.torlanix.shoppingcart.default.data", store.jsonData);
    }

    @Override
    public void onBackPressed() {

        // The fragment in the cart container gets the first chance; default back handling runs
        // only when it returns false or does not implement BackPressHandler.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.shopping_cart_fragment_container);
        if (frag != null && frag instanceof BackPressHandler) {
            BackPressHandler bp = (BackPressHandler) frag;
            if (bp.handleBackPress()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public final void onSuccess() {
        // Same reset-then-request sequence as onCreate, so the fragment is rebuilt once a fresh
        // cart and fresh shipping data have both arrived.
        this.cartLoaded = false;
        this.addCallback(new CartLoadedCallback(this));

        this.shippingLoaded = false;
        this.loadShipping(new ShippingSelectedListener(this));
    }

    @Override
    public final void onFailure() {
        // Uses the last cart stored by CartLoadedCallback, which is null if none has arrived, and
        // passes true where the load callbacks pass false.
        ShoppingCartFragment fragment = ShoppingCartFragment.newInstance(this.cart2, true);
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = fragment;
        navigator.containerId = R.id.shopping_cart_fragment_container;
        navigator.navigate(this);
    }
}
