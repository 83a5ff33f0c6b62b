/*
 * Embeds a YouTube player for a video id passed as a fragment argument, optionally with live-video
 * controls and a blinking live icon. getInstance stores the id and the live flag in the arguments.
 * onCreateView ties the player and the analytics observer to the view lifecycle. The player's
 * callbacks load the video, open the full-screen activity, drive the icon and forward each state
 * change to the analytics. The binding is cleared in onDestroyView, and the icon helpers return
 * early when it is null.
 */
package nl.vi.feature.livestream;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

import org.jetbrains.annotations.NotNull;

import nl.vi.databinding.FragmentLiveStreamBinding;
import nl.vi.feature.main.MainActivity;

public class LiveStreamFragment extends Fragment {

    private static final String TAG = LiveStreamFragment.class.getSimpleName();

    /**
     * Argument keys shared by getInstance and the reads in onViewCreated.
     */
    private static final String KEY_VIDEO_ID = "videoId";
    private static final String KEY_SHOW_LIVE_ICON = "showLiveIcon";
    private LiveStreamAnalytics mLiveStreamAnalytics;
    private FragmentLiveStreamBinding binding;

    public static LiveStreamFragment getInstance(String videoId, boolean showLiveIcon) {
        LiveStreamFragment fragment = new LiveStreamFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VIDEO_ID, videoId);
        bundle.putBoolean(KEY_SHOW_LIVE_ICON, showLiveIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than with the view, so one analytics instance outlives view
        // recreation and is registered again with each new view lifecycle.
        mLiveStreamAnalytics = new LiveStreamAnalytics(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentLiveStreamBinding.inflate(inflater, container, false);
        // Observing the view lifecycle, not the fragment's, makes the player and analytics follow
        // the view's creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(binding.youtubePlayerView);
        getViewLifecycleOwner().getLifecycle().addObserver(mLiveStreamAnalytics);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Drops the view reference; after this, the icon helpers return without touching any
        // views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments count as false, so neither the live UI nor the live icon is shown.
        boolean showLiveStream = getArguments() != null && getArguments().getBoolean(KEY_SHOW_LIVE_ICON);

        binding.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NotNull YouTubePlayer youTubePlayer) {
                DefaultPlayerUiController playerUiController = new DefaultPlayerUiController(binding.youtubePlayerView, youTubePlayer);
                playerUiController.enableLiveVideoUi(showLiveStream);
                playerUiController.setFullScreenButtonClickListener(view1 -> {
                    // Falls back to an empty id when the fragment has no arguments.
                    String videoId = getArguments() != null ? getArguments().getString(KEY_VIDEO_ID) : "";
                    FullScreenLiveStreamActivity.start(getActivity(), videoId);
                });
                binding.youtubePlayerView.setCustomPlayerUi(playerUiController.getRootView());

                String videoId = "";
                if (getArguments() != null) {
                    videoId = getArguments().getString(KEY_VIDEO_ID);
                }

                Log.d(TAG, "loading video: " + videoId);

                // The id is null when arguments exist without the video key; nothing is loaded
                // then, although the custom UI is already in place.
                if (videoId == null) return;

                youTubePlayer.loadVideo(videoId, 0);
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);

                if (showLiveStream) {
                    //Change the live icon visibility to match the playing state
                    if (state == PlayerConstants.PlayerState.PLAYING) {
                        startLiveIconAnimation();
                    } else {
                        // Any state other than PLAYING, such as paused or buffering, hides the
                        // icon and stops its blinking.
                        endLiveIconAnimation();
                    }
                } else {
                    //Hide the live icon when we are not watching a livestream
                    hideLiveIcon();
                }

                //Send the event to the analytics
                mLiveStreamAnalytics.onStreamStateChanged(state);
            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
            }
        });

        binding.close.setOnClickListener(view1 -> {
            FragmentActivity activity = getActivity();
            // Only a MainActivity host can close the sticky live-stream view; with any other host
            // the click does nothing.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).closeLiveStreamStickyView();
            }
        });
    }

    private void startLiveIconAnimation() {
        // Returns when the view has been destroyed and binding cleared.
        if (binding == null) return;

        //Only animate the live icon if we are not showing it already
        if (binding.liveIcon.getVisibility() != View.VISIBLE) {
            // Fades from fully opaque to transparent over 1000 ms, then reverses, repeating
            // forever, so one full blink takes 2000 ms.
            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(1000); // You can manage the blinking time with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            // Setting VISIBLE here stops a repeated PLAYING state from restarting the animation.
            binding.liveIcon.setVisibility(View.VISIBLE);
            binding.liveIcon.startAnimation(anim);
        }
    }

    /**
     * Setting GONE lets the next PLAYING state start a fresh animation through the visibility
     * check in startLiveIconAnimation.
     */
    private void endLiveIconAnimation() {
        if (binding == null) return;

        //Hide the icon
        hideLiveIcon();
        //Clear the animation
        binding.liveIcon.clearAnimation();
    }

    private void hideLiveIcon() {
        if (binding == null) return;

        binding.liveIcon.setVisibility(View.GONE);
    }
}
