// Stand-in for the unserved video-player SDK: the player. It keeps the playlist, the current item and the listeners,
// and reports item changes; it decodes and plays nothing.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * In this stub, playlistItem only records an index within range and notifies PLAYLIST_ITEM
 * listeners, and stop, pauseAd and playAd do nothing, unlike the real player, which plays, stops
 * and runs ads.
 */
public class JWPlayer {
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);
    private List<PlaylistItem> playlist = new ArrayList<>();
    private int index;

    public void setup(PlayerConfig config) {
        playlist = new ArrayList<>(config.getPlaylist());
        index = 0;
    }

    public void addListener(EventType type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public PlaylistItem getPlaylistItem() {
        return index < playlist.size() ? playlist.get(index) : null;
    }

    public void playlistItem(int index) {
        if (index < 0 || index >= playlist.size()) {
            return;
        }
        this.index = index;
        List<EventListener> list = listeners.get(EventType.PLAYLIST_ITEM);
        if (list == null) {
            return;
        }
        PlaylistItemEvent event = new PlaylistItemEvent(this, index, playlist.get(index));
        for (EventListener listener : list) {
            ((VideoPlayerEvents.OnPlaylistItemListener) listener).onPlaylistItem(event);
        }
    }

    public void stop() {
    }

    public void pauseAd(boolean pause) {
    }

    public void playAd(String tag) {
    }
}
