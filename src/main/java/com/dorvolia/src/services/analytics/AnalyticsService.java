/*
 * Builds analytics events and posts them to an ingest endpoint, with one separate call for typing
 * notices. The object is a lazily created singleton that every caller shares. Most public log
 * methods fill an IngestRequest with event-specific data, a metadata block from getMetadata and a
 * view block from getView, then pass it to logEvent. logEvent adds the user agent, time zone
 * offset, a random event id, a timestamp, device details and the widget lists, then sends the
 * request asynchronously and ignores the outcome. Widget counts live in a map that
 * updateWidgetLists mirrors into two lists, and those lists go out with every event.
 */
package com.dorvolia.src.services.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.local.VFArticleMetadata;
import com.dorvolia.src.model.network.analytics.ingest.EventAdData;
import com.dorvolia.src.model.network.analytics.ingest.EventCommentSortData;
import com.dorvolia.src.model.network.analytics.ingest.EventDevice;
import com.dorvolia.src.model.network.analytics.ingest.EventEngageContainerTime;
import com.dorvolia.src.model.network.analytics.ingest.EventEngageData;
import com.dorvolia.src.model.network.analytics.ingest.EventLoginData;
import com.dorvolia.src.model.network.analytics.ingest.EventMetadata;
import com.dorvolia.src.model.network.analytics.ingest.EventSignupData;
import com.dorvolia.src.model.network.analytics.ingest.EventUserAgent;
import com.dorvolia.src.model.network.analytics.ingest.EventUserData;
import com.dorvolia.src.model.network.analytics.ingest.EventView;
import com.dorvolia.src.model.network.analytics.ingest.IngestRequest;
import com.dorvolia.src.model.network.authentication.UserPrivilege;
import com.dorvolia.src.model.network.authentication.UserResponse;
import com.dorvolia.src.services.auth.SessionManager;
import com.dorvolia.src.services.network.clients.AnalyticsRestClient;
import com.dorvolia.src.services.network.clients.InteractionRestClient;
import com.dorvolia.src.services.network.services.AnalyticsApiService;
import com.dorvolia.src.services.network.services.InteractionApiService;
import com.dorvolia.src.services.persistence.PersistenceService;
import com.dorvolia.src.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnalyticsService {
    private static AnalyticsService instance;
    private PersistenceService persistenceService;
    private SessionManager sessionManager;
    private SimpleDateFormat dateFormatter;

    /**
     * Count per widget name: each addWidget adds one and each removeWidget takes one away. Keys
     * are never deleted, so a count can reach zero, or go below zero if a widget is removed more
     * times than it was added.
     */
    private HashMap<String, Integer> widgetStatsMap;
    /**
     * Key names from widgetStatsMap, rebuilt by updateWidgetLists. getW hands out this list object
     * itself, not a copy.
     */
    private List<String> widgets;
    /**
     * Holds one "name: count" entry per widget, such as "comments: 2", at the same index as the
     * matching name in widgets.
     */
    private List<String> widgetStats;

    /**
     * Reads DorvoLia.persistenceService once, at construction. That field must already be set
     * before the first getInstance call.
     */
    public AnalyticsService() {
        this.persistenceService = DorvoLia.persistenceService;
        this.widgetStatsMap = new HashMap<>();
        this.widgets = new ArrayList<>();
        this.widgetStats = new ArrayList<>();

        // Uses the device's default time zone, since none is passed to the formatter. Locale.US
        // keeps the digits ASCII whatever the device's language.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so widget
     * counts and the date formatter are shared across the whole app.
     */
    public static AnalyticsService getInstance() {
        if (instance == null) {
            instance = new AnalyticsService();
        }
        return instance;
    }

    /**
     * Must run before any log method except logTyping. getMetadata and getView both read
     * sessionManager, so without this call they would dereference null.
     */
    public void initialize() {
        this.sessionManager = SessionManager.getInstance();
    }

    /**
     * Calling this twice with "a" leaves a=2 in the map, and widgetStats then holds "a: 2".
     */
    public void addWidget(String widgetName) {
        if (widgetStatsMap.containsKey(widgetName)) {
            widgetStatsMap.put(widgetName, widgetStatsMap.get(widgetName) + 1);
        }
        else {
            widgetStatsMap.put(widgetName, 1);
        }

        updateWidgetLists();
    }

    /**
     * A name that was never added is ignored, but the lists are still rebuilt. A name whose count
     * drops to zero stays in the map, so "a: 0" is still sent.
     */
    public void removeWidget(String widgetName) {
        if (widgetStatsMap.containsKey(widgetName)) {
            widgetStatsMap.put(widgetName, widgetStatsMap.get(widgetName) - 1);
        }

        updateWidgetLists();
    }

    /**
     * Both lists are cleared and refilled in one pass over the same key set, which keeps their
     * indices aligned. The order follows HashMap iteration, not the order in which widgets were
     * added.
     */
    private void updateWidgetLists() {
        widgets.clear();
        widgetStats.clear();

        for (String s : widgetStatsMap.keySet()) {
            widgets.add(s);
            widgetStats.add(s + ": " + String.valueOf(widgetStatsMap.get(s)));
        }
    }

    /**
     * Passes no container, section or page data. As a result the metadata section falls back to
     * the site UUID, and the view carries no visit count. trackingUUID and sessionStart must be
     * non-null.
     */
    public void logTrayTriggerClick(UUID trackingUUID, Date sessionStart) {
        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setEventType("analytics.tray_trigger_click");
        request.setMeta(getMetadata(null, null, null, null));
        request.setView(getView(null, sessionStart));

        logEvent(request);
    }

    /**
     * metadata and its URL must be non-null, because getTitle and getUrl().toString() are called
     * without a check. The tab string is the only field specific to this event.
     */
    public void logLoadMoreClick(UUID trackingUUID, String containerId, UUID sectionUUID, String tab, UUID pageUUID, VFArticleMetadata metadata, Date sessionStart) {
        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setEventType("analytics.load_more_click");
        request.setTab(tab);

        request.setMeta(getMetadata(containerId, sectionUUID, metadata.getTitle(), metadata.getUrl().toString()));

        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * Carries only the common metadata and view blocks. The same non-null rules for metadata and
     * sessionStart apply as in logLoadMoreClick.
     */
    public void logConversationsBellClick(UUID trackingUUID, String containerId, UUID sectionUUID, UUID pageUUID, VFArticleMetadata metadata, Date sessionStart) {
        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setEventType("analytics.conversations_bell_click");

        request.setMeta(getMetadata(containerId, sectionUUID, metadata.getTitle(), metadata.getUrl().toString()));

        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * Builds a single-entry containerTime list keyed by pageUUID. The same containerTime value is
     * used both for that entry and for the overall engage time, next to the focus count, vftime
     * and hiddenTime.
     */
    public void logEventEngage(String widgetType, UUID trackingUUID, String containerId, UUID sectionUUID, UUID pageUUID, VFArticleMetadata metadata, Date sessionStart, Long containerTime,
                               Long vftime, Long hiddenTime, int focuses) {
        EventEngageContainerTime eventEngageContainerTime = new EventEngageContainerTime();
        eventEngageContainerTime.setContainerUUID(pageUUID.toString());
        eventEngageContainerTime.setWidgetType(widgetType);
        eventEngageContainerTime.setTime(containerTime);
        eventEngageContainerTime.setContainerId(containerId);
        List<EventEngageContainerTime> eventEngageContainerTimeList = new ArrayList<>();
        eventEngageContainerTimeList.add(eventEngageContainerTime);

        EventEngageData eventEngageData = new EventEngageData();
        eventEngageData.setContainerTime(eventEngageContainerTimeList);
        eventEngageData.setFocuses(focuses);
        eventEngageData.setVftime(vftime);
        eventEngageData.setHiddenTime(hiddenTime);
        eventEngageData.setTime(containerTime);

        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setEventType("analytics.engage");

        request.setMeta(getMetadata(containerId, sectionUUID, metadata.getTitle(), metadata.getUrl().toString()));

        request.setEngageData(eventEngageData);

        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * Sends the new sort order together with the default and previous ones, so the receiver can
     * tell a change from the default apart from a change between two other orders.
     */
    public void logSortChange(UUID trackingUUID, String containerId, UUID sectionUUID, VFArticleMetadata metadata, Date sessionStart, String sortOrder, String defaultSort, String previousSort) {
        EventCommentSortData commentSortData = new EventCommentSortData();
        commentSortData.setSort(sortOrder);
        commentSortData.setDefaultSort(defaultSort);
        commentSortData.setPreviousSort(previousSort);

        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setCommentSortData(commentSortData);
        request.setEventType("analytics.sortComments");
        request.setMeta(getMetadata(containerId, sectionUUID, metadata.getTitle(), metadata.getUrl().toString()));
        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * Fills only the status and failure reason of the ad data. Unlike the ad view and ad methods,
     * metadata here must be non-null.
     */
    public void logTrackAdCode(UUID trackingUUID, String containerId, UUID sectionUUID, VFArticleMetadata metadata,
                               String adFailureStatus, String adFailureReason, Date sessionStart) {
        EventAdData adData = new EventAdData();
        adData.setStatus(adFailureStatus);
        adData.setFailureReason(adFailureReason);

        IngestRequest request = new IngestRequest();
        request.setAdData(adData);
        request.setEventSessionUUID(trackingUUID.toString());
        request.setEventType("analytics.trackAdCode");
        request.setMeta(getMetadata(containerId, sectionUUID, metadata.getTitle(), metadata.getUrl().toString()));
        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * adsEnabled is always sent as true. containerUUID may be null, in which case the container
     * UUID is left unset. metadata may also be null, and then title and URL are left out of the
     * metadata block.
     */
    public void logTrackAdView(UUID trackingUUID, String containerId, UUID sectionUUID, VFArticleMetadata metadata, String adOrigin, String widgetType,
                               String containerType, UUID containerUUID, Date sessionStart, Integer adIndex, Integer firstPromo, Integer limit, Integer childLimit,
                               Integer totalCount, Integer promoInterval, Integer scrollDepth, String threadType) {

        EventAdData adData = new EventAdData();
        adData.setAdIntegration(adOrigin);
        adData.setIndex(adIndex);
        adData.setFirstPromoPosition(firstPromo);
        adData.setAdsEnabled(true);
        adData.setTotalCount(totalCount);
        adData.setPromoInterval(promoInterval);
        adData.setScrollDepth(scrollDepth);
        adData.setThreadType(threadType);
        adData.setLimit(limit);
        adData.setChildLimit(childLimit);

        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setContentContainerType(containerType);

        if(containerUUID != null) {
            request.setContentContainerUUID(containerUUID.toString());
        }

        request.setAdData(adData);
        request.setEventSessionUUID(trackingUUID.toString());
        request.setEventType("analytics.trackAdView");
        request.setWidgetType(widgetType);

        String title = null;
        String url = null;
        if (metadata != null) {
            title = metadata.getTitle();
            url = metadata.getUrl().toString();
        }

        request.setMeta(getMetadata(containerId, sectionUUID, title, url));
        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * Does nothing when no user is signed in. There is no session UUID, and the current time
     * stands in as the session start. usernamePending is passed through as is, even when null.
     */
    public void logLogout() {
        UserResponse user = this.sessionManager.getCurrentUser();
        if (user != null) {
            EventUserData userData = new EventUserData();
            userData.setEmail(user.email);
            userData.setEmailPending(user.emailPending);
            userData.setSocialLoginProvider(user.socialLoginProvider);
            userData.setUsernamePending(user.usernamePending);
            userData.setUsername(user.name);

            IngestRequest request = new IngestRequest();
            request.setUserData(userData);
            request.setEventType("analytics.logout");

            request.setMeta(getMetadata(null, null, null, null));
            request.setView(getView(null, new Date()));

            logEvent(request);
        }
    }

    /**
     * Fills the same ad fields and the same optional container UUID and metadata handling as
     * logTrackAdView. Only the event type differs.
     */
    public void logTrackAd(UUID trackingUUID, String containerId, UUID sectionUUID, VFArticleMetadata metadata, String adOrigin, String widgetType,
                           String containerType, UUID containerUUID, Date sessionStart, Integer adIndex, Integer firstPromo, Integer limit, Integer childLimit,
                           Integer totalCount, Integer promoInterval, Integer scrollDepth, String threadType) {
        EventAdData adData = new EventAdData();
        adData.setAdIntegration(adOrigin);
        adData.setIndex(adIndex);
        adData.setFirstPromoPosition(firstPromo);
        adData.setAdsEnabled(true);
        adData.setTotalCount(totalCount);
        adData.setPromoInterval(promoInterval);
        adData.setScrollDepth(scrollDepth);
        adData.setLimit(limit);
        adData.setThreadType(threadType);
        adData.setChildLimit(childLimit);

        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());

        if(containerUUID != null) {
            request.setContentContainerUUID(containerUUID.toString());
        }

        request.setContentContainerType(containerType);
        request.setWidgetType(widgetType);
        request.setAdData(adData);
        request.setEventType("analytics.trackAd");

        String title = null;
        String url = null;
        if (metadata != null) {
            title = metadata.getTitle();
            url = metadata.getUrl().toString();
        }

        request.setMeta(getMetadata(containerId, sectionUUID, title, url));
        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * Adds the caller's action, label and widget type to the common blocks. metadata must be
     * non-null.
     */
    public void logInteraction(UUID trackingUUID, String containerId, UUID sectionUUID, VFArticleMetadata metadata, Date sessionStart, UUID containerUUID,
                               String action, String label, String widgetType) {
        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setAction(action);
        request.setLabel(label);
        request.setWidgetType(widgetType);

        request.setEventType("analytics.interaction");

        request.setMeta(getMetadata(containerId, sectionUUID, metadata.getTitle(), metadata.getUrl().toString()));

        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * The email address is sent as a top-level request field. There is no session UUID, and the
     * view uses the current time as the session start.
     */
    public void logPasswordReset(String email) {
        IngestRequest request = new IngestRequest();
        request.setEventType("analytics.password_reset");
        request.setEmailToReset(email);
        request.setMeta(getMetadata(null, null, null, null));
        request.setView(getView(null, new Date()));

        logEvent(request);
    }

    /**
     * Sends only the login type in the signup data. The common blocks carry no page or container
     * information.
     */
    public void logSignup(String loginType) {
        EventSignupData signupData = new EventSignupData();
        signupData.setLoginType(loginType);

        IngestRequest request = new IngestRequest();
        request.setSignupData(signupData);
        request.setEventType("analytics.signup");
        request.setMeta(getMetadata(null, null, null, null));
        request.setView(getView(null, new Date()));

        logEvent(request);
    }

    /**
     * Pairs the login type with the caller's reason string as the error.
     */
    public void logLoginFailure(String loginType, String reason) {
        EventLoginData loginData = new EventLoginData();
        loginData.setLoginType(loginType);
        loginData.setError(reason);

        IngestRequest request = new IngestRequest();
        request.setEventType("analytics.login_failure");

        request.setMeta(getMetadata(null, null, null, null));
        request.setView(getView(null, new Date()));
        request.setLoginData(loginData);

        logEvent(request);
    }

    /**
     * Does nothing without a current user. Unlike logLogout, this method turns a null
     * usernamePending into an empty string.
     */
    public void logLoginSuccess() {
        UserResponse user = this.sessionManager.getCurrentUser();
        if (user != null) {
            EventUserData userData = new EventUserData();
            userData.setUsername(user.name);
            userData.setEmail(user.email);
            userData.setEmailPending(user.emailPending);
            userData.setUsernamePending(user.usernamePending != null ? user.usernamePending : "");
            userData.setSocialLoginProvider(user.socialLoginProvider);

            IngestRequest request = new IngestRequest();
            request.setUserData(userData);
            request.setEventType("analytics.login_success");

            request.setMeta(getMetadata(null, null, null, null));
            request.setView(getView(null, new Date()));

            logEvent(request);
        }
    }

    /**
     * containerUUID must be non-null here, because it is converted without a check. The comment
     * count goes in as a top-level field.
     */
    public void logContainerLoad(UUID trackingUUID, String containerId, UUID sectionUUID, int commentCount, UUID containerUUID,
                                 VFArticleMetadata metadata, String containerType, String widgetType, Date sessionStart) {
        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setEventType("analytics.container.load");

        request.setMeta(getMetadata(containerId, sectionUUID, metadata.getTitle(), metadata.getUrl().toString()));

        request.setAllCommentsCount(commentCount);

        request.setView(getView(containerId, sessionStart));

        request.setContentContainerType(containerType);

        request.setWidgetType(widgetType);

        request.setContentContainerUUID(containerUUID.toString());

        logEvent(request);
    }

    /**
     * Sends only the session UUID and the common metadata and view blocks. metadata must be
     * non-null.
     */
    public void logPageView(UUID trackingUUID, String containerId, UUID sectionUUID, UUID containerUUID, VFArticleMetadata metadata, Date sessionStart) {
        IngestRequest request = new IngestRequest();
        request.setEventSessionUUID(trackingUUID.toString());
        request.setEventType("analytics.view");

        request.setMeta(getMetadata(containerId, sectionUUID, metadata.getTitle(), metadata.getUrl().toString()));

        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * metadata may be null, and then title and URL are omitted. trackingUUID and sessionStart are
     * still required.
     */
    public void logEventAttemptedAction(UUID trackingUUID, String attemptedAction, String containerId, UUID sectionUUID, VFArticleMetadata metadata, Date sessionStart) {
        IngestRequest request = new IngestRequest();

        request.setEventType("analytics.attempted_action");
        request.setAttemptedAction(attemptedAction);

        request.setEventSessionUUID(trackingUUID.toString());
        request.setAttemptedAction(attemptedAction);

        String title = null;
        String url = null;
        if (metadata != null) {
            title = metadata.getTitle();
            url = metadata.getUrl().toString();
        }
        request.setMeta(getMetadata(containerId, sectionUUID, title, url));
        request.setView(getView(containerId, sessionStart));

        logEvent(request);
    }

    /**
     * This is the last step for every ingest event. Anything set here replaces a value the caller
     * may have set earlier. The event id is a fresh random UUID on each call, so sending the same
     * event twice produces two distinct ids.
     */
    private void logEvent(IngestRequest request) {
        request.setUa(getUserAgent());
        request.setTimeZoneOffset(getTimezoneOffset());
        request.setEventId(UUID.randomUUID().toString());
        request.setTimestamp(getTimestamp());

        request.setRs(0);

        request.setDevice(getDevice());

        request.setW(getW());
        request.setwStats(getWStats());

        // The ad id and its type are added only when an advertising identifier is available.
        // Otherwise both fields stay unset.
        if (DorvoLia.advertisingIdentifier != null) {
            request.setAdIdType("adid");
            request.setAdId(DorvoLia.advertisingIdentifier);
        }

        // Retrofit's enqueue sends the request off the calling thread. Both callbacks are empty,
        // so the caller never learns whether the event arrived, and nothing is retried.
        AnalyticsRestClient.getInstance().createService(AnalyticsApiService.class)
                .ingest(DorvoLia.siteDomain, request)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
    }

    /**
     * Goes to the interaction service, not the ingest endpoint, and skips metadata and view, so it
     * does not depend on initialize. All three UUIDs must be non-null.
     */
    public void logTyping(UUID sessionUUID, UUID sectionUUID,  UUID containerUUID) {
        InteractionRestClient.getInstance().createService(InteractionApiService.class)
                .userTyping(DorvoLia.siteUUID, sessionUUID.toString(), sectionUUID.toString(), containerUUID.toString())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
        });
    }

    /**
     * Formats the current instant with the pattern set in the constructor, in the device's default
     * time zone.
     */
    private String getTimestamp() {
        return dateFormatter.format(new Date());
    }

    /**
     * Converts the raw offset from milliseconds to minutes and flips its sign. For example, a raw
     * offset of -18,000,000 ms gives 300, and UTC+2 gives -120. The raw offset ignores daylight
     * saving, so the value does not change during summer time.
     */
    private int getTimezoneOffset() {
        TimeZone tz = GregorianCalendar.getInstance().getTimeZone();

        return tz.getRawOffset() / 1000 / 60 * -1;

    }

    /**
     * sessionStart must be non-null. A visit count is set only when containerId is present, but
     * getLastVisit is called even with a null containerId.
     */
    private EventView getView(String containerId, Date sessionStart) {
        EventView view = new EventView();

        if(containerId != null) {
            view.setVisitCount(String.valueOf(this.persistenceService.getNumberOfVisits(containerId)));
        }

        long lastVisit = this.persistenceService.getLastVisit(containerId);

        // Stored times are in milliseconds and are sent as whole seconds through integer division.
        // For example, 1,700,000,123,456 becomes "1700000123".
        view.setFirstVisit(String.valueOf(this.persistenceService.getFirstVisit() / 1000));
        view.setPreviousVisit(String.valueOf(lastVisit / 1000));
        view.setUniqueId(this.sessionManager.getVisitorId());
        view.setSiteUUID(DorvoLia.siteUUID);
        view.setDomain(DorvoLia.siteDomain);
        view.setSessionStart(String.valueOf(sessionStart.getTime() / 1000));

        return view;
    }

    /**
     * The version name goes into the git field. If the package lookup fails, the stack trace is
     * printed, that field stays unset and the rest of the metadata is still built. A null section
     * falls back to the site UUID.
     */
    private EventMetadata getMetadata(String containerId, UUID sectionUUID, String pageTitle, String pageUrl) {
        EventMetadata metadata = new EventMetadata();
        try {
            PackageManager manager = DorvoLia.context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(DorvoLia.context.getPackageName(), 0);
            metadata.setGit(info.versionName);
        } catch(PackageManager.NameNotFoundException name) {
                name.printStackTrace();
        }

        if (pageTitle != null) {
            metadata.setTitle(pageTitle);
        }

        if (pageUrl != null) {
            metadata.setUrl(pageUrl);
        }

        metadata.setSection(sectionUUID == null ? DorvoLia.siteUUID : sectionUUID.toString());
        metadata.setSite(DorvoLia.siteUUID);
        metadata.setDomain(DorvoLia.siteDomain);

        // A signed-in user adds their uuid and privilege, and userPrivilege must be non-null for
        // toString. Without a user, the guest privilege is sent.
        if (this.sessionManager.getCurrentUser() != null) {
            UserResponse user = this.sessionManager.getCurrentUser();
            metadata.setUser(user.uuid);
            metadata.setPrivilege(user.userPrivilege.toString());
        }
        else {
            metadata.setPrivilege(UserPrivilege.guest.toString());
        }

        if(containerId != null) {
            metadata.setContainerId(containerId);
        }

        return metadata;
    }

    /**
     * The SDK version is the fixed string "50". The OS string is "Android " plus the API level,
     * for example "Android 33". DorvoLia.locationService must be non-null. Coordinates and
     * accuracy are added only when a location is known.
     */
    private EventDevice getDevice() {
        EventDevice device = new EventDevice();

        device.setAppName(getApplicationName());
        device.setBundleId(DorvoLia.context.getPackageName());
        device.setSdkVersion("50");
        device.setModel(getDeviceName());
        device.setType(isTablet() ? "tablet" : "phone");
        device.setConnectionType(getConnectionType());
        device.setCarrierName(getCarrierName());
        device.setOs("Android " + android.os.Build.VERSION.SDK_INT);

        Location location = DorvoLia.locationService.currentLocation;
        if (location != null) {
            device.setLat(location.getLatitude());
            device.setLon(location.getLongitude());
            device.setHa(location.getAccuracy());
        }

        return device;
    }

    /**
     * The screen size bits are masked out and compared with the LARGE constant. Because the size
     * constants increase in order, both large and xlarge screens count as tablets.
     */
    public static boolean isTablet() {
        return (DorvoLia.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private String getApplicationName() {
        ApplicationInfo applicationInfo = DorvoLia.context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means there is no string resource, so nonLocalizedLabel is used instead
        // and must be non-null. Otherwise the label resource is resolved in the current locale.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : DorvoLia.context.getString(stringId);
    }

    private String getCarrierName()
    {
        // Returns whatever operator name the TelephonyManager reports. It can be empty, for
        // example when there is no network.
        TelephonyManager manager = (TelephonyManager) DorvoLia.context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();

        return carrierName;
    }

    private String getConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) DorvoLia.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is checked before mobile, so a device connected to both reports "wifi". A link
        // that is still connecting counts as connected.
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            return "wifi";
        }

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return "cellular";
        }

        return "none";
    }

    private EventUserAgent getUserAgent() {
        EventUserAgent userAgent = new EventUserAgent();
        // The dl field holds only the language code, such as "en". The nl field holds the full
        // tag, such as "en-US".
        userAgent.setDl(Locale.getDefault().getLanguage());
        userAgent.setNl(Locale.getDefault().toLanguageTag());

        if (DorvoLia.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            userAgent.setSo("l");
        }
        else {
            userAgent.setSo("p");
        }

        // Display metrics come from the system resources. For example, a 1080 by 2340 portrait
        // screen gives "1080x2340", and that same string is sent as both the screen and viewport
        // size.
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        String sr = Resources.getSystem().getDisplayMetrics().widthPixels + "x" + height;

        userAgent.setSr(sr);
        userAgent.setVp(sr);
        userAgent.setDe("UTF-8");
        // The encoding "UTF-8" and the value 30 are fixed for every event.
        userAgent.setSd(30);
        userAgent.setNu(getDeviceName());

        return userAgent;
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Stops the manufacturer name from appearing twice. When the model already starts with the
        // manufacturer, ignoring case, the model is used alone. Otherwise the manufacturer is
        // prefixed, so "Acme" with "X1" becomes the capitalized manufacturer followed by " X1".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return StringUtils.capitalize(model);
        } else {
            return StringUtils.capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns the live list, so every request built by logEvent refers to the same object that
     * updateWidgetLists clears and refills.
     */
    private List<String> getW() {
        return this.widgets;
    }

    /**
     * Returns the live list, shared with every request in the same way as getW.
     */
    private List<String> getWStats() {
        return this.widgetStats;
    }
}
