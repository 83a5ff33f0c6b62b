/*
 * Keeps the app's push-notification state in one singleton. It asks for the Android 13
 * notification permission and registers a device token through snsClientHandler. It turns user
 * choices into subscribe and unsubscribe requests placed on snsQueue. Each choice is first written
 * to preferences: boolean flags per topic, a comma-separated list of match event types, and stored
 * objects holding team ID lists. Only after that write is the queue request made. A successful
 * setFcmToken creates the channels and, while a preference flag is unset, the default
 * subscriptions.
 */
package nl.vi.core.notification.domain

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nl.vi.R
import nl.vi.application.App
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppUtilities
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_CARD
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_END
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_GOAL
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_HALFTIME
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_KICKOFF
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_LINEUP
import nl.vi.core.notification.data.NOTIFICATION_EVENT_TYPE_SUB
import nl.vi.core.notification.data.NOTIFICATION_MATCH_EVENT_CHANNEL
import nl.vi.core.notification.data.NOTIFICATION_NEWS_CHANNEL
import nl.vi.core.notification.data.NOTIFICATION_PRO_CHANNEL
import nl.vi.extensions.createChannel
import nl.vi.model.favorites.TeamNotification
import nl.vi.model.notification.MatchNotificationItem
import nl.vi.model.team.Team
import nl.vi.shared.base.BaseActivity
import nl.vi.shared.repositories.FavoritesRepository
import nl.vi.shared.util.PrefUtils
import repositories.ViRepositories

object SnsHandler : AppUtilities, AppGlobalContext,
    ViRepositories {
    val snsQueue: SnsTaskQueue = SnsTaskQueue
    val snsClientHandler = SnsClientHandler
    /**
     * Serializes the read-modify-write of the team matches list. Without it, two launched
     * coroutines could read the same stored list and the later write would drop the other's
     * change.
     */
    private val teamMatchesMutex = Mutex()
    internal const val teamMatchesNotificationKey = "team_matches_notification"

    private const val teamArticleNotificationKey = "team_articles_notification"

    /**
     * The callback receives true below Tiramisu or when already granted, and false when activity
     * is null. When a rationale is due, it forwards the system request's result. Otherwise it
     * shows a dialog whose two buttons both report false.
     */
    fun requestNotificationPermission(
        activity: BaseActivity<*>?,
        permissionGranted: (Boolean) -> Unit
    ) {
        if (App.isAndroidTiramisuOrNewer()){
           if (activity != null) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Android returns false here on the very first request and after a permanent
                    // denial. Both of those cases therefore get the settings dialog instead of the
                    // system prompt.
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        activity.requestPermission(Manifest.permission.POST_NOTIFICATIONS) {
                            permissionGranted.invoke(it)
                        }
                    } else {
                        val builder =
                            AlertDialog.Builder(activity)
                        builder.setTitle(
                            SnsHandler.getAppString(R.string.notification_permission_settings_dialog_title)
                        )
                            .setMessage(
                                SnsHandler.getAppString(R.string.notification_permission_settings_dialog_message)
                            )
                            .setPositiveButton(
                                SnsHandler.getAppString(
                                    R.string.settings
                                )
                            ) { _, _ ->
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                        // The package URI opens the details screen of this app
                                        // specifically rather than the general settings list.
                                        data = Uri.fromParts("package", activity.packageName, null)
                                    }
                                activity.startActivity(intent)
                                // Reports false because opening settings grants nothing by itself.
                                // A caller needing the real state afterwards must check again, for
                                // example with hasNotificationPermission.
                                permissionGranted(false)
                            }
                            .setNegativeButton(SnsHandler.getAppString(R.string.close_text)) { _, _ ->
                                permissionGranted(false)
                            }
                            .create()
                            .show()
                    }
                } else {
                    permissionGranted(true)
                }
            } else {
                // Without an activity no prompt or dialog can be shown, so the result is a plain
                // refusal.
                permissionGranted(false)
            }
        }else{
            permissionGranted(true)
        }
    }

    /**
     * Non-interactive version of the same check. It uses the application context, so it works
     * without an activity.
     */
    fun hasNotificationPermission() : Boolean{
        return if (App.isAndroidTiramisuOrNewer()){
            ContextCompat.checkSelfPermission(
                App.appContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }else{
            true
        }
    }
    /**
     * Registers the FCM token as an endpoint; once the endpoint is created, the notification
     * channels are created and the initial subscriptions are performed.
     */
    fun setFcmToken(token: String) {
        // Channels and initial subscriptions follow only when endpoint creation reports true. On
        // false nothing else happens, and a later token call must try again.
        snsClientHandler.createEndpoint(token) {
            if (it) {
                createNotificationChannels()
                performInitialSubscriptions()
            }
        }
    }

    /**
     * Creates no channels and performs no subscriptions; it only relays the endpoint result to
     * created.
     */
    fun setFcmTokenOfBackgroundService(token: String, created: (isCreated: Boolean) -> Unit) {
        snsClientHandler.createEndpoint(token) { isCreated ->
            created.invoke(isCreated)
        }
    }

    /**
     * Returns at once. Work runs in a new Default-dispatcher scope whose job is not kept. A team
     * with a null id is ignored, and an ID already in the list causes no write and no queue
     * request.
     */
    fun subScribeToTeamMatches(team: Team) {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { teamMatchesMutex.withLock {
            team.id?.let { teamID ->
                val teamNotification = getTeamMatchesNotificationList()
                val notificationList = teamNotification.teamNotificationList

                if (!notificationList.contains(teamID)) {
                    notificationList.add(teamID)
                    // The list is mutated in place and the whole object written back before the
                    // queue update is requested. The stored list therefore already holds the new
                    // ID when the request is queued.
                    PrefUtils.setObjectPref(teamMatchesNotificationKey, teamNotification)
                    snsQueue.updateTeamMatchesSubscriptionRequest()
                }
            }
        } }
    }

    /**
     * Mirror of subscribeToTeamMatches under the same mutex. An ID not in the list causes no write
     * and no request.
     */
    fun unSubscribeFromTeamMatches(team: Team) {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { teamMatchesMutex.withLock {
            team.id?.let { teamID ->
                val teamNotification = getTeamMatchesNotificationList()
                val notificationList = teamNotification.teamNotificationList

                if (notificationList.contains(teamID)) {
                    notificationList.remove(teamID)
                    PrefUtils.setObjectPref(teamMatchesNotificationKey, teamNotification)
                    snsQueue.updateTeamMatchesSubscriptionRequest()
                }
            }
        } }
    }

    /**
     * Runs only while "sns_v2_perform_initial_subscriptions" is false. It turns on articles, all
     * seven match event types and the regular-user topic, and explicitly unsubscribes both pro
     * topics. It then sets the flag and clears two recovery flags. If the coroutine stops before
     * the flag is written, the whole set repeats on the next successful token.
     */
    private fun performInitialSubscriptions() {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            if (!PrefUtils.getBooleanPref("sns_v2_perform_initial_subscriptions", false)){
                subscribeForArticles()
                // Joined with commas and no spaces, the same format addToMatchEventTopic and
                // removeFromMatchEventTopic parse.
                val matchEvents = listOf(
                    NOTIFICATION_EVENT_TYPE_CARD,
                    NOTIFICATION_EVENT_TYPE_END, NOTIFICATION_EVENT_TYPE_GOAL, NOTIFICATION_EVENT_TYPE_HALFTIME,
                    NOTIFICATION_EVENT_TYPE_KICKOFF, NOTIFICATION_EVENT_TYPE_LINEUP, NOTIFICATION_EVENT_TYPE_SUB
                ).joinToString("," )
                PrefUtils.setStringPref("SNS_FILTER_MATCH_EVENTS", matchEvents)
                snsQueue.addSubscribeEventRequest(matchEvents)
                subscribeAsRegularUsers()
                unSubscribeAsProUser()
                unSubscribeFromViProAlerts()
                PrefUtils.setBooleanPref("sns_v2_perform_initial_subscriptions", true)
                PrefUtils.setBooleanPref("SNS_MUST_PERFORM_SUBSCRIPTION_RECOVERY", false)
                PrefUtils.setBooleanPref("SNS_MUST_RE_SUBSCRIBE_NOTIFICATION_MATCHES", false)
            }
        }
    }

    /**
     * Same add-if-absent pattern as team matches, but it runs synchronously on the caller's thread
     * and without the mutex.
     */
    fun subscribeToTeamArticle(teamID: String?) {
        teamID?.let { teamId ->
            val teamNotification = getTeamArticleNotificationList()
            val notificationList = teamNotification.teamNotificationList
            if (!notificationList.contains(teamId)) {
                notificationList.add(teamId)
                PrefUtils.setObjectPref(teamArticleNotificationKey, teamNotification)
                snsQueue.updateTeamArticlesSubscriptionRequest()
            }
        }
    }

    fun unsubscribeFromTeamArticle(teamID: String?) {
        teamID?.let { id ->
            val teamNotification = getTeamArticleNotificationList()
            val notificationList = teamNotification.teamNotificationList

            if (notificationList.contains(id)) {
                notificationList.remove(id)
                PrefUtils.setObjectPref(teamArticleNotificationKey, teamNotification)
                snsQueue.updateTeamArticlesSubscriptionRequest()
            }
        }
    }

    /**
     * Empty pieces are dropped because splitting an empty saved string yields one empty element.
     * The whole updated list is sent to the queue, not just the new topic. Example: saved "A,B"
     * plus "C" stores and sends "A,B,C"; adding "B" again changes nothing.
     */
    fun addToMatchEventTopic(topic: String) {
        val eventsList = mutableListOf<String>()
        val savedEvents = PrefUtils.getStringPref("SNS_FILTER_MATCH_EVENTS", "")
        eventsList.addAll(savedEvents.split(",").filter { it.isNotEmpty() })

        if (!eventsList.contains(topic)) {
            eventsList.add(topic)
            val newEventsCsv = eventsList.joinToString(",")
            PrefUtils.setStringPref("SNS_FILTER_MATCH_EVENTS", newEventsCsv)
            snsQueue.addSubscribeEventRequest(newEventsCsv)
        }
    }

    /**
     * remove drops only the first matching element. Example: "A,B,C" minus "B" gives "A,C", and
     * removing the only entry stores and sends an empty string.
     */
    fun removeFromMatchEventTopic(topic: String) {
        val eventsList = mutableListOf<String>()
        val savedEvents = PrefUtils.getStringPref("SNS_FILTER_MATCH_EVENTS", "")
        eventsList.addAll(savedEvents.split(","))

        if (eventsList.contains(topic)) {
            eventsList.remove(topic)
            val newEventsCsv = eventsList.joinToString(",")
            PrefUtils.setStringPref("SNS_FILTER_MATCH_EVENTS", newEventsCsv)
            snsQueue.addSubscribeEventRequest(newEventsCsv)
        }
    }

    /**
     * Each topic helper pairs a queue request with a boolean preference named after the topic. The
     * preference is set immediately, whatever later happens to the queued request, and
     * isTopicEnabled reads these flags.
     */
    fun subscribeForArticles() {
        snsQueue.addSubscribeTopicRequest("articles")
        PrefUtils.setBooleanPref("articles",true)
    }

    fun unSubscribeFromArticles() {
        snsQueue.addUnSubscribeFromTopicRequest("articles")
        PrefUtils.setBooleanPref("articles",false)
    }


    fun subscribeAsRegularUsers() {
        snsQueue.addSubscribeTopicRequest("users-regular")
        PrefUtils.setBooleanPref("users-regular",true)
    }

    fun unSubscribeAsRegularUsers() {
        snsQueue.addUnSubscribeFromTopicRequest("users-regular")
        PrefUtils.setBooleanPref("users-regular",false)
    }

    /**
     * "users-pro" and "pro" are separate topics with separate flags. isTopicEnabled type 1 reads
     * only "pro".
     */
    fun subscribeAsProUser() {
        snsQueue.addSubscribeTopicRequest("users-pro")
        PrefUtils.setBooleanPref("users-pro",true)
    }

    fun unSubscribeAsProUser() {
        snsQueue.addUnSubscribeFromTopicRequest("users-pro")
        PrefUtils.setBooleanPref("users-pro",false)
    }

    fun subscribeForViProAlerts() {
        snsQueue.addSubscribeTopicRequest("pro")
        PrefUtils.setBooleanPref("pro",true)
    }

    fun unSubscribeFromViProAlerts() {
        snsQueue.addUnSubscribeFromTopicRequest("pro")
        PrefUtils.setBooleanPref("pro",false)
    }

    /**
     * Topic name is "match-" plus the ID, for example "match-123". No preference is written, so
     * nothing here records which matches are subscribed.
     */
    fun subscribeToMatchAlerts(matchID: String?) {
        matchID?.let { id ->
            snsQueue.addSubscribeTopicRequest("match-$id")
        }
    }

    fun unSubscribeFromMatchAlerts(matchID: String?) {
        matchID?.let { id ->
            snsQueue.addUnSubscribeFromTopicRequest("match-$id")
        }
    }

    /**
     * Stores under "notification_id_" plus id and returns the same number so callers can use it
     * inline. getNotificationID gives -1 when nothing is stored.
     */
    fun setNotificationID(id: String, notificationID: Int): Int {
        PrefUtils.setIntPref(
            "notification_id_$id", notificationID)
        return notificationID
    }

    /**
     * Shown flags are keyed per notification ID and are never cleared in this object.
     * hasShownNotification defaults to false.
     */
    fun setNotificationShown(notificationID: String) {
        PrefUtils.setBooleanPref(
            "notification_shown_$notificationID", true)
    }

    fun hasShownNotification(notificationID: String): Boolean {
        return PrefUtils.getBooleanPref(
            "notification_shown_$notificationID", false)
    }

    fun getNotificationID(id: String): Int {
        return PrefUtils.getIntPref(
            "notification_id_$id", -1)
    }

    /**
     * The counter defaults to 0, so the first call stores 1.
     */
    fun increaseNotificationReceivedCount() {
        val currentCount = getNotificationCounter()
        PrefUtils.setIntPref("notifications", currentCount + 1)
    }

    fun getNotificationCounter(): Int {
        return PrefUtils.getIntPref("notifications", 0)
    }

    fun createUUID() {
        generateUUID()
    }

    /**
     * Stores the random UUID followed by a dash and the current epoch milliseconds, only when no
     * "uuid" value exists. Repeated calls keep the first value.
     */
    private fun generateUUID() {
        if (getCurrentUUID() == null) {
            val uuid = UUID.randomUUID()
            val currentTime = System.currentTimeMillis()
            val result = "$uuid-$currentTime"
            PrefUtils.setStringPref("uuid", result)
        }
    }

    private fun getCurrentUUID(): String? {
        return PrefUtils.getStringPref("uuid", null)
    }

    /**
     * Tests the stored comma-separated text with String.contains. When nothing is saved the text
     * is empty, and any non-empty eventType gives false.
     */
    fun isSubscribeToMatchEventTopic(eventType: String): Boolean {
        val events = PrefUtils.getStringPref("SNS_FILTER_MATCH_EVENTS", "")
        return events.contains(eventType)
    }

    /**
     * Reads the list fresh from preferences on every call, so it reflects the last written state.
     */
    fun isSubscribeToTeamArticles(teamID: String?): Boolean {
        val teamNotifications = getTeamArticleNotificationList()
        return teamNotifications.teamNotificationList.contains(teamID)
    }

    fun isSubscribeTo(topic: String): Boolean {
        return PrefUtils.getBooleanPref("subscription_$topic", false)
    }


    /**
     * Topic type codes are 0 for articles and 1 for pro. Other codes give false here and are
     * ignored by the subscribe and unsubscribe dispatchers below.
     */
    fun isTopicEnabled(topicType: Int): Boolean {
        return when (topicType) {
            0 ->   PrefUtils.getBooleanPref("articles", false)
            1 ->   PrefUtils.getBooleanPref("pro", false)
            else -> false
        }
    }

    fun subscribeToTopicByType(topicType: Int) {
        when (topicType) {
            0 -> subscribeForArticles()
            1 -> subscribeForViProAlerts()
        }
    }

    fun unSubscribeFromTopicByType(topicType: Int) {
        when (topicType) {
            0 -> unSubscribeFromArticles()
            1 -> unSubscribeFromViProAlerts()
        }
    }

    /**
     * Creates the necessary notification channels
     */
    fun createNotificationChannels() {
        // Notification channels exist only from API 26 onward; below that this does nothing.
        // setFcmToken calls it after every successful endpoint creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = (appContext.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
            nm.createChannel(
                NOTIFICATION_NEWS_CHANNEL,
                getAppString(R.string.news)
            )
            nm.createChannel(
                NOTIFICATION_PRO_CHANNEL,
                getAppString(R.string.vi_pro_label)
            )
            nm.createChannel(
                NOTIFICATION_MATCH_EVENT_CHANNEL,
                getAppString(R.string.settings_header_match_updates)
            )
        }
    }

    /**
     * Every non-zero code maps to "pro", unlike isTopicEnabled, which returns false for codes
     * other than 0 and 1.
     */
    fun retrieveSNSTopicName(topicType: Int) =
        if (topicType == 0) "articles" else "pro"

    /**
     * A missing or wrong-typed preference yields a fresh empty TeamNotification, so callers can
     * add to its list without null checks. That empty object is saved only when a caller writes it
     * back after a change.
     */
    fun getTeamMatchesNotificationList(): TeamNotification {
       return PrefUtils.getObjectPref(
            teamMatchesNotificationKey, TeamNotification::class.java
        ) as? TeamNotification? ?: TeamNotification()
    }

    /**
     * The key comes from FavoritesRepository rather than from a constant in this object.
     */
    fun getMatchesNotificationsList(): MatchNotificationItem {
        return PrefUtils.getObjectPref(
            FavoritesRepository.getFavoriteMatchNotificationKey(), MatchNotificationItem::class.java
        ) as MatchNotificationItem
    }

    /**
     * Same empty-object fallback as getTeamMatchesNotificationList, used by both team-article
     * edits and isSubscribeToTeamArticles.
     */
    fun getTeamArticleNotificationList(): TeamNotification {
       return PrefUtils.getObjectPref(
            teamArticleNotificationKey, TeamNotification::class.java
        ) as? TeamNotification? ?: TeamNotification()
    }
}
