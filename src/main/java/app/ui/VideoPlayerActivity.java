/*
 * Plays one YouTube video whose id comes from the videoName intent extra. onCreate starts player
 * initialisation with the API key from resources. On success the player is kept, loaded unless
 * restored, shown in the default style with the fullscreen button hidden, and given this activity
 * as its playback listener. Initialisation failure and every playback callback do nothing, and
 * onDestroy releases the player if one was set.
 */
package app.ui;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoPlayerActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener {
    private static final String TAG = VideoPlayerActivity.class.getName();

    private YouTubePlayer player;
    private String apiKey;
    private String videoName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);

        apiKey = getString(R.string.youtube_api_key);
        videoName = getIntent().getStringExtra("videoName");

        YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youTubeView.initialize(apiKey, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player stays null if initialisation failed or had not finished, so release runs only
        // when a player was set.
        if (null != player) {
            player.release();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        AppHelper.noOp();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.player = youTubePlayer;

        //Start buffering
        if (!wasRestored) {
            // Skipped on restore, where the player already holds its earlier state.
            youTubePlayer.loadVideo(videoName);
        }
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        youTubePlayer.setShowFullscreenButton(false);
        // Registered last, once the player is styled; each playback callback in this class does
        // nothing.
        youTubePlayer.setPlaybackEventListener(this);
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        AppHelper.noOp();
    }

    @Override
    public void onPaused() {
        AppHelper.noOp();
    }

    @Override
    public void onPlaying() {
        AppHelper.noOp();
    }

    @Override
    public void onSeekTo(int i) {
        AppHelper.noOp();
    }

    @Override
    public void onStopped() {
        AppHelper.noOp();
    }
}
