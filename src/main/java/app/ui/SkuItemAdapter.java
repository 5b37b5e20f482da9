/*
 * Abstract source of option buttons for SkuSelectorLayout: createButton builds the button for an
 * index, attachView records each placed button, and getViews returns the recorded buttons that the
 * selector scans.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.List;

public abstract class SkuItemAdapter {

    private LayoutInflater inflater;

    public SkuItemAdapter(Context context) {

        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemCount();

    public abstract Button createButton(LayoutInflater inflater, int position);

    public abstract void attachView(View child);

    public abstract List<View> getViews();
}
