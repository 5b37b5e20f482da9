/*
 * Shows one sale page in a two-span grid RecyclerView whose adapter items are appended in stages.
 * The header is added in onCreate; the description or customer-service item and the related item
 * are added when showSalePage receives the loaded data. Each resume requests a load while the
 * progress bar is still visible, and showSalePage hides it. The scroll listener calls onHide and
 * onShow, which keep the floating scroll-to-top button visible or fade it out after a delay.
 * onStart appends the page id to a comma-separated browse history in shared preferences that holds
 * at most 20 ids.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.product.productplus.ProductLayoutManager;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Activity for showing sale page product details.
 */
public class SalePageActivity extends SalePageBaseActivity implements ProgressListener {

    private Toolbar toolbar;
    /**
     * Package-visible so that ClearSelectionClickListener can scroll it; set to null in onDestroy.
     */
    ProductRecyclerView recyclerView;
    /**
     * Package-visible for ProductSpanSizeLookup, which reads item view types from it; its items
     * are appended in onCreate and showSalePage, and it is nulled in onDestroy.
     */
    SalePageAdapter2 adapter;

    private ProgressBar progressBar;
    private View footerView;

    /**
     * Kept so that a running or delayed fade can be cancelled in onHide and before a new fade
     * starts in onShow.
     */
    private ObjectAnimator alphaAnimator;
    /**
     * Package-visible so that HideFabAnimatorListener can set it GONE once a fade finishes.
     */
    ImageButton fabButton;
    private AddToCartView addToCartView;
    private LinearLayout bottomLayout;

    /**
     * Id from the launch intent; unlike currentSalePageId it is neither saved nor restored, and it
     * is the id the header data carries.
     */
    private int salePageId2;
    /**
     * Last page passed to showSalePage; the share menu items read it, and it is null before the
     * first load.
     */
    SalePage salePage2;

    private int categoryId;
    /**
     * Id used for loading, browse history and saved state; onRestoreInstanceState may overwrite it
     * before onResume loads.
     */
    private int currentSalePageId;

    /**
     * True until the first showSalePage records the analytics session and screen hit; it is saved
     * with the instance state so that a recreated activity does not send them again.
     */
    private boolean gaTrackPending = true;

    private ProductPlusAdapter.ProductScrollListener scrollListener = new ProductPlusAdapter.ProductScrollListener();

    /**
     * Reattached to the adapter on every resume.
     */
    private CartDataListener adapterCallback = new CartDataListener(this);

    /**
     * Builds extras under the same keys that onCreate and onSaveInstanceState use for the ids.
     */
    public static final Bundle createArguments(int salePageId, int categoryId, PageSource categoryType) {
        Bundle args = new Bundle();
        args.putInt("com.torlanix.product.extra.salePageId", salePageId);
        args.putInt("com.torlanix.product.extra.categoryId", categoryId);
        args.putSerializable("com.torlanix.product.extra.categoryType", categoryType);
        return args;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.content_activity___cv);

        // Both ids start from the intent extra, so getExtras must not be null; getInt yields 0
        // when the key is absent.
        currentSalePageId = salePageId2 = getIntent().getExtras().getInt("com.torlanix.product.extra.salePageId");

        AppConfig appSettings = AppConfig.getInstance();
        String debugMessage = getString(R.string.debug_salepage_id) + currentSalePageId;
        if (appSettings.debugMode) {
            AppHelper.showInfoDialog(this, debugMessage, "", true, null);
        }

        this.fabButton = (ImageButton) findViewById(R.id.fab);

        // The button image has two layers: this circle at the bottom and a tinted corner drawable
        // above it, because LayerDrawable draws its array in order.
        Drawable circleDrawable = getResources().getDrawable(R.drawable.fab_30);

        Context context = fabButton.getContext();

        AppContext.getAppResources();
        AppContext.getAppResources();
        Drawable cornerDrawable = ViewUtils.getTintedDrawable(
                context, R.drawable.list_button_corner,
                -11752116,
                -11752116);

        LayerDrawable layered = new LayerDrawable(new Drawable[]{circleDrawable, cornerDrawable});

        this.fabButton.setImageDrawable(layered);

        this.fabButton.setOnClickListener(new ClearSelectionClickListener(this));

        this.addToCartView = (AddToCartView) findViewById(R.id.shopping_cart_item_action_view);
        this.addToCartView.setOnAddShoppingCartListener(new AddToCartListener(this));

        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        // A visible progress bar marks the page as not yet shown: onResume loads while it is
        // visible, and showSalePage hides it.
        this.progressBar.setVisibility(View.VISIBLE);

        this.footerView = findViewById(R.id.load_retry__footer_view);
        this.footerView.setVisibility(View.VISIBLE);
        this.footerView.setOnClickListener(new ReloadClickListener(this));

        AppHelper.noOp();

        this.bottomLayout = (LinearLayout) findViewById(R.id.product_salepage_footer_grid);

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getString(R.string.product_salepage));
            setupToolbarBackButton(toolbar);
            // Color 0 is fully transparent, so the toolbar background and title start out
            // invisible.
            toolbar.setBackgroundColor(0);
            toolbar.setTitleTextColor(0);
            Drawable backIcon = getResources().getDrawable(
                    R.drawable.ic___main___vector___menu___back);
            AppContext.getAppResources();
            AppContext.getAppResources();
            toolbar.setNavigationIcon(ViewUtils.tintDrawable(backIcon, -1, -1));
        }

        // Two spans per row, with the span of each item coming from ProductSpanSizeLookup.
        GridLayoutManager layoutManager = new ProductLayoutManager(this, 2);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new ProductSpanSizeLookup(this);
        // Caching span indexes avoids recomputing them for each position; this depends on each
        // position's span size staying fixed for its view type.
        spanSizeLookup.setSpanIndexCacheEnabled(true);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        this.recyclerView = (ProductRecyclerView) findViewById(R.id.content_list_grid);
        this.recyclerView.removeAllViews();
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.setOnScrollListener(this.scrollListener);

        if (adapter == null) {
            adapter = new SalePageAdapter2(this, recyclerView, true);
        }
        this.recyclerView.setAdapter(adapter);

        // The scroll listener receives the toolbar, the bottom layout as its header view, and this
        // activity as the callback for onHide and onShow.
        scrollListener.toolbar = this.toolbar;
        scrollListener.headerView = this.bottomLayout;
        scrollListener.productCallback = this;

        // The header, view type 1, is added first so that it sits at position 0; showSalePage
        // fills in its data, and onActivityResult looks for it as the first visible item.
        SalePageAdapter2.ListItem headerItem = new SalePageAdapter2.ListItem();
        headerItem.viewType = 1;
        adapter.items.add(headerItem);
        adapter.notifyDataSetChanged();

    }

    /**
     * Records the current id at the end of a comma-separated browse history of at most 20 ids,
     * oldest first. For example, history "5,7,9" with id 7 becomes "5,9,7", with id 9 nothing is
     * written, and an empty history becomes just the id.
     */
    @Override
    protected void onStart() {
        super.onStart();

        int salePageId = this.currentSalePageId;

        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "com.torlanix.shared.preference", Context.MODE_MULTI_PROCESS);

        String historyString = sharedPreferences.getString("com.torlanix.browse.record", "");
        String newRecord = Integer.toString(salePageId);

        // Skips the rewrite when the string already ends with this id.
        if (!historyString.endsWith("" + salePageId)) {
            if (historyString.isEmpty()) {
                historyString += salePageId;
            }
            else {
                String[] historySet = historyString.split(",");

                // LinkedHashSet keeps insertion order and drops duplicates, so iterating over it
                // yields the oldest id first.
                LinkedHashSet<String> historyList = new LinkedHashSet<String>();

                for (int i = 0; i < historySet.length; i++) {
                    historyList.add(historySet[i]);
                }

                // A repeated id moves to the end instead of being counted twice; only a new id can
                // push out the oldest, and only when exactly 20 are stored.
                if (historyList.contains(newRecord)) {
                    historyList.remove(newRecord);
                }
                else if (historyList.size() == 20) {
                    historyList.remove(historyList.iterator().next());
                }
                historyList.add(newRecord);

                // Rejoins the ids with commas and no trailing separator.
                StringBuffer sb = new StringBuffer();
                Iterator<String> it = historyList.iterator();

                while (it.hasNext()) {
                    sb.append(it.next());

                    if (it.hasNext()) {
                        sb.append(",");
                    }
                }

                historyString = sb.toString();
            }

            // apply commits the change in memory at once and writes it to disk in the background.
            sharedPreferences.edit().putString("com.torlanix.browse.record", historyString).apply();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requests the cart item count for the configured shop on every resume and passes the base
        // class's presenter to the subscriber.
        ShoppingCartCounter salePagePresenter = this.presenter;
        TorlaNixApiClient.getShoppingCartItemCount(AppContext.getServerConfig().shopId)
                .subscribe(new ShoppingCartCountSubscriber(salePagePresenter, null));

        // Loads only while the page has not been shown yet; a resume before showSalePage runs
        // requests the load again.
        if (this.progressBar.getVisibility() == View.VISIBLE) {
            loadSalePage(currentSalePageId);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // The click callback is reattached on each resume, after the refresh.
            adapter.externalClickListener = this.adapterCallback;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 1 with RESULT_OK, the header image pager jumps to the returned
        // resultExtraPageIndex (0 if missing). This happens only when the header is the first
        // visible item and its holder is found.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.pageTracker.getLayoutManager();

            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // findFirstVisibleItemPosition returns -1 when nothing is laid out, which this check
            // excludes.
            if (firstVisibleItem >= 0 && adapter.getItemViewType(firstVisibleItem) == 1) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForPosition(firstVisibleItem);
                if (viewHolder instanceof SalePageHeaderHolder) {
                    int pageIndex = data.getIntExtra("resultExtraPageIndex", 0);
                    if (((SalePageHeaderHolder) viewHolder).imagePager != null) {
                        ((SalePageHeaderHolder) viewHolder).imagePager.setCurrentItem(pageIndex);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // currentSalePageId, categoryId and gaTrackPending survive recreation; Android calls
        // onRestoreInstanceState after onStart and before onResume, so the restored id is the one
        // that gets loaded.
        outState.putInt("com.torlanix.product.extra.salePageId", this.currentSalePageId);
        outState.putInt("com.torlanix.product.extra.categoryId", categoryId);
        outState.putBoolean("com.torlanix.productplusactivity.ga", gaTrackPending);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            currentSalePageId = savedInstanceState.getInt("com.torlanix.product.extra.salePageId");
            categoryId = savedInstanceState.getInt("com.torlanix.product.extra.categoryId");
            gaTrackPending = savedInstanceState.getBoolean("com.torlanix.productplusactivity.ga");
            AppHelper.noOp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.recyclerView = null;
        this.adapter = null;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Paired ids share one handler each; every case builds its text from salePage2, which is
        // null until the page has loaded.
        switch (item.getItemId()) {
            case R.id.popmenu_sms_share:
            case R.id.check_out_message_menu_item: {
                ShareMessage2 shareMessage2
                        = new ShareMessage2.SalePageShareMessage(this.salePage2);
                ShareLauncher.shareMessage(this, shareMessage2.getMessage());
                return true;
            }
            case R.id.popmenu_facebook_share:
            case R.id.check_out_share_facebook_menu_item: {
                ShareContent shareFacebook
                        = new ShareContent.SalePageShareContent(this.salePage2);
                FacebookShareHelper shareHelper = new FacebookShareHelper(this);
                shareHelper.linkContentBuilder.setContentTitle(shareFacebook.getText());
                shareHelper.linkContentBuilder.setContentUrl(Uri.parse(shareFacebook.getLink()));
                shareHelper.linkContentBuilder.setContentDescription(shareFacebook.getSubject());
                // The image URL is set only when it is not blank, so a page without one still
                // shares its title, link and description.
                if (!TextUtil.isBlank(shareFacebook.getImageUrl())) {
                    shareHelper.linkContentBuilder.setImageUrl(Uri.parse(shareFacebook.getImageUrl()));
                }
                shareHelper.share();
                return true;
            }
            case R.id.check_out_message_menu_item_old: {
                ShareMessage shareMessage
                        = new ShareMessage.SalePageShareMessage(this.salePage2);
                ShareLauncher.shareMessage(this, shareMessage.getMessage());
                return true;
            }
            case R.id.popmenu_copy_url: {
                ShareMessage shareMessage
                        = new ShareMessage.SalePageShareMessage(this.salePage2);
                ShareLauncher.copyText(this, shareMessage.getMessage());
                return true;
            }
            case R.id.popmenu_all_send_email:
            case R.id.check_out_share_email_menu_item: {
                EmailShareText shareText
                        = new EmailShareText.SalePageEmailText(this.salePage2);
                ShareLauncher.shareEmail(this, shareText.getTitle(), shareText.getBody(), shareText.getChooserTitle());
                return true;
            }
            default:
                return super.onContextItemSelected(item);
        }
    }

    /**
     * Scroll callback that brings the button back: it cancels any pending fade and restores full
     * opacity, since a fade may have left the alpha partway down.
     */
    @Override
    public final void onHide() {

        AppHelper.noOp();
        if (this.alphaAnimator != null) {
            // Animator reports the cancel before the end, so HideFabAnimatorListener sees the
            // cancel and does not set the button GONE.
            this.alphaAnimator.cancel();
        }
        this.fabButton.setAlpha(1.0F);
        this.fabButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShow() {

        AppHelper.noOp();

        // Once the button is GONE this does nothing; only onHide makes it visible again.
        if (this.fabButton.getVisibility() != View.GONE) {
            if (this.alphaAnimator != null) {
                this.alphaAnimator.cancel();
            }
            // Fades from opaque to transparent over 300 ms after a 1000 ms delay; the listener
            // then sets the button GONE unless a cancel came first.
            this.alphaAnimator = ObjectAnimator.ofFloat(this.fabButton, "alpha", new float[]{1.0F, 0.0F});
            this.alphaAnimator.setStartDelay(1000L);
            this.alphaAnimator.setDuration(300L);
            this.alphaAnimator.addListener(new HideFabAnimatorListener(this));
            this.alphaAnimator.start();
        }
    }

    @Override
    protected final void showSalePage(SalePage salePage, ArrayList<LayoutTemplateData> layoutTemplateDataList, SalePageMoreInfo salePageMoreInfo, SalePageHotList salePageHotList, SalePageRealTimeDatum salePageRealTimeDatum) {
        // The real-time datum must not be null; its status, price and suggested price overwrite
        // those in salePage.data before anything reads them.
        salePage.data.StatusDef = salePageRealTimeDatum.getStatusDef();
        salePage.data.Price = salePageRealTimeDatum.getPrice();
        salePage.data.SuggestPrice = salePageRealTimeDatum.getSuggestPrice();
        this.salePage2 = salePage;

        // Runs once per activity, because the flag is cleared here and saved across recreation.
        if (this.gaTrackPending) {
            this.gaTrackPending = false;
            Analytics.recordSession(getString(R.string.ga_session_category_category), String.valueOf(currentSalePageId), salePage2.data.Title);
            Analytics.sendScreenHit();
        }

        if (salePage.data != null) {
            categoryId = salePage.data.ShopCategoryId;
        }

        if (salePage.data != null) {
            List<SalePageAdapter2.ListItem> items;
            // Every type-1 header item receives the page, its current prices and the layout
            // templates; salePageId2 is the id from the launch intent.
            items = adapter.getItemsOfType(1);
            for (SalePageAdapter2.ListItem item : items) {
                ProductPlusAdapter.ProductHeaderData productHeaderData = new ProductPlusAdapter.ProductHeaderData();
                productHeaderData.salePageId = salePageId2;
                productHeaderData.salePage = salePage;
                productHeaderData.price = new SalePagePrice(salePage2.data.Price, salePage2.data.SuggestPrice);
                productHeaderData.layoutTemplates = layoutTemplateDataList;
                item.data = productHeaderData;
            }
            ArrayList<SalePageImage> imageList = salePage.data.ImageList;
            SalePageAdapter2.SalePageImagePagerAdapter imageAdapter = adapter.imagePagerAdapter;
            // The pager's image list is replaced, not appended to.
            imageAdapter.images.clear();
            imageAdapter.images.addAll(imageList);
            imageAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
            this.addToCartView.setSalepage(salePage, new AddToCartErrorListener(this));
        }

        // Items are appended on every call after the header: a type-2 item that is kept for the
        // description or swapped for a type-0 item, and then a type-3 item.
        SalePageAdapter2.ListItem footerItem = new SalePageAdapter2.ListItem();
        footerItem.viewType = 2;
        this.adapter.items.add(footerItem);
        this.adapter.notifyDataSetChanged();

        if (salePageMoreInfo != null) {
            // The URL and pager title are set from the description even when it turns out to be
            // empty.
            recyclerView.setUrl(salePageMoreInfo.SaleProductDesc_Content);
            adapter.pagerState.title = salePageMoreInfo.SaleProductDesc_Content;
            // A description is used only when it is non-null and does not contain "<body></body>".
            // Otherwise removeFooterItems(2) is called and a type-0 item is appended. items.get(0)
            // relies on the type-2 item appended just above.
            if (salePageMoreInfo.SaleProductDesc_Content != null
                    && salePageMoreInfo.SaleProductDesc_Content.contains("<body></body>") == false) {
                List<SalePageAdapter2.ListItem> items = adapter.getItemsOfType(2);
                items.get(0).data = salePageMoreInfo.SaleProductDesc_Content;
                adapter.pagerState.title = salePageMoreInfo.SaleProductDesc_Content;
            }
            else {
                adapter.removeFooterItems(2);
                SalePageAdapter2.ListItem customServiceItem = new SalePageAdapter2.ListItem();
                customServiceItem.viewType = 0;
                adapter.items.add(customServiceItem);
                adapter.notifyDataSetChanged();
            }
        }
        else {
            adapter.removeFooterItems(2);
            SalePageAdapter2.ListItem customServiceItem = new SalePageAdapter2.ListItem();
            customServiceItem.viewType = 0;
            adapter.items.add(customServiceItem);
            adapter.notifyDataSetChanged();
        }

        SalePageAdapter2.ListItem relatedItem = new SalePageAdapter2.ListItem();
        relatedItem.viewType = 3;
        adapter.items.add(relatedItem);
        adapter.notifyDataSetChanged();

        // Each type-3 item carries the loaded page.
        List<SalePageAdapter2.ListItem> items = adapter.getItemsOfType(3);
        for (SalePageAdapter2.ListItem item : items) {
            ProductPlusAdapter.ProductSalePageHolder salePageHolder = new ProductPlusAdapter.ProductSalePageHolder();
            salePageHolder.salePage = salePage2;
            item.data = salePageHolder;
        }

        // Hiding the progress bar stops later resumes from loading again.
        progressBar.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();

        Analytics.trackProductView(this, salePage2, "", true);
    }

}
