/*
 * Holds one app-wide live stream as observable state. Setting it works only while it is empty and
 * the ID is not blank, and clearing it lets a new stream be set.
 */
package nl.vi.core.miniPlayerMediaManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object MiniPlayerMediaManager {
    private val _liveStreamVideoData = MutableStateFlow<LiveStreamVideoData?>(null)
    val liveStreamVideoData: StateFlow<LiveStreamVideoData?>
        get() = _liveStreamVideoData.asStateFlow()

    fun setLiveStreamState(videoID: String, title: String) {
        // While a stream is set, later calls are ignored, so a different stream needs a clear
        // first.
        if (_liveStreamVideoData.value != null) return

        if (videoID.isBlank()) return

        _liveStreamVideoData.value =  LiveStreamVideoData(
            videoID = videoID,
            videoTitle = title,
        )
    }

    fun clearLiveStreamState() {
        if (_liveStreamVideoData.value == null) return

        _liveStreamVideoData.value = null
    }
}
