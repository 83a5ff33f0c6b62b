// Stand-in for the unserved video-player SDK: a player event without data.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class PlayEvent extends Event {
    public PlayEvent(JWPlayer player) {
        super(player);
    }
}
