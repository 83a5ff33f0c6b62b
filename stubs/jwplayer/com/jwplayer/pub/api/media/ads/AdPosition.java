// Stand-in for the unserved video-player SDK: where an ad plays in the video.
package com.jwplayer.pub.api.media.ads;

public enum AdPosition {
    PRE, MID, POST
}
