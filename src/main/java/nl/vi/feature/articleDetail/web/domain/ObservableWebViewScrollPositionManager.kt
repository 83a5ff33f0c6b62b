package nl.vi.feature.articleDetail.web.domain

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.feature.articleDetail.web.data.ObservableWebViewPosition

/**
 * Scroll positions are kept in memory only, keyed by URL, and shared by every caller of this
 * object.
 */
object ObservableWebViewScrollPositionManager : AppPreference, AppLoggerModule {

    private val recordedScrollPosition: HashMap<String, ObservableWebViewPosition> = HashMap()
    private val recordScrollPositionJobs: HashMap<String, Job> = HashMap()

    fun addScrollPosition(url: String, scrollPosition: ObservableWebViewPosition) {
        // Debounce: a newer call for the same URL cancels that URL's pending recording
        recordScrollPositionJobs[url]?.cancel()
        // Only the latest job per URL is kept, so a newer call can cancel an older pending recording for that URL.
        recordScrollPositionJobs[url] = CoroutineScope(Dispatchers.Main).launch {
            // Calls at 0, 200 and 400 ms record only the last position, at about 900 ms.
            delay(500.milliseconds)
            recordedScrollPosition[url] = scrollPosition
            log("recorded scroll position for url: $url -> xAxis: ${scrollPosition.xAxis} : yAxis: ${scrollPosition.yAxis}")
        }
    }

    /**
     * Null until a recording for this URL has finished its 500 ms delay.
     */
    fun getScrollPosition(url: String): ObservableWebViewPosition? {
        return recordedScrollPosition[url]
    }

    fun removeScrollPosition(url: String) {
        recordedScrollPosition.remove(url)
        log("remove scroll position for url: $url")
    }

    private fun log(message: String) {
        appLogger.log("[${this::class.java.simpleName}] - $message")
    }
}
