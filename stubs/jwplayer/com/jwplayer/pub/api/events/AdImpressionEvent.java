// Stand-in for the unserved video-player SDK: an ad was shown.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdImpressionEvent extends Event {
    private final String adSystem;
    private final String adTitle;
    private final String adId;
    private final AdPosition adPosition;

    public AdImpressionEvent(JWPlayer player, String adSystem, String adTitle, String adId, AdPosition adPosition) {
        super(player);
        this.adSystem = adSystem;
        this.adTitle = adTitle;
        this.adId = adId;
        this.adPosition = adPosition;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdId() {
        return adId;
    }

    public AdPosition getAdPosition() {
        return adPosition;
    }
}
