/*
 * Turns a delivery type's fee rule into display text. getFeeType sorts the rule into four cases:
 * fixed, free, threshold reached (reported as free) and threshold not reached, with None for
 * anything else. formatFee builds the matching label, with an optional temperature prefix from
 * getTemperatureText. It colors the amount part #4A4E5B through ColorSpanBuilder and joins it with
 * TextUtils.concat, so the span is kept in the result.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

public final class DeliveryFeeFormatter
{
    public enum FeeType
    {
        None,
        Fixed,
        FreeFee,
        NotReachFreeFee
    }

    /**
     * Requires a non-null fee type string, since equals is called on it; an OverPrice rule maps to
     * FreeFee once the cart has reached the threshold.
     */
    public static FeeType getFeeType(DeliveryTypeList data)
    {
        if(data.getFeeTypeDef().equals(FeeTypeDef.Fixed.name()))
        {
            return FeeType.Fixed;

        } else if(data.getFeeTypeDef().equals(FeeTypeDef.Free.name()))
        {
            return FeeType.FreeFee;

        } else if(data.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name()))
        {
            if(data.getIsReachFreeFee())
            {
                return FeeType.FreeFee;

            } else
            {
                return FeeType.NotReachFreeFee;
            }
        }

        return FeeType.None;
    }

    /**
     * Returns an empty string for any unrecognized fee type; with includeTemperatureText false the
     * prefix stays empty.
     */
    public final CharSequence formatFee(DeliveryTypeList data, boolean includeTemperatureText)
    {
        String temperatureText = "";

        if(includeTemperatureText)
        {
            temperatureText = getTemperatureText(data);
        }

        if(data.getFeeTypeDef().equals(FeeTypeDef.Fixed.name()))
        {
            AppContext.getInstance();
            // Example: a refrigerated prefix and fee 60 give that label followed by $60; %,.0f
            // rounds to whole units and uses the default locale's grouping, so 1200.4 prints as
            // $1,200 in an English locale.
            String price = String.format("%1$s$%2$,.0f", temperatureText, data.getFee());
            PlainText plainText = new PlainText(price);
            ColorSpanBuilder builder = new ColorSpanBuilder(plainText, Color.parseColor("#4A4E5B"));
            CharSequence coloredPrice = builder.build();
            AppContext.getInstance();
            String formatted = "固定運費 ";
            return TextUtils.concat(formatted, coloredPrice);

        } else if(data.getFeeTypeDef().equals(FeeTypeDef.Free.name()))
        {
            AppContext.getInstance();
            return String.format("%s免運", temperatureText);

        } else if(data.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name()))
        {
            if(data.getIsReachFreeFee())
            {
                AppContext.getInstance();
                // The threshold amount stays uncolored; only the free-shipping part after it
                // carries the color span.
                String price = String.format("已滿$%,.0f ", data.getOverPrice());
                AppContext.getInstance();
                String freeShipping = String.format("%s免運", temperatureText);
                PlainText plainText1 = new PlainText(freeShipping);
                ColorSpanBuilder freeShippingBuilder = new ColorSpanBuilder(plainText1, Color.parseColor("#4A4E5B"));
                return TextUtils.concat(price, freeShippingBuilder.build());

            } else
            {
                AppContext.getInstance();
                // Shows the unmet threshold amount, then the fee still charged, e.g. threshold 499
                // and fee 80 give the threshold text followed by a colored $80 with any
                // temperature prefix before it.
                String price = String.format("未滿$%,.0f運費 ", data.getOverPrice());
                AppContext.getInstance();
                String chargeFormat = String.format("%1$s$%2$,.0f", temperatureText, data.getFee());
                PlainText plainText = new PlainText(chargeFormat);
                ColorSpanBuilder chargeBuilder = new ColorSpanBuilder(plainText, Color.parseColor("#4A4E5B"));
                return TextUtils.concat(price, chargeBuilder.build());
            }
        } else
        {
            return "";
        }
    }

    /**
     * The constant is the receiver of equals, so a null or unknown temperature type yields an
     * empty string instead of throwing.
     */
    private static String getTemperatureText(DeliveryTypeList data)
    {
        String temperatureType = data.getTemperatureTypeDef();
        String temperatureText = "";

        if(TemperatureTypeDef.Normal.name().equals(temperatureType))
        {
            AppContext.getInstance();
            temperatureText = "常溫";

        } else if(TemperatureTypeDef.Refrigerator.name().equals(temperatureType))
        {
            AppContext.getInstance();
            temperatureText = "冷藏";

        } else if(TemperatureTypeDef.Freezer.name().equals(temperatureType))
        {
            AppContext.getInstance();
            temperatureText = "冷凍";
        }

        return temperatureText;
    }
}
