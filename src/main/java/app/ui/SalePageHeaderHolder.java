/*
 * Renders the top of a product page inside a recycler list: an image pager with a fading page
 * counter, prices and title, promotion tags, sale start time, description bullets, shipping and
 * SKU rows, order info, layout template titles, pay type icons and free gifts. The constructor
 * looks up and styles the views once; inflate2 attaches the pager adapter only on first use; bind
 * fills every section from a ProductPlusAdapter.ProductHeaderData and rebuilds the dynamic rows
 * each time. Pager scroll state and list scroll callbacks both feed one FadeHandler, which shows
 * the counter at full opacity or fades it out after a pause. Listeners created here open the
 * context menu, gift pages and the sale page detail screen.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SKUData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own context menu creator and as the scroll visibility listener that setFragment
 * installs on the list.
 */
public final class SalePageHeaderHolder extends BaseViewHolder2 implements View.OnCreateContextMenuListener, ProductPlusAdapter.ScrollVisibilityListener {

    public ViewPager imagePager;
    TextView pageCounter;
    /**
     * Built as a field initializer, so the no-argument Handler binds to the Looper of the thread
     * that creates this holder, which must therefore have one.
     */
    FadeHandler fadeHandler = new FadeHandler();
    private TextView originalPriceView;
    private TextView priceView;
    private TextView titleView;
    private TextView serviceInfoView;
    private TextView sellingStartView;
    private IndicatorContainer promoFlipper;
    private OrderInfoBar orderInfoBar;
    private LinearLayout descriptionContainer;
    private LinearLayout shippingContainer;
    public ShopRatingView tabGroup;
    private SalePageInfoView salePageInfoView;
    /**
     * Parallax-aware view which is part of this header
     */
    private View headerView;
    private TextView descriptionTitle;
    private LinearLayout layoutContainer;
    private GiftListLayout giftView;
    private int checkedId;
    /**
     * Kept across binds: when a bind brings no price, the previous suggestPrice and price are
     * shown again.
     */
    private double suggestPrice;
    private double price;

    /**
     * Fixed per holder; when true, bind always hides the promotion flipper and never builds its
     * tags.
     */
    private final boolean hideFlipper;

    public SalePageHeaderHolder(Context context, View itemView, boolean hideFlipper) {
        super(context, itemView);
        this.hideFlipper = hideFlipper;
        imagePager = (ViewPager) itemView.findViewById(R.id.sale_page_header_image_pager);
        pageCounter = (TextView) itemView.findViewById(R.id.sale_page_header_page_counter);
        originalPriceView = (TextView) itemView.findViewById(R.id.sale_page_header_original_price);
        priceView = (TextView) itemView.findViewById(R.id.sale_page_header_price);
        titleView = (TextView) itemView.findViewById(R.id.sale_page_header_title);
        serviceInfoView = (TextView) itemView.findViewById(R.id.sale_page_header_service_info);
        sellingStartView = (TextView) itemView.findViewById(R.id.sale_page_header_selling_start);
        promoFlipper = (IndicatorContainer) itemView.findViewById(R.id.sale_page_header_promo_flipper);

        ImageButton contextMenuButton = (ImageButton) itemView.findViewById(R.id.sale_page_header_context_menu);
        orderInfoBar = (OrderInfoBar) itemView.findViewById(R.id.sale_page_header_order_info_bar);
        descriptionContainer = (LinearLayout) itemView.findViewById(R.id.sale_page_header_description_container);
        shippingContainer = (LinearLayout) itemView.findViewById(R.id.sale_page_header_shipping_container);
        tabGroup = (ShopRatingView) itemView.findViewById(R.id.sale_page_header_tab_group);
        // Registering this holder lets the showContextMenu call from ContextMenuClickListener
        // reach onCreateContextMenu.
        contextMenuButton.setOnCreateContextMenuListener(this);
        contextMenuButton.setOnClickListener(new ContextMenuClickListener(this));
        salePageInfoView = (SalePageInfoView) itemView.findViewById(R.id.sale_page_header_pay_type_icons);
        // The handler needs its target view before any message is handled, so this assignment
        // precedes the SHOW that makes the counter fully visible at start.
        fadeHandler.textView = pageCounter;
        fadeHandler.sendEmptyMessage(FadeHandler.SHOW);

        headerView = itemView.findViewById(R.id.sale_page_header_header);
        descriptionTitle = (TextView) itemView.findViewById(R.id.sale_page_header_description_title);
        layoutContainer = (LinearLayout) itemView.findViewById(R.id.sale_page_header_layout_container);
        giftView = (GiftListLayout) itemView.findViewById(R.id.sale_page_header_gift_view);
        giftView.setOnGiftClickListener(new GiftClickListener2(this));

        // The styling below applies fixed color ints to the price texts, button drawable, flipper
        // and icon; it runs once per holder, not on each bind.
        AppHelper.setStrikeThrough(originalPriceView);

        ViewUtils.setColors(sellingStartView, -0x1, -0x1);
        AppContext.getAppResources();
        ViewUtils.setColor(sellingStartView, -26317);
        AppContext.getAppResources();
        AppContext.getAppResources();

        ViewUtils.setColors(priceView, -26317, -26317);
        Drawable drawable = contextMenuButton.getDrawable();
        AppContext.getAppResources();
        AppContext.getAppResources();
        contextMenuButton.setImageDrawable(ViewUtils.tintDrawable(drawable, -11752116, -11752116));
        AppContext.getAppResources();

        ViewUtils.setColor(promoFlipper, -657931);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.sale_page_header_icon);
        AppContext.getAppResources();
        AppContext.getAppResources();

        ViewUtils.tintImage(imageView, -55472, -55472);
    }

    /* ************* Menu of the Product Page **************** */
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
        ((FragmentActivity)context).getMenuInflater().inflate(R.menu.sale_page_share_context_menu, menu);
    }

    @Override
    public final void bind(Object object, int position) {
        // A null item leaves every view as the previous bind left it; any other item must be a
        // ProductHeaderData or the cast throws.
        if(object == null){
            return;
        }

        ProductPlusAdapter.ProductHeaderData data = (ProductPlusAdapter.ProductHeaderData) object;
        if(data.price != null) {
            suggestPrice = data.price.SuggestPrice;
            price = data.price.Price;
        }

        SalePage salePage = data.salePage;
        checkedId = data.salePageId;

        // Clamps the pager's current page to the last image, e.g. index 5 with 3 images becomes 2
        // and the counter reads 3/N; with no images it becomes -1 and reads 0/N.
        int currentItem = imagePager.getCurrentItem();
        if (currentItem >= salePage.data.ImageList.size()) {
            currentItem = salePage.data.ImageList.size() - 1;
        }

        pageCounter.setText((currentItem + 1) + "/" + imagePager.getAdapter().getCount());
        titleView.setText(TextUtil.emptyIfBlank(salePage.data.Title));

        AppContext.getAppResources();
        // The original price is hidden when it equals the current price, compared as exact
        // doubles.
        originalPriceView.setText("原價$" + TextUtil.formatNumber(suggestPrice));
        priceView.setText("$" + TextUtil.formatNumber(price));
        if (suggestPrice == price)
            originalPriceView.setVisibility(View.GONE);

        if (hideFlipper) {
            promoFlipper.setVisibility(View.GONE);
        } else {
            // The tag remembers which SalePageData object the tags were built for; the reference
            // comparison rebuilds them only when a different object arrives, so rebinding the same
            // data keeps the flipper running untouched.
            if (promoFlipper.getTag() != salePage.data) {
                boolean flipperShows = new ECouponPromotionHelper().addTagViews(promoFlipper, salePage.data, (FragmentActivity) context);
                // Flipping starts only with at least two tag views and only if it is not already
                // running.
                if (!promoFlipper.isFlipping() && promoFlipper.getChildCount() > 1) {
                    promoFlipper.startFlipping();
                }
                promoFlipper.setVisibility(flipperShows ? View.VISIBLE : View.GONE);
                promoFlipper.setTag(salePage.data);
            }
        }

        // Only the first service info entry is shown.
        if (salePage.data.ServiceInfoList != null && salePage.data.ServiceInfoList.size() > 0) {
            serviceInfoView.setText(salePage.data.ServiceInfoList.get(0));
            serviceInfoView.setVisibility(View.VISIBLE);
        }

        // The selling start row appears only when StatusDef equals the NoStart name.
        // SellingStartDateTime must contain /Date(digits), e.g. /Date(1000)/ yields group 1000,
        // read as epoch milliseconds and formatted in the default time zone; without a match the
        // row stays as it was.
        if (salePage.data.StatusDef.equals(SalePageStatus.NoStart.name())) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            Pattern pattern = Pattern.compile("/Date\\((\\d+)\\)");
            Matcher matcher = pattern.matcher(salePage.data.SellingStartDateTime);
            if (matcher.find()) {
                String str = matcher.group(1);
                sellingStartView.setText(context.getString(R.string.product_selling_start_time, dateFormat.format(new Date(Long.parseLong(str)))));
                sellingStartView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                sellingStartView.setVisibility(View.VISIBLE);
            }
        }

        // tabGroup gets mode 0 and the current sale page id on every bind.
        tabGroup.setMode(0);
        tabGroup.setCheckedWithId(data.salePageId,  true);

        // 商品 description
        String desc = salePage.data.ShortDescription.replace("<ul>", "").replace("</ul>", "").replace("<li>", "");
        // After the list tags are stripped, each </li> ends one bullet:
        // <ul><li>A</li><li>B</li></ul> becomes A</li>B</li> and splits into A and B, two rows;
        // split drops the trailing empty piece and the loop skips other empty ones.
        String[] split = desc.split("</li>");
        // Cleared first so rebinding does not stack rows from earlier binds.
        descriptionContainer.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            if (split[i].length() > 0) {
                View customView = LayoutInflater.from(context).inflate(R.layout.simple_listview_item_1, null);
                TextView textView = (TextView) customView.findViewById(R.id.simple_listview_item_text);
                textView.setText(split[i]);
                textView.setTextColor(-13421773);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                descriptionContainer.addView(customView);
            }
        }

        // The description heading follows whether any bullet row was added.
        if (descriptionContainer.getChildCount() > 0) {
            descriptionTitle.setVisibility(View.VISIBLE);
        } else {
            descriptionTitle.setVisibility(View.GONE);
        }

        // 運送資訊
        shippingContainer.removeAllViews();
        // One LayoutParams with an 8dp top margin, converted to pixels through the display
        // metrics, is shared by the delivery row and every SKU row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8.0f, AppContext.getAppResources().getDisplayMetrics())), 0, 0);

        // Only the first MajorList entry decides the delivery row: types 2 to 5 each append one
        // labeled row with a type-specific value, while type 1 and any other value add none.
        if(salePage.data.MajorList.size() > 0 && salePage.data.MajorList.get(0).ShippingTypeDef != 1){
            View customView = LayoutInflater.from(context).inflate(R.layout.sale_page_info_row, null);
            TextView textView1 = (TextView) customView.findViewById(R.id.sale_page_info_row_label);
            textView1.setText("交期");
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            textView1.setTextColor(-16777216);
            AppHelper.setBoldText((TextView) customView.findViewById(R.id.sale_page_info_row_label));

            TextView textView2 = (TextView) customView.findViewById(R.id.sale_page_info_row_value);
            textView2.setTextColor(-13421773);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            textView2.setLayoutParams(params);

            switch (salePage.data.MajorList.get(0).ShippingTypeDef){
                case 2:
                    // For types 2 and 5 the value text is filled only when ShippingDate is set;
                    // the row is appended either way.
                    if (salePage.data.MajorList.get(0).ShippingDate != null){
                        textView2.setText(context.getString(
                            R.string.sale_page_shipping_date,
                            AppHelper.formatDate(
                                salePage.data.MajorList.get(0).ShippingDate.getTime(),
                                salePage.data.MajorList.get(0).ShippingDate.getTimezone())));
                    }
                    // Passing getChildCount() as the index appends the row after any existing
                    // ones.
                    shippingContainer.addView(customView, shippingContainer.getChildCount(), params);
                    break;
                case 3:
                    textView2.setText(context.getString(R.string.sale_page_shipping_waiting_days,
                        salePage.data.MajorList.get(0).ShippingWaitingDays));

                    shippingContainer.addView(customView, shippingContainer.getChildCount(), params);
                    break;
                case 4:
                    textView2.setText("本商品為特殊商品，付款後店家會與您約定送貨時間");

                    shippingContainer.addView(customView, shippingContainer.getChildCount(), params);
                    break;
                case 5:
                    if (salePage.data.MajorList.get(0).ShippingDate != null){
                        // Type 5 shows a period from ShippingDate to ShippingEndDate, each
                        // formatted with its own time zone.
                        textView2.setText(context.getString(
                            R.string.sale_page_shipping_period,
                            AppHelper.formatDate(
                                salePage.data.MajorList.get(0).ShippingDate.getTime(),
                                salePage.data.MajorList.get(0).ShippingDate.getTimezone()),
                            AppHelper.formatDate(
                                salePage.data.MajorList.get(0).ShippingEndDate.getTime(),
                                salePage.data.MajorList.get(0).ShippingEndDate.getTimezone())));
                    }
                    shippingContainer.addView(customView, shippingContainer.getChildCount(), params);
                    break;
            }
        }

        // Order list or sold quantity row
        OrderInfoBar orderBar = orderInfoBar;
        SalePageData saleData = salePage.data;
        // With neither the trades list nor the sold quantity enabled, only the empty view shows;
        // otherwise the info and detail views show, and a click listener is attached only when the
        // trades list is enabled.
        if (!saleData.IsShowTradesOrderList && !saleData.IsShowSoldQty) {
            orderBar.emptyView.setVisibility(View.VISIBLE);
            orderBar.infoView.setVisibility(View.GONE);
            orderBar.detailView.setVisibility(View.GONE);
        } else {
            orderBar.linkTextView.setVisibility(View.VISIBLE);
            if (saleData.IsShowTradesOrderList) {
                orderBar.linkTextView.setTextColor(Color.parseColor("#ff9933"));
                orderBar.setOnClickListener(new TradesOrderClickListener(orderBar, saleData));
            } else {
                orderBar.linkTextView.setTextColor(Color.parseColor("#b2b2b2"));
            }
            orderBar.emptyView.setVisibility(View.GONE);
            orderBar.infoView.setVisibility(View.VISIBLE);
            orderBar.detailView.setVisibility(View.VISIBLE);
        }
        // The trades list label wins when both flags are set; SoldQty appears only when the list
        // is off.
        if (saleData.IsShowTradesOrderList) {
            orderBar.getContext();
            orderBar.setLeftText("購買名單");
        } else if (saleData.IsShowSoldQty) {
            orderBar.getContext();
            orderBar.setLeftText(String.format("已賣出:%1$s件", Integer.valueOf(saleData.SoldQty)));
        }

        // 顯示商品被選取的規格
        if (salePage.data.HasSKU) {
            // Each SKU of every MajorList entry adds a title and value row to shippingContainer
            // after any delivery row, so that container holds both kinds and the single clear
            // earlier in bind resets both.
            if (salePage.data.MajorList.size() > 0) {
                for (int i = 0; i < salePage.data.MajorList.size(); i++) {

                    ArrayList<SKUData> tmpData = salePage.data.MajorList.get(i).SKUList;
                    for (int j = 0; j < tmpData.size(); j++) {
                        View customView = LayoutInflater.from(context).inflate(R.layout.sale_page_info_row, null);
                        TextView textView1 = (TextView) customView.findViewById(R.id.sale_page_info_row_label);
                        textView1.setText(tmpData.get(j).Title);
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                        textView1.setTextColor(-16777216);
                        AppHelper.setBoldText((TextView) customView.findViewById(R.id.sale_page_info_row_label));

                        TextView textView2 = (TextView) customView.findViewById(R.id.sale_page_info_row_value);
                        textView2.setText(tmpData.get(j).DisplayPropertyName);
                        textView2.setTextColor(-13421773);
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                        textView2.setLayoutParams(params);

                        shippingContainer.addView(customView, params);
                    }
                }
            }
        }

        // 商品介紹
        layoutContainer.removeAllViews();
        // Each layout template with a non-null Title becomes one text row; null titles are
        // skipped, and a null or empty list leaves the container empty.
        if (data.layoutTemplates != null && data.layoutTemplates.size() > 0) {
            for (LayoutTemplateData j : data.layoutTemplates) {
                if (j.Title != null) {
                    View customView = LayoutInflater.from(context).inflate(R.layout.simple_listview_item_1, null);
                    TextView textView = (TextView) customView.findViewById(R.id.simple_listview_item_text);
                    textView.setText(j.Title);
                    layoutContainer.addView(customView);
                }
            }
        }

        SalePageData pageData = salePage.data;
        if (pageData == null) {
            salePageInfoView.setVisibility(View.GONE);
        } else {
            salePageInfoView.setVisibility(View.VISIBLE);
            salePageInfoView.showPayTypeIcons(pageData);
        }

        // The gift list is built and shown only for a non-empty SalePageGiftList, loading its
        // images through ImageLoadListener.
        if (data.salePage.data.SalePageGiftList != null
            && data.salePage.data.SalePageGiftList.size() > 0) {
            giftView.setupGiftView(
                data.salePage.data.SalePageGiftList,
                new ImageLoadListener(this));
            giftView.setVisibility(View.VISIBLE);
        } else {
            giftView.setVisibility(View.GONE);
        }

        // Replaced on each bind so a click opens the page just bound.
        salePageInfoView.setOnClickListener(new SalePageClickListener3(this, salePage));
    }

    @Override
    public final BaseViewHolder2 inflate2(final ViewGroup parent, int viewType, Object extra) {
        // extra must be a SalePageAdapter2.AdapterHeaderData, or the cast throws.
        SalePageAdapter2.SalePageImagePagerAdapter pagerAdapter
            = ((SalePageAdapter2.AdapterHeaderData) extra).adapter;
        if (imagePager != null) {
            // The adapter and page listener are attached only when the pager has no adapter yet;
            // later calls leave the pager as it is. Old child views are removed before the adapter
            // is set, and HIDE starts the counter's delayed fade.
            if (imagePager.getAdapter() == null) {
                imagePager.removeAllViews();
                imagePager.setAdapter(pagerAdapter);
                imagePager.setOnPageChangeListener(new PageIndicatorListener(this));
                fadeHandler.sendEmptyMessage(FadeHandler.HIDE);

                pagerAdapter.notifyDataSetChanged();
            }
        }

        return super.inflate2(parent, viewType, extra);
    }

    /**
     * Hooks the header into the list's scroll listener, making headerView its parallax view and
     * this holder its visibilityListener; scrollListener must be a
     * ProductPlusAdapter.ProductScrollListener or the cast throws.
     */
    @Override
    public final void setFragment(ProductRecyclerView productRecyclerView) {
        super.setFragment(productRecyclerView);
        ((ProductPlusAdapter.ProductScrollListener)productRecyclerView.scrollListener).parallaxView = headerView;
        ((ProductPlusAdapter.ProductScrollListener)productRecyclerView.scrollListener).visibilityListener = this;
    }

    /**
     * A scrolling list makes the counter fully visible again; an idle one schedules its fade
     * through onScrollIdle.
     */
    @Override
    public final void onScrollActive() {
        fadeHandler.sendEmptyMessage(FadeHandler.SHOW);
    }

    @Override
    public final void onScrollIdle() {
        fadeHandler.sendEmptyMessage(FadeHandler.HIDE);
    }

    /**
     * Drives the counter's opacity with two messages. HIDE cancels any running fade and starts one
     * from 1 to 0 that waits 3000 ms and then lasts 500 ms, ending 3.5 s after the message; SHOW
     * cancels it and sets alpha to 1 at once. Cancelling first keeps only one animator on the
     * view, so a SHOW during the wait stops the pending fade.
     */
    static final class FadeHandler extends Handler {
        public static final int HIDE = 0;
        public static final int SHOW = 1;
        TextView textView;
        private ObjectAnimator animator;

        private FadeHandler() {}

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Message codes other than HIDE and SHOW are ignored.
                default:
                    break;

                case HIDE:
                    if (animator != null) {
                        animator.cancel();
                    }
                    animator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
                    animator.setStartDelay(3000);
                    animator.setDuration(500);
                    animator.start();
                    break;

                case SHOW:
                    if (animator != null) {
                        animator.cancel();
                    }
                    textView.setAlpha(1f);
                    break;
            }
        }
    }
}
