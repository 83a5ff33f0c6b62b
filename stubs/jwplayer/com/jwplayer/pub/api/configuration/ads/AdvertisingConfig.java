// Stand-in for the unserved video-player SDK: base of the ad settings.
package com.jwplayer.pub.api.configuration.ads;

import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class AdvertisingConfig {
    private final AdClient adClient;

    protected AdvertisingConfig(AdClient adClient) {
        this.adClient = adClient;
    }

    public AdClient getAdClient() {
        return adClient;
    }
}
