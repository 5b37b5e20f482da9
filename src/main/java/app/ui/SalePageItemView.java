/*
 * Custom RelativeLayout that shows one shopping-cart sale item. Each constructor inflates the item
 * layout once and keeps references to its children. setupData then fills them for a CartItemModel
 * and a numeric saleItemType, and puts the inflated root back as the only child. Types 10003,
 * 10005 and 10006 get a price, a quantity and quantity button listeners. Types 10004 and 10007 get
 * a status message and greyed buttons. Every type gets gift and promotion sections, which show
 * only when their list is non-empty, plus info and row click listeners.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SalePageItemView extends RelativeLayout {

    private TextView nameText;
    private TextView statusText;
    private TextView titleText;

    private ImageButton decreaseButton;
    private TextView quantityText;
    private ImageButton increaseButton;
    private ImageButton infoButton;

    private TextView priceLabel;
    private TextView savingLabel;
    private TextView savingText;
    private PromotionActivitiesLayout activitiesView;
    private GiftView giftView;
    private PicDataView picView;

    private RelativeLayout itemContainer;

    /**
     * Inflated with a null parent, so the layout_ attributes on its root are not applied;
     * setupData adds it as a child.
     */
    private View rootView;

    /**
     * The listener from the latest setupData call, also handed to the promotion activities view.
     */
    CartAdapter.CartItemListener pageType;

   /**
    * Each constructor calls initViews, so the child references are ready however the view is
    * created.
    */
   public SalePageItemView(Context context) {
        super(context);
        initViews();

      }

    public SalePageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
       }

    public SalePageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
   }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_routine_page_saleitem, null);
        picView = (PicDataView) rootView.findViewById(R.id.shopping_cart_saleitem_pic);

        titleText = (TextView) rootView.findViewById(R.id.shopping_cart_saleitem_brand);
        infoButton = (ImageButton) rootView.findViewById(R.id.shopping_cart_sale_item_info);
        nameText = (TextView) rootView.findViewById(R.id.shopping_cart_saleitem_title);
        statusText = (TextView) rootView.findViewById(R.id.shopping_cart_saleitem_status);

        decreaseButton = (ImageButton) rootView.findViewById(R.id.shopping_cart_sale_item_decrease);
        quantityText = (TextView) rootView.findViewById(R.id.shopping_cart_sale_item_quantity);
        increaseButton = (ImageButton) rootView.findViewById(R.id.shopping_cart_sale_item_increase);

        priceLabel = (TextView) rootView.findViewById(R.id.shopping_cart_sale_item_price);
        savingText = (TextView) rootView.findViewById(R.id.shopping_cart_sale_item_saving);
        savingLabel = (TextView) rootView.findViewById(R.id.shopping_cart_sale_item_saving_label);
        activitiesView = (PromotionActivitiesLayout) rootView.findViewById(R.id.shopping_cart_sale_item_activities);
        giftView = (GiftView) rootView.findViewById(R.id.shopping_cart_sale_item_gift);
        itemContainer = (RelativeLayout) rootView.findViewById(R.id.shopping_cart_saleitem);

    }

    public void setupData(final CartItemModel data, final CartAdapter.CartItemListener pageType, int saleItemType) {

        // The same rootView is added again at the end, so removing it first avoids adding a view
        // that still has a parent and leaves exactly one child after each call.
        removeAllViews();

        this.pageType = pageType;
        // The picture section also uses saleItemType, so it can differ by type.
        picView.setupPicData(data,saleItemType);

        titleText.setText(data.getTitle());
        nameText.setText(data.getSkuPropertyDisplay());


        // The saving is shown whenever the discount is nonzero. The minus sign is stripped, so -30
        // shows as 省$30.
        boolean hasSaving = data.getTotalDiscount() != 0;

        if (hasSaving) {
            savingText.setVisibility(VISIBLE);
            savingLabel.setVisibility(VISIBLE);
            String price = TextUtil.formatNumber(data.getTotalDiscount()).replace("-", "");
            Context context = rootView.getContext();
            savingText.setText("省" + "$" + price);
        } else {
            savingText.setVisibility(GONE);
            savingLabel.setVisibility(GONE);
        }

        // Types outside these five skip the price, quantity and button setup, and those views keep
        // whatever an earlier call set.
        switch (saleItemType) {
            case 10003:
            case 10005:
            case 10006:
                priceLabel.setVisibility(VISIBLE);
                // Shows the currency symbol followed by the formatted total payment for this line.
                priceLabel.setText(TextUtil.currencySymbol + TextUtil.formatNumber(data.getTotalPayment()));
                quantityText.setText(String.valueOf(data.getQuantity()));

                // The increase button is greyed when the quantity equals the getQtyLimit value,
                // and highlighted otherwise.
                if (data.getQuantity() == data.getQtyLimit()) {
                    AppContext.getInstance();
                    AppContext.getInstance();
                    ViewUtils.setButtonColors(increaseButton, -4210753, -4210753);
                } else {
                    AppContext.getInstance();
                    AppContext.getInstance();
                    ViewUtils.setButtonColors(increaseButton, -44205, -44205);
                }


                // The decrease button is highlighted only above 1: quantity 2 is highlighted,
                // quantity 1 is greyed. Only the colour changes here.
                if (data.getQuantity() > 1) {
                    AppContext.getInstance();
                    AppContext.getInstance();
                    ViewUtils.setButtonColors(decreaseButton, -44205, -44205);
                } else {
                    AppContext.getInstance();
                    AppContext.getInstance();
                    ViewUtils.setButtonColors(decreaseButton, -4210753, -4210753);
                }

                // Both quantity listeners are attached in every case of this branch, whatever the
                // button colours are.
                increaseButton.setOnClickListener(new EditClickListener(this, data));
                decreaseButton.setOnClickListener(new DeleteClickListener(this, data));


                break;

            // Both types show a status line instead of the SKU name, and grey both quantity
            // buttons.
            case 10004:
            case 10007:

                if (saleItemType == 10004) {
                    getContext();
                    ViewUtils.setTextColor(titleText, -4473925);
                    Context context = rootView.getContext();
                    // Type 10004 always shows quantity 0, whatever the item holds.
                    quantityText.setText("0");
                    statusText.setText("商品已售完, 待補貨");
                } else {
                    getContext();
                    ViewUtils.setTextColor(titleText, -4473925);
                    // Type 10007 keeps the item's real quantity.
                    quantityText.setText(String.valueOf(data.getQuantity()));
                    // For 10007, data must be a SalePageLabelItem or the cast throws. An empty
                    // label falls back to the generic shipping message.
                    if(!"".equals(((SalePageLabelItem) data).label)){
                        Context context = rootView.getContext();
                        statusText.setText("此商品無" + ((SalePageLabelItem) data).label);
                    }else {
                        statusText.setText("與其他商品無共同的運送方式");
                    }

                }

                // Shown in place of the SKU property text set earlier.
                nameText.setVisibility(GONE);
                statusText.setVisibility(VISIBLE);

                AppContext.getInstance();
                AppContext.getInstance();
                // Both buttons get the greyed colours, and this branch assigns no quantity
                // listeners.
                ViewUtils.setButtonColors(decreaseButton, -4210753, -4210753);
                AppContext.getInstance();
                AppContext.getInstance();
                ViewUtils.setButtonColors(increaseButton, -4210753, -4210753);

                break;
        }

        // A null or empty gift list hides the gift section.
        if (data.getGiftList() != null && data.getGiftList().size() > 0) {
            giftView.setVisibility(VISIBLE);
            giftView.setupGiftView(data.getGiftList());
        } else {
            giftView.setVisibility(GONE);
        }

        // Promotions get the same listener that was stored in pageType.
        if (data.getPromotionList() != null && data.getPromotionList().size() > 0) {
            activitiesView.setVisibility(VISIBLE);
            activitiesView.setupActivitiesView(data.getPromotionList(), pageType);
        } else {
            activitiesView.setVisibility(GONE);
        }

        // These two listeners are set for every saleItemType, including unavailable items.
        infoButton.setOnClickListener(new RemoveClickListener(this, data));
        itemContainer.setOnClickListener(new CheckoutClickListener(this, data));

        // Adding the view after it is fully set up means the child shown is always the one just
        // filled.
        addView(rootView);

    }

}
