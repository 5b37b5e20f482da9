/*
 * Vertical list of shipping choices that setupData rebuilds from scratch each time: a title row,
 * then one ShippingTypeItemView per option, each followed by a one-pixel grey divider. Row events
 * pass through ShippingOptionListenerAdapter to the single listener field, which receives only the
 * option's index.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

import java.util.List;

public class ShippingTypeListView
        extends LinearLayout {
    /**
     * Read by the adapter on each row event and may be null; it is set through
     * setOnShippingViewItemClickListener.
     */
    ShippingViewItemClickListener listener;

    public ShippingTypeListView(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public ShippingTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public ShippingTypeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public void setupData(List<ShippingTypeItem> shippingList, ShopShipping shipping) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        this.removeAllViews();
        View layout = LayoutInflater.from(this.getContext()).inflate(R.layout.checkout_list_title, this, false);
        TextView title = (TextView) layout.findViewById(R.id.checkout_list_title);
        title.setText("運送方式");
        this.addView(layout);
        this.addDivider();
        // The index i becomes the row's position, so callbacks report the option's place in
        // shippingList. For three options, the children are the title, a divider, then a row and a
        // divider three times, eight views in all.
        for (int i = 0; i < shippingList.size(); ++i) {
            ShippingTypeItem item = shippingList.get(i);
            ShippingTypeItemView itemView = new ShippingTypeItemView(this.getContext());
            itemView.setOnCheckRadioClickListener(new ShippingOptionListenerAdapter(this));
            // The same shipping object, possibly null, goes to every row.
            itemView.setupData(i, shippingList.get(i), shipping);
            this.addView(itemView);
            this.addDivider();
        }
    }

    private void addDivider() {
        TextView textView = new TextView(this.getContext());
        // A width of -1 fills the parent in Android layout params; the height is 1 pixel.
        textView.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
        textView.setBackgroundColor(Color.parseColor("#d0d0d0"));
        this.addView(textView);
    }

    public void setOnShippingViewItemClickListener(ShippingViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface ShippingViewItemClickListener {
        void onShippingOptionSelected(int id);

        void onShippingDetailClicked(int id);
    }

}
