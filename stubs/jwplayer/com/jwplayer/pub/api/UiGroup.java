// Stand-in for the unserved video-player SDK: groups of player controls.
package com.jwplayer.pub.api;

public enum UiGroup {
    CENTER_CONTROLS, ERROR, CONTROLBAR, ADS_CONTROL, OVERLAY, PLAYER_CONTROLS_CONTAINER
}
