/*
 * Shows a list of fan page posts in a RecyclerView: setPosts swaps in the list and redraws, and
 * each bound row gets the post's date, message, picture and name, plus three click listeners that
 * carry the post.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.fanpage.FBData;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of the shop's fan page, newest first as the page gives them.
 */
public final class FanPageAdapter extends RecyclerView.Adapter<FanPageViewHolder> {
    private List<FBData> posts = new ArrayList<>();

    /**
     * A null list becomes an empty one, so getItemCount and binding never see null; the given list
     * is kept as is, not copied.
     */
    final void setPosts(List<FBData> posts) {
        this.posts = posts != null ? posts : new ArrayList<FBData>();
        notifyDataSetChanged();
    }

    @Override
    public final FanPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FanPageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fan_page_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(FanPageViewHolder holder, int position) {
        FBData post = this.posts.get(position);
        holder.subtitleText.setText(DomainSettings.getSenaryKey());
        holder.dateText.setText(FanPageViewHolder.formatCreatedTime(post));
        holder.bindMessage(post);
        holder.bindPicture(post);
        holder.bindName(post);
        // The picture block shows when the post has a picture or a name; with both null it is
        // gone, so no blank area is left.
        holder.pictureLayout.setVisibility(post.getPicture() != null || post.getName() != null ? View.VISIBLE : View.GONE);
        holder.pictureLayout.setOnClickListener(new FBDataClickListener(this, post));
        holder.shareButton.setOnClickListener(new FanPageClickListener(this, post));
        holder.itemView.setOnClickListener(new FanPageClickListener2(holder, post));
    }

    @Override
    public final int getItemCount() {
        return this.posts.size();
    }
}
