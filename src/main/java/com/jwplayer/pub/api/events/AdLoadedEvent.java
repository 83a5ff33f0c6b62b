/*
 * Carries the details of one loaded ad to event listeners. The constructor stores every argument
 * unchanged in a final field, and each getter returns one of them, so none can be reassigned after
 * construction.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdPosition;

public class AdLoadedEvent extends Event {
    private final AdClient client;
    private final String adBreakId;
    private final String adPlayId;
    private final String offset;
    private final String adId;
    private final String tag;
    private final AdPosition adPosition;
    private final int sequence;
    private final int wItem;
    private final int wCount;
    private final String adSystem;
    /**
     * Stored as given; nothing here checks it for null.
     */
    private final AdScheduleFromEvent adScheduleFromEvent;
    private final String type;
    private final int timeLoading;

    /**
     * The last two arguments are timeLoading then type, the reverse of the field order, so callers
     * must pass them in that order; no argument is checked for null or range.
     */
    public AdLoadedEvent(JWPlayer player, AdClient client, String adBreakId, String adPlayId, String offset,
                         String adId, String tag, AdPosition adPosition, int sequence,
                         int wItem, int wCount, String adSystem,
                         AdScheduleFromEvent model,
                         int timeLoading, String type) {
        super(player);
        this.client = client;
        this.adBreakId = adBreakId;
        this.adPlayId = adPlayId;
        this.offset = offset;
        this.adId = adId;
        this.tag = tag;
        this.adPosition = adPosition;
        this.sequence = sequence;
        this.wItem = wItem;
        this.wCount = wCount;
        this.adSystem = adSystem;
        this.adScheduleFromEvent = model;
        this.type = type;
        this.timeLoading = timeLoading;
    }

    public String getAdBreakId() {
        return this.adBreakId;
    }

    public String getAdPlayId() {
        return this.adPlayId;
    }

    public AdScheduleFromEvent getAdScheduleFromEvent() {
        return this.adScheduleFromEvent;
    }

    public AdPosition getAdposition() {
        return adPosition;
    }

    public String getAdsystem() {
        return adSystem;
    }

    public AdClient getClient() {
        return client;
    }

    /**
     * Returns the adId argument.
     */
    public String getId() {
        return adId;
    }

    public String getOffset() {
        return offset;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returned exactly as passed in; the class applies no unit or conversion to it.
     */
    public int getTimeLoading() {
        return timeLoading;
    }

    public String getType() {
        return type;
    }

    /**
     * getWcount and getWitem return the wCount and wItem arguments exactly as given.
     */
    public int getWcount() {
        return wCount;
    }

    public int getWitem() {
        return wItem;
    }
}
