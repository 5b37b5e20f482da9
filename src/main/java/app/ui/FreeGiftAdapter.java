/*
 * Adapts a list of sale page gifts for an AdapterView, reusing a recycled row when one is given
 * and filling its image and title on every call.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageGift;

import java.util.ArrayList;

/**
 * The free gifts of a promotion in a grid: each gift's picture and name.
 */
public final class FreeGiftAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list passed in is kept, not copied, and must not be null, since getCount reads its size.
     */
    private ArrayList<SalePageGift> gifts;

    public FreeGiftAdapter(Context context, ArrayList<SalePageGift> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public final int getCount() {
        return this.gifts.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.gifts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return this.gifts.get(position).SalePageId;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(this.context).inflate(R.layout.salepage_gift_item, parent, false);
        SalePageGift gift = this.gifts.get(position);
        // The picture URL is scheme-relative.
        ImageLoader.getInstance(this.context).display("http:" + gift.PicUrl, ((MaskImageView) view.findViewById(R.id.salepage_gife_view_pic)).getImage());
        ((TextView) view.findViewById(R.id.salepage_gife_view_title)).setText(gift.Title);
        return view;
    }
}
