/*
 * RecyclerView adapter that shows info items from its items list, each row with a title, a
 * subtitle, an optional date badge, a type icon and a thumbnail. onCreateViewHolder inflates the
 * row layout, and the holder caches its child views. onBindViewHolder fills those views by
 * position and attaches a click listener that posts the item's detail event. The items list starts
 * empty, and the item count always equals its size.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class MediaListAdapter extends RecyclerView.Adapter
{
    /**
     * A raw list of InfoItem objects; onBindViewHolder casts each entry, so any other type placed
     * here fails when its row is bound.
     */
    ArrayList items;

    public MediaListAdapter()
    {
        this.items = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n)
    {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        final InfoItem infoItem = (InfoItem) this.items.get(n);
        itemViewHolder.titleText.setText((CharSequence) infoItem.getTitle());
        itemViewHolder.subtitleText.setText((CharSequence) infoItem.getSubtitle());
        // The date badge is shown for items with a date and hidden otherwise.
        if (!infoItem.getPublishedDate().isEmpty())
        {
            itemViewHolder.badgeText.setVisibility(View.VISIBLE);
            itemViewHolder.badgeText.setText((CharSequence) infoItem.getPublishedDate());
        }
        else
        {
            itemViewHolder.badgeText.setVisibility(View.GONE);
        }
        AppContext.getInstance();
        // Type matching ignores case, so "Video" and "VIDEO" both count as video. Video rows load
        // the thumbnail from the item's link, formatted through imageOptions. Album and article
        // rows load getImageUrl directly.
        if ("video".equals(infoItem.getType().toLowerCase()))
        {
            ImageLoader.getInstance(itemViewHolder.itemView.getContext())
                    .display(itemViewHolder.imageOptions.formatUrl(infoItem.getLink()), itemViewHolder.thumbnail);
            itemViewHolder.typeIcon.setImageResource(R.drawable.vd_icon_info_module_video);
        }
        else
        {
            AppContext.getInstance();
            if ("album".equals(infoItem.getType().toLowerCase()))
            {
                itemViewHolder.typeIcon.setImageResource(R.drawable.vd_icon_info_module_photos);
                ImageLoader.getInstance(itemViewHolder.itemView.getContext())
                        .display(infoItem.getImageUrl(), itemViewHolder.thumbnail);
            }
            else
            {
                AppContext.getInstance();
                // Any other type sets neither the icon nor the thumbnail, so a recycled holder
                // keeps the images of the item it showed before.
                if ("article".equals(infoItem.getType().toLowerCase()))
                {
                    itemViewHolder.typeIcon.setImageResource(R.drawable.vd_icon_info_module_article);
                    ImageLoader.getInstance(itemViewHolder.itemView.getContext())
                            .display(infoItem.getImageUrl(), itemViewHolder.thumbnail);
                }
            }
        }
        // A new listener is created on every bind, so a tap always carries the item currently
        // bound to this holder.
        itemViewHolder.rootView
                .setOnClickListener(new InfoModuleClickListener(itemViewHolder, infoItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n)
    {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.media_list_item, viewGroup, false));
    }

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Per-holder image options, used only to format video thumbnail URLs.
         */
        ImageRequestBuilder.ImageOptions imageOptions;

        View rootView;

        ImageView thumbnail;

        ImageView typeIcon;

        TextView titleText;

        TextView subtitleText;

        TextView badgeText;

        public ItemViewHolder(final View rootView)
        {
            super(rootView);
            this.imageOptions = new ImageRequestBuilder.ImageOptions();
            this.rootView = rootView;
            this.thumbnail = (ImageView) rootView.findViewById(R.id.module_thumbnail_image);
            this.typeIcon = (ImageView) rootView.findViewById(R.id.module_type_icon);
            this.titleText = (TextView) rootView.findViewById(R.id.module_title_text);
            this.subtitleText = (TextView) rootView.findViewById(R.id.module_subtitle_text);
            this.badgeText = (TextView) rootView.findViewById(R.id.module_date_text);
        }
    }
}
