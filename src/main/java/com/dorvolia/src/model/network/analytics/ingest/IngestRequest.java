/*
 * Holds one analytics event as a flat set of optional values that Gson maps to a JSON object, with
 * each field tied to a fixed JSON key by @SerializedName. Every field starts null except platform,
 * and any subset can be filled through the setters before the object is written. Nested payloads
 * such as device, view or ad data are separate types that become JSON sub-objects under their
 * keys. equals, hashCode and toString all read through the getters and cover every field, so two
 * requests built with the same values compare equal and hash alike.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mutable and without locking: each setter writes a plain field, so an instance shared between
 * threads needs outside synchronization. Changing any field after the request has been put in a
 * hash-based collection changes its hashCode and can make it unfindable there.
 */
public class IngestRequest {
    @SerializedName("email_to_reset")
    @Expose
    private String emailToReset;
    @SerializedName("adid_type")
    @Expose
    private String adIdType;
    /**
     * The only field with a default. It holds "android" until setPlatform changes it, including on
     * objects Gson builds from JSON that lacks the key.
     */
    @SerializedName("platform")
    @Expose
    private String platform = "android";
    @SerializedName("adid")
    @Expose
    private String adId;
    /**
     * Nested payload objects are written as JSON sub-objects, and how each one serializes depends
     * on the fields of its own type.
     */
    @SerializedName("signupData")
    @Expose
    private EventSignupData signupData;
    @SerializedName("device")
    @Expose
    private EventDevice device;
    @SerializedName("loginData")
    @Expose
    private EventLoginData loginData;
    /**
     * Kept as a String, so no format is checked here; whatever text is set is sent unchanged.
     */
    @SerializedName("ts")
    @Expose
    private String timestamp;
    /**
     * Boxed Integer rather than int so it can stay unset. Under Gson's default settings a null
     * field is left out of the JSON, whereas an int would always be written, as 0 when never set.
     * The same holds for rs and allCommentsCount.
     */
    @SerializedName("ltz")
    @Expose
    private Integer timeZoneOffset;
    @SerializedName("rs")
    @Expose
    private Integer rs;
    /**
     * Field name and JSON key differ here ("rq"), as they do for ts, ltz and eid, so search by the
     * key when matching this class against the JSON that was sent.
     */
    @SerializedName("rq")
    @Expose
    private String eventSessionUUID;
    @SerializedName("eid")
    @Expose
    private String eventId;
    @SerializedName("ua")
    @Expose
    private EventUserAgent ua;
    @SerializedName("view")
    @Expose
    private EventView view;
    @SerializedName("meta")
    @Expose
    private EventMetadata meta;
    /**
     * Both string lists are held by reference, so whoever set them can still change them; see
     * setW.
     */
    @SerializedName("w")
    @Expose
    private List<String> w;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("commentSortData")
    @Expose
    private EventCommentSortData commentSortData;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("attemptedAction")
    @Expose
    private String attemptedAction;
    @SerializedName("wStats")
    @Expose
    private List<String> wStats;
    @SerializedName("adData")
    @Expose
    private EventAdData adData;
    @SerializedName("event_type")
    @Expose
    private String eventType;
    @SerializedName("tab")
    @Expose
    private String tab;
    @SerializedName("engage")
    @Expose
    private EventEngageData engageData;
    @SerializedName("user_data")
    @Expose
    private EventUserData userData;
    @SerializedName("content_container_type")
    @Expose
    private String contentContainerType;
    @SerializedName("content_container_uuid")
    @Expose
    private String contentContainerUUID;
    @SerializedName("allCommentsCount")
    @Expose
    private Integer allCommentsCount;
    /**
     * A plain String, so the WidgetType constants are not enforced and any value can be set.
     */
    @SerializedName("widget_type")
    @Expose
    private String widgetType;
    @SerializedName("widget_subtype")
    @Expose
    private String widgetSubtype;

    /**
     * Leaves every field null except platform. Gson also builds instances through this no-argument
     * constructor when reading JSON, which is what keeps the platform default on deserialized
     * objects.
     */
    public IngestRequest() {}

    /**
     * A subclass that adds state can override this to return false for plain IngestRequest
     * objects. equals then fails in both directions, not only one, which keeps it symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof IngestRequest;
    }

    /**
     * Returns false at the first field that differs. Each check treats two nulls as equal and a
     * null against a non-null as unequal; otherwise it calls the field's own equals. Nested
     * payloads therefore compare by whatever equality their types define. The three Integer fields
     * are checked first, then the rest in declaration order.
     */
    @Override public boolean equals(final Object o) {
        // Same-reference shortcut that skips all 31 field comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without touching any
        // field.
        if (!(o instanceof IngestRequest)) return false;
        final IngestRequest other = (IngestRequest) o;
        // Asks the other object, not this one, whether it accepts the comparison, so a subclass
        // instance that overrides canEqual can refuse here.
        if (!other.canEqual(this)) return false;
        final Object this$timeZoneOffset = this.getTimeZoneOffset();
        final Object other$timeZoneOffset = other.getTimeZoneOffset();
        // Example: null against null passes. null against 0 fails because the left side is null
        // and the right is not. 5 against 5 passes through Integer.equals.
        if (this$timeZoneOffset == null
                ? other$timeZoneOffset != null
                : !this$timeZoneOffset.equals(other$timeZoneOffset)) return false;
        final Object this$rs = this.getRs();
        final Object other$rs = other.getRs();
        if (this$rs == null ? other$rs != null : !this$rs.equals(other$rs)) return false;
        final Object this$allCommentsCount = this.getAllCommentsCount();
        final Object other$allCommentsCount = other.getAllCommentsCount();
        if (this$allCommentsCount == null
                ? other$allCommentsCount != null
                : !this$allCommentsCount.equals(other$allCommentsCount)) return false;
        final Object this$emailToReset = this.getEmailToReset();
        final Object other$emailToReset = other.getEmailToReset();
        if (this$emailToReset == null
                ? other$emailToReset != null
                : !this$emailToReset.equals(other$emailToReset)) return false;
        final Object this$adIdType = this.getAdIdType();
        final Object other$adIdType = other.getAdIdType();
        if (this$adIdType == null
                ? other$adIdType != null
                : !this$adIdType.equals(other$adIdType)) return false;
        final Object this$platform = this.getPlatform();
        final Object other$platform = other.getPlatform();
        if (this$platform == null
                ? other$platform != null
                : !this$platform.equals(other$platform)) return false;
        final Object this$adId = this.getAdId();
        final Object other$adId = other.getAdId();
        if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) return false;
        final Object this$signupData = this.getSignupData();
        final Object other$signupData = other.getSignupData();
        if (this$signupData == null
                ? other$signupData != null
                : !this$signupData.equals(other$signupData)) return false;
        final Object this$device = this.getDevice();
        final Object other$device = other.getDevice();
        if (this$device == null ? other$device != null : !this$device.equals(other$device))
            return false;
        final Object this$loginData = this.getLoginData();
        final Object other$loginData = other.getLoginData();
        if (this$loginData == null
                ? other$loginData != null
                : !this$loginData.equals(other$loginData)) return false;
        final Object this$timestamp = this.getTimestamp();
        final Object other$timestamp = other.getTimestamp();
        if (this$timestamp == null
                ? other$timestamp != null
                : !this$timestamp.equals(other$timestamp)) return false;
        final Object this$eventSessionUUID = this.getEventSessionUUID();
        final Object other$eventSessionUUID = other.getEventSessionUUID();
        if (this$eventSessionUUID == null
                ? other$eventSessionUUID != null
                : !this$eventSessionUUID.equals(other$eventSessionUUID)) return false;
        final Object this$eventId = this.getEventId();
        final Object other$eventId = other.getEventId();
        if (this$eventId == null
                ? other$eventId != null
                : !this$eventId.equals(other$eventId)) return false;
        final Object this$ua = this.getUa();
        final Object other$ua = other.getUa();
        if (this$ua == null ? other$ua != null : !this$ua.equals(other$ua)) return false;
        final Object this$view = this.getView();
        final Object other$view = other.getView();
        if (this$view == null ? other$view != null : !this$view.equals(other$view)) return false;
        final Object this$meta = this.getMeta();
        final Object other$meta = other.getMeta();
        if (this$meta == null ? other$meta != null : !this$meta.equals(other$meta)) return false;
        final Object this$w = this.getW();
        final Object other$w = other.getW();
        // List equality goes element by element in order, so the same strings in a different order
        // make two requests unequal.
        if (this$w == null ? other$w != null : !this$w.equals(other$w)) return false;
        final Object this$action = this.getAction();
        final Object other$action = other.getAction();
        if (this$action == null
                ? other$action != null
                : !this$action.equals(other$action)) return false;
        final Object this$commentSortData = this.getCommentSortData();
        final Object other$commentSortData = other.getCommentSortData();
        if (this$commentSortData == null
                ? other$commentSortData != null
                : !this$commentSortData.equals(other$commentSortData)) return false;
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        if (this$label == null
                ? other$label != null
                : !this$label.equals(other$label)) return false;
        final Object this$attemptedAction = this.getAttemptedAction();
        final Object other$attemptedAction = other.getAttemptedAction();
        if (this$attemptedAction == null
                ? other$attemptedAction != null
                : !this$attemptedAction.equals(other$attemptedAction)) return false;
        final Object this$wStats = this.getWStats();
        final Object other$wStats = other.getWStats();
        if (this$wStats == null ? other$wStats != null : !this$wStats.equals(other$wStats))
            return false;
        final Object this$adData = this.getAdData();
        final Object other$adData = other.getAdData();
        if (this$adData == null ? other$adData != null : !this$adData.equals(other$adData))
            return false;
        final Object this$eventType = this.getEventType();
        final Object other$eventType = other.getEventType();
        if (this$eventType == null
                ? other$eventType != null
                : !this$eventType.equals(other$eventType)) return false;
        final Object this$tab = this.getTab();
        final Object other$tab = other.getTab();
        if (this$tab == null ? other$tab != null : !this$tab.equals(other$tab)) return false;
        final Object this$engageData = this.getEngageData();
        final Object other$engageData = other.getEngageData();
        if (this$engageData == null
                ? other$engageData != null
                : !this$engageData.equals(other$engageData)) return false;
        final Object this$userData = this.getUserData();
        final Object other$userData = other.getUserData();
        if (this$userData == null
                ? other$userData != null
                : !this$userData.equals(other$userData)) return false;
        final Object this$contentContainerType = this.getContentContainerType();
        final Object other$contentContainerType = other.getContentContainerType();
        if (this$contentContainerType == null
                ? other$contentContainerType != null
                : !this$contentContainerType.equals(other$contentContainerType)) return false;
        final Object this$contentContainerUUID = this.getContentContainerUUID();
        final Object other$contentContainerUUID = other.getContentContainerUUID();
        if (this$contentContainerUUID == null
                ? other$contentContainerUUID != null
                : !this$contentContainerUUID.equals(other$contentContainerUUID)) return false;
        final Object this$widgetType = this.getWidgetType();
        final Object other$widgetType = other.getWidgetType();
        if (this$widgetType == null
                ? other$widgetType != null
                : !this$widgetType.equals(other$widgetType)) return false;
        final Object this$widgetSubtype = this.getWidgetSubtype();
        final Object other$widgetSubtype = other.getWidgetSubtype();
        if (this$widgetSubtype == null
                ? other$widgetSubtype != null
                : !this$widgetSubtype.equals(other$widgetSubtype)) return false;
        // Reached only when all 31 fields have matched.
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them, as result = result * 59 + h, starting
     * from 1. Here h is the field's hashCode, or 43 when it is null. Example: with timeZoneOffset
     * null and rs set to 0, the first two steps give 1*59+43 = 102, then 102*59+0 = 6018. Later
     * steps overflow int and wrap around, which is harmless for a hash. Equal objects still get
     * equal hashes because both methods read the same fields.
     */
    @Override public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $timeZoneOffset = this.getTimeZoneOffset();
        result = result * PRIME + ($timeZoneOffset == null ? 43 : $timeZoneOffset.hashCode());
        final Object $rs = this.getRs();
        result = result * PRIME + ($rs == null ? 43 : $rs.hashCode());
        final Object $allCommentsCount = this.getAllCommentsCount();
        result =
                result * PRIME + ($allCommentsCount == null ? 43 : $allCommentsCount.hashCode());
        final Object $emailToReset = this.getEmailToReset();
        result = result * PRIME + ($emailToReset == null ? 43 : $emailToReset.hashCode());
        final Object $adIdType = this.getAdIdType();
        result = result * PRIME + ($adIdType == null ? 43 : $adIdType.hashCode());
        final Object $platform = this.getPlatform();
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final Object $adId = this.getAdId();
        result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
        final Object $signupData = this.getSignupData();
        result = result * PRIME + ($signupData == null ? 43 : $signupData.hashCode());
        final Object $device = this.getDevice();
        result = result * PRIME + ($device == null ? 43 : $device.hashCode());
        final Object $loginData = this.getLoginData();
        result = result * PRIME + ($loginData == null ? 43 : $loginData.hashCode());
        final Object $timestamp = this.getTimestamp();
        result = result * PRIME + ($timestamp == null ? 43 : $timestamp.hashCode());
        final Object $eventSessionUUID = this.getEventSessionUUID();
        result = result * PRIME + ($eventSessionUUID == null ? 43 : $eventSessionUUID.hashCode());
        final Object $eventId = this.getEventId();
        result = result * PRIME + ($eventId == null ? 43 : $eventId.hashCode());
        final Object $ua = this.getUa();
        result = result * PRIME + ($ua == null ? 43 : $ua.hashCode());
        final Object $view = this.getView();
        result = result * PRIME + ($view == null ? 43 : $view.hashCode());
        final Object $meta = this.getMeta();
        result = result * PRIME + ($meta == null ? 43 : $meta.hashCode());
        final Object $w = this.getW();
        result = result * PRIME + ($w == null ? 43 : $w.hashCode());
        final Object $action = this.getAction();
        result = result * PRIME + ($action == null ? 43 : $action.hashCode());
        final Object $commentSortData = this.getCommentSortData();
        result = result * PRIME + ($commentSortData == null ? 43 : $commentSortData.hashCode());
        final Object $label = this.getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $attemptedAction = this.getAttemptedAction();
        result = result * PRIME + ($attemptedAction == null ? 43 : $attemptedAction.hashCode());
        final Object $wStats = this.getWStats();
        result = result * PRIME + ($wStats == null ? 43 : $wStats.hashCode());
        final Object $adData = this.getAdData();
        result = result * PRIME + ($adData == null ? 43 : $adData.hashCode());
        final Object $eventType = this.getEventType();
        result = result * PRIME + ($eventType == null ? 43 : $eventType.hashCode());
        final Object $tab = this.getTab();
        result = result * PRIME + ($tab == null ? 43 : $tab.hashCode());
        final Object $engageData = this.getEngageData();
        result = result * PRIME + ($engageData == null ? 43 : $engageData.hashCode());
        final Object $userData = this.getUserData();
        result = result * PRIME + ($userData == null ? 43 : $userData.hashCode());
        final Object $contentContainerType = this.getContentContainerType();
        // The two content container fields go through the same formula; the expression is only
        // wrapped across lines.
        result = result * PRIME
                + ($contentContainerType == null ? 43 : $contentContainerType.hashCode());
        final Object $contentContainerUUID = this.getContentContainerUUID();
        result = result * PRIME
                + ($contentContainerUUID == null ? 43 : $contentContainerUUID.hashCode());
        final Object $widgetType = this.getWidgetType();
        result = result * PRIME + ($widgetType == null ? 43 : $widgetType.hashCode());
        final Object $widgetSubtype = this.getWidgetSubtype();
        result = result * PRIME + ($widgetSubtype == null ? 43 : $widgetSubtype.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order, so allCommentsCount appears after
     * contentContainerUUID rather than with the other Integers. Each value is concatenated from
     * its getter. Nested objects print through their own toString, and null prints as the word
     * null.
     */
    @Override public String toString() {
        return "IngestRequest(emailToReset="
                + this.getEmailToReset()
                + ", adIdType="
                + this.getAdIdType()
                + ", platform="
                + this.getPlatform()
                + ", adId="
                + this.getAdId()
                + ", signupData="
                + this.getSignupData()
                + ", device="
                + this.getDevice()
                + ", loginData="
                + this.getLoginData()
                + ", timestamp="
                + this.getTimestamp()
                + ", timeZoneOffset="
                + this.getTimeZoneOffset()
                + ", rs="
                + this.getRs()
                + ", eventSessionUUID="
                + this.getEventSessionUUID()
                + ", eventId="
                + this.getEventId()
                + ", ua="
                + this.getUa()
                + ", view="
                + this.getView()
                + ", meta="
                + this.getMeta()
                + ", w="
                + this.getW()
                + ", action="
                + this.getAction()
                + ", commentSortData="
                + this.getCommentSortData()
                + ", label="
                + this.getLabel()
                + ", attemptedAction="
                + this.getAttemptedAction()
                + ", wStats="
                + this.getWStats()
                + ", adData="
                + this.getAdData()
                + ", eventType="
                + this.getEventType()
                + ", tab="
                + this.getTab()
                + ", engageData="
                + this.getEngageData()
                + ", userData="
                + this.getUserData()
                + ", contentContainerType="
                + this.getContentContainerType()
                + ", contentContainerUUID="
                + this.getContentContainerUUID()
                + ", allCommentsCount="
                + this.getAllCommentsCount()
                + ", widgetType="
                + this.getWidgetType()
                + ", widgetSubtype="
                + this.getWidgetSubtype()
                + ")";
    }

    /**
     * Getters return the stored reference as is. For the nested payload objects and the two lists,
     * callers therefore share and can change the very object this request holds.
     */
    public String getAction() {
        return this.action;
    }

    public EventAdData getAdData() {
        return this.adData;
    }

    public String getAdId() {
        return this.adId;
    }

    public String getAdIdType() {
        return this.adIdType;
    }

    public Integer getAllCommentsCount() {
        return this.allCommentsCount;
    }

    public String getAttemptedAction() {
        return this.attemptedAction;
    }

    public EventCommentSortData getCommentSortData() {
        return this.commentSortData;
    }

    public String getContentContainerType() {
        return this.contentContainerType;
    }

    public String getContentContainerUUID() {
        return this.contentContainerUUID;
    }

    public EventDevice getDevice() {
        return this.device;
    }

    public String getEmailToReset() {
        return this.emailToReset;
    }

    public EventEngageData getEngageData() {
        return this.engageData;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getEventSessionUUID() {
        return this.eventSessionUUID;
    }

    public String getEventType() {
        return this.eventType;
    }

    public String getLabel() {
        return this.label;
    }

    public EventLoginData getLoginData() {
        return this.loginData;
    }

    public EventMetadata getMeta() {
        return this.meta;
    }

    /**
     * Returns "android" unless setPlatform was called, and null if null was set there.
     */
    public String getPlatform() {
        return this.platform;
    }

    public Integer getRs() {
        return this.rs;
    }

    public EventSignupData getSignupData() {
        return this.signupData;
    }

    public String getTab() {
        return this.tab;
    }

    public Integer getTimeZoneOffset() {
        return this.timeZoneOffset;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public EventUserAgent getUa() {
        return this.ua;
    }

    public EventUserData getUserData() {
        return this.userData;
    }

    public EventView getView() {
        return this.view;
    }

    /**
     * Returns the live list, or null if none was set. Adding to or removing from it changes this
     * request's equals and hashCode results.
     */
    public List<String> getW() {
        return this.w;
    }

    /**
     * Same sharing as getW: the returned list is the one the request holds.
     */
    public List<String> getWStats() {
        return this.wStats;
    }

    public String getWidgetSubtype() {
        return this.widgetSubtype;
    }

    public String getWidgetType() {
        return this.widgetType;
    }

    /**
     * Setters accept null and make no checks. null clears the field, which then drops out of the
     * JSON under Gson's default settings and counts as 43 in hashCode.
     */
    public void setAction(final String action) {
        this.action = action;
    }

    public void setAdData(final EventAdData adData) {
        this.adData = adData;
    }

    public void setAdId(final String adId) {
        this.adId = adId;
    }

    public void setAdIdType(final String adIdType) {
        this.adIdType = adIdType;
    }

    public void setAllCommentsCount(final Integer allCommentsCount) {
        this.allCommentsCount = allCommentsCount;
    }

    public void setAttemptedAction(final String attemptedAction) {
        this.attemptedAction = attemptedAction;
    }

    public void setCommentSortData(final EventCommentSortData commentSortData) {
        this.commentSortData = commentSortData;
    }

    public void setContentContainerType(final String contentContainerType) {
        this.contentContainerType = contentContainerType;
    }

    public void setContentContainerUUID(final String contentContainerUUID) {
        this.contentContainerUUID = contentContainerUUID;
    }

    public void setDevice(final EventDevice device) {
        this.device = device;
    }

    public void setEmailToReset(final String emailToReset) {
        this.emailToReset = emailToReset;
    }

    public void setEngageData(final EventEngageData engageData) {
        this.engageData = engageData;
    }

    public void setEventId(final String eventId) {
        this.eventId = eventId;
    }

    public void setEventSessionUUID(final String eventSessionUUID) {
        this.eventSessionUUID = eventSessionUUID;
    }

    public void setEventType(final String eventType) {
        this.eventType = eventType;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setLoginData(final EventLoginData loginData) {
        this.loginData = loginData;
    }

    public void setMeta(final EventMetadata meta) {
        this.meta = meta;
    }

    /**
     * Replaces the "android" default; passing null clears it like any other field.
     */
    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public void setRs(final Integer rs) {
        this.rs = rs;
    }

    public void setSignupData(final EventSignupData signupData) {
        this.signupData = signupData;
    }

    public void setTab(final String tab) {
        this.tab = tab;
    }

    /**
     * Stored with no range check; nothing here fixes the units or sign of the value.
     */
    public void setTimeZoneOffset(final Integer timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    /**
     * Any text is accepted; nothing here parses or validates it.
     */
    public void setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUa(final EventUserAgent ua) {
        this.ua = ua;
    }

    public void setUserData(final EventUserData userData) {
        this.userData = userData;
    }

    public void setView(final EventView view) {
        this.view = view;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show up in this
     * request and in its hashCode.
     */
    public void setW(final List<String> w) {
        this.w = w;
    }

    public void setWidgetSubtype(final String widgetSubtype) {
        this.widgetSubtype = widgetSubtype;
    }

    /**
     * Takes any string; the values in WidgetType are not enforced here.
     */
    public void setWidgetType(final String widgetType) {
        this.widgetType = widgetType;
    }

    /**
     * Named with a lower-case w after set, unlike getWStats, so callers must use this exact
     * spelling. Like setW, it keeps the caller's list rather than copying it.
     */
    public void setwStats(final List<String> wStats) {
        this.wStats = wStats;
    }
}
