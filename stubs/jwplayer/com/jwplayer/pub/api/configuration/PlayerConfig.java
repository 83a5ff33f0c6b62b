// Stand-in for the unserved video-player SDK: the player's setup.
package com.jwplayer.pub.api.configuration;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public class PlayerConfig {
    private final List<PlaylistItem> playlist;
    private final boolean preload;
    private final boolean autostart;
    private final UiConfig uiConfig;
    private final AdvertisingConfig advertisingConfig;

    private PlayerConfig(Builder builder) {
        playlist = builder.playlist;
        preload = builder.preload;
        autostart = builder.autostart;
        uiConfig = builder.uiConfig;
        advertisingConfig = builder.advertisingConfig;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }

    public boolean getPreload() {
        return preload;
    }

    public boolean getAutostart() {
        return autostart;
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    public AdvertisingConfig getAdvertisingConfig() {
        return advertisingConfig;
    }

    public static class Builder {
        private List<PlaylistItem> playlist = new ArrayList<>();
        private boolean preload;
        private boolean autostart;
        private UiConfig uiConfig;
        private AdvertisingConfig advertisingConfig;

        public Builder playlist(List<PlaylistItem> playlist) {
            this.playlist = playlist;
            return this;
        }

        public Builder preload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder uiConfig(UiConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        public Builder advertisingConfig(AdvertisingConfig advertisingConfig) {
            this.advertisingConfig = advertisingConfig;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
