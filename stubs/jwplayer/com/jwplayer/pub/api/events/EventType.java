// Stand-in for the unserved video-player SDK: the player events a listener can be added for.
package com.jwplayer.pub.api.events;

public enum EventType {
    ERROR, PLAYLIST_ITEM, PLAYLIST_COMPLETE, BEFORE_PLAY, PLAY, PAUSE, AD_IMPRESSION, AD_VIEWABLE_IMPRESSION
}
