/*
 * Keeps the device's SNS registration and subscriptions in step with FCM and local preferences.
 * synchronizeSignUp is the entry point: it records the FCM token and requests a new endpoint when
 * the token changes. It then either subscribes the defaults or migrates the user's existing
 * Firebase subscriptions, using the SNS_INIT_STATUS and SNS_MIGRATION_STATUS preferences so that
 * neither step repeats after success and a failed step is retried. Team and match-event choices
 * are kept as comma-joined id sets in preferences, and on each change the full set goes to
 * SnsSyncManager. Plain topics go through subscribeToTopic or unsubscribeFromTopic by integer
 * type, and all state is shared only through PrefUtils.
 */
package nl.vi.feature.sns;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.shared.util.PrefUtils;

public class SnsSignUpHelper {
    private static final String TAG = "SnsSignUpHelper";

    /**
     * Init and migration statuses use the same literal values, and an absent preference ("") means
     * the step has not finished yet.
     */
    private static final String SNS_INIT_STATUS_DONE = "DONE";
    private static final String SNS_INIT_STATUS_FAILED = "FAILED";

    private static final String SNS_MIGRATION_STATUS_DONE = "DONE";
    private static final String SNS_MIGRATION_STATUS_FAILED = "FAILED";

    /**
     * Synchronizes firebase token and topics with the service.
     *
     * 1. Synchronization between firebase and SNS.
     *     To send notification for eligible devices, we need two versions of
     *     data at both ends.
     * 2. Topic subscription between app and firebase.
     *     Since firebase relies on user app to track on topic subscriptions.
     *
     * @param fcmToken firebase token
     * @param forceInit force initialize firebase topic subscriptions
     *                  regardless of SNS_INIT_STATUS
     */
    public static void synchronizeSignUp(String fcmToken, boolean forceInit) {
        // firebase token changed, need to recreate endpoint arn and migrate the user
        String oldFcmToken = PrefUtils.getStringPref("sns_fcm_token", null);

        // synchronize fcmToken
        if (!syncToken(fcmToken)) return;

        // oldFcmToken has to be read before syncToken overwrites "sns_fcm_token"; if syncToken
        // reports failure the method has already returned. A stored null or empty token (first
        // run) never counts as a migration; only a change from one non-empty token to another
        // does.
        boolean migrate = !TextUtils.isEmpty(oldFcmToken) && !fcmToken.equals(oldFcmToken);

        // check sns init status
        String initSubscription = PrefUtils.getStringPref("SNS_INIT_STATUS", "");

        // Cases: with no migration and forceInit or a FAILED init, the defaults are set up and the
        // method returns; with an init status of DONE it returns; with a status of "" it falls
        // through to the migration check. When migrate is true this whole block is skipped.
        if (!migrate) {
            if (forceInit || initSubscription.equals(SNS_INIT_STATUS_FAILED)) {
                // initial subscriptions between firebase and SNS, locally
                if (doInitialSubscription()) {
                    // user just signed up, update SNS_MIGRATION_STATUS_DONE to skip migration
                    PrefUtils.setStringPref("SNS_INIT_STATUS", SNS_INIT_STATUS_DONE);
                    // Migration is also marked DONE so that a later call without a token change
                    // does not run migrateUser on top of the defaults.
                    PrefUtils.setStringPref("SNS_MIGRATION_STATUS", SNS_MIGRATION_STATUS_DONE);
                } else {
                    PrefUtils.setStringPref("SNS_INIT_STATUS", SNS_INIT_STATUS_FAILED);
                }
                // Returning here means init and migration never both run in one call.
                return;
            }
            if (initSubscription.equals(SNS_INIT_STATUS_DONE)) return;
        }

        // A token change forces migration even when the status is already DONE; otherwise a DONE
        // status ends the call, and "" or FAILED runs the migration.
        String migrationStatus = PrefUtils.getStringPref("SNS_MIGRATION_STATUS", "");
        // migrate user
        if (!migrate && migrationStatus.equals(SNS_MIGRATION_STATUS_DONE)) return;

        // migration
        if (migrateUser()) {
            // A successful migration also marks init DONE, so later calls stop at the init check.
            PrefUtils.setStringPref("SNS_INIT_STATUS", SNS_INIT_STATUS_DONE);
            PrefUtils.setStringPref("SNS_MIGRATION_STATUS", SNS_MIGRATION_STATUS_DONE);
        } else {
            // The init status is left as it was, so the next call with the same token retries the
            // migration.
            PrefUtils.setStringPref("SNS_MIGRATION_STATUS", SNS_MIGRATION_STATUS_FAILED);
        }
    }

    // migration subscription statuses
    private static boolean migrateUser() {
        // articles for regular
        if (FcmHelper.isSubscribedTo(FcmHelper.getArticlesTopic(false))
                && !subscribeToTopic(TOPIC_TYPE_ARTICLES, null)) return false;
        // articles for pro
        if (FcmHelper.isSubscribedTo(FcmHelper.getProTopic(false))
                && !subscribeToTopic(TOPIC_TYPE_PRO, null)) return false;

        // team articles
        Set<String> teamIds = new HashSet<>();
        // Regular and pro team ids are merged with the "-pro" suffix dropped, so a team followed
        // either way ends up in the single team-article filter. If a followed article or pro topic
        // could not be handed over, the method has already returned false and no teams or events
        // are processed.
        teamIds.addAll(getSubscribedTeamArticleIds());
        teamIds.addAll(getSubscribedTeamArticleProIds());
        // The ids are stored locally before the request; the results of the team and event
        // requests are ignored, so the method returns true once both topic steps pass.
        storeSubjectIds(TOPIC_TYPE_TEAM_ARTICLES, teamIds);
        SnsSyncManager.getInstance().addSubscribeTeamsRequest(teamIds);

        // match events
        Set<String> matchEventIds = getSubscribedMatchEventSubjectIds();
        storeSubjectIds(TOPIC_TYPE_MATCH_EVENT, matchEventIds);
        SnsSyncManager.getInstance().addSubscribeEventsRequest(matchEventIds);

        return true;
    }

    // return event subject ids subscribed from firebase
    private static Set<String> getSubscribedMatchEventSubjectIds() {
        // Checks the seven event kinds one by one; the result is empty when none are followed in
        // Firebase.
        Set<String> eventSubjectIds = new HashSet<>();
        if (FcmHelper.isSubscribedTo(FcmHelper.getMatchEventTopic("lineup", false))) {
            eventSubjectIds.add("lineup");
        }
        if (FcmHelper.isSubscribedTo(FcmHelper.getMatchEventTopic("kickoff", false))) {
            eventSubjectIds.add("kickoff");
        }
        if (FcmHelper.isSubscribedTo(FcmHelper.getMatchEventTopic("goal", false))) {
            eventSubjectIds.add("goal");
        }
        if (FcmHelper.isSubscribedTo(FcmHelper.getMatchEventTopic("card", false))) {
            eventSubjectIds.add("card");
        }
        if (FcmHelper.isSubscribedTo(FcmHelper.getMatchEventTopic("sub", false))) {
            eventSubjectIds.add("sub");
        }
        if (FcmHelper.isSubscribedTo(FcmHelper.getMatchEventTopic("halftime", false))) {
            eventSubjectIds.add("halftime");
        }
        if (FcmHelper.isSubscribedTo(FcmHelper.getMatchEventTopic("end", false))) {
            eventSubjectIds.add("end");
        }
        return eventSubjectIds;
    }

    // return team article subject ids subscribed from firebase
    private static ArrayList<String> getSubscribedTeamArticleIds() {
        ArrayList<String> subscribedTeamIds = new ArrayList<>();
        // Scans every preference entry, because team subscriptions are kept as separate keys and
        // not as one list.
        Map<String, ?> allPrefs = PrefUtils.getPrefs().getAll();
        if (allPrefs == null) return subscribedTeamIds;

        Set<? extends Map.Entry<String, ?>> entries = allPrefs.entrySet();
        // With P being getTeamTopic("", false), the key "subscription_"+P+"42" yields "42", while
        // "subscription_"+P+"42-pro" is skipped here and picked up by the pro variant.
        String startsWith = "subscription_" + FcmHelper.getTeamTopic("", false);

        for (Map.Entry entry : entries) {
            String key = (String) entry.getKey();
            if (key.startsWith(startsWith) && !key.endsWith("-pro")) {
                // Only entries whose value is Boolean true count; false and non-boolean values are
                // skipped.
                if ((entry.getValue() instanceof Boolean) && (boolean) entry.getValue())
                    subscribedTeamIds.add(key.substring(startsWith.length(), key.length()));
            }
        }

        return subscribedTeamIds;
    }

    // return team pro article subject ids subscribed from firebase
    private static ArrayList<String> getSubscribedTeamArticleProIds() {
        ArrayList<String> subscribedTeamIds = new ArrayList<>();
        Map<String, ?> allPrefs = PrefUtils.getPrefs().getAll();
        if (allPrefs == null) return subscribedTeamIds;

        Set<? extends Map.Entry<String, ?>> entries = allPrefs.entrySet();
        String startsWith = "subscription_" + FcmHelper.getTeamTopic("", false);

        for (Map.Entry entry : entries) {
            String key = (String) entry.getKey();
            if (key.startsWith(startsWith) && key.endsWith("-pro")) {
                // Strips both the prefix and the four-character "-pro" suffix, so
                // "subscription_"+P+"42-pro" yields "42".
                if ((entry.getValue() instanceof Boolean) && (boolean) entry.getValue())
                    subscribedTeamIds.add(key.substring(startsWith.length(), key.length() - "-pro".length()));
            }
        }

        return subscribedTeamIds;
    }

    // subscribe default sns filters
    private static boolean doInitialSubscription() {
        // The articles topic must be handed over successfully; otherwise nothing else is done and
        // init is marked FAILED by the caller.
        if (!subscribeToTopic(TOPIC_TYPE_ARTICLES, null)) {
            logEvent("Failed to syn TOPIC_TYPE_ARTICLES with SNS");
            return false;
        }

        // subscribe match event filter
        Set<String> eventSubjects = new HashSet<>();
        // All seven event kinds are followed by default, the same kinds migrateUser reads from
        // Firebase.
        eventSubjects.add("lineup");
        eventSubjects.add("kickoff");
        eventSubjects.add("goal");
        eventSubjects.add("card");
        eventSubjects.add("sub");
        eventSubjects.add("halftime");
        eventSubjects.add("end");
        storeSubjectIds(TOPIC_TYPE_MATCH_EVENT, eventSubjects);
        // The result of the event request is ignored; only the topic step decides success.
        SnsSyncManager.getInstance().addSubscribeEventsRequest(eventSubjects);

        logEvent("initial subscription complete");
        return true;
    }

    private static void logEvent(String message) {
        Log.d(TAG, message);
    }

    private static boolean syncToken(String fcmToken) {
        String preFcmToken = PrefUtils.getStringPref("sns_fcm_token", "");
        // The same non-empty token needs no new endpoint. The token is saved before the endpoint
        // request, so after a failed request a later call with the same token takes this early
        // return.
        if (!TextUtils.isEmpty(preFcmToken) && preFcmToken.equals(fcmToken)) return true;
        PrefUtils.setStringPref("sns_fcm_token", fcmToken);
        return SnsSyncManager.getInstance().addCreateEndPointRequest(fcmToken);
    }

    /**
     * Type codes used by the public topic methods. Only 2 and 4 have stored id sets, and 2 and 3
     * share one preference key.
     */
    private static final int TOPIC_TYPE_ARTICLES = 0;
    private static final int TOPIC_TYPE_PRO = 1;
    private static final int TOPIC_TYPE_TEAM_ARTICLES = 2;
    private static final int TOPIC_TYPE_TEAM_ARTICLES_PRO = 3;
    private static final int TOPIC_TYPE_MATCH_EVENT = 4;
    private static final int TOPIC_TYPE_USERS_REGULAR = 5;
    private static final int TOPIC_TYPE_USERS_PRO = 6;

    /**
     * Gives "" for the team types and unknown codes. For example, (4, "goal") gives "match-goal"
     * and (4, null) gives "users-regular".
     */
    private static String getTopicName(int topicType, String subjectId) {
        String topicName = "";
        switch (topicType) {
            case TOPIC_TYPE_ARTICLES:
                topicName = "articles";
                break;
            case TOPIC_TYPE_PRO:
                topicName = "pro";
                break;
            case TOPIC_TYPE_USERS_REGULAR:
                topicName = "users-regular";
                break;
            case TOPIC_TYPE_USERS_PRO:
                topicName = "users-pro";
                break;
            case TOPIC_TYPE_MATCH_EVENT:
                if (!TextUtils.isEmpty(subjectId))
                    topicName = String.format("match-%s", subjectId);
                else
                    topicName = "users-regular";
                break;
        }
        return topicName;
    }

    // return false when unsupported topics
    public static boolean subscribeToTopic(int topicType, final String subjectId) {
        final String topicName = getTopicName(topicType, subjectId);
        // Team types and unknown codes return false without calling SnsSyncManager; the computed
        // name is unused for them.
        if(topicType == TOPIC_TYPE_ARTICLES
                || topicType == TOPIC_TYPE_PRO
                || topicType == TOPIC_TYPE_MATCH_EVENT
                || topicType == TOPIC_TYPE_USERS_REGULAR
                || topicType == TOPIC_TYPE_USERS_PRO)
            return SnsSyncManager.getInstance().addSubscribeTopicRequest(topicName);
        else return false;
    }

    public static boolean unsubscribeFromTopic(int topicType, final String subjectId) {
        final String topicName = getTopicName(topicType, subjectId);
        // Unlike subscribeToTopic, unsupported types return true here, so unsubscribing from a
        // team type counts as success.
        if(topicType == TOPIC_TYPE_ARTICLES
                || topicType == TOPIC_TYPE_PRO
                || topicType == TOPIC_TYPE_MATCH_EVENT
                || topicType == TOPIC_TYPE_USERS_REGULAR
                || topicType == TOPIC_TYPE_USERS_PRO)
            return SnsSyncManager.getInstance().addUnsubscribeFromTopic(topicName);
        else return true;
    }

    public static boolean subscribeToMatchEvent(String subjectId) {
        Set<String> currentEvents = getStoredSubjectIds(TOPIC_TYPE_MATCH_EVENT);
        // A duplicate returns true without a request; otherwise the full updated set is stored and
        // then sent.
        if (currentEvents.contains(subjectId)) return true;
        currentEvents.add(subjectId);
        storeSubjectIds(TOPIC_TYPE_MATCH_EVENT, currentEvents);

        return SnsSyncManager.getInstance().addSubscribeEventsRequest(currentEvents);
    }

    public static boolean unsubscribeFromMatchEvent(String subjectId) {
        Set<String> currentEvents = getStoredSubjectIds(TOPIC_TYPE_MATCH_EVENT);
        // Removal is sent as the reduced full set through the same subscribe-events call; once the
        // last id is removed, that set is empty.
        if (!currentEvents.contains(subjectId)) return true;
        currentEvents.remove(subjectId);
        storeSubjectIds(TOPIC_TYPE_MATCH_EVENT, currentEvents);

        return SnsSyncManager.getInstance().addSubscribeEventsRequest(currentEvents);
    }

    /**
     * The caller should ensure the existence of favorite teams and memberships
     * before syncSubscribedTeams is called.
     *
     * 1. final join(favorites, teams) -> teams
     * 2. temp sync = stored - final
     * 2. storedTeams.remove(sync)
     * 3. update sns and prefs
     *
     * @param teamIds teams that should be subscribed
     */
    public static void syncSubscribedTeams(Set<String> teamIds) {
        // Only removes teams. For example, with stored {1,2,3} and teamIds {2,3,4}, sync is {1},
        // so {2,3} is stored and sent, and 4 is not added. When nothing needs removing, no request
        // is made.
        Set<String> storedTeamIds = getStoredSubjectIds(TOPIC_TYPE_TEAM_ARTICLES);

        Set<String> sync = new HashSet<>();
        for (String teamId : storedTeamIds) {
            if (!teamIds.contains(teamId))
                sync.add(teamId);
        }

        int syncLength = sync.size();
        if (syncLength == 0) return;

        // existed teams in sns and/or prefs
        storedTeamIds.removeAll(sync);
        storeSubjectIds(TOPIC_TYPE_TEAM_ARTICLES, storedTeamIds);
        SnsSyncManager.getInstance().addSubscribeTeamsRequest(storedTeamIds);
    }

    public static boolean subscribeToTeam(final String teamId) {
        Set<String> currentTeams = getStoredSubjectIds(TOPIC_TYPE_TEAM_ARTICLES);
        // Same pattern as the match-event methods: no request for a duplicate, and otherwise the
        // whole stored set is saved and sent.
        if (currentTeams.contains(teamId)) return true;
        currentTeams.add(teamId);
        storeSubjectIds(TOPIC_TYPE_TEAM_ARTICLES, currentTeams);

        return SnsSyncManager.getInstance().addSubscribeTeamsRequest(currentTeams);
    }

    public static boolean unsubscribeFromTeam(final String teamId) {
        Set<String> currentTeams = getStoredSubjectIds(TOPIC_TYPE_TEAM_ARTICLES);
        if (!currentTeams.contains(teamId)) return true;
        currentTeams.remove(teamId);
        storeSubjectIds(TOPIC_TYPE_TEAM_ARTICLES, currentTeams);

        return SnsSyncManager.getInstance().addSubscribeTeamsRequest(currentTeams);
    }

    private static Set<String> getStoredSubjectIds(int topicType) {
        Set<String> ids = new HashSet<>();
        // Types other than team articles and match events have no stored set and yield an empty
        // one. The returned HashSet is new on each call, so callers may change it.
        if (topicType != TOPIC_TYPE_TEAM_ARTICLES && topicType != TOPIC_TYPE_MATCH_EVENT)
            return ids;
        final String key = getEventPrefKey(topicType);
        if (TextUtils.isEmpty(key)) return ids;

        final String idString = PrefUtils.getStringPref(key, "");
        if (TextUtils.isEmpty(idString)) return ids;

        // Splits on ',' so "1,2" gives {"1","2"}; ids must therefore not contain commas.
        TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter(',');
        splitter.setString(idString);
        for (String id : splitter) ids.add(id);
        return ids;
    }

    private static void storeSubjectIds(int topicType, Set<String> ids) {
        final String key = getEventPrefKey(topicType);
        if (TextUtils.isEmpty(key)) return;
        final String idString;
        if (ids.isEmpty()) PrefUtils.removeStringPref(key);
        // Order follows HashSet iteration and is not preserved. An empty set is written as "",
        // which getStoredSubjectIds reads back as an empty set.
        idString = TextUtils.join(",", ids);
        PrefUtils.setStringPref(key, idString);
    }

    private static String getEventPrefKey(int topicType) {
        String key;
        switch (topicType) {
            case TOPIC_TYPE_TEAM_ARTICLES:
            // Regular and pro team types map to the same key and so share one stored set.
            case TOPIC_TYPE_TEAM_ARTICLES_PRO:
                key = "SNS_FILTER_TEAM_ARTICLE";
                break;
            case TOPIC_TYPE_MATCH_EVENT:
                key = "SNS_FILTER_MATCH_EVENTS";
                break;
            case TOPIC_TYPE_ARTICLES:
            case TOPIC_TYPE_PRO:
            case TOPIC_TYPE_USERS_REGULAR:
            case TOPIC_TYPE_USERS_PRO:
                key = "";
                break;
            default:
                key = "";
        }
        return key;
    }
}
