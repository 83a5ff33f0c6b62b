/*
 * Shows a single YouTube video full screen in landscape. start() puts the video id into the
 * launching intent, and onCreate reads it back, preferring any id kept in the saved instance
 * state. The player loads that id once it is ready. The id is written out again on every
 * onSaveInstanceState, so it survives recreation.
 */
package nl.vi.feature.livestream;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import org.jetbrains.annotations.NotNull;

import nl.vi.R;
import nl.vi.databinding.ActivityFullScreenLiveStreamBinding;

public class FullScreenLiveStreamActivity extends AppCompatActivity {

    /**
     * Used as the key for both the intent extra and the saved-state entry.
     */
    private static final String EXTRA_VIDEO_ID = "extra_video_id";

    private ActivityFullScreenLiveStreamBinding mBinding;
    private String mVideoId;

    public static void start(Activity fromActivity, String videoId) {
        Intent intent = new Intent(fromActivity, FullScreenLiveStreamActivity.class);
        Bundle extras = new Bundle();
        extras.putString(EXTRA_VIDEO_ID, videoId);
        intent.putExtras(extras);
        fromActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_live_stream);
        // Registers the player view as a lifecycle observer so it follows this activity's
        // lifecycle.
        getLifecycle().addObserver(mBinding.youtubePlayerView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mVideoId = extras.getString(EXTRA_VIDEO_ID);
        }

        // A saved id overrides the intent extra when the activity is recreated; if neither holds
        // one, mVideoId stays null.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_VIDEO_ID)) {
            mVideoId = savedInstanceState.getString(EXTRA_VIDEO_ID);
        }

        mBinding.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                // Starts playback at second 0 with the id resolved above.
                youTubePlayer.loadVideo(mVideoId, 0);
            }
        });

        mBinding.close.setOnClickListener(v -> finish());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_VIDEO_ID, mVideoId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the immersive flags and the landscape request are applied again
        // each time the user returns to the screen.
        hideSystemUi();
        //Request Landscape orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void hideSystemUi() {
        mBinding.youtubePlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

}
