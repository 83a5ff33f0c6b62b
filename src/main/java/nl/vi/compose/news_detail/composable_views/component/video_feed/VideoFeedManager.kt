/*
 * Loads video feed items and an ad schedule for one fixed domain ID from the publishing
 * repository, and keeps them in singleton state shared by every caller. Both load paths fill the
 * same fields. The schedule list is the source, and the queue is a consumable copy that
 * mustShowVideoAds drains one entry per call.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import nl.vi.application.ApiClients
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppVideoFeedsUtil
import nl.vi.model.video_feed.VideoFeedItem
import nl.vi.shared.base.ObjectLogger

import repositories.ViRepositories

object VideoFeedManager: ObjectLogger(),
    ApiClients,
    AppLoggerModule,
    ViRepositories,
    AppVideoFeedsUtil {
    private val domainID: String = "200"

    private val videoFeedsAdsScheduleList: MutableList<Boolean> = mutableListOf()
    private val videoFeedsAdsScheduleQueue: Queue<Boolean> = LinkedList()


    var videoFeeds: List<VideoFeedItem> = mutableListOf()
        private set

    var vastTags: Map<String, String> = mapOf()
        private set

    val isDataLoaded: Boolean
    get() {
        // This is true if any one of the three holds data, so a loaded ad schedule alone counts as
        // loaded.
        return videoFeeds.isNotEmpty() || videoFeedsAdsScheduleList.isNotEmpty() || videoFeedsAdsScheduleQueue.isNotEmpty()
    }

    // Cycles through the ad schedule, refilling the queue once it runs out
    fun mustShowVideoAds(): Boolean {
        if (videoFeedsAdsScheduleQueue.isEmpty()) {
            videoFeedsAdsScheduleQueue.run {
                clear()
                addAll(videoFeedsAdsScheduleList)
            }
        }

        // An empty schedule leaves the queue empty after the refill, so poll returns null and the
        // answer is false. A schedule of [true, false] yields true, false, true, and so on.
        return videoFeedsAdsScheduleQueue.poll() ?: false
    }

    suspend fun updateData(onCompletion: () -> Unit = {}) {
        // The work runs in a new IO scope, so this returns at once. onCompletion runs on an IO
        // thread once both load calls have returned and two more seconds have passed.
        CoroutineScope(Dispatchers.IO).launch {
            val tasks = listOf(
                async { loadVideoFeeds(domainID = domainID) },
                async { loadVideoFeedsConfig(domainID = domainID) }
            )
            tasks.awaitAll()

            delay(duration = 2.toDuration(DurationUnit.SECONDS))

            onCompletion()
        }
    }

    fun reloadVideoFeedData(onCompletion: () -> Unit) {
        // Feeds and config load one after the other, each started from the previous load's
        // callback, and onCompletion runs on the main dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            loadVideoFeeds(domainID = domainID) {
                CoroutineScope(Dispatchers.IO).launch {
                    loadVideoFeedsConfig(domainID = domainID) {
                        CoroutineScope(Dispatchers.Main).launch {
                            onCompletion()
                        }
                    }
                }
            }
        }
    }

    fun clearData() {
        // Only the feed list is reset. The schedule and vastTags stay, so isDataLoaded can still
        // be true.
        videoFeeds = mutableListOf()
    }

    fun resetOrder() {
        // Restarts the ad cycle from the first schedule entry.
        videoFeedsAdsScheduleQueue.run {
            clear()
            addAll(videoFeedsAdsScheduleList)
        }
    }

    private suspend fun loadVideoFeeds(domainID: String, onCompletion: () -> Unit = {}) {
        publishingRepository.getVideoFeeds(domainID) {
            videoFeeds = it.data
            onCompletion()
        }
    }

    private suspend fun loadVideoFeedsConfig(domainID: String, onCompletion: () -> Unit = {}) {
        publishingRepository.getVideoFeedsConfig(domainID) {
            videoFeedsAdsScheduleList.run {
                clear()
                addAll(it.adSchedule)
            }

            // A config reload refills the queue, so the ad cycle starts over.
            videoFeedsAdsScheduleQueue.run {
                clear()
                addAll(videoFeedsAdsScheduleList)
            }

            // Keys are lowercased. If "Pre" and "pre" both appear, mapKeys keeps the value of the
            // last one.
            vastTags = it.vastTags.mapKeys { (key, _) ->
                key.lowercase()
            }

            onCompletion()
        }
    }
}
