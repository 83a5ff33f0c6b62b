package com.bellemex.internal.views.avrpc;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;

import com.bellemex.internal.interfaces.MediaMetadataListener;
import com.bellemex.internal.media.MetadataExtractor;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * Wraps one android MediaPlayer for one URL. It tracks the PlayerState and reports events to a
 * single WsVideoPlayerCallback. The player is created again whenever the URL changes.
 */
public class AvMediaPlayer {


    /* Interface to render video. */
    public interface WsVideoPlayerCallback {

        /* Video surface has been prepared. */
        public void onPrepared(MediaPlayer mp);

        /* Video surface has been initiated and ready to be rendered. */
        public void onInitiated(MediaPlayer mp);

        /* The player has completed the video rendering. */
        public void onMediaCompleted();

        /* The player state for this video view has been changed. */
        public void onPlayerStateChanged(PlayerState state);

        /* Notify the listener that the loading state has changed. */
        public void onReadyStateChanged(ReadyState state);

        /* Progress has been made in the rendering. */
        public void onProgressChanged(double progress);


        /* Media playback is starting. */
        public void onMediaStarting();

        /* Media playback has been stopped. */
        public void onMediaStopped();

        /* Player buffering stopped. */
        public void onBufferingEnded();

        /* Player buffering started. */
        void onBufferingStarted();

        /* An error has occurred with the player. */
        public void onMediaError(int what, int extra);

        /**
         * Metadata callback of Extracted Metadata
         *
         * @param metadata mapping of extracted metadata
         */
        public void onMetaDataAvailable(HashMap<String, Object> metadata);
    }

    /* The media player that is playing the video. */
    private volatile MediaPlayer mMediaPlayer;

    /* The current state of the media player. */
    private volatile PlayerState playerState;

    /* The current Surface rendering the video. */
    private Surface surface;

    /* The current URL of the media player. */
    private String url;

    private WSMediaListener mediaListener;

    /* Thread to manage the Media Players state. */
    private MediaObserver observer;

    /* Context to initiate the media player. */
    private Context context;

    /* Callback to change the playerstate variable. */
    private WsVideoPlayerCallback serviceCallback;

    /* Bool to decide if start should be run after the player is prepared. */
    private boolean shouldPlayOnPrepared = false;

    /* Stops the progress observer while set. */
    private boolean inForeground = false;

    /**
     * States from which start can call MediaPlayer.start directly. STOPPED is handled separately
     * by preparing again.
     */
    EnumSet<PlayerState> playableState = EnumSet.of(PlayerState.PREPARED, PlayerState.PAUSED, PlayerState.FINISHED, PlayerState.CLOSED);

    public AvMediaPlayer(Context context) {
        this.context = context;
    }

    /* Initialize the Media Players Surface and URL. Prior to starting it. */
    public void initiatePlayerWithTextureSurface (Surface texture, String url, final WsVideoPlayerCallback serviceCallback) {
        this.serviceCallback = serviceCallback;

        this.surface = texture;

        // Reusing the current url with a live player only swaps the surface and repeats
        // onPrepared; no new prepare happens.
        if (this.url != null && this.url.equals(url)) {
            this.url = url;
            if (mMediaPlayer != null) {
                this.mMediaPlayer.setSurface(this.surface);
                serviceCallback.onPrepared(mMediaPlayer);
            } else {
                createMediaPlayer();
            }
        } else {
            this.url = url;

            createMediaPlayer();
        }
    }


    public void initiatePlayerAudioOnly (String url, final WsVideoPlayerCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
        // WAITING is set first so that setSurface does not report onPrepared before this player is
        // ready.
        PlayerState previousState = playerState;
        changeState(PlayerState.WAITING);
        // Metadata is extracted on a new thread on every call, even when the player is reused.
        sendMediaMetaData(url);

        if (this.url == null || !this.url.equals(url)) {
            this.url = url;

            createMediaPlayer();
        } else {
            this.url = url;
            if (mMediaPlayer != null) {
                changeState(previousState);
                serviceCallback.onPrepared(mMediaPlayer);
            } else {
                createMediaPlayer();
            }
        }
    }

    private void sendMediaMetaData(final String url) {
        new Thread(new MetadataExtractor(url, new MediaMetadataListener() {
            @Override
            public void onMetadataAvailable(HashMap<String, Object> metadataHashMap) {
                updateMetadata(metadataHashMap);
            }
        })).start();
    }

    private void updateMetadata(final HashMap<String, Object> data) {

        // Metadata arrives on the extractor thread; posting to the main looper delivers
        // onMetaDataAvailable on the main thread.
        Handler mainHandler = new Handler(context.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if (serviceCallback != null) {
                    serviceCallback.onMetaDataAvailable(data);
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    /* Starts playback, preparing or creating the player first if needed. */
    public void start() {
        // A stopped player that still exists must be prepared again. shouldPlayOnPrepared makes
        // onPrepared call start once preparation ends.
        if (playerState == PlayerState.STOPPED && mMediaPlayer != null) {
            changeState(PlayerState.BUFFERING);
            mMediaPlayer.prepareAsync();
            shouldPlayOnPrepared = true;
        } else if(mMediaPlayer != null && playableState.contains(playerState)) {
            // The info listener is attached only here, so buffering events are reported only after
            // playback has started.
            mMediaPlayer.setOnInfoListener(mediaListener);
            mMediaPlayer.start();
            changeState(PlayerState.PLAYING);
            startThread();
            if (serviceCallback != null) {
                serviceCallback.onMediaStarting();
            }
        } else if (mMediaPlayer == null) {
            // A new player is created and prepared; shouldPlayOnPrepared makes onPrepared start
            // playback.
            shouldPlayOnPrepared = true;
            createMediaPlayer();
        }
    }

    /* Used to change the playerState and notify the callback of change. */
    private void changeState(PlayerState state) {
        // Every change reaches the callback, including a repeat of the current state.
        playerState = state;
        if (serviceCallback != null) {
            serviceCallback.onPlayerStateChanged(state);
        }
    }

    /* Changes the playerstate from outside. */
    public void setState(PlayerState playerState) {
        changeState(playerState);
    }

    /* Pauses the player if it has started rendering. */
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            changeState(PlayerState.PAUSED);
        }
        if (observer != null) {
            observer.cancel();
        }

    }

    /* Stops the player and notifies the callback. */
    void stop() {
        if (mMediaPlayer != null && playerState != PlayerState.STOPPED) {
            if (observer != null) {
                observer.cancel();
            }

            // Cleanup releases the player and nulls it, so a later start creates a new one.
            doCleanUp();

            changeState(PlayerState.STOPPED);
            if (serviceCallback != null) {
                serviceCallback.onMediaStopped();
            }
        }
    }

    /* Starts a thread that reports the play time to the callback every 250 ms. */
    private void startThread() {
        // Only one observer runs at a time; the previous one is told to stop before a new thread
        // starts.
        if (observer != null) {
            observer.cancel();
        }
        observer = new MediaObserver();
        new Thread(observer).start();
    }

    /* Creates the MediaPlayer and initializes  it with a URL. */
    private void createMediaPlayer() {
        // serviceCallback must be set before this is called. Any exception from setup releases
        // the player and is reported through onMediaError.
        serviceCallback.onReadyStateChanged(ReadyState.NOTHING);
        doCleanUp();
        try {
            mMediaPlayer = new MediaPlayer();
            mediaListener = new WSMediaListener();

            Uri uri = Uri.parse(url);

            mMediaPlayer.setDataSource(context, uri);
            if (surface != null && surface.isValid()) {
                mMediaPlayer.setSurface(surface);
            }

            mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            mMediaPlayer.setOnErrorListener(mediaListener);

            mMediaPlayer.setOnBufferingUpdateListener(mediaListener);
            mMediaPlayer.setOnCompletionListener(mediaListener);
            mMediaPlayer.setOnPreparedListener(mediaListener);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mMediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            shouldPlayOnPrepared = false;
            changeState(PlayerState.ERROR);
            serviceCallback.onMediaError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }


    /**
     * Posts the current playing position (in seconds) to the callback
     * on the main thread.
     */
    public void updateProgress(final double progress) {

        // progress is in seconds: a position of 12500 ms arrives here as 12.5.
        Handler mainHandler = new Handler(context.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                if (serviceCallback != null) {
                    serviceCallback.onProgressChanged(progress);
                }
            }
        };
        mainHandler.post(myRunnable);
    }




    /* Callback from the activity that it has been destroyed. */
    public void onDestroy() {
        clearDisplay();
        doCleanUp();
    }

    /**
     * Causes the mediaPlayer to stop and release it's resources.
     */
    private void doCleanUp() {
        // Setting the field to null makes every later null check treat the player as gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.setOnBufferingUpdateListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnVideoSizeChangedListener(null);
            mMediaPlayer.setOnInfoListener(null);
            mMediaPlayer = null;
        }
    }

    /* Gets the duration of the player (in seconds) */
    public int getDuration() {
        // Requires an existing player. Integer division drops the fraction: 90500 ms returns 90.
        return mMediaPlayer.getDuration() / 1000;
    }

    /**
     * Clears the display used with the mMediaPlayer.
     */
    void clearDisplay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
        }
    }

    /* Sets the current time to the input (given in seconds) */
    public void setCurrentTime(int time) {
        if (mMediaPlayer != null) {
            // Seconds to milliseconds: 7 seeks to 7000.
            mMediaPlayer.seekTo(time * 1000);
        }
    }

    public void setVolume(float volume) {
        // Values outside 0 to 1 are ignored. This sets the device-wide music stream volume and
        // truncates it: a maximum of 15 at 0.5 gives 7.
        if(volume >= 0 && volume <=1) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volToSet = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volToSet, 0);
        }
    }

    /*
     * Sets the MediaPlayers Surface and notifies the callback unless
     * the player is still waiting.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
        // Requires an existing player and a callback.
        mMediaPlayer.setSurface(surface);

        if (playerState != PlayerState.WAITING) {
            serviceCallback.onPrepared(mMediaPlayer);
        }
    }

    /**
     * @return The media player that is doing the rendering.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * getter for the state the player is in.
     *
     * @return the current state of the player.
     */
    public PlayerState getPlayerState() {
        return playerState;
    }

    /* Private class that listens for events from the Media Player. */
    private class WSMediaListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
            MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            changeState(PlayerState.FINISHED);
            serviceCallback.onMediaCompleted();
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            changeState(PlayerState.PREPARED);
            serviceCallback.onReadyStateChanged(ReadyState.SOMETHING);
            serviceCallback.onPrepared(mMediaPlayer);
            // start runs while the flag is still set; it is cleared only afterwards.
            if (shouldPlayOnPrepared) {
                start();
                shouldPlayOnPrepared = false;
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // ERROR is set before the player is released, so the observer loop ends. Returning
            // true marks the error as handled, so MediaPlayer does not follow it with
            // onCompletion.
            changeState(PlayerState.ERROR);
            onDestroy();
            serviceCallback.onMediaError(what, extra);
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                changeState(PlayerState.BUFFERING);
                serviceCallback.onBufferingStarted();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                serviceCallback.onBufferingEnded();
                changeState(PlayerState.PLAYING);
            }
            return false;
        }
    }

    private class MediaObserver extends Thread {
        volatile boolean shouldStop = false;

        @Override
        public void run() {
            // Reports every 250 ms until cancelled, until the player is gone or inForeground is
            // set, or until the state reaches STOPPED, FINISHED or ERROR.
            while (!inForeground && mMediaPlayer != null && !shouldStop && playerState != PlayerState.STOPPED
                    && playerState != PlayerState.FINISHED && playerState != PlayerState.ERROR) {
                try {
                    MediaPlayer player = mMediaPlayer;
                    if (player != null) {
                        updateProgress(player.getCurrentPosition() / 1000.0);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException from a released player ends the loop after the
                    // current sleep.
                    shouldStop = true;
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ex) {
                    // An interrupt does not end the loop.
                    ex.printStackTrace();
                }
            }
        }

        public void cancel() {
            shouldStop = true;
        }
    }

}
