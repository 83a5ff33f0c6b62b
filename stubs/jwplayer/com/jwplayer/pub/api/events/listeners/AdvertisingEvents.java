// Stand-in for the unserved video-player SDK: listeners of ad events.
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdViewableImpressionEvent;
import com.jwplayer.pub.api.events.BeforePlayEvent;

public interface AdvertisingEvents {
    interface OnBeforePlayListener extends EventListener {
        void onBeforePlay(BeforePlayEvent beforePlayEvent);
    }

    interface OnAdImpressionListener extends EventListener {
        void onAdImpression(AdImpressionEvent adImpressionEvent);
    }

    interface OnAdViewableImpressionListener extends EventListener {
        void onAdViewableImpression(AdViewableImpressionEvent adViewableImpressionEvent);
    }
}
