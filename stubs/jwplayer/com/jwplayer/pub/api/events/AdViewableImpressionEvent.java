// Stand-in for the unserved video-player SDK: an ad became viewable.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdViewableImpressionEvent extends Event {
    private final Integer viewable;
    private final String tag;
    private final AdPosition position;

    public AdViewableImpressionEvent(JWPlayer player, Integer viewable, String tag, AdPosition position) {
        super(player);
        this.viewable = viewable;
        this.tag = tag;
        this.position = position;
    }

    public Integer getViewable() {
        return viewable;
    }

    public String getTag() {
        return tag;
    }

    public AdPosition getPosition() {
        return position;
    }
}
