/*
 * Event holding a loaded ad's raw XML together with its client, tag and type, all fixed at
 * construction and exposed through getters.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdClient;

public class AdLoadedXmlEvent extends Event {
    private final AdClient client;
    private final String type;
    private final String xml;
    private final String tag;

    /**
     * Arguments come as tag, type, xml, which differs from the field order.
     */
    public AdLoadedXmlEvent(JWPlayer player, AdClient client, String tag, String type, String xml) {
        super(player);
        this.client = client;
        this.type = type;
        this.xml = xml;
        this.tag = tag;
    }

    public AdClient getClient() {
        return client;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getXmlString() {
        return xml;
    }
}
