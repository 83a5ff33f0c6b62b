// Stand-in for the unserved video-player SDK: the player view. It draws nothing; its player plays nothing.
package com.jwplayer.pub.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.jwplayer.pub.api.JWPlayer;

public class JWPlayerView extends FrameLayout {
    private final JWPlayer player = new JWPlayer();

    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayer getPlayer() {
        return player;
    }
}
