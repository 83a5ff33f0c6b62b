/*
 * Groups string constants for widget type names, each a distinct value beginning with "vf-", for
 * use in fields such as IngestRequest's widgetType. The class holds no state, and nothing
 * restricts callers to these values.
 */
package com.dorvolia.src.model.network.analytics.ingest;

public class WidgetType {

    public static final String CONVERSATION_STARTER = "vf-conversation-starter";
    public static final String STANDALONE_AD = "vf-standalone-ad";
    public static final String CONTENT_RECIRCULATION = "vf-content-recirculation";
    public static final String LIVE_CONVERSATIONS = "vf-conversations";
    public static final String LIVECHAT = "vf-livechat";
    public static final String SHAREBAR = "vf-sharebar";
    public static final String TRAY_TRIGGER = "vf-tray-trigger";
    public static final String LIVE_BLOG = "vf-live-blog";
    public static final String TRENDING_ARTICLES = "vf-trending-articles";
}
