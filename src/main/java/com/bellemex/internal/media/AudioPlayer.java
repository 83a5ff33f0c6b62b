/*
 * Plays one audio source at a time through a single MediaPlayer, preferring a locally cached copy
 * over streaming, and reports start, stop and completion to an optional listener and playback
 * events to WSNotificationManager once it is set up. play resets the player, picks a data source
 * and prepares asynchronously; onPrepared then seeks to the saved position and starts. pause
 * records the position so a later play or resume of the same source, compared case-insensitively,
 * continues from it. Completion, errors and failed play calls release the player, after which play
 * recreates it.
 */
package com.bellemex.internal.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.bellemex.internal.interfaces.AdMediaPlayerListener;
import com.bellemex.internal.managers.WSNotificationManager;
import com.bellemex.internal.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    private static final String LOG = "AudioPlayer";

    private WSNotificationManager notificationManager;

    /**
     * Source of the last play call; initAudioPlayer sets it to null, which makes the next play
     * start from position 0.
     */
    private String audioSrc;
    private MediaPlayer mediaPlayer;

    private Context audioContext;

    private AdMediaPlayerListener audioPlayerListener;
    /**
     * Open only while a cached file is the data source.
     */
    private FileInputStream fileInputStream;
    private boolean isBuffering = false;
    private boolean isPlayingFromCache = false;

    /**
     * Milliseconds; kept across play calls for the same source and used as the seek target in
     * onPrepared and resume.
     */
    private int currentPosition = 0;
    /**
     * Captured in onPrepared so onCompletion can report it after the player has been released.
     */
    private int audioDuration = 0;

    public AudioPlayer(Context context) {
        this.audioContext = context;
        initAudioPlayer();
    }

    private void initAudioPlayer() {
        // Does nothing if a player already exists, so callers may invoke it after stop or a
        // release has set the player to null.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            audioSrc = null;
        }
    }

    /**
     * Until this is called, play, pause and completion send no server notifications.
     */
    public synchronized void initNotificationManager(String uuid, String sid,
                                                     String reqId, String adId, String mediaName,
                                                     boolean isRegulatedModeEnabled) {
        notificationManager = new WSNotificationManager(uuid,
                sid, reqId, adId, mediaName, isRegulatedModeEnabled);
    }

    public synchronized void setMediaPlayerListener(AdMediaPlayerListener audioPlayerListener) {
        this.audioPlayerListener = audioPlayerListener;
    }

    public synchronized void play(String audioSrc, String type) {
        if (mediaPlayer != null) {
            try {
                // A playing player is released (firing onStop) and replaced, then play runs again;
                // the new player clears audioSrc, so that second pass starts from 0 even for the
                // same source.
                if (isPlaying()) {
                    stop();
                    initAudioPlayer();
                    play(audioSrc, type);
                    return;
                }

                // The same source while not playing, e.g. after pause, keeps currentPosition so
                // onPrepared continues from there.
                if (this.audioSrc == null || !this.audioSrc.equalsIgnoreCase(audioSrc)) {
                    currentPosition = 0;
                }
                // reset returns the player to idle so a new data source can be set; the previous
                // cached file's stream is closed after it.
                mediaPlayer.reset();
                closeFileInputStream();
                this.audioSrc = audioSrc;
                // An existing cached file is read through its file descriptor; otherwise the
                // source string is handed to the player as a URI.
                File audioFile = IOUtils.getCachedFile(audioContext, audioSrc);
                if (audioFile != null && audioFile.exists()) {
                    setDataSourceFile(audioFile);
                    isPlayingFromCache = true;
                } else {
                    setDataSourceUri(Uri.parse(audioSrc));
                    isPlayingFromCache = false;
                }
                // Returns at once and playback begins in onPrepared, so the audioStart
                // notification may go out before any audio is heard.
                mediaPlayer.prepareAsync();

                if (notificationManager != null) {
                    notificationManager.notifyAudioStarted();
                }
            } catch (Exception e) {
                // A failed setup reaches the listener as completion, which also releases the
                // player.
                publishAudioCompleted();
            }

        } else {
            // After a release, recreate the player and retry with the fresh instance.
            initAudioPlayer();
            play(audioSrc, type);
        }
    }

    public synchronized void pause(String audioSrc) {
        if (mediaPlayer != null) {
            try {
                // An empty source stops playback; a non-empty one pauses only if it matches the
                // current source, otherwise nothing happens.
                if (audioSrc.length() != 0) {
                    if (this.audioSrc != null && this.audioSrc.equalsIgnoreCase(audioSrc)) {
                        mediaPlayer.pause();
                        // Saved so resume or a later play of the same source can seek back; the
                        // server receives it converted to seconds.
                        currentPosition = getCurrentPosition();
                        if (notificationManager != null) {
                            notificationManager.notifyAudioPaused(currentPosition);
                        }
                    }
                } else {
                    stop();
                }
            } catch (IllegalStateException e) {
                // do nothing
            }
        }
    }

    public synchronized void resume(String audioSrc) {
        if (mediaPlayer != null) {
            try {
                // Resumes only a paused player on the same source; with currentPosition 0 nothing
                // is started.
                if (this.audioSrc != null && this.audioSrc.equalsIgnoreCase(audioSrc) && !mediaPlayer.isPlaying()) {
                    if (currentPosition > 0) {
                        mediaPlayer.seekTo(currentPosition);
                        mediaPlayer.start();
                    }
                }
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    public synchronized void stop() {
        // The player becomes null, so a later play creates a new one; the listener gets onStop,
        // not onComplete.
        releaseMediaPlayer();
        closeFileInputStream();
        publishAudioStoped();
    }

    public synchronized void reset() {
        if (mediaPlayer != null) {
            // Leaves the player idle; play must set a source again before it can start.
            mediaPlayer.reset();
        }
    }

    public synchronized int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public synchronized int getCurrentPosition() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public synchronized boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public synchronized boolean isBuffering() {
        return isBuffering;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        synchronized (AudioPlayer.this) {
            // currentPosition is 0 for a new source, or the paused position when the same source
            // is played again.
            mediaPlayer.seekTo(currentPosition);
            mediaPlayer.start();
            publishAudioStarted();
            audioDuration = mediaPlayer.getDuration();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        synchronized (AudioPlayer.this) {
            // Releases the player first; audioDuration is a field, so it still holds the value for
            // the notification.
            publishAudioCompleted();
            if (notificationManager != null) {
                notificationManager.notifyAudioPlayedToEnd(audioDuration);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        synchronized (AudioPlayer.this) {
            publishAudioCompleted();
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion.
            return true;
        }
    }

    private void releaseMediaPlayer() {
        // The lock is re-entrant, so calls from synchronized methods do not block here.
        synchronized (this) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void publishAudioCompleted() {
        try {
            // Throws if stop is not allowed in the player's state or the player is already null;
            // both cases are ignored.
            mediaPlayer.stop();
        } catch (Exception e) {
            //we do nothing here because eather player is already not started or its already stopped and released
        }
        releaseMediaPlayer();
        closeFileInputStream();
        if (audioPlayerListener != null) {
            audioPlayerListener.onComplete();
        }
    }

    private void publishAudioStarted() {
        if (audioPlayerListener != null) {
            audioPlayerListener.onStart(isPlayingFromCache);
        }
    }

    private void publishAudioStoped() {
        if (audioPlayerListener != null) {
            audioPlayerListener.onStop();
        }
    }

    private void setDataSourceFile(File file) throws IOException {
        fileInputStream = new FileInputStream(file);
        // The stream must stay open while the player reads its descriptor. It is closed when the
        // player is stopped, reset or released.
        mediaPlayer.setDataSource(fileInputStream.getFD());
    }

    private void setDataSourceUri(Uri uri) throws IOException {
        mediaPlayer.setDataSource(audioContext, uri);
    }

    private void closeFileInputStream() {
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
                // The field is cleared only after a successful close.
                fileInputStream = null;
            } catch (IOException e) {
                //we do nothing here because stream is already  closed or it didn't opened at all.
            }
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                isBuffering = true;
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                isBuffering = false;
                break;
        }
        // Buffering state is only recorded; returning false leaves the info event unhandled.
        return false;
    }
}
