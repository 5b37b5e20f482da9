/*
 * Opens VideoPlayerActivity when a video row's still is tapped, passing the id that
 * ImageRequestBuilder.ImageOptions.videoIdOf takes from the item's clip link as the "videoName"
 * extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Plays the video whose still was tapped.
 */
final class WebContentImageClickListener implements View.OnClickListener {
    private InfomoduleViewHolder.WebContentHolder holder;
    private InfoModuleItem2.VideoItem item;

    WebContentImageClickListener(InfomoduleViewHolder.WebContentHolder holder, InfoModuleItem2.VideoItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view's context both builds this intent and starts it below, so nothing else
        // is needed to launch the player.
        Intent intent = new Intent(view.getContext(), VideoPlayerActivity.class);
        intent.putExtra("videoName", ImageRequestBuilder.ImageOptions.videoIdOf(this.item.clipLink));
        view.getContext().startActivity(intent);
    }
}
