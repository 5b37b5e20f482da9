// Stand-in for the YouTube player's YouTubePlayer: keeps the video the app loads; plays and draws nothing.
package com.google.android.youtube.player;

public final class YouTubePlayer {

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    public interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    public enum PlayerStyle {
        DEFAULT
    }

    private String videoId;

    YouTubePlayer() {
    }

    public void loadVideo(String videoId) {
        this.videoId = videoId;
    }

    /** The video last loaded, or null. */
    public String getVideoId() {
        return videoId;
    }

    /** Nothing is drawn, so the style changes nothing. */
    public void setPlayerStyle(PlayerStyle style) {
    }

    /** Nothing is drawn, so the button changes nothing. */
    public void setShowFullscreenButton(boolean show) {
    }

    /** Nothing plays here, so the listener hears no playback event. */
    public void setPlaybackEventListener(PlaybackEventListener listener) {
    }

    /** The player holds nothing to free. */
    public void release() {
    }
}
