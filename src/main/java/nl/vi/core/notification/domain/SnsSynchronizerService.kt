/*
 * Runs as an Android service that works through pending push-subscription requests one at a time
 * and posts each one to the notification API with the device's stored endpoint arn. On creation it
 * launches copyTaskQueue, which fills the local queue from SnsTaskQueue. If no arn is stored yet,
 * it first gets the Firebase token and waits for SnsHandler to report whether an endpoint was
 * created. syncToSns sends the head request according to its type and hands off to moveToNextTask,
 * which drops that request on success or keeps it on failure, waits with a growing delay and loops
 * back. The run ends through stopSelf when a refill leaves the queue empty or no token can be
 * obtained, and ServiceBinder gives binding clients this instance.
 */
package nl.vi.core.notification.domain

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.google.firebase.messaging.FirebaseMessaging

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.vi.application.ApiClients
import nl.vi.application.AppDatabases
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppLoggerModule
import nl.vi.core.notification.data.PushTask
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_EVENTS
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_MATCHES_NOTIFICATION
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_TEAMS_MATCHES
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_TEAMS_NEWS
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_TOPIC
import nl.vi.core.notification.data.REQUEST_UNSUBSCRIBE_FROM_TOPIC
import nl.vi.extensions.asJsonStringSet
import nl.vi.extensions.asPushRequest
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.module.preference.AppPrefDataStore
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.util.PrefUtils

/**
 * [SnsSynchronizerService] a service which is run in the background and listen to the [SnsHandler]
 * request to synchronize it with the server through specific api
 */
class SnsSynchronizerService : Service(), ApiClients, AppGlobalContext, AppLoggerModule,
    AppDatabases {

    /**
     * onBind returns this same object, so every client that binds gets this ServiceBinder and
     * reaches this instance through it.
     */
    var serviceBinder: IBinder = ServiceBinder()
    /**
     * Working copy of the requests; the head is the request being sent and stays there until it
     * succeeds or is skipped, so a failed request is retried before any later one.
     */
    private val notificationTask: Queue<PushTask> = LinkedList()
    /**
     * Waits between tasks in milliseconds: 1000 follows every success, while failures in a row
     * step through 10000, 15000 and then 20000, which repeats for every further failure.
     */
    private val firstAttempt = 1000L
    /**
     * Also used as the wait before copyTaskQueue retries after endpoint creation fails.
     */
    private val secondAttempt = 10000L
    private val thirdAttempt = 15000L
    private val forthAttempt = 20000L
    /**
     * Carried between calls of moveToNextTask, so the next wait depends on how many failures came
     * in a row.
     */
    private var taskDelayInMilli = firstAttempt
    /**
     * Used only as the prefix of log lines.
     */
    private val class_name = javaClass.simpleName
    /**
     * All coroutines of the service run here on the Default dispatcher; onDestroy cancels this
     * scope.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        // Lets other code see whether an instance is alive; it is set before any work starts and
        // cleared in onDestroy.
        isRunning = true
        // The whole sync loop starts from this one launch, because each step calls the next one
        // directly.
        serviceScope.launch { copyTaskQueue() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope interrupts the running loop at its next suspension point, such as
        // the delay in moveToNextTask.
        serviceScope.cancel()
        isRunning = false
    }

    /**
     * [copyTaskQueue] copies the pending requests of [SnsTaskQueue] into [notificationTask]
     * and starts synchronizing them once an endpoint arn is available
     */
    private suspend fun copyTaskQueue() {
        // Each call appends whatever SnsTaskQueue.getTaskQueue returns, and items already in the
        // local queue are kept.
        notificationTask.addAll(SnsTaskQueue.getTaskQueue())

        // A blank arn means no endpoint exists yet, so the token path below must create one before
        // any request can carry it.
        val existingEndpointArn = AppPrefDataStore.readString("sns_endpoint_arn_v2")
        if (existingEndpointArn.isBlank()) {
            // The flag stays true until one of three outcomes below clears it: the endpoint
            // callback, a null token or a token failure.
            PrefUtils.setBooleanPref("SNS_MIGRATING_FROM_SERVICE", true)

            // Firebase returns a Task whose result arrives later in the listeners, so in this
            // branch copyTaskQueue returns at once and the loop continues from the callback.
            val currentToken = FirebaseMessaging.getInstance().token
            currentToken.addOnSuccessListener {
                // With a null token no callback is registered; the flag is cleared and the
                // service stopped instead.
                if (it != null) {
                    // SnsHandler reports through the callback whether an endpoint was created; the
                    // work is launched in serviceScope because syncToSns and delay are suspend
                    // functions.
                    SnsHandler.setFcmTokenOfBackgroundService(token = it) { isEndpointCreated ->
                        serviceScope.launch {
                            PrefUtils.setBooleanPref("SNS_MIGRATING_FROM_SERVICE", false)
                            if (isEndpointCreated) {
                                // Same check as the branch with a stored arn: an empty queue ends
                                // the service, otherwise sending starts.
                                if (notificationTask.isEmpty()) {
                                    stopSelf()
                                } else {
                                    syncToSns()
                                }
                            } else {
                                // Endpoint creation failed; wait, then start again from the copy
                                // and token fetch.
                                delay(secondAttempt)
                                copyTaskQueue()
                            }
                        }
                    }
                } else {
                    // Without a token no endpoint can be created, so the service stops with its
                    // queued tasks unsent.
                    serviceScope.launch {
                        PrefUtils.setBooleanPref("SNS_MIGRATING_FROM_SERVICE", false)
                        stopSelf()
                    }
                }
            }
            // Treated the same as a null token: the flag is cleared and the service stops.
            currentToken.addOnFailureListener {
                serviceScope.launch {
                    PrefUtils.setBooleanPref("SNS_MIGRATING_FROM_SERVICE", false)
                    stopSelf()
                }
            }

        } else {
            // With an arn stored, an empty queue after the copy ends the service; this is how a
            // normal run finishes.
            if (notificationTask.isEmpty()) {
                stopSelf()
            } else {
                syncToSns()
            }
        }
    }

    /**
     * [syncToSns] synchronize local request to the api
     */
    private suspend fun syncToSns() {
        // Appears only in log lines as a label for the call.
        var callName = "https://notifications.example//.rest/v1/app"

        // element() reads the head without removing it and throws on an empty queue; both callers
        // check isEmpty first.
        val currentRequest = notificationTask.element()
        // Read again for each request, so every payload carries the arn currently stored.
        val endpointArn = AppPrefDataStore.readString("sns_endpoint_arn_v2")
        // A null entry is removed the way a success would be, and the loop moves on.
        if (currentRequest == null) {
            moveToNextTask()
            return
        }

        // A request type that matches no branch leaves this when without calling moveToNextTask,
        // so the loop ends with that request still at the head.
        when (currentRequest.requestType) {
            // subscribe (1) or unsubscribe (2) a single topic
            REQUEST_SUBSCRIBE_TOPIC, REQUEST_UNSUBSCRIBE_FROM_TOPIC -> {

                // get topic name
                val topicName = currentRequest.events["topicName"] ?: run {
                    // A request without a topicName entry is dropped as done, not failed, so it is
                    // not retried.
                    moveToNextTask()
                    return
                }
                // A blank name is dropped the same way instead of being retried.
                if (topicName.isBlank()) {
                    appLogger.log("[$class_name] - $callName call failed, cannot subscribe to topic, topic name is empty")
                    moveToNextTask()
                    return
                }

                // Check internet connectivity
                try {
                    // This runs inside the try, so anything it throws counts as a failed attempt
                    // and the request stays at the head for a retry.
                    ConnectionAvailabilityManager.checkIfDeviceIsConnected()

                    // Build the payload request payload.
                    val topicRequest = hashMapOf<String, Any>().apply {
                        this["topic"] = topicName
                        this["endpoint_arn"] = endpointArn
                    }.asPushRequest(
                        when (currentRequest.requestType) {
                            // Only REQUEST_SUBSCRIBE_TOPIC maps to topics:subscribe; the other
                            // type that reaches this branch, REQUEST_UNSUBSCRIBE_FROM_TOPIC, maps
                            // to topics:unsubscribe.
                            REQUEST_SUBSCRIBE_TOPIC -> "topics:subscribe"
                            else -> "topics:unsubscribe"
                        }
                    )

                    // Show request info in logger.
                    appLogger.log(
                        "[$class_name] - executing ${
                            when (currentRequest.requestType) {
                                REQUEST_SUBSCRIBE_TOPIC -> "topics:subscribe"
                                else -> "topics:unsubscribe"
                            }
                        } request"
                    )
                    appLogger.log("[$class_name] - $callName topic name: $topicName")
                    appLogger.log("[$class_name] - $callName arn endpoint: $endpointArn")

                    // Send subscription topic request.
                    notificationModule.postJson(topicRequest)
                } catch (t: Exception) {
                    // Any error while building or posting keeps the request queued and lengthens
                    // the next wait.
                    appLogger.log("[$class_name] - $callName call failed, cannot subscribe to topic, cause: ${t.message}")
                    moveToNextTask(failedTask = true)
                    return
                }

                // Reached only when postJson returned without throwing; moveToNextTask also runs
                // inside this try and goes on to the following tasks, so an exception from a later
                // step is caught here too.
                try {
                    appLogger.log("[$class_name] - $callName call succeed!")
                    if (topicName.contains("match-")) {
                        if (currentRequest.requestType == REQUEST_SUBSCRIBE_TOPIC) {
                            // For example, topic match-123 gives match id 123; only subscribes are
                            // recorded, so an unsubscribe leaves the stored state unchanged.
                            val matchId = topicName.replace("match-", "")
                            // Marks the favorite match as subscribed in the local database only
                            // after the API call succeeded.
                            viDatabaseHandler.updateMatchSnsState(
                                MatchFavoriteEntity(
                                    matchID = matchId,
                                    sns_subscription = true
                                )
                            )
                        }
                    }
                    moveToNextTask()
                } catch (e: Exception) {
                    appLogger.log("[$class_name] - $callName call failed, cannot subscribe to topic, cause: ${e.message}")
                    moveToNextTask(failedTask = true)
                }
                return

            }

            // subscribe to team news
            REQUEST_SUBSCRIBE_TEAMS_NEWS -> {
                // The value is converted inside the try below, so if the conversion throws, the
                // request is retried like a failed call.
                val teamsSet = currentRequest.events["teams"]

                // Check internet connectivity
                try {
                    ConnectionAvailabilityManager.checkIfDeviceIsConnected()

                    val teamIdSet = teamsSet.asJsonStringSet()

                    // Build the payload request payload.
                    val subscribeToTeamsRequest = hashMapOf<String, Any>().apply {
                        this["teams"] = teamIdSet
                        this["endpoint_arn"] = endpointArn
                    }.asPushRequest("subscriptions:teams:news")

                    // Show request info in logger.
                    appLogger.log("[$class_name] - executing subscriptions:teams:news request")
                    appLogger.log("[$class_name] - $callName team id set: $teamIdSet")
                    appLogger.log("[$class_name] - $callName arn endpoint: $endpointArn")

                    // Send subscribe to teams request.
                    notificationModule.postJson(subscribeToTeamsRequest)
                } catch (t: Exception) {
                    appLogger.log("[$class_name] - $callName cannot subscribe to team, cause: ${t.message}")
                    moveToNextTask(failedTask = true)
                    return
                }

                // Only logging and moveToNextTask follow, so exceptions from later tasks in the
                // chain land in this catch.
                try {
                    appLogger.log("[$class_name] - $callName call succeed!")
                    moveToNextTask()
                } catch (t: Exception) {
                    appLogger.log("[$class_name] - $callName cannot subscribe to team, cause: ${t.message}")
                    moveToNextTask(failedTask = true)
                }
                return
            }

            // subscribe to events
            REQUEST_SUBSCRIBE_EVENTS -> {
                // The events entry is converted to a set and sent under the events key with the
                // subscriptions:events action.
                val eventsSet = currentRequest.events["events"]

                // Check internet connectivity
                try {
                    ConnectionAvailabilityManager.checkIfDeviceIsConnected()

                    val subscriptionEventSet = eventsSet.asJsonStringSet()

                    // Build the payload request payload.
                    val subscribeToEventsRequest = hashMapOf<String, Any>().apply {
                        this["events"] = subscriptionEventSet
                        this["endpoint_arn"] = endpointArn
                    }.asPushRequest("subscriptions:events")

                    // Show request info in logger.
                    appLogger.log("[$class_name] - executing subscriptions:events request")
                    appLogger.log("[$class_name] - $callName subscription event: $subscriptionEventSet")
                    appLogger.log("[$class_name] - $callName arn endpoint: $endpointArn")

                    // Send subscribe to events request.
                    notificationModule.postJson(subscribeToEventsRequest)
                } catch (t: Exception) {
                    appLogger.log("[$class_name] - $callName cannot subscribe to team, cause: ${t.message}")
                    moveToNextTask(failedTask = true)
                    return
                }

                try {
                    appLogger.log("[$class_name] - $callName call succeed!")
                    moveToNextTask()
                } catch (e: Exception) {
                    appLogger.log("[$class_name] - $callName cannot subscribe to team, cause: ${e.message}")
                    moveToNextTask(failedTask = true)
                }
                return
            }

            // subscribe to team matches
            REQUEST_SUBSCRIBE_TEAMS_MATCHES -> {
                // Same flow as team news, but the request is posted with the
                // subscriptions:teams:matches action.
                val teamsSet = currentRequest.events["teams"]

                // Check internet connectivity
                try {
                    ConnectionAvailabilityManager.checkIfDeviceIsConnected()

                    val teamIdSet = teamsSet.asJsonStringSet()

                    // Build the payload request payload.
                    val subscribeToTeamsRequest = hashMapOf<String, Any>().apply {
                        this["teams"] = teamIdSet
                        this["endpoint_arn"] = endpointArn
                    }.asPushRequest("subscriptions:teams:matches")

                    // Show request info in logger.
                    appLogger.log("[$class_name] - executing subscriptions:teams:matches request")
                    appLogger.log("[$class_name] - $callName team id set: $teamIdSet")
                    appLogger.log("[$class_name] - $callName arn endpoint: $endpointArn")

                    // Send subscribe to teams request.
                    notificationModule.postJson(subscribeToTeamsRequest)
                } catch (t: Exception) {
                    appLogger.log("[$class_name] - $callName cannot subscribe to team, cause: ${t.message}")
                    moveToNextTask(failedTask = true)
                    return
                }

                try {
                    appLogger.log("[$class_name] - $callName call succeed!")
                    moveToNextTask()
                } catch (t: Exception) {
                    appLogger.log("[$class_name] - $callName cannot subscribe to team, cause: ${t.message}")
                    moveToNextTask(failedTask = true)
                }
                return
            }

            // subscribe to a set of topics at once
            REQUEST_SUBSCRIBE_MATCHES_NOTIFICATION -> {
                // Here topicName holds several topic names, sent together under topics with the
                // topics:subscribe action; no match state is stored for them.
                val topicSet = currentRequest.events["topicName"]

                // Check internet connectivity
                try {
                    ConnectionAvailabilityManager.checkIfDeviceIsConnected()

                    val topicNameSet = topicSet.asJsonStringSet()

                    // Build the payload request payload.
                    val topicRequest = hashMapOf<String, Any>().apply {
                        this["topics"] = topicNameSet
                        this["endpoint_arn"] = endpointArn
                    }.asPushRequest("topics:subscribe")

                    // Show request info in logger.
                    appLogger.log("[$class_name] - executing 8 request")
                    appLogger.log("[$class_name] - $callName topics: $topicNameSet")
                    appLogger.log("[$class_name] - $callName arn endpoint: $endpointArn")

                    // Send request.
                    notificationModule.postJson(topicRequest)
                } catch (t: Exception) {
                    appLogger.log("[$class_name] - $callName call failed, cannot subscribe to topic, cause: ${t.message}")
                    moveToNextTask(failedTask = true)
                    return
                }

                try {
                    appLogger.log("[$class_name] - $callName call succeed!")
                    moveToNextTask()
                } catch (e: Exception) {
                    appLogger.log("[$class_name] - $callName call failed, cannot subscribe to topic, cause: ${e.message}")
                    moveToNextTask(failedTask = true)
                }
                return
            }
        }
    }

    /**
     * [moveToNextTask] it moves local request task to next request in the queue if exist,
     * waiting longer after each failed attempt;
     * if not, it copies new requests through [copyTaskQueue]
     */

    private suspend fun moveToNextTask(failedTask: Boolean = false) {
        // Only a success removes the head; a failed request stays first and is retried after the
        // wait, with no limit on attempts.
        if (!failedTask) {
            notificationTask.poll()
        }

        // Example: after a success the wait is 1000; three failures in a row then give 10000,
        // 15000 and 20000, and further failures keep 20000 until a success resets it to 1000.
        taskDelayInMilli = if (!failedTask) firstAttempt
        else {
            if (taskDelayInMilli == firstAttempt) {
                secondAttempt
            } else
                if (taskDelayInMilli == secondAttempt)
                    thirdAttempt
                else
                    forthAttempt
        }

        // The wait also applies after a success, so consecutive requests start at least one second
        // apart.
        delay(taskDelayInMilli)

        // These are direct calls, not launches, so the whole run stays in one coroutine; an empty
        // queue leads to a refill and an arn check in copyTaskQueue, which stops the service if
        // nothing new was added.
        if (notificationTask.isEmpty()) copyTaskQueue()
        else syncToSns()
    }

    override fun onBind(intent: Intent): IBinder = serviceBinder

    // custom binder class to link the [SnsHandler] with this instance
    inner class ServiceBinder : Binder() {

        /**
         * Gives a bound client direct access to this running service instance.
         */
        fun getSnsSynchronizerInstance(): SnsSynchronizerService = this@SnsSynchronizerService
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by all instances and holds the state set by the
         * latest onCreate or onDestroy.
         */
        var isRunning = false
    }
}
