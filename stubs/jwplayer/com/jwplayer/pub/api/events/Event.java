// Stand-in for the unserved video-player SDK: base of the player events.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public abstract class Event {
    private final JWPlayer player;

    protected Event(JWPlayer player) {
        this.player = player;
    }

    public JWPlayer getPlayer() {
        return player;
    }
}
