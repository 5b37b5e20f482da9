package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.torlanix.data.model.salepage.SKUData;

import java.util.ArrayList;
import java.util.List;

/**
 * One button per value of a SKU property (a colour, a size); the button's tag is the value's
 * name, which the SKU keys are made of.
 */
public final class SkuPropertyAdapter extends SkuItemAdapter {
    private ArrayList<SKUData.SKUProperty> properties;
    private List<View> views = new ArrayList<>();

    public SkuPropertyAdapter(Context context, ArrayList<SKUData.SKUProperty> properties) {
        super(context);
        this.properties = properties;
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }

    @Override
    public Button createButton(LayoutInflater inflater, int position) {
        // Inflated with no parent, so layout params on the XML root are dropped until the caller
        // adds the button.
        Button button = (Button) inflater.inflate(R.layout.sku_property_button, null);
        button.setText(properties.get(position).PropertyName);
        button.setTag(properties.get(position).PropertyName);
        return button;
    }

    @Override
    public void attachView(View child) {
        // Children are appended in the order they are attached and nothing here clears them.
        views.add(child);
    }

    @Override
    public List<View> getViews() {
        // Returns the live list, not a copy.
        return views;
    }
}
