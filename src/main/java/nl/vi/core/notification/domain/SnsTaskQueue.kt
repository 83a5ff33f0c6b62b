/*
 * Queues SNS subscription changes as PushTask items and makes sure SnsSynchronizerService is
 * started to carry them out. Each request method builds a payload map and appends a task. It then
 * launches a coroutine that starts the service unless the service reports it is already running.
 * getTaskQueue hands pending tasks to whoever drains them and empties the queue.
 */
package nl.vi.core.notification.domain

import android.content.Intent

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nl.vi.application.AppGlobalContext
import nl.vi.application.AppLoggerModule
import nl.vi.core.notification.data.PushTask
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_EVENTS
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_MATCHES_NOTIFICATION
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_TEAMS_MATCHES
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_TEAMS_NEWS
import nl.vi.core.notification.data.REQUEST_SUBSCRIBE_TOPIC
import nl.vi.core.notification.data.REQUEST_UNSUBSCRIBE_FROM_TOPIC
import nl.vi.extensions.asRequestStringArray
import nl.vi.extensions.toArrayList
import nl.vi.shared.base.ObjectLogger

object SnsTaskQueue : ObjectLogger(), AppGlobalContext, ViNotification, AppLoggerModule {

    /**
     * Holds tasks in insertion order until getTaskQueue drains them.
     */
    private val notificationTask: Queue<PushTask> = LinkedList()

    /**
     * The caller gets a separate copy before the queue is cleared; tasks added after the clear
     * wait for the next drain.
     */
    fun getTaskQueue(): Queue<PushTask> {
        val tmpList = LinkedList<PushTask>()
        tmpList.addAll(notificationTask)
        notificationTask.clear()
        return tmpList
    }

    fun addSubscribeTopicRequest(topicName: String) {
        var topicMap = hashMapOf("topicName" to topicName)
        addTaskToQueue(PushTask(REQUEST_SUBSCRIBE_TOPIC, topicMap))
    }

    fun addUnSubscribeFromTopicRequest(topicName: String) {
        var topicMap = hashMapOf("topicName" to topicName)
        addTaskToQueue(PushTask(REQUEST_UNSUBSCRIBE_FROM_TOPIC, topicMap))
    }

    fun updateTeamArticlesSubscriptionRequest() {
        var topics = SnsHandler.getTeamArticleNotificationList().asRequestStringArray()
        var data = hashMapOf("teams" to topics)
        addTaskToQueue(PushTask(REQUEST_SUBSCRIBE_TEAMS_NEWS, data))
    }

    fun updateTeamMatchesSubscriptionRequest() {
        var topics = SnsHandler.getTeamMatchesNotificationList().asRequestStringArray()
        var data = hashMapOf("teams" to topics)
        addTaskToQueue(PushTask(REQUEST_SUBSCRIBE_TEAMS_MATCHES, data))
    }

    fun updateMatchesNotificationRequest() {
        // Each match ID gets a prefix, so ID 42 becomes "match-42"; the list is still stored under
        // the "topicName" key.
        var topics = SnsHandler.getMatchesNotificationsList().matchIDs.map { "match-$it" }.toArrayList().asRequestStringArray()
        var data = hashMapOf("topicName" to topics)
        addTaskToQueue(PushTask(REQUEST_SUBSCRIBE_MATCHES_NOTIFICATION, data))
    }

    fun addSubscribeEventRequest(events: String) {
        // The events string is wrapped in brackets, so "1,2" is sent as "[1,2]".
        var data = hashMapOf("events" to "[$events]")
        addTaskToQueue(PushTask(REQUEST_SUBSCRIBE_EVENTS, data))
    }

    private fun addTaskToQueue(task: PushTask) {
        // Every enqueue tries to start the service; the isRunning check skips the start while the
        // service is already running.
        notificationTask.add(task)
        startSyncTask()
    }

    private fun startSyncTask() {
        CoroutineScope(Dispatchers.Default).launch {
            if (!SnsSynchronizerService.isRunning) {
                // A failed start is only logged; the task stays queued until a later start attempt
                // succeeds.
                try {
                    var intent = Intent(appContext, SnsSynchronizerService::class.java)
                    appContext.startService(intent)
                } catch (e: SecurityException) {
                    log("Error starting notification service with SecurityException: ${e.message}")
                } catch (e: IllegalStateException) {
                    log("Error starting notification service with IllegalStateException: ${e.message}")
                }
            }
        }
    }
}
