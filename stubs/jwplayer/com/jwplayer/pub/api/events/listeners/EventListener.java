// Stand-in for the unserved video-player SDK: marker of every player event listener.
package com.jwplayer.pub.api.events.listeners;

public interface EventListener {
}
