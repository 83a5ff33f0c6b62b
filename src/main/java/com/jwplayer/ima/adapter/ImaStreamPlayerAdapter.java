/*
 * Adapts the player to IMA's stream-player interface for dynamically inserted ads. IMA hands a
 * stream URL to loadUrl, which derives a content type from it and passes an AdRequest to the
 * pending loader once, while pause, resume and seek go to the PlaybackController. Timed metadata
 * from the attached MediaPlayer2 is relayed to every registered IMA callback as user text.
 * Progress is reported only after attachPlayer has run and a PLAY event has followed the latest
 * PLAYLIST_ITEM event.
 */
package com.jwplayer.ima.adapter;

import android.net.Uri;

import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.jwplayer.core.PlaybackController;
import com.jwplayer.core.providers.ActiveProviderTracker;
import com.jwplayer.ima.adapter.DaiStreamLoader.AdLoadCallback;
import com.jwplayer.ima.adapter.DaiStreamLoader.AdLogger;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.internal.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.internal.events.types.PlaybackEvent;
import com.longtailvideo.jwplayer.internal.events.types.PlaylistEvent;
import com.longtailvideo.jwplayer.internal.providers.ProviderSource;
import com.longtailvideo.jwplayer.listeners.PlayerEventListener;
import com.longtailvideo.jwplayer.player.MediaPlayer2;
import com.longtailvideo.jwplayer.player.MediaSession;
import com.longtailvideo.jwplayer.utils.media.UrlHashUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Bridges the player to the IMA {@link VideoStreamPlayer}.
 */
public final class ImaStreamPlayerAdapter implements
        Player.Listener,
        VideoStreamPlayer,
        ActiveProviderTracker.ProviderListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        PlayerEventListener {

    /**
     * May be null; every logging call below checks for that first.
     */
    private final AdLogger logger;
    /**
     * Kept by reference, so addCallback and removeCallback change the caller's list, and
     * onMetadata notifies whatever it holds at that moment.
     */
    private final List<VideoStreamPlayer.VideoStreamPlayerCallback> callbacks;
    final ActiveProviderTracker providerTracker;
    private final PlaybackController playbackController;
    /**
     * Reused as the output object for timeline.getPeriod in getContentProgress instead of
     * allocating one per query.
     */
    private Timeline.Period period = new Timeline.Period();

    /**
     * loadUrl sends one request through this and then sets it to null, so further loadUrl calls do
     * nothing until it is set again.
     */
    AdLoadCallback adLoader;
    MediaPlayer2 mediaPlayer;
    MediaSession provider;

    // stream type derived from the loaded url
    private int progressMode = 3;
    private boolean playing = false;

    public ImaStreamPlayerAdapter(
            List<VideoStreamPlayerCallback> callbackList,
            AdLogger logger,
            ActiveProviderTracker activeProviderTracker,
            EventDispatcher<PlaylistEvent> internalPlaylistEventDispatcher,
            EventDispatcher<PlaybackEvent> internalPlaybackEventDispatcher,
            PlaybackController playbackController
    ) {
        this.logger = logger;
        this.callbacks = callbackList;
        this.providerTracker = activeProviderTracker;
        this.playbackController = playbackController;

        // These registrations are what deliver onPlay and onPlaylistItem; without them playing
        // would stay false and progress would never be reported.
        this.providerTracker.addProviderListener(this);
        internalPlaylistEventDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
        internalPlaybackEventDispatcher.addListener(PlaybackEvent.PLAY, this);
    }

    @Override
    public final void loadUrl(String url, List<HashMap<String, String>> subtitles) {
        if (adLoader != null) {
            // The URL's media type is mapped to a content-type code, kept in progressMode for
            // getContentProgress; it holds the value from the most recent load.
            progressMode = UrlHashUtil.getContentType(UrlHashUtil.getMediaType(Uri.parse(url)));
            adLoader.load(new AdRequest(url, true, progressMode));
            adLoader = null;
        }
    }

    @Override
    public final void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        callbacks.add(videoStreamPlayerCallback);
    }

    @Override
    public final void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback videoStreamPlayerCallback) {
        callbacks.remove(videoStreamPlayerCallback);
    }

    @Override
    public final void pause() {
        playbackController.pause();
    }

    @Override
    public final void resume() {
        // Besides the controller, the attached media session is also started directly when one is
        // present.
        playbackController.play();

        if (provider != null) {
            provider.play();
        }
    }

    @Override
    public final void seek(long timeMs) {
        // The millisecond value is passed on as a double without scaling.
        double seekPosition = (double) timeMs;
        playbackController.seek(seekPosition);
        if (logger != null) {
            logger.log("seek");
        }
    }

    /**
     * Returns the current elapsed time of the video in milliseconds.
     */
    @Override
    public final VideoProgressUpdate getContentProgress() {
        MediaPlayer2 mediaPlayer2 = mediaPlayer;
        // Either no player is attached, or no PLAY event has arrived since the last playlist item.
        if (mediaPlayer2 == null || !playing) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }

        long elapsedTime = mediaPlayer2.getCurrentPosition();
        if (progressMode == 2) {
            // report the position relative to the current period
            elapsedTime = mediaPlayer.getCurrentPosition();
            Timeline timeline = mediaPlayer.getCurrentTimeline();
            if (!timeline.isEmpty()) {
                int currentPeriodIndex = mediaPlayer.getCurrentPeriodIndex();
                // For example, a position of 65000 ms in a period whose offset within the window
                // is 60000 ms yields 5000 ms; with an empty timeline the raw position is kept.
                elapsedTime -= timeline.getPeriod(currentPeriodIndex, period).getPositionInWindowMs();
            }
        }

        return new VideoProgressUpdate(elapsedTime, mediaPlayer.getDuration());
    }

    @Override
    public final int getVolume() {
        // A fixed value; the player's actual volume is not consulted.
        return 100;
    }


    @Override
    public final void onMetadata(Metadata metadata) {
        String userMetadata;
        // Entries that are neither TXXX text frames nor event messages are skipped, and each
        // matching entry triggers its own round of callbacks.
        for (int x = 0; x < metadata.length(); x++) {
            Metadata.Entry entry = metadata.get(x);

            if (entry instanceof TextInformationFrame) {
                TextInformationFrame textInformationFrame = (TextInformationFrame) entry;
                String txxx = "TXXX";
                // Only ID3 user-defined text frames are forwarded; other text information frames
                // are ignored.
                if (txxx.equals(textInformationFrame.id)) {
                    userMetadata = textInformationFrame.value;
                    for (VideoStreamPlayerCallback videoStreamPlayerCallback : callbacks) {
                        videoStreamPlayerCallback.onUserTextReceived(userMetadata);
                    }
                }
            } else if (entry instanceof EventMessage) {
                EventMessage eventMessage = (EventMessage) entry;
                // The event message's payload bytes are turned into a string and forwarded the
                // same way as TXXX values.
                String messageText = new String(eventMessage.messageData);
                userMetadata = messageText;

                for (VideoStreamPlayerCallback videoStreamPlayerCallback : callbacks) {
                    videoStreamPlayerCallback.onUserTextReceived(userMetadata);
                }
            }
        }
    }

    @Override
    public final void attachPlayer(MediaPlayer2 mediaPlayer) {
        // Registering is what routes this player's metadata into onMetadata.
        mediaPlayer.addListener(this);
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void attachProvider(ProviderSource source) {
        // The session is kept for resume and gets this adapter as a listener.
        provider = source.getMediaSession();
        provider.addListener(this);
    }

    @Override
    public final void onAdBreakStarted() {
        // The ad break and ad period callbacks only write to the logger, when one is set, and
        // change no state.
        if (logger != null) {
            logger.log("Ad Break Started\n");
        }
    }

    @Override
    public final void onAdBreakEnded() {
        if (logger != null) {
            logger.log("Ad Break Ended\n");
        }
    }

    @Override
    public final void onAdPeriodStarted() {
        if (logger != null) {
            logger.log("Ad Period Started\n");
        }
    }

    @Override
    public final void onAdPeriodEnded() {
        if (logger != null) {
            logger.log("Ad Period Ended\n");
        }
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        playing = true;
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        playing = false;
    }
}
