/*
 * Activity that shows one promotion's details. onCreate sets up the toolbar, reads the promotion
 * id and shopping-cart flag from the intent, and requests the promotion detail, handing the result
 * to PromotionDetailSubscriber. The toolbar's background and title fade in with scroll through
 * setScrollProgress. The cart badge refreshes on resume and on ShoppingCartCountEvent, which
 * arrives only between onStart and onStop. Back presses go first to the fragment in
 * fragment_container.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.LinearLayout;

import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import de.greenrobot.event.EventBus;

import rx.subscriptions.CompositeSubscription;

public class PromotionDetailPresenter extends BaseActionBarActivity implements ToolbarController
{
    /**
     * Created in onCreateOptionsMenu, so it is null until the menu exists; onResume and the event
     * handler both check for that.
     */
    private ActionMenuWrapper cartMenu;
    boolean isShoppingCart;
    int promotionId;
    private LinearLayout rootLayout;
    private CompositeSubscription subscriptions;
    private Toolbar toolbar;

    public PromotionDetailPresenter()
    {
        this.subscriptions = new CompositeSubscription();
    }

    // true for total-price or total-quantity conditions combined with a price or rate discount
    static boolean isSupportedPromotion(final PromotionDetailPresenter presenter, final String conditionType, final String discountType)
    {
        // For example, "TotalQtyV2" with "DiscountRate" returns true. A null or any other value
        // returns false, because equals is called on the literals.
        return ("TotalPriceV2".equals(conditionType) && "DiscountPrice".equals(discountType))
                || ("TotalPriceV2".equals(conditionType) && "DiscountRate".equals(discountType))
                || ("TotalQtyV2".equals(conditionType) && "DiscountPrice".equals(discountType))
                || ("TotalQtyV2".equals(conditionType) && "DiscountRate".equals(discountType));
    }

    @Override
    protected void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_promote_main);
        (this.toolbar = (Toolbar) this.findViewById(R.id.webview_toolbar)).setTitle((CharSequence) "");
        this.rootLayout = (LinearLayout) this.findViewById(R.id.promote_main_root);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener2(this));
        // Missing extras default to false and 0, so promotion id 0 is requested when no id was
        // passed.
        this.isShoppingCart = this.getIntent().getBooleanExtra("promoteactivity.isshoppingcart", false);
        this.promotionId = this.getIntent().getIntExtra("promoteactivity.promotionid", 0);
        // Subscription is held so onDestroy can cancel the request.
        this.subscriptions.add(TorlaNixApiClient.getPromotionDetailV2(this.promotionId).subscribe(new PromotionDetailSubscriber(this)));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        this.getMenuInflater().inflate(R.menu.cart_menu, menu);
        this.cartMenu = new ActionMenuWrapper(menu);
        return true;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with unregister in onStop, so cart events are received only while the activity is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (this.cartMenu != null)
        {
            // Refreshing on every resume keeps the badge current whenever the screen comes back to
            // the foreground.
            this.cartMenu.refreshCartBadge();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy()
    {
        // Clearing before super.onDestroy unsubscribes the pending detail request, so its
        // subscriber receives no result after the activity is destroyed.
        this.subscriptions.clear();
        super.onDestroy();
    }

    @Override
    public final void setToolbarColor(@ColorInt final int n)
    {
        this.toolbar.setBackgroundColor(n);
    }

    @Override
    public final void setToolbarColorAt(final int n, @ColorInt final int n2)
    {
        // Applies alpha 0.0 to the given color before setting it as the toolbar background.
        this.toolbar.setBackgroundColor(ColorAlphaUtil.applyAlpha(0.0f, n2));
    }

    @Override
    public final void setToolbarBackground(@DrawableRes final int backgroundResource)
    {
        this.rootLayout.setBackgroundResource(R.drawable.shp_promotion_detail_background);
    }

    @Override
    public final int getToolbarHeight()
    {
        return this.toolbar.getHeight();
    }

    @Override
    public final void setScrollProgress(final float n)
    {
        AppContext.getAppResources();
        final int toolbarHeight = this.toolbar.getHeight();
        float progress;
        // A zero height, as before layout, gives progress 0 instead of dividing by zero.
        if (toolbarHeight == 0)
        {
            progress = 0.0f;
        }
        else
        {
            progress = n / toolbarHeight;
        }
        float n2;
        // The progress is clamped to 0..1. For example, a toolbar 84 px high scrolled 42 px gives
        // 0.5, so the background and title get half alpha; a scroll of 168 px gives 2.0, which is
        // clamped to 1.0 for full opacity.
        if (progress > 1.0f)
        {
            n2 = 1.0f;
        }
        else if (progress < 0.0f)
        {
            n2 = 0.0f;
        }
        else
        {
            n2 = progress;
        }
        AppContext.getAppResources();
        this.toolbar.setBackgroundColor(ColorAlphaUtil.applyAlpha(n2, -11752116));
        this.toolbar.setTitleTextColor(ColorAlphaUtil.applyAlpha(n2, -1));
    }

    public void onEventMainThread(final ShoppingCartCountEvent shoppingCartCountEvent)
    {
        if (this.cartMenu != null)
        {
            this.cartMenu.refreshCartBadge();
            return;
        }
        AppHelper.noOp();
    }

    @Override
    public void onBackPressed()
    {
        final Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The fragment consumes the back press only if it implements BackPressHandler and
        // handleBackPress returns true; otherwise the default back behavior runs.
        if (fragment != null && fragment instanceof BackPressHandler && ((BackPressHandler) fragment).handleBackPress())
        {
            return;
        }
        super.onBackPressed();
    }
}
