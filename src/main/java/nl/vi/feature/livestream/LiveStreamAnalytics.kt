/*
 * Tracks live-stream viewing for Firebase Analytics by combining player state changes with a
 * lifecycle-driven timer that fires once per second. The PLAYING state and the PAUSED or ENDED
 * states flip isPlaying, update a stored start counter and log StreamStart or StreamStop. While
 * isPlaying is true, each timer tick adds elapsed wall-clock time to watchDurationMillis and logs
 * OneSecond. The instance must be registered as a lifecycle observer, so that ON_RESUME starts the
 * timer and ON_PAUSE closes any running stream and cancels it. Ticks and state changes lock on the
 * same instance, so the timing fields are not updated by both threads at once.
 */
package nl.vi.feature.livestream

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import nl.vi.shared.util.PrefUtils

class LiveStreamAnalytics(private val context: Context) : LifecycleEventObserver {

    private var firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private val GTM_EVENT_PARAM_NUMBER_OF_STREAM_STARTS = "NumberOfStreamStarts"
    private val GTM_EVENT_PARAM_WATCHED_SECONDS = "WatchedSeconds"

    private val GTM_EVENT_NAME_ONE_SECOND = "OneSecond"
    private val GTM_EVENT_NAME_STREAM_START = "StreamStart"
    private val GTM_EVENT_NAME_STREAM_STOP = "StreamStop"

    private var timer: Timer? = null
    /**
     * Accumulates across every play session of this instance and is only ever added to, so
     * OneSecond reports a running total.
     */
    private var watchDurationMillis: Long = 0
    private var lastStartTimestampMillis: Long = 0
    private var isPlaying: Boolean = false

    private val TIMER_DELAY = 250L
    private val TIMER_PERIOD = 1000L

    /**
     * Each call makes a new Timer and replaces the field, so the previous timer must be cancelled
     * by ON_PAUSE first. The first tick comes 250 ms after resume and then one follows every 1000
     * ms. For example, playing from t=0 gives a tick at 1250 ms that adds 1250 and logs 1 watched
     * second.
     */
    fun onResume() {
        val timer = Timer()
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                synchronized(this@LiveStreamAnalytics) {
                    val currentTimestampMillis: Long = Calendar.getInstance().timeInMillis
                    if (isPlaying) {
                        // abs keeps a backward clock change from reducing the total, and resetting
                        // lastStartTimestampMillis makes the next tick add only the time since
                        // this one.
                        watchDurationMillis += abs(currentTimestampMillis - lastStartTimestampMillis)
                        lastStartTimestampMillis = currentTimestampMillis
                        logStreamOneSecond()
                    }
                }
            }
        }, TIMER_DELAY, TIMER_PERIOD)
        this.timer = timer
    }

    private fun onPause() {
        // This check runs without the lock, but streamEndedPausedEvent checks isPlaying again
        // under it.
        if (isPlaying) {
            streamEndedPausedEvent()
        }
        timer?.cancel()
    }

    private fun logStreamOneSecond() {
        val bundleParam = Bundle()
        bundleParam.putInt(GTM_EVENT_PARAM_WATCHED_SECONDS, (watchDurationMillis / 1000).toInt())
        firebaseAnalytics.logEvent(GTM_EVENT_NAME_ONE_SECOND, bundleParam)
    }

    private fun logStreamStart() {
        val amountOfStreamsStarted = getAmountOfStreamStarted(defaultValue = 1)
        val bundleParam = Bundle()
        bundleParam.putInt(GTM_EVENT_PARAM_NUMBER_OF_STREAM_STARTS, amountOfStreamsStarted)
        firebaseAnalytics.logEvent(GTM_EVENT_NAME_STREAM_START, bundleParam)
    }

    private fun logStreamStop() {
        val bundleParam = Bundle()
        firebaseAnalytics.logEvent(GTM_EVENT_NAME_STREAM_STOP, bundleParam)
    }

    @Synchronized
    private fun streamPlayingEvent() {
        if (isPlaying) return

        // The counter is written before logStreamStart reads it back, so a stored 2 becomes 3 and
        // StreamStart carries 3.
        PrefUtils.setIntPref("NR_LIVE_STREAMS_STARTS", getAmountOfStreamStarted() + 1)
        lastStartTimestampMillis = Calendar.getInstance().timeInMillis
        isPlaying = true

        logStreamStart()
    }

    @Synchronized
    private fun streamEndedPausedEvent() {
        if (!isPlaying) return

        // The decrement is floored at zero: a stored 3 becomes 2, and a stored 0 stays 0 instead
        // of becoming -1.
        PrefUtils.setIntPref("NR_LIVE_STREAMS_STARTS", 0.coerceAtLeast(getAmountOfStreamStarted() - 1))
        isPlaying = false

        logStreamStop()
    }

    fun onStreamStateChanged(state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.ENDED, PlayerConstants.PlayerState.PAUSED -> streamEndedPausedEvent()
            PlayerConstants.PlayerState.PLAYING -> streamPlayingEvent()
            else -> {}
        }
    }

    // Returns the stored start count, or defaultValue when nothing is stored yet
    private fun getAmountOfStreamStarted(defaultValue: Int = 0): Int {
        return PrefUtils.getIntPref("NR_LIVE_STREAMS_STARTS", defaultValue)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            else -> {}
        }
    }
}
