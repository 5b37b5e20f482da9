/*
 * Renders one delivery option row: its name, a fee description from DeliveryFeeFormatter, a short
 * fee amount and a radio button that shows the selected flag. bind reads all state from the passed
 * item and installs a new click listener each time. Because of that, a recycled row always reports
 * the item it currently shows to the adapter's selection listener.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;

public final class DeliveryTypeViewHolder2 extends ShippingViewHolder
{
    private final TextView nameText;
    private final TextView priceText;
    private final TextView feeText;
    private final RadioButton radioButton;

    private DeliveryFeeFormatter formatter;

    DeliveryTypeAdapter.OnItemSelectedListener listener;
    private boolean showPrice = false;

    /**
     * showPrice receives the adapter's hideHeaders flag; when true the fee description leaves out
     * the temperature prefix, otherwise it includes it.
     */
    public DeliveryTypeViewHolder2(View itemView, boolean showPrice, DeliveryTypeAdapter.OnItemSelectedListener listener)
    {
        super(itemView);

        this.showPrice = showPrice;

        // 80dp row height
        int height = (int) (this.itemView.getContext().getResources().getDisplayMetrics().density * 80.0F);

        // The cast truncates, e.g. density 1.5 gives 120 pixels; these params apply because rows
        // are inflated without a parent.
        this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        this.itemView.setBackgroundResource(R.drawable.default_view_selector);

        formatter = new DeliveryFeeFormatter();

        this.listener = listener;

        radioButton = (RadioButton) this.itemView.findViewById(R.id.radio_button);
        nameText = (TextView) this.itemView.findViewById(R.id.type_name);
        priceText = (TextView) this.itemView.findViewById(R.id.price_text);
        feeText = (TextView) this.itemView.findViewById(R.id.shipping_fee_text);
    }

    @Override
    public final void bind(DeliveryTypeData data)
    {
        // The selected flag is mirrored into the view's selected state, which a state-aware
        // background drawable can show.
        itemView.setSelected(data.deliveryType.getIsSelected());

        DeliveryTypeList deliveryType = data.deliveryType;

        // A selected name is passed through SpanBuilder before display; an unselected one is shown
        // as plain text.
        if(data.deliveryType.getIsSelected())
        {
            PlainText namePlain = new PlainText(deliveryType.getTypeName());
            SpanBuilder nameBuilder = new SpanBuilder(namePlain);
            nameText.setText(nameBuilder.build());
        } else
        {
            nameText.setText(deliveryType.getTypeName());
        }

        if(showPrice)
        {
            priceText.setText(formatter.formatFee(deliveryType, false));
        } else
        {
            priceText.setText(formatter.formatFee(deliveryType, true));
        }

        String feeName = "";

        // Short fee amount: the fee for fixed and unmet-threshold rules, e.g. 1500 as $1,500, the
        // free-shipping label for free or met rules, and empty for any other fee type.
        if(deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name()))
        {
            AppContext.getInstance();
            feeName = String.format("$%,.0f", deliveryType.getFee());

        } else if(deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name()))
        {
            AppContext.getInstance();
            feeName = "免運";

        } else if(deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name()))
        {
            if(deliveryType.getIsReachFreeFee())
            {
                AppContext.getInstance();
                feeName = "免運";
            } else
            {
                AppContext.getInstance();
                feeName = String.format("$%,.0f", deliveryType.getFee());
            }
        }

        feeText.setText(feeName);

        // Both branches set the radio state and typeface, so a recycled view never keeps the look
        // of a previous row.
        if(data.deliveryType.getIsSelected())
        {
            radioButton.setChecked(true);
            feeText.setTypeface(Typeface.DEFAULT_BOLD);
        } else
        {
            radioButton.setChecked(false);
            feeText.setTypeface(Typeface.DEFAULT);
        }

        itemView.setOnClickListener(new DeliveryTypeClickListener(this, data));
    }
}
