/*
 * Shows a YouTube player cell in the news grid that hands its video to the host MainActivity
 * instead of keeping playback in the cell. populate stores the binding, ties the player view to
 * the owner's lifecycle and then calls initialiseYouTubePlayer. That method hides the player while
 * the activity reports the sticky live stream, initializes it once per binding, and on later calls
 * only re-cues the video and rewires the clicks. The live icon, the custom play button and the
 * player entering PLAYING all call showLiveStream with this item's video id and live-icon flag.
 */
package nl.vi.shared.wrapper.grid;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import nl.vi.R;
import nl.vi.databinding.HolderGridLiveStreamBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.model.db.NewsGridItem;

public class LiveStreamWrapper extends BaseNewsGridItemWrapper<HolderGridLiveStreamBinding> {

    /**
     * Owner whose lifecycle the player view observes; it is set in the constructor and must be
     * non-null before populate runs.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Last binding passed to populate; until populate runs it is null, so initialiseYouTubePlayer
     * and pauseYouTubePlayer return without doing anything.
     */
    private HolderGridLiveStreamBinding binding;

    public LiveStreamWrapper(NewsGridItem object, int gridSpan, boolean showDividerBelow, LifecycleOwner lifecycleOwner) {
        super(R.layout.holder_grid_live_stream, object, gridSpan, showDividerBelow);
       this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void populate(HolderGridLiveStreamBinding binding) {
        super.populate(binding);
        this.binding  = binding;

        //bind the player view to the owner's lifecycle
        lifecycleOwner.getLifecycle().addObserver(binding.youtubePlayerView);

        initialiseYouTubePlayer();
   }

    public void initialiseYouTubePlayer() {
        if (binding == null) return;

        Context context = binding.getRoot().getContext();
        // Every click target and the state callback cast this context to MainActivity, so any
        // other host gets no player setup at all.
        if (!(context instanceof MainActivity)) return;

        String videoId = item.getVideoId();

        // While the sticky live stream shows, the cell's player is hidden and not initialized; a
        // later call, after the flag clears, makes it visible again and sets it up.
        if (((MainActivity) context).isShowLiveStreamSticky()) {
            binding.youtubePlayerView.setVisibility(View.GONE);
            return;
        } else {
            binding.youtubePlayerView.setVisibility(View.VISIBLE);
        }

        // The flag lives on the binding and is set only in onReady, so a recycled holder whose
        // player already came up skips initialize; a null flag counts as not initialised.
        if (binding.getIsInitialised() != null && binding.getIsInitialised()) {
            // Already initialised: show this item's video and point the clicks at it.
            if (videoId != null) {
                // cueVideo loads the video at 0 seconds without starting it;
                // getYouTubePlayerWhenReady defers the call until the player is ready.
                binding.youtubePlayerView.getYouTubePlayerWhenReady(player -> player.cueVideo(videoId, 0f));
            }
            binding.liveIcon.setOnClickListener(v -> ((MainActivity) context).showLiveStream(videoId, item.getShowLiveIcon()));
            // The custom UI view from the first setup is not kept, so the play button is looked up
            // again inside the player view.
            View existingPlayButton = binding.youtubePlayerView.findViewById(R.id.play_pause_button);
            if (existingPlayButton != null) {
                existingPlayButton.setOnClickListener(v -> ((MainActivity) context).showLiveStream(videoId, item.getShowLiveIcon()));
            }
            return; //don't initialize twice
        }

        // The custom UI supplies the play_pause_button looked up below; without it the play button
        // click falls back to nothing, since playButton would be null.
        View customPlayerUi = binding.youtubePlayerView.inflateCustomPlayerUi(R.layout.live_stream_youtube_player_ui);
        binding.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                binding.setIsInitialised(true);
                if (videoId == null) return;
                youTubePlayer.cueVideo(videoId, 0f);
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                // Any move into PLAYING forwards the video to the activity, so playback started
                // inside the cell by means other than the wired buttons still reaches
                // showLiveStream.
                if (state == PlayerConstants.PlayerState.PLAYING) {

                    ((MainActivity) context).showLiveStream(videoId, item.getShowLiveIcon());
                }
            }
        }, true);

        binding.liveIcon.setOnClickListener(v -> ((MainActivity) context).showLiveStream(videoId, item.getShowLiveIcon()));
        View playButton = customPlayerUi.findViewById(R.id.play_pause_button);
        if(playButton != null){
            playButton.setOnClickListener(v -> ((MainActivity) context).showLiveStream(videoId, item.getShowLiveIcon()));
        }


    }

    /**
     * The pause waits until the player is ready, so calling it right after populate still pauses
     * once setup finishes.
     */
    public void pauseYouTubePlayer() {
        if (binding == null) return;
        binding.youtubePlayerView.getYouTubePlayerWhenReady(
                YouTubePlayer::pause);
    }

}
