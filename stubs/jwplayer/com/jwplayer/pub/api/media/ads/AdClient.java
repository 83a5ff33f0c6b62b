// Stand-in for the unserved video-player SDK: which ad client serves the ads.
package com.jwplayer.pub.api.media.ads;

public enum AdClient {
    VAST, IMA
}
