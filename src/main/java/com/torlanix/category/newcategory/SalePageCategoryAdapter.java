/*
 * Feeds a RecyclerView from one list of SalePageShort items and picks a row layout for each item.
 * A HeadSalePageShort at the top becomes a header, a CountSalePageShort becomes a count row, and
 * every other row uses the adapter-wide default view type. Callers fill the list with addAll or
 * empty it with clear, and set the default type. The RecyclerView then calls getItemViewType,
 * onCreateViewHolder and onBindViewHolder, which all read the same salePages list by position.
 */
package com.torlanix.category.newcategory;

import app.ui.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

import app.ui.SalePageViewHolder4;

public final class SalePageCategoryAdapter extends RecyclerView.Adapter {
    public ArrayList<SalePageShort> salePages = new ArrayList<>();
    /**
     * Stays 0 unless setDefaultViewType is called, and 0 selects the compact layout in
     * onCreateViewHolder.
     */
    public int defaultViewType;

    public SalePageCategoryAdapter() {
    }

    /**
     * Appends the items in order but sends no RecyclerView notification, so the caller must
     * trigger the refresh after changing the list.
     */
    public final void addAll(ArrayList<SalePageShort> salePages) {
        this.salePages.addAll(salePages);
    }

    public final void clear() {
        this.salePages.clear();
    }

    public final void setDefaultViewType(int defaultViewType) {
        this.defaultViewType = defaultViewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        // Types 0 to 4 each get their own layout. Type 1 inflates the grid layout with
        // ListSaleItemViewHolder, and type 2 inflates the list layout with SaleItemViewHolder. Any
        // other value falls through to the default layout.
        if(viewType == 0) {
            v = inflater.inflate(R.layout.sale_page_category_compact_item, parent, false);
            return new SalePageViewHolder4.CompactViewHolder(v);
        } else if(viewType == 2) {
            v = inflater.inflate(R.layout.sale_page_category_list_item, parent, false);
            return new SalePageViewHolder4.SaleItemViewHolder(v);
        } else if(viewType == 1) {
            v = inflater.inflate(R.layout.sale_page_category_grid_item, parent, false);
            return new SalePageViewHolder4.ListSaleItemViewHolder(v);
        } else if(viewType == 3) {
            v = inflater.inflate(R.layout.sale_page_category_header, parent, false);
            return new SalePageViewHolder4.HeaderViewHolder(v);
        } else if(viewType == 4) {
            v = inflater.inflate(R.layout.sale_page_category_count_item, parent, false);
            return new SalePageViewHolder4.CountViewHolder(v);
        } else {
            v = inflater.inflate(R.layout.sale_page_category_default_item, parent, false);
            return new SalePageViewHolder4.ListSaleItemViewHolder(v);
        }
    }

    /**
     * Casts the holder to SalePageViewHolder4, so every holder made in onCreateViewHolder must be
     * of that type or this cast throws. It then passes the item and its position.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SalePageViewHolder4)holder).onSalePageSelected(this.salePages.get(position), position);
    }

    @Override
    public final int getItemViewType(int position) {
        // A HeadSalePageShort gets type 3 only at position 0. At any other position it falls
        // through to the count test and then to the default. For example, with defaultViewType 1,
        // the list [HeadSalePageShort, CountSalePageShort, SalePageShort] yields types 3, 4 and 1.
        return this.salePages.get(position) instanceof SalePageCategoryAdapter.HeadSalePageShort && position == 0?3:(this.salePages.get(position) instanceof SalePageCategoryAdapter.CountSalePageShort?4:this.defaultViewType);
    }

    @Override
    public final int getItemCount() {
        return this.salePages.size();
    }

    public static class HeadSalePageShort extends SalePageShort {
        public LayoutTemplateData layoutTemplate;

        public HeadSalePageShort() {
        }
    }

    public static class CountSalePageShort extends SalePageShort {
        public int count;

        public CountSalePageShort() {
        }
    }
}
