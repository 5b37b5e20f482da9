/*
 * Drives a product sale-page screen. It builds a two-span RecyclerView whose SalePageAdapter2
 * items are tagged with the integer view types declared below, and it starts with a single header
 * item under a loading overlay. Once showSalePage receives the loaded page, it fills in the
 * header, a text or footer item, a buy item and recommendation items. Scrolling is handled by
 * ProductScrollListener, which moves a header view at a slower rate, fades the toolbar colour in,
 * and calls this activity back through ProgressListener to show the back button or fade it out.
 * Lifecycle methods keep a capped browse history in shared preferences, count launches for a
 * rating prompt, receive EventBus events between onStart and onStop, and keep the page id,
 * category id and one-shot flags across recreation. The sale-page status decides whether the page
 * shows a closed dialog or which mode the bottom button bar takes.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torlanix.R;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.CategoryTreeEvent;
import com.torlanix.event.ProductSalePageShareEvent;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.event.ShowCategoryTreeEvent;
import com.torlanix.product.productplus.ProductLayoutManager;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.ShareFactory.SalePageShareFactory;

import de.greenrobot.event.EventBus;

/**
 * Activity, despite its adapter name, that owns the product list and implements ProgressListener
 * so its scroll listener can call onHide and onShow on it.
 */
public class ProductPlusAdapter extends SalePageBaseActivity implements ProgressListener {
    /**
     * View-type tags stored in each ListItem.viewType; the three tab ids built in onCreate reuse
     * TEXT, SIMPLE and RECOMMEND_HEADER, and FOOTER is zero.
     */
    private static final int SALE_PAGE_ITEM_TYPE_HEADER = 1;
    private static final int SALE_PAGE_ITEM_TYPE_TEXT = 2;
    private static final int SALE_PAGE_ITEM_TYPE_SIMPLE = 3;
    private static final int SALE_PAGE_ITEM_TYPE_RECENT_SIMPLE = 4;
    private static final int SALE_PAGE_ITEM_TYPE_RECOMMEND_HEADER = 5;
    private static final int SALE_PAGE_ITEM_TYPE_FOOTER = 0;

    /**
     * Sticky tab entry whose id holds one of the view-type constants above, as set up in onCreate,
     * and whose title is the shown label.
     */
    public static final class CategoryTab {
        public int id;
        public String title;
        public CategoryTab(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }
    /**
     * Reads the recycler's own vertical offset, so it only works on a ProductRecyclerView with a
     * SalePageAdapter2 and a LinearLayoutManager or subclass. toolbar, headerView and
     * productCallback must be set before the first scroll, while parallaxView and
     * chainedScrollListener may stay null.
     */
    public static final class ProductScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Told when scrolling stops or starts, but only while productCallback is set.
         */
        public ScrollVisibilityListener visibilityListener;
        public View parallaxView;
        /**
         * Optional second listener that receives every scroll and state event this listener gets.
         */
        public RecyclerView.OnScrollListener chainedScrollListener;
        public Toolbar toolbar;
        public LinearLayout headerView;
        public ProgressListener productCallback;

        @Override
        public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            // The offset comes from ProductRecyclerView rather than from dy, so it is the total
            // distance from the top, not the step of this one event.
            final int computedVerticalOffset =
                    ((ProductRecyclerView) recyclerView).getVerticalScrollOffset();
            AppHelper.noOp();

            // parallax the header
            if (this.parallaxView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // The header moves a third as fast as the content, so an offset of 300 px
                    // shifts it down 100 px. setTranslationY needs API 11, hence the version
                    // check.
                    this.parallaxView.setTranslationY(computedVerticalOffset / 3f);
                    AppHelper.noOp();
                }
            } else {
                AppHelper.noOp();
            }

            final LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            // findFirstVisibleItemPosition gives -1 when no item is laid out, which falls below
            // either threshold.
            int position = layoutManager.findFirstVisibleItemPosition();

            // the position threshold depends on whether a text description item exists
            final int threshold = ((SalePageAdapter2) recyclerView.getAdapter())
                    .getItemsOfType(SALE_PAGE_ITEM_TYPE_TEXT).size() == 0 ? 5 : 1;
            // With no TEXT item the threshold is 5, otherwise 1. At or past it onHide makes the
            // back button fully visible; before it onShow starts the delayed fade-out.
            if (position >= threshold) {
                this.productCallback.onHide();
            } else {
                this.productCallback.onShow();
            }

            if (this.chainedScrollListener != null) {
                this.chainedScrollListener.onScrolled(recyclerView, dx, dy);
            }

            AppHelper.noOp();
            // update the toolbar alpha
            float alpha = computedVerticalOffset / (toolbar.getHeight() * 3f / 2);
            // Alpha reaches 1 after one and a half toolbar heights: with a 100 px toolbar, an
            // offset of 75 gives 0.5 and 150 or more gives 1. The clamp keeps the value in 0..1.
            if (alpha < 0) alpha = 0f;
            else if (alpha >= 1) alpha = 1;

            AppContext.getAppResources();
            final Toolbar toolbar = this.toolbar;
            AppContext.getAppResources();
            // The same alpha drives the background and the title colour, so both start invisible
            // at the top, matching the transparent toolbar set in onCreate.
            toolbar.setBackgroundColor(ColorHelper.applyAlpha(alpha, -11752116));
            this.toolbar.setTitleTextColor(ColorHelper.applyAlpha(alpha, Color.WHITE));
            // Below 0.2 the header container is forced back to full opacity; above it, its alpha
            // is left as other code set it.
            if (alpha < 0.2f) {
                this.headerView.setAlpha(1);
            }
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            // Unlike onScrolled, this method calls the chained listener before doing its own work.
            super.onScrollStateChanged(recyclerView, newState);
            if (this.chainedScrollListener != null) {
                this.chainedScrollListener.onScrollStateChanged(recyclerView, newState);
            }
            // Without a callback the idle and active notifications are skipped entirely,
            // visibilityListener included.
            if (this.productCallback == null) {
                return;
            }

            // When scrolling stops, the back-button fade is restarted through onShow whatever the
            // scroll position.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                this.visibilityListener.onScrollIdle();
                this.productCallback.onShow();
            } else {
                this.visibilityListener.onScrollActive();
            }
        }

    }

    /**
     * Payload of a SIMPLE item: the whole sale page loaded by showSalePage.
     */
    public static final class ProductSalePageHolder {
        public SalePage salePage;
    }

    /**
     * Payload of each RECENT_SIMPLE item: one recommended page, the current category id, and a
     * colorIndex that alternates 0 and 1 by position.
     */
    public static final class ProductItemData {
        public SalePageShort salePage;
        public int colorIndex;
        public int categoryId;
    }

    /**
     * Payload of the HEADER item, built in showSalePage from the loaded page, the real-time prices
     * and the layout templates.
     */
    public static final class ProductHeaderData {
        public SalePage salePage;
        public ArrayList<LayoutTemplateData> layoutTemplates;
        public int salePageId;
        public SalePagePrice price;
    }

    /**
     * Share content builder. setData must be called with the current page before any create call,
     * which showSalePage and onContextItemSelected both do.
     */
    private ShareFactory productShareHelper;
    /**
     * Back-button fade started by onShow, kept so that a newer onShow or onHide can cancel it.
     */
    private ObjectAnimator fadeAnimator;

    // back button
    ImageButton backButton;

    // bottom buttons
    BottomButtonBar bottomButtonBar;
    // productRecyclerView
    ProductRecyclerView productRecyclerView;
    SalePageAdapter2 productAdapter;

    /**
     * Touch and exposure helper over the list. Its gestures stay disabled from onCreate until
     * showSalePage has filled the list.
     */
    private GestureInterceptor exposureTracker;
    private LinearLayout headerContainer;
    private View loadingOverlay;
    private ProgressBar loadingBar;

    private StickyHeaderAdapter categoryTabAdapter;
    /**
     * Tab definitions shared with categoryTabAdapter, filled once in onCreate with three entries.
     */
    private List<CategoryTab> categoryTabs =
            Collections.synchronizedList(new ArrayList<CategoryTab>());
    // toolbars
    Toolbar toolbar;
    /**
     * Null until onCreateOptionsMenu runs, which is why onResume and the cart-count event check it
     * first.
     */
    private ActionMenuWrapper optionsMenuHolder;
    /**
     * Page id to load. It is set from the intent in onCreate and overwritten from saved state in
     * onRestoreInstanceState.
     */
    private int salePageId3;
    /**
     * Page id taken from the intent in onCreate and copied into the header data. Unlike
     * salePageId3, it is not read back from saved state.
     */
    private int loadedSalePageId;
    /**
     * Shop category of the loaded page. It feeds the recommendation items and the category tree
     * dialog, and it is saved across recreation.
     */
    private int categoryId;

    // savedInstanceState fields
    private float scrollOffsetY;
    /**
     * Set once sharePage starts a link share and passed to the bottom bar on every onResume; it is
     * kept across recreation.
     */
    private boolean shareToFacebookPending;
    /**
     * True until the first showSalePage sends the screen dimension. It is restored from saved
     * state, so a recreated activity does not send the dimension again.
     */
    private boolean gaTrackPending = true;
    private ConfirmResultCallback adapterListener = new ConfirmResultCallback(this);
    private StickyTabSectionListener tabListener = new StickyTabSectionListener(this);
    private ProductScrollListener scrollListener = new ProductScrollListener();
    SalePage salePage3;
    /**
     * Last real-time data, kept so that onResume can apply the page status again.
     */
    private SalePageRealTimeDatum realTimeData2;
    /**
     * Search text from the intent, passed on to product-view tracking.
     */
    private String searchText;

    /**
     * Pulls the digits out of the selling start time and passes them as text to
     * NavigationHelper.addCalendarEvent, first with the EDIT intent action and, if that throws,
     * with INSERT. A second failure is only printed. With no match nothing happens.
     */
    void addSalePageToCalendar(final SalePage salePage) {
        // the selling start time is given as "/Date(<number>)"
        final Matcher matcher = Pattern.compile("/Date\\((\\d+)\\)").matcher(salePage.data.SellingStartDateTime);
        if (matcher.find()) {
            final String startTime = matcher.group(1);
            try {
                NavigationHelper.addCalendarEvent(this, "android.intent.action.EDIT", salePage, startTime);
            } catch (Exception e) {
                try {
                    NavigationHelper.addCalendarEvent(this, "android.intent.action.INSERT", salePage, startTime);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Packs the four page extras under the same keys that onCreate and onSaveInstanceState use;
     * categoryType is stored as a Serializable.
     */
    public static final Bundle createArguments(
            final int salePageId,
            final int categoryId,
            final PageSource categoryType,
            final String searchText) {
    
        final Bundle args = new Bundle();
        args.putInt("com.torlanix.product.extra.salePageId", salePageId);
        args.putInt("com.torlanix.product.extra.categoryId", categoryId);
        args.putSerializable("com.torlanix.product.extra.categoryType", categoryType);
        args.putString("com.torlanix.product.extra.searchText", searchText);
        return args;
    }

    @Override
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productplusactivity2_main);

        // Handle app rating dialog. First we get the shared preferences.
        final SharedPreferences sharedPref = getSharedPreferences(
                "com.torlanix.utils.appRater",
                Context.MODE_PRIVATE);
        // Rating-prompt bookkeeping runs on every creation of this screen until dontShowAgain is
        // set. Each run adds one to launchCount and records the first-launch time only once.
        if (!sharedPref.getBoolean("dontShowAgain", false)) {
            final SharedPreferences.Editor editor = sharedPref.edit();

            final long launchCount = sharedPref.getLong("launchCount", 0) + 1;
            editor.putLong("launchCount", launchCount);

            Long dateFirstLaunch = sharedPref.getLong("dateFirstLaunch", 0);
            if (dateFirstLaunch == 0) {
                dateFirstLaunch = System.currentTimeMillis();
                editor.putLong("dateFirstLaunch", dateFirstLaunch);
            }

            // From the 20th counted creation on, the dialog appears on each creation: a stored
            // count of 19 becomes 20 here and shows it. The button listeners get the same editor
            // so they can write their choice through it.
            if (launchCount >= 20) {
                if (System.currentTimeMillis() > dateFirstLaunch) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.my5_rate_appraterdialog_title);
                    builder.setMessage(this.getString(R.string.my5_rate_appraterdialog_state,
                            this.getString(R.string.rateapp_default_app_name)));
                    builder.setPositiveButton(R.string.my5_rate_appraterdialog_accept,
                            new RateAppDialogListener(this, editor));
                    builder.setNeutralButton(R.string.my5_rate_appraterdialog_remindme, new AppRaterNeutralListener(editor));
                    builder.setNegativeButton(R.string.my5_rate_appraterdialog_nothanks,
                            new DontShowAgainListener(editor));
                    builder.show();
                }
            }
            // AlertDialog.show does not block, so this commit writes the new count and
            // first-launch time whether or not the dialog appears.
            editor.commit();
        }

        // The intent's page id seeds both salePageId3 and loadedSalePageId; a later
        // onRestoreInstanceState replaces only the first.
        final Bundle args = getIntent().getExtras();
        final int salePageId = args.getInt("com.torlanix.product.extra.salePageId");
        this.salePageId3 = salePageId;
        this.loadedSalePageId = salePageId;
        final AppConfig appConfig = AppConfig.getInstance();
        final String errorMsg = this.getString(R.string.iid_message) + salePageId;
        // In debug mode the page id, appended to the iid message, is shown in a dialog.
        if (appConfig.debugMode) {
            AppHelper.showInfoDialog(this, errorMsg, "", true, null);
        }
        searchText = args.getString("com.torlanix.product.extra.searchText");

        productShareHelper = new SalePageShareFactory();

        /* init all the views and stuff */
        this.backButton = (ImageButton) this.findViewById(R.id.productplusadapter_back_button);

        final Drawable backIconDrawable = this.getResources().getDrawable(R.drawable.cat1_back);

        final Context backButtonContext = backButton.getContext();
        AppContext.getAppResources();
        AppContext.getAppResources();
        final Drawable circleDrawableNormal = ViewUtils.getTintedDrawable(backButtonContext,
                R.drawable.productplusactivity2_bottomhelperbutton_background, -11752116, -11752116);

        // The circle background sits in the first layer, so the back icon is drawn over it.
        final Drawable layeredDrawableNormal = new LayerDrawable(new Drawable[]{circleDrawableNormal, backIconDrawable});
        backButton.setImageDrawable(layeredDrawableNormal);

        backButton.setOnClickListener(new BackPressClickListener(this));

        this.bottomButtonBar = (BottomButtonBar) this.findViewById(R.id.productplusadapter_bottom_buttons);
        this.bottomButtonBar.setOnButtonClickListener(new SalePageImpl(this));

        // spinner
        this.loadingBar = (ProgressBar) this.findViewById(R.id.productplusactivity2_progressbar);
        // The spinner and overlay start visible. The spinner's visibility is the loading flag that
        // onResume checks, and showSalePage hides both.
        this.loadingBar.setVisibility(View.VISIBLE);

        // overlay
        this.loadingOverlay = this.findViewById(R.id.productplusactivity2_loading_overlay);
        this.loadingOverlay.setVisibility(View.VISIBLE);
        // Taps on the overlay while it is shown go to ReloadClickListener2.
        this.loadingOverlay.setOnClickListener(new ReloadClickListener2(this));

        AppHelper.noOp();

        this.headerContainer = (LinearLayout) this.findViewById(R.id.productplusactivity2_header_container);

        // toolbar
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (this.toolbar != null) {
            this.setSupportActionBar(this.toolbar);

            final ActionBar actionBar = this.getSupportActionBar();

            actionBar.setTitle(this.getString(R.string.productplusactivity2_name));

            /*
             * Initially, we want the background to be completely transparent, and it should
             * dynamically change later
             */
            this.setupToolbarBackButton(toolbar);
            this.toolbar.setBackgroundResource(0);
            this.toolbar.setTitleTextColor(0);
            final Drawable navigationIcon = this.getResources().getDrawable(R.drawable.all7_back);
            AppContext.getAppResources();
            AppContext.getAppResources();
            this.toolbar.setNavigationIcon(ViewUtils.tintDrawable(navigationIcon, Color.WHITE, Color.WHITE));
        }
        // setup the recycler view and its adapter
        final GridLayoutManager layoutManager = new ProductLayoutManager(this, 2);
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = new ProductSpanSizeLookup3(this);
        spanSizeLookup.setSpanIndexCacheEnabled(true);

        layoutManager.setSpanSizeLookup(spanSizeLookup);

        this.productRecyclerView = (ProductRecyclerView) this.findViewById(R.id.productplusactivity2_recyclerview);
        this.productRecyclerView.removeAllViews();
        this.productRecyclerView.setHasFixedSize(true);

        this.productRecyclerView.setLayoutManager(layoutManager);
        // The listener needs toolbar, headerView and productCallback before any scroll; they are
        // assigned further down in this method, before the list has data to scroll.
        this.productRecyclerView.setOnScrollListener(this.scrollListener);
        this.productRecyclerView.setBottomButton(this.bottomButtonBar);

        // The adapter and the tab adapter are built only if absent; onDestroy clears the adapter
        // reference.
        if (this.productAdapter == null) {
            this.productAdapter = new SalePageAdapter2(this, this.productRecyclerView, false);
        }

        this.productRecyclerView.setAdapter(this.productAdapter);

        // Tab ids reuse the view-type constants, so the three tabs stand for the text description,
        // buy and recommendation sections, in that order.
        final CategoryTab textDescription = new CategoryTab(SALE_PAGE_ITEM_TYPE_TEXT, getString(R.string.productplusactivity2_textdescription));
        this.categoryTabs.add(textDescription);

        final CategoryTab buyNow = new CategoryTab(SALE_PAGE_ITEM_TYPE_SIMPLE, getString(R.string.productplusactivity2_buynow));
        this.categoryTabs.add(buyNow);

        final CategoryTab recommend = new CategoryTab(SALE_PAGE_ITEM_TYPE_RECOMMEND_HEADER, getString(R.string.productplusactivity2_recommend));
        this.categoryTabs.add(recommend);

        if (this.categoryTabAdapter == null) {
            this.categoryTabAdapter =
                    new StickyHeaderAdapter(this, this.productRecyclerView, this.categoryTabs);
            this.categoryTabAdapter.tabCallback = this.tabListener;
        }

        // Set up the view scroller
        this.scrollListener.toolbar = this.toolbar;
        this.scrollListener.headerView = this.headerContainer;
        this.scrollListener.productCallback = this;

        final RecyclerView.ItemDecoration itemDecoration;
        // The tracker and the touch helper wrap the same list, and both the touch helper and the
        // decoration use the action bar height as their top offset.
        final ProductViewTracker viewTracker = new ProductViewTracker(this.productRecyclerView, this.categoryTabAdapter, true);
        this.exposureTracker = new GestureInterceptor(this.productRecyclerView, viewTracker);
        this.exposureTracker.gesturesEnabled = false;
        this.exposureTracker.headerOffset = MarkerData.getActionBarHeight();

        // The decoration ties the list, adapter, tab adapter, tracker and touch helper together,
        // so it is built only after all of them exist.
        itemDecoration = new ProductRecyclerAdapterBuilderHelper().setAdapter(this.productAdapter)
                .setRecyclerView(this.productRecyclerView).setHeaderSource(this.categoryTabAdapter, false)
                .setTopOffset(MarkerData.getActionBarHeight()).setHeaderProvider(viewTracker)
                .setTouchHelper(this.exposureTracker)
                .setTouchCallback(new ChildClickTouchListener(this)).build();

        this.productRecyclerView.addItemDecoration(itemDecoration);

        /* make the data list... */
        final SalePageAdapter2 adapter = this.productAdapter;
        // The list starts with one HEADER item that has no data; showSalePage later attaches a
        // ProductHeaderData to it and appends the rest.
        final SalePageAdapter2.ListItem item = new SalePageAdapter2.ListItem();
        item.viewType = SALE_PAGE_ITEM_TYPE_HEADER;
        adapter.items.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returns true so that the menu is shown; the wrapper is what later refreshes the cart
        // badge.
        this.getMenuInflater().inflate(R.menu.pp_actionbar_items, menu);

        this.optionsMenuHolder = new ActionMenuWrapper(menu);
        return true;
    }

    /**
     * Builds link-share content from productShareHelper, adding an image only when its URL is not
     * blank, and starts the share. It then sets shareToFacebookPending, which the next onResume
     * passes to the bottom bar. The popup-menu share in onContextItemSelected builds the same
     * content but leaves the flag unset.
     */
    final void sharePage() {
        final ShareContent shareContent = this.productShareHelper.createContent();

        final FacebookShareHelper facebookShare = new FacebookShareHelper(this);

        final String title = shareContent.getText();
        facebookShare.linkContentBuilder.setContentTitle(title);

        final String url = shareContent.getLink();
        facebookShare.linkContentBuilder.setContentUrl(Uri.parse(url));

        final String description = shareContent.getSubject();
        facebookShare.linkContentBuilder.setContentDescription(description);

        if (!TextUtil.isBlank(shareContent.getImageUrl())) {
            final String imageUrl = shareContent.getImageUrl();
            facebookShare.linkContentBuilder.setImageUrl(Uri.parse(imageUrl));
        }

        facebookShare.share();
        this.shareToFacebookPending = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sticky registration delivers the last posted event of each handled type at once. The
        // matching unregister is in onStop, so the handlers below only run while the screen is
        // started.
        EventBus.getDefault()
                .registerSticky(this);
        // 記錄瀏覽紀錄,限制最多20筆
        final int salePageId = this.salePageId3;
        final SharedPreferences preferences = getSharedPreferences(
                "com.torlanix.shared.preference",
                Context.MODE_MULTI_PROCESS);
        // The history is one comma-separated string of page ids, oldest first, at most 20, opened
        // in multi-process mode.
        String recordString = preferences.getString("com.torlanix.browse.record", "");

        final String salePageIdString = Integer.toString(salePageId);

        // If the id is already the whole string or its last entry, nothing is written. Otherwise a
        // repeated id moves to the end: with "3,7,9" and id 7 the result is "3,9,7".
        if (!recordString.equals(salePageIdString) && !recordString.endsWith("," + salePageIdString)) {
            if (recordString.isEmpty()) {
                recordString = salePageId + "";
            } else {
                final String[] tmpString = recordString.split(",");
                final LinkedHashSet<String> linkedHashSet = new LinkedHashSet<String>();
                for (int i = 0; i < tmpString.length; i++) {
                    linkedHashSet.add(tmpString[i]);
                }
                final int maxNumber = 20;
                // The set keeps insertion order and drops repeated ids. A new id arriving when 20
                // are stored evicts the first, oldest one. An id already present is removed so
                // that the add below puts it last.
                if (linkedHashSet.contains(salePageIdString)) {
                    linkedHashSet.remove(salePageIdString);
                } else {
                    if (linkedHashSet.size() == maxNumber) {
                        linkedHashSet.remove(linkedHashSet.iterator()
                                .next());
                    }
                }
                linkedHashSet.add(salePageIdString);
                // Joins the ids with commas and no trailing separator.
                final StringBuffer sb = new StringBuffer();
                final Iterator<String> iterator = linkedHashSet.iterator();
                while (iterator.hasNext()) {
                    sb.append(iterator.next());
                    if (iterator.hasNext()) {
                        sb.append(",");
                    }
                }
                recordString = sb.toString();
            }
            preferences.edit()
                    .putString("com.torlanix.browse.record", recordString)
                    .apply();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tells the bottom bar whether a link share was started, including one restored from saved
        // state.
        this.bottomButtonBar.setIsShare(this.shareToFacebookPending);

        // Applies the status of the last loaded page again, so a closed page shows its dialog
        // again on return; the data is null until the first showSalePage. Enum valueOf throws for
        // a status name with no matching constant.
        if (this.realTimeData2 != null) {
            this.handleSalePageStatus(SalePageStatus.valueOf(this.realTimeData2.getStatusDef()));
        }

        final ShoppingCartCounter counter = this.presenter;
        final CdnConfig serverConfig = AppContext.getServerConfig();
        // The cart count is fetched on every resume and handed to the presenter through the
        // subscriber.
        TorlaNixApiClient.getShoppingCartItemCount(serverConfig.shopId)
                .subscribe(new ShoppingCartCountSubscriber(counter));

        // The spinner stays visible until showSalePage hides it, so each resume before a
        // successful load asks for the page again.
        if (this.loadingBar.getVisibility() == View.VISIBLE) {
            this.loadSalePage(this.salePageId3);
        }

        if (this.optionsMenuHolder != null) {
            this.optionsMenuHolder.refreshCartBadge();
        } else {
            AppHelper.noOp();
        }

        // Rebinds every row and attaches the click listener again; this is skipped once onDestroy
        // has cleared the adapter.
        if (this.productAdapter != null) {
            this.productAdapter.notifyDataSetChanged();
            this.productAdapter.externalClickListener = this.adapterListener;
        }
    }

    @Override
    public void onActivityResult(
            final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resume image viewpager
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) this.productAdapter
                        .pageTracker.getLayoutManager();
                final int firstPos = layoutManager.findFirstVisibleItemPosition();
                if (firstPos >= 0) {
                    if (this.productAdapter.getItemViewType(firstPos) == SALE_PAGE_ITEM_TYPE_HEADER) {
                        final RecyclerView.ViewHolder holder = this.productRecyclerView.findViewHolderForPosition(
                                firstPos);
                        if (holder instanceof SalePageHeaderHolder) {
                            final SalePageHeaderHolder headerHolder = (SalePageHeaderHolder) holder;
                            final int pageIndex = data.getIntExtra("resultExtraPageIndex", 0);
                            if (headerHolder.imagePager != null) {
                                headerHolder.imagePager.setCurrentItem(pageIndex);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Receives the loaded page and fills the list: header data and image pager, status handling,
     * the text description or a footer, then the buy and recommendation items. Finally it hides
     * the loading views and turns gestures on. New items are appended to whatever the adapter
     * holds. salePageHotList and its data must be non-null.
     */
    @Override
    protected final void showSalePage(
            final SalePage salePage,
            final ArrayList<LayoutTemplateData> layoutTemplateData,
            final SalePageMoreInfo moreInfo,
            final SalePageHotList salePageHotList,
            final SalePageRealTimeDatum realTimeData) {

        this.salePage3 = salePage;
        this.realTimeData2 = realTimeData;
        this.productShareHelper.setData(this.salePage3);

        // Sent only once per activity: the flag is cleared here and restored from saved state.
        if (this.gaTrackPending) {
            this.gaTrackPending = false;
            Analytics.sendScreenDimension(
                    this.getString(
                            R.string.ga_screen_name_product),
                            String.valueOf(salePageId3), this.salePage3.data.Title);
        }

        this.bottomButtonBar.setSalePage(salePage);

        // categoryId changes only when the page has data; otherwise the restored or default value
        // stays.
        if (salePage.data != null) {
            categoryId = salePage.data.ShopCategoryId;
        }

        if (salePage.data != null) {
            SalePageAdapter2 adapter = this.productAdapter;
            // Each HEADER item, normally the one added in onCreate, gets the same header data,
            // with the current and suggested price taken from the real-time data.
            for (SalePageAdapter2.ListItem item : adapter.getItemsOfType(SALE_PAGE_ITEM_TYPE_HEADER)) {
                ProductHeaderData data = new ProductHeaderData();

                data.salePageId = this.loadedSalePageId;
                data.salePage = salePage;
                data.price = new SalePagePrice(realTimeData.getPrice(),
                        realTimeData.getSuggestPrice());
                data.layoutTemplates = layoutTemplateData;
                item.data = data;
            }
            final ArrayList<SalePageImage> images = salePage.data.ImageList;
            final SalePageAdapter2.SalePageImagePagerAdapter imagePagerAdapter = this.productAdapter.imagePagerAdapter;
            // The pager's image list is replaced, not extended, and the list is then scrolled back
            // to its first row.
            imagePagerAdapter.images.clear();
            imagePagerAdapter.images.addAll(images);
            imagePagerAdapter.notifyDataSetChanged();

            final int scrollToValue = 0;
            this.productRecyclerView.scrollToPosition(scrollToValue);
            // The status is applied after the bottom bar has the page, which
            // updateBottomButtonMode reads.
            this.handleSalePageStatus(SalePageStatus.valueOf(realTimeData.getStatusDef()));
        }

        SalePageAdapter2 adapter = this.productAdapter;
        SalePageAdapter2.ListItem item = new SalePageAdapter2.ListItem();
        item.viewType = SALE_PAGE_ITEM_TYPE_TEXT;
        adapter.items.add(item);
        adapter.notifyDataSetChanged();
        // The description HTML goes to the recycler view and the pager state either way. A null
        // description, or one with an empty body, calls removeFooterItems with the TEXT type and
        // appends a FOOTER item; otherwise the first TEXT item carries the HTML.
        if (moreInfo != null) {

            this.productRecyclerView.setUrl(moreInfo.SaleProductDesc_Content);
            
            SalePageAdapter2 adapter3 = this.productAdapter;
            adapter3.pagerState.title = moreInfo.SaleProductDesc_Content;

            if (moreInfo.SaleProductDesc_Content == null
                    || moreInfo.SaleProductDesc_Content.contains("<body></body>")) {

                this.productAdapter.removeFooterItems(SALE_PAGE_ITEM_TYPE_TEXT);
                SalePageAdapter2 adapter2 = this.productAdapter;
                SalePageAdapter2.ListItem item2 = new SalePageAdapter2.ListItem();
                item2.viewType = SALE_PAGE_ITEM_TYPE_FOOTER;
                adapter2.items.add(item2);
                adapter2.notifyDataSetChanged();
            } else {
                // Only the first TEXT item gets the HTML; the append above this block guarantees
                // at least one exists.
                this.productAdapter.getItemsOfType(SALE_PAGE_ITEM_TYPE_TEXT)
                        .get(0).data = moreInfo.SaleProductDesc_Content;

                SalePageAdapter2 adapter2 = this.productAdapter;
                adapter2.pagerState.title = moreInfo.SaleProductDesc_Content;
            }
        } else {
            // With no more-info data at all, the same footer path runs as for an empty
            // description.
            this.productAdapter.removeFooterItems(SALE_PAGE_ITEM_TYPE_TEXT);
            SalePageAdapter2 adapter2 = this.productAdapter;
            SalePageAdapter2.ListItem item2 = new SalePageAdapter2.ListItem();
            item2.viewType = SALE_PAGE_ITEM_TYPE_FOOTER;
            adapter2.items.add(item2);
            adapter2.notifyDataSetChanged();
        }

        // Update all sale page short data before continuing.
        final ArrayList<SalePageShort> shortDataSet = new ArrayList<SalePageShort>();
        // The hot list holds groups of pages, concatenated in order, so [[a, b], [c]] gives [a, b,
        // c].
        final int size = salePageHotList.data.size();
        for (int i = 0; i < size; i++) {
            shortDataSet.addAll(salePageHotList.data.get(i));
        }

        final ArrayList<SalePageShort> data = shortDataSet;
        {
            this.showSalePageShortList(data);
        }

        // Hiding the spinner also stops onResume from loading the page again.
        this.loadingBar.setVisibility(View.GONE);
        this.loadingOverlay.setVisibility(View.GONE);

        // Gestures turn on only now that the list holds real items.
        this.exposureTracker.gesturesEnabled = true;
        this.productAdapter.notifyDataSetChanged();

        Analytics.trackProductView(this, this.salePage3, searchText, false);
    }

    /**
     * Appends one SIMPLE item and points every SIMPLE item at salePage3. When there are
     * recommendations, it appends a recommendation header and one RECENT_SIMPLE item per page,
     * then binds each page to its item.
     */
    private void showSalePageShortList(ArrayList<SalePageShort> data) {
        // sale page hot list

        SalePageAdapter2 adapter = this.productAdapter;
        SalePageAdapter2.ListItem item = new SalePageAdapter2.ListItem();
        item.viewType = SALE_PAGE_ITEM_TYPE_SIMPLE;
        adapter.items.add(item);
        adapter.notifyDataSetChanged();

        for (SalePageAdapter2.ListItem iter : this.productAdapter.getItemsOfType(SALE_PAGE_ITEM_TYPE_SIMPLE)) {
            ProductSalePageHolder ds1 = new ProductSalePageHolder();
            ds1.salePage = salePage3;
            iter.data = ds1;
        }

        if (data.size() > 0) {
            SalePageAdapter2 adapter2 = this.productAdapter;
            SalePageAdapter2.ListItem item2 = new SalePageAdapter2.ListItem();
            item2.viewType = SALE_PAGE_ITEM_TYPE_RECOMMEND_HEADER;
            adapter2.items.add(item2);
            adapter2.notifyDataSetChanged();

            SalePageAdapter2 adapter3 = this.productAdapter;
            List<SalePageAdapter2.ListItem> elements = new ArrayList<SalePageAdapter2.ListItem>();
            for (int i = 0; i < data.size(); ++i) {
                SalePageAdapter2.ListItem item3 = new SalePageAdapter2.ListItem();
                item3.viewType = SALE_PAGE_ITEM_TYPE_RECENT_SIMPLE;
                elements.add(item3);
            }
            adapter3.items.addAll(elements);
            adapter3.notifyDataSetChanged();
            List<SalePageAdapter2.ListItem> items = this.productAdapter
                    .getItemsOfType(SALE_PAGE_ITEM_TYPE_RECENT_SIMPLE);
            items.size();
            data.size();

            AppHelper.noOp();
            // Items are matched to pages by position, which relies on the only RECENT_SIMPLE items
            // being the ones just added. With three pages the colour indexes are 0, 1, 0.
            int index = 0;
            for (SalePageAdapter2.ListItem iter : items) {
                ProductItemData ds = new ProductItemData();
                ds.categoryId = this.categoryId;
                ds.salePage = data.get(index);
                ds.colorIndex = index % 2;
                iter.data = ds;
                ++index;
            }
        }

        // When hasFooterItem reports true and there are recommendations, the tab adapter's header
        // items are replaced with the full item list.
        if (this.productAdapter.hasFooterItem() && data.size() > 0) {
            final StickyHeaderAdapter tabAdapter = this.categoryTabAdapter;
            final List<SalePageAdapter2.ListItem> allItems = this.productAdapter.items;
            tabAdapter.headerItems.clear();
            tabAdapter.headerItems.addAll(allItems);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the page id, category id, scroll offset, and share and analytics flags under the
        // keys onRestoreInstanceState reads.
        this.scrollOffsetY = this.productRecyclerView.getVerticalScrollOffset();
        outState.putFloat("offsetY", this.scrollOffsetY);

        outState.putBoolean("savedStateShareToFacebook", this.shareToFacebookPending);
        outState.putInt("com.torlanix.product.extra.salePageId", salePageId3);
        outState.putInt("com.torlanix.product.extra.categoryId", this.categoryId);
        outState.putBoolean("com.torlanix.productplusactivity.ga", this.gaTrackPending);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate and before onResume, so the restored page id replaces the one
        // from the intent before onResume loads it.
        if (savedInstanceState != null) {
            this.salePageId3 = savedInstanceState.getInt("com.torlanix.product.extra.salePageId");
            this.categoryId = savedInstanceState.getInt("com.torlanix.product.extra.categoryId");
            this.scrollOffsetY = savedInstanceState.getFloat("offsetY");
            this.shareToFacebookPending = savedInstanceState
                    .getBoolean("savedStateShareToFacebook");
            this.gaTrackPending = savedInstanceState.getBoolean("com.torlanix.productplusactivity.ga");

            AppHelper.noOp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, the null check in onResume skips the adapter.
        this.productRecyclerView = null;
        this.productAdapter = null;
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        if (item != null) {
            // The share data is refreshed from salePage3 before any option builds content.
            this.productShareHelper.setData(this.salePage3);
        }

        switch (item.getItemId()) {
            case R.id.popmenu_facebook_share: {
                final ShareContent shareContent = this.productShareHelper.createContent();
                final FacebookShareHelper facebookShare = new FacebookShareHelper(this);

                final String title = shareContent.getText();
                facebookShare.linkContentBuilder.setContentTitle(title);

                final String url = shareContent.getLink();
                facebookShare.linkContentBuilder.setContentUrl(Uri.parse(url));

                final String description = shareContent.getSubject();
                facebookShare.linkContentBuilder.setContentDescription(description);

                if (!TextUtil.isBlank(shareContent.getImageUrl())) {
                    final String imageUrl = shareContent.getImageUrl();
                    facebookShare.linkContentBuilder.setImageUrl(Uri.parse(imageUrl));
                }

                facebookShare.share();
                return true;
            }
            // Each remaining option asks productShareHelper for its own content type and hands it
            // to ShareLauncher; unknown ids go to the superclass.
            case R.id.popmenu_copy_url: {
                final ShareMessage content = this.productShareHelper.createCopy();
                ShareLauncher.copyText(this, content.getMessage());
                return true;
            }
            case R.id.popmenu_all_send_email: {
                final EmailShareText shareText = this.productShareHelper.createAction();
                ShareLauncher.shareEmail(this, shareText.getTitle(), shareText.getBody(),
                        shareText.getChooserTitle());
                return true;
            }
            case R.id.popmenu_sms_share: {
                final ShareMessage2 content = this.productShareHelper.createMessage();
                ShareLauncher.shareMessage(this, content.getMessage());
                return true;
            }
            default: {
                return super.onContextItemSelected(item);
            }
        }
    }

    public void onEventMainThread(final CategoryTreeEvent e) {
        // Only events carrying a category id navigate. The id is cast to Integer, so a value of
        // any other type in the map would throw a ClassCastException. The category dialog is
        // dismissed after navigation starts.
        if (e.getMap().containsKey("com.torlanix.categorytree.category_id")) {
            NavigationHelper.buildCategoryListRoute(
                    (Integer) e.getMap().get("com.torlanix.categorytree.category_id"), null)
                    .navigate(this);
            ExpandableListDialog.dismiss();
        }
    }

    private void handleSalePageStatus(SalePageStatus salePageStatus) {
        // Closed or unlisted pages get a dialog with the closed message whose OK button uses
        // FinishHostOnClickListener. Not-started and sold-out pages switch the bottom bar mode,
        // Normal defers to updateBottomButtonMode, and any other status changes nothing.
        if (salePageStatus == SalePageStatus.IsClosed
                || salePageStatus == SalePageStatus.UnListing) {
            // this page is invalid, quit
            final AlertDialogFragment.Builder2 alertDialogFragmentBuilder = new AlertDialogFragment.Builder2(
                    this);
            alertDialogFragmentBuilder.message = alertDialogFragmentBuilder.activity
                    .getString(R.string.salepage_closed_message);
            alertDialogFragmentBuilder.positiveListener = new FinishHostOnClickListener(this);
            alertDialogFragmentBuilder.positiveText = alertDialogFragmentBuilder.activity
                    .getString(R.string.ok);
            alertDialogFragmentBuilder.show2();

        } else if (salePageStatus == SalePageStatus.NoStart) {
            this.bottomButtonBar.setMode(BottomButtonBar.BottomButtonMode.NO_START);
        } else if (salePageStatus == SalePageStatus.SoldOut) {
            this.bottomButtonBar.setMode(BottomButtonBar.BottomButtonMode.SOLD_OUT);
        } else if (salePageStatus == SalePageStatus.Normal) {
            this.updateBottomButtonMode(salePageStatus);
        }
    }

    private void updateBottomButtonMode(SalePageStatus salePageStatus) {
        // Reads bottomButtonBar.salePage, which showSalePage sets before the first status check. A
        // normal page flagged IsShareToBuy gets SHARE_TO_BUY, and any other normal page gets
        // NORMAL.
        if (salePageStatus == SalePageStatus.Normal && this.bottomButtonBar.salePage.data.IsShareToBuy) {
            this.bottomButtonBar.setMode(BottomButtonBar.BottomButtonMode.SHARE_TO_BUY);
        }
        else if (salePageStatus == SalePageStatus.Normal) {
            this.bottomButtonBar.setMode(BottomButtonBar.BottomButtonMode.NORMAL);
        }
    }

    public void onEventMainThread(final ProductSalePageShareEvent event) {
        // A posted share event starts the same link share as sharePage.
        this.sharePage();
    }

    public void onEventMainThread(final ShoppingCartCountEvent event) {
        if (optionsMenuHolder != null) {
            this.optionsMenuHolder.refreshCartBadge();
        } else {
            AppHelper.noOp();
        }
    }

    public void onEventMainThread(final ShowCategoryTreeEvent event) {
        // Opens the category tree dialog for the current categoryId.
        new ExpandableListDialog(this, this.categoryId).show();
    }

    // interface
    // implementations
    @Override
    public final void onHide() {
        // Runs once the list is scrolled past the threshold: it cancels any pending fade and shows
        // the back button fully opaque.
        AppHelper.noOp();

        if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
        }
        this.backButton.setAlpha(1);
        this.backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onShow() {
        // Runs near the top of the list and whenever scrolling stops. A GONE button is left alone.
        // Otherwise any earlier fade is cancelled and a new one runs from opaque to transparent
        // after one second, over 300 ms, with ViewHideAnimatorListener listening to it.
        AppHelper.noOp();

        if (this.backButton.getVisibility() == View.GONE) {
            return;
        }

        if (this.fadeAnimator != null) {
            this.fadeAnimator.cancel();
        }
        // animate out
        this.fadeAnimator = ObjectAnimator.ofFloat(backButton, "alpha", 1f, 0f);
        this.fadeAnimator.setStartDelay(1000);
        this.fadeAnimator.setDuration(300);

        Animator.AnimatorListener l = new ViewHideAnimatorListener(this);
        this.fadeAnimator.addListener(l);

        this.fadeAnimator.start();
    }

    /**
     * ProductScrollListener calls onScrollIdle when scrolling stops and onScrollActive for any
     * other scroll state.
     */
    public interface ScrollVisibilityListener {
        void onScrollIdle();
        void onScrollActive();
    }
}
