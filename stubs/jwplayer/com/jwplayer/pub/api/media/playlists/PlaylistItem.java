// Stand-in for the unserved video-player SDK: one video of a playlist.
package com.jwplayer.pub.api.media.playlists;

public class PlaylistItem {
    private final String file;
    private final String image;
    private final String mediaId;

    private PlaylistItem(Builder builder) {
        file = builder.file;
        image = builder.image;
        mediaId = builder.mediaId;
    }

    public String getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String file;
        private String image;
        private String mediaId;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
