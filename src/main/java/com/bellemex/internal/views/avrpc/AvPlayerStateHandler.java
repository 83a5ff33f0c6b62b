/*
 * Links player start, completion and stop events for one ad space to its media session handler and
 * to an optional event listener. Starting opens the session before the listener is told, while
 * completing or stopping tells the listener first and then finishes the session.
 */
package com.bellemex.internal.views.avrpc;

import com.bellemex.AdSpace;
import com.bellemex.adspace.handlers.AdMediaSessionHandler;
import com.bellemex.adspace.models.MediaType;
import com.bellemex.interfaces.AdMediaEventListener;
import com.bellemex.internal.interfaces.AvPlayerStateListener;

public class AvPlayerStateHandler implements AvPlayerStateListener {
    private AdMediaSessionHandler adMediaSessionHandler;
    private AdSpace adSpace;
    /**
     * Stays null until setAdMediaEventListener is called, in which case only the session handler
     * is driven.
     */
    private AdMediaEventListener adEventListener;

    public AvPlayerStateHandler(final AdSpace adSpace, final AdMediaSessionHandler adMediaSessionHandler) {
        this.adSpace = adSpace;
        this.adMediaSessionHandler = adMediaSessionHandler;
    }

    @Override
    public void onMediaStarting(MediaType mediaType) {
        // The session begins before the listener is notified of the start.
        adMediaSessionHandler.startMediaSession();
        if (adEventListener != null) {
            adEventListener.onMediaStarting(adSpace, mediaType);
        }
    }

    @Override
    public void onMediaCompleted(MediaType mediaType) {
        if (adEventListener != null) {
            adEventListener.onMediaCompleted(adSpace, mediaType);
        }
        // The listener hears of completion while the session is still open, and the session is
        // finished afterwards.
        adMediaSessionHandler.finishMediaSession();
    }

    @Override
    public void onMediaStopped(MediaType mediaType) {
        if (adEventListener != null) {
            adEventListener.onMediaStopped(adSpace, mediaType);
        }
        adMediaSessionHandler.finishMediaSession();
    }

    public void setAdMediaEventListener(AdMediaEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }
}
