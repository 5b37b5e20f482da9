/*
 * Shows a cart's fee summary: subtotal, delivery fee rows per temperature, how much more is needed
 * for free delivery, item count and total. setup first maps each temperature name to its sale page
 * group's total. It then reads the delivery types of the selected shipping group: with none
 * refrigerated or frozen, one general row is filled; otherwise each selected type fills the row
 * for its temperature. setup makes fee rows visible but never hides them, so a row shown by an
 * earlier call stays shown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShoppingCartSummaryView extends RelativeLayout {
    private TextView subTotalView;
    private View normalLayout;
    private TextView normalOverPriceView;
    private TextView normalFeeView;
    private TextView normalLabelView;
    private TextView refrigeratorOverPriceView;
    private TextView refrigeratorFeeView;
    private TextView freezerOverPriceView;
    private TextView freezerFeeView;
    private DeliveryFeeFormatter feeCalculator;
    private View refrigeratorLayout;
    private View freezerLayout;
    private TextView salePageCountView;
    private TextView totalPaymentView;

    public ShoppingCartSummaryView(Context context) {
        super(context);
        this.initViews();
    }

    public ShoppingCartSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public ShoppingCartSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    private void initViews() {
        this.feeCalculator = new DeliveryFeeFormatter();
        // Inflated without a parent and then added as this layout's only child, so every field
        // points into that child.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.shopping_cart_summary_view, null);
        this.subTotalView = (TextView)view.findViewById(R.id.cart_fee_sub_total);
        this.normalLayout = view.findViewById(R.id.cart_fee_normal_layout);
        this.normalOverPriceView = (TextView)view.findViewById(R.id.cart_fee_normal_over_price);
        this.normalFeeView = (TextView)view.findViewById(R.id.cart_fee_normal_fee);
        this.normalLabelView = (TextView)view.findViewById(R.id.cart_fee_normal_label);
        this.refrigeratorLayout = view.findViewById(R.id.cart_fee_refrigerator_layout);
        this.refrigeratorOverPriceView = (TextView)view.findViewById(R.id.cart_fee_refrigerator_over_price);
        this.refrigeratorFeeView = (TextView)view.findViewById(R.id.cart_fee_refrigerator_fee);
        this.freezerLayout = view.findViewById(R.id.cart_fee_freezer_layout);
        this.freezerOverPriceView = (TextView)view.findViewById(R.id.cart_fee_freezer_over_price);
        this.freezerFeeView = (TextView)view.findViewById(R.id.cart_fee_freezer_fee);
        this.salePageCountView = (TextView)view.findViewById(R.id.cart_fee_sale_page_count);
        this.totalPaymentView = (TextView)view.findViewById(R.id.cart_fee_total_payment);
        this.addView(view);
    }

    public void setup(ShoppingCartData cart) {
        TextView textView = this.subTotalView;
        this.getContext();
        // The pattern groups thousands and drops decimals, rounding half up; for example, 12345.6
        // becomes "$12,346" in a locale that uses commas.
        textView.setText(String.format("$%,.0f", new Object[]{cart.getSubTotalPayment()}));
        List salePageGroups = cart.getSalePageGroupList();
        // Maps an enum name to that group's total payment. A later group with the same temperature
        // replaces the earlier total rather than adding to it.
        HashMap groups = new HashMap();
        Iterator groupIterator = salePageGroups.iterator();

        while(groupIterator.hasNext()) {
            SalePageGroupList group = (SalePageGroupList)groupIterator.next();
            TemperatureTypeDef groupTemperature = (TemperatureTypeDef) EnumUtils.findEnumByName(group.getTemperatureTypeDef(), TemperatureTypeDef.values());
            if(groupTemperature == null) {
                groupTemperature = TemperatureTypeDef.None;
            }
            // Only the three named temperatures are recorded; an unmatched name is treated as
            // None and skipped.
            switch(groupTemperature) {
            case Normal:
            case Refrigerator:
            case Freezer:
                groups.put(groupTemperature.name(), group.getTotalPayment());
            }
        }

        // The single general row's free-delivery hint uses the Normal total, which is null when no
        // group had that temperature.
        if(isAllNormalTemperature(cart)) {
            this.updateNormalFees(cart, (Double)groups.get(TemperatureTypeDef.Normal.name()));
        } else {
            // With mixed temperatures, each selected type fills the row for its own temperature,
            // and a type that resolves to None is not shown.
            Iterator types = cart.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists().iterator();

            while(types.hasNext()) {
                DeliveryTypeList type = (DeliveryTypeList)types.next();
                if(type.getIsSelected()) {
                    TemperatureTypeDef temperatureType = getTemperatureType(type);
                    DeliveryFeeFormatter.FeeType feeType = DeliveryFeeFormatter.getFeeType(type);
                    switch(temperatureType) {
                    case Normal:
                        this.normalLayout.setVisibility(View.VISIBLE);
                        this.normalLabelView.setText("常溫運費:");
                        this.normalFeeView.setText(formatFeeText(feeType, type));
                        this.showOverPrice(this.normalOverPriceView, feeType, type, (Double)groups.get(temperatureType.name()));
                        break;
                    case Refrigerator:
                        this.refrigeratorLayout.setVisibility(View.VISIBLE);
                        this.refrigeratorFeeView.setText(formatFeeText(feeType, type));
                        this.showOverPrice(this.refrigeratorOverPriceView, feeType, type, (Double)groups.get(temperatureType.name()));
                        break;
                    case Freezer:
                        this.freezerLayout.setVisibility(View.VISIBLE);
                        this.freezerFeeView.setText(formatFeeText(feeType, type));
                        this.showOverPrice(this.freezerOverPriceView, feeType, type, (Double)groups.get(temperatureType.name()));
                    }
                }
            }
        }

        // Builds the item count with the number coloured, e.g. "共", a coloured "3", then "項商品".
        PlainText countView = new PlainText(cart.getSalePageCount().toString());
        ColorSpanBuilder countSpan = new ColorSpanBuilder(countView, Color.parseColor("#4A4E5B"));
        SpanBuilder spanBuilder = new SpanBuilder(countSpan);
        CharSequence countLabel = TextUtils.concat(new CharSequence[]{"共", spanBuilder.build(), "項商品"});
        this.salePageCountView.setText(countLabel);
        textView = this.totalPaymentView;
        this.getContext();
        textView.setText(String.format("$%,.0f", new Object[]{cart.getTotalPayment()}));
    }

    /**
     * Fills the general row, labelled "運費:", from each selected delivery type; if several are
     * selected, the last one's text is what remains.
     */
    private void updateNormalFees(ShoppingCartData cart, Double total) {
        Iterator it = cart.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists().iterator();

        while(it.hasNext()) {
            DeliveryTypeList type = (DeliveryTypeList)it.next();
            if(type.getIsSelected()) {
                this.normalLayout.setVisibility(View.VISIBLE);
                this.normalLabelView.setText("運費:");
                DeliveryFeeFormatter.FeeType feeType = DeliveryFeeFormatter.getFeeType(type);
                this.normalFeeView.setText(this.formatFeeText(feeType, type));
                this.showOverPrice(this.normalOverPriceView, feeType, type, total);
            }
        }

    }

    /**
     * Checks every delivery type, selected or not. Returns false on the first Refrigerator or
     * Freezer; unknown names count as None, and an empty list gives true.
     */
    private boolean isAllNormalTemperature(ShoppingCartData cart) {
        Iterator types = cart.getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists().iterator();

        while(types.hasNext()) {
            DeliveryTypeList type = (DeliveryTypeList)types.next();
            TemperatureTypeDef temperatureType = (TemperatureTypeDef) EnumUtils.findEnumByName(type.getTemperatureTypeDef(), TemperatureTypeDef.values());
            if(temperatureType == null) {
                temperatureType = TemperatureTypeDef.None;
            }

            if(temperatureType.equals(TemperatureTypeDef.Refrigerator)) {
                return false;
            }

            if(temperatureType.equals(TemperatureTypeDef.Freezer)) {
                return false;
            }
        }

        return true;
    }

    private void showOverPrice(TextView view, DeliveryFeeFormatter.FeeType type, DeliveryTypeList typeList, Double totalPayment) {
        boolean hidden;
        // The hint is hidden for FreeFee and Fixed and shown for every other fee type.
        if(!type.equals(DeliveryFeeFormatter.FeeType.FreeFee) && !type.equals(DeliveryFeeFormatter.FeeType.Fixed)) {
            hidden = false;
        } else {
            hidden = true;
        }

        if(hidden) {
            view.setVisibility(View.GONE);
        } else {
            // Threshold minus this temperature's total, e.g. 1000 - 650 = 350 shows "再湊$350免運". A
            // null total counts as zero.
            double remaining = typeList.getOverPrice() - (totalPayment == null ? 0d : totalPayment.doubleValue());
            this.getContext();
            view.setText(String.format("再湊$%,.0f免運", new Object[]{Double.valueOf(remaining)}));
            view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fixed and NotReachFreeFee show the fee as currency, FreeFee shows "免運", and any other type
     * shows an empty string.
     */
    private String formatFeeText(DeliveryFeeFormatter.FeeType type, DeliveryTypeList typeList) {
        if(type.equals(DeliveryFeeFormatter.FeeType.Fixed) || type.equals(DeliveryFeeFormatter.FeeType.NotReachFreeFee)) {
            this.getContext();
            return String.format("$%,.0f", new Object[]{typeList.getFee()});
        } else {
            return type.equals(DeliveryFeeFormatter.FeeType.FreeFee)?"免運":"";
        }
    }

    /**
     * Resolves the type's temperature name to the enum, falling back to None when no constant
     * matches.
     */
    private static TemperatureTypeDef getTemperatureType(DeliveryTypeList typeList) {
        TemperatureTypeDef temperatureType = (TemperatureTypeDef) EnumUtils.findEnumByName(typeList.getTemperatureTypeDef(), TemperatureTypeDef.values());
        if(temperatureType == null) {
            temperatureType = TemperatureTypeDef.None;
        }

        return temperatureType;
    }
}
