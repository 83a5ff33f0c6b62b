// Stand-in for the unserved video-player SDK: listeners of playback events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;

public interface VideoPlayerEvents {
    interface OnErrorListener extends EventListener {
        void onError(ErrorEvent errorEvent);
    }

    interface OnPlaylistItemListener extends EventListener {
        void onPlaylistItem(PlaylistItemEvent playlistItemEvent);
    }

    interface OnPlayListener extends EventListener {
        void onPlay(PlayEvent playEvent);
    }

    interface OnPauseListener extends EventListener {
        void onPause(PauseEvent pauseEvent);
    }

    interface OnPlaylistCompleteListener extends EventListener {
        void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent);
    }
}
