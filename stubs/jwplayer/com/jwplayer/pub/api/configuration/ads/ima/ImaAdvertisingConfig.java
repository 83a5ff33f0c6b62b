// Stand-in for the unserved video-player SDK: IMA ad settings.
package com.jwplayer.pub.api.configuration.ads.ima;

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

public class ImaAdvertisingConfig extends AdvertisingConfig {
    private final ImaSdkSettings imaSdkSettings;

    private ImaAdvertisingConfig(Builder builder) {
        super(builder.adClient);
        imaSdkSettings = builder.imaSdkSettings;
    }

    public ImaSdkSettings getImaSdkSettings() {
        return imaSdkSettings;
    }

    public static class Builder {
        private ImaSdkSettings imaSdkSettings;
        private AdClient adClient = AdClient.IMA;

        public Builder imaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        public Builder adClient(AdClient adClient) {
            this.adClient = adClient;
            return this;
        }

        public ImaAdvertisingConfig build() {
            return new ImaAdvertisingConfig(this);
        }
    }
}
