/*
 * RecyclerView adapter for a sale page. Each ListItem pairs a data object with a view type that
 * picks the holder: header (1), web content (2), detail, compact material or member context rows.
 * Every holder is inflated with the same AdapterHeaderData, whose image pager adapter starts with
 * one placeholder image. The type-2 web holder is cached and reused while detached, and the footer
 * helpers treat type-2 items as footer entries. Items sit in a synchronized list, and each item id
 * is its position.
 */
package app.ui;

import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.salepage.SalePageImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SalePageAdapter2 extends RecyclerView.Adapter {
    /**
     * Keyed by view type; a stored holder is reused only while its view has no parent.
     */
    private HashMap<Integer, BaseViewHolder2> cachedHolders = new HashMap<Integer, BaseViewHolder2>();
    /**
     * Attached to the header's tab group when a header holder is created, so setting it later does
     * not reach a header that already exists.
     */
    public SegmentedControl.CheckResultListener externalClickListener;
    public ProductRecyclerView pageTracker;
    private boolean showPrice;
    /**
     * Wrapped with Collections.synchronizedList, so single calls are locked; index i here is
     * adapter position i.
     */
    public List<ListItem> items = Collections.synchronizedList(new ArrayList<ListItem>());
    /**
     * Handed to every holder's inflate2; the constructor sets its adapter to imagePagerAdapter.
     */
    public AdapterHeaderData pagerState = new AdapterHeaderData();
    /**
     * One row: data is passed to the holder's bind, and viewType picks the holder in
     * onCreateViewHolder.
     */
    public static final class ListItem {
        public Object data;
        public int viewType;
    }

    public static final class AdapterHeaderData {
        public String title;
        public SalePageImagePagerAdapter adapter;
    }

    /**
     * Pager adapter that inflates one banner per sale-page image.
     */
    public static final class SalePageImagePagerAdapter extends PagerAdapter {
        public ArrayList<SalePageImage> images = new ArrayList<SalePageImage>();
        FragmentActivity activity;

        public SalePageImagePagerAdapter(FragmentActivity paramFragmentActivity) {
            activity = paramFragmentActivity;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page View returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the container has a tag, that tagged view is returned as it is and nothing is
            // inflated or added; otherwise a banner is built for the image at this position.
            if (container.getTag() == null) {
                final View bannerView = LayoutInflater.from(activity).inflate(R.layout.sale_page_header_simple_image_list, container, false);
                bannerView.setOnClickListener(new PictureClickListener(this, position));
                ImageView bannerImageView = (ImageView) bannerView.findViewById(R.id.banner_img);
                ImageLoader.getInstance(activity).display("http:" + images.get(position).PicUrl + ".png", bannerImageView);
                // Inserted at child index 0 of the container, ahead of banners added earlier.
                container.addView(bannerView, 0);
                return bannerView;
            } else {
                return (View) container.getTag();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the page view itself as the key object.
            return view.equals(object);
        }

        @Override
        public Parcelable saveState() {
            // Nothing is saved, and restoreState below ignores what it is given.
            return null;
        }

        @Override
        public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {

        }

        @Override
        public int getItemPosition(Object object){
            // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so
            // all pages are destroyed and created again.
            return POSITION_NONE;
        }
    }

    public SalePageImagePagerAdapter imagePagerAdapter;

    public SalePageAdapter2(SalePageBaseActivity paramSlidingActivity, ProductRecyclerView paramSalePageDetailFragmentTracker, boolean showPrice) {
        this.pageTracker = paramSalePageDetailFragmentTracker;
        // Stable ids are declared, but getItemId returns the position, so an id follows the slot
        // rather than the item.
        setHasStableIds(true);
        this.showPrice = showPrice;
        imagePagerAdapter = new SalePageImagePagerAdapter(paramSlidingActivity);
        // The pager thus starts with one empty image and a count of 1.
        imagePagerAdapter.images.add(new SalePageImage());
        imagePagerAdapter.notifyDataSetChanged();
        pagerState.adapter = this.imagePagerAdapter;
    }

    /**
     * Type-2 items are collected first and removed afterwards, because removing while iterating
     * would throw ConcurrentModificationException.
     */
    public final void removeFooterItems(int whichLayout) {
        List<ListItem> itemsToRemove = Collections.synchronizedList(new ArrayList<ListItem>());
        for (ListItem item : items) {
            if (item.viewType == 2) {
                itemsToRemove.add(item);
            }
        }
        items.removeAll(itemsToRemove);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of matching items in list order; the ListItem objects themselves are
     * shared with items.
     */
    public final List<ListItem> getItemsOfType(int requiredType) {
        List<ListItem> selectedItems = Collections.synchronizedList(new ArrayList<ListItem>());
        for (ListItem item : items) {
            if (item.viewType == requiredType) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Returns at the first type-2 item found.
     */
    public final boolean hasFooterItem() {
        for (ListItem item : items) {
            if (item.viewType == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list reports type 0 for any position instead of calling get.
        if(items ==null || items.size()==0)
            return 0;
        return this.items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 2 is ever stored, so the web holder is shared while it is detached.
        BaseViewHolder2 cachedHolder = this.cachedHolders.get(viewType);
        // A cached holder is returned only while its view is detached. If it is still attached, a
        // fresh one is built and, for type 2, replaces it in the cache.
        if (cachedHolder != null && cachedHolder.itemView.getParent() == null)
            return cachedHolder;
        BaseViewHolder2 localCompositeHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) { // SalePage header
            localCompositeHolder = new SalePageHeaderHolder(parent.getContext(),
                    inflater.inflate(R.layout.sale_page_header, parent, false), showPrice);
            localCompositeHolder.setFragment(pageTracker);
            SalePageHeaderHolder headerHolder = (SalePageHeaderHolder) localCompositeHolder;
            // The tab group gets the external listener only if one is already set and the header
            // has a tab group.
            if(this.externalClickListener!=null) {
                if (headerHolder.tabGroup != null)
                    headerHolder.tabGroup.setCheckResultListener(externalClickListener);
            }
        } else if (viewType == 2) {
            localCompositeHolder = new WebViewHolder(parent.getContext(),
                    inflater.inflate(R.layout.sale_page_web, parent, false), showPrice);
            this.cachedHolders.put(viewType, localCompositeHolder);
        } else if (viewType == 3) {
            localCompositeHolder = new SalePageDetailHolder(parent.getContext(),
                    inflater.inflate(R.layout.sale_page_detail, parent, false), showPrice);
        } else if (viewType == 4) {
            localCompositeHolder = new SalePageViewHolder3(parent.getContext(),
                    inflater.inflate(R.layout.sale_page_compact_matreial, parent, false));
        } else if (viewType == 5) {
            localCompositeHolder = new ContextViewHolder(parent.getContext(),
                    inflater.inflate(R.layout.member_context_view, parent, false));
        } else {
            localCompositeHolder = new ContextViewHolder(parent.getContext(),
                    inflater.inflate(R.layout.member_item_nextarrow, parent, false));
        }
        // Every holder receives pageTracker; inflate2 then finishes the holder using the view type
        // and the shared pagerState.
        localCompositeHolder.setFragment(pageTracker);
        return localCompositeHolder.inflate2(parent, viewType, pagerState);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Passes the item's raw data object, which each holder must cast to what its view type
     * expects.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2)holder).bind(this.items.get(position).data, position);
    }

}
