/*
 * Drives a video feed shown beside a player, turning the feed manager's items into one
 * VideoFeedState that the UI observes. loadVideoFeeds fills the list once, reloading the feed
 * first when needed, resizes thumbnail URLs, merges an optional content item and selects the first
 * entry. Selection changes arrive both from the player's playlist callbacks and from user taps,
 * and the manuallySwitched flag makes the player callback that follows a tap be ignored. Each
 * selection is written to playerVideoItem, whose observer records the current and previous video.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed

import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppVideoFeedsUtil
import nl.vi.compose.news_detail.composable_views.component.video_feed.extensions.integrateMagnoliaVideo
import nl.vi.compose.news_detail.composable_views.component.video_feed.extensions.modifyImageWidthOfURL
import nl.vi.compose.util.isTablet
import nl.vi.extensions.asJwPlayerPlayListItems
import nl.vi.extensions.dpToPx
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.video_feed.VideoFeedItem
import nl.vi.shared.network.ConnectionAvailabilityManager

class VideoFeedViewModel(private val previewScreenWidthInPixel: Int = 0) : ViewModel(), AppLoggerModule, AppVideoFeedsUtil {

    var selectedVideoItem: VideoFeedItem? = null
        private set
    var userStartScrolling = false
        private set

    /**
     * The handler runs on every assignment, even when the value is the same; a null item is stored
     * as an empty VideoFeedItem.
     */
    var playerVideoItem: VideoFeedItem? by Delegates.observable(null) { property, previousVideoFeedItem, currentlyVideoFeedItem ->
        run {
            // Until startPLaying clears initialPlay, the previous video stays empty, so the first
            // selections never count as a switch away from a played video.
            previousVideo =
                if (_videoFeedState.value.initialPlay)
                    VideoFeedItem()
                else
                    previousVideoFeedItem ?: VideoFeedItem()
            videoCurrentlyPlaying = currentlyVideoFeedItem ?: VideoFeedItem()

            log("previousVideo ID: ${previousVideo.url}")
            log("video currentlyPlaying ID: ${videoCurrentlyPlaying.url}")
        }
    }

    /**
     * Both sizes keep the same ratio: 240/135 and 208/117 both equal 16/9.
     */
    private val imageWidth: Int = if (isTablet()) 240 else 208
    private val imageHeight: Int = if (isTablet()) 135 else 117

    // Video currently shown in the video player view
    var videoCurrentlyPlaying: VideoFeedItem = VideoFeedItem()
        private set

    // Video that was shown in the video player view before the current one
    var previousVideo: VideoFeedItem = VideoFeedItem()
        private set

    /**
     * Flow of [VideoFeedState] holding all video feed states.
     */
    private val _videoFeedState: MutableStateFlow<VideoFeedState> =
        MutableStateFlow(VideoFeedState())

    /**
     * The initialValue is the current snapshot, and with WhileSubscribed(2000) the sharing stops
     * two seconds after the last collector leaves.
     */
    val videoFeedState: StateFlow<VideoFeedState>
        get() = _videoFeedState
            .asStateFlow()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000),
                initialValue = _videoFeedState.value
            )

    /**
     * While this list is empty, loadVideoFeeds treats the feed as not yet loaded.
     */
    private var videoFeedList: List<VideoFeedItem> = listOf()

    private var manuallySwitched = false

    // Loads the video feed list once,
    // reloading the feed data first when it is not loaded yet and the network is available
    fun loadVideoFeeds(contentItem: ContentItem? = null)
    {
        // If the feed came back empty, later calls try to load it again.
        if (videoFeedList.isNotEmpty()) return

        // If the data is missing and the network is down, the feed loads from whatever the manager
        // holds, possibly nothing, which hides the content.
        if (!videoFeedManager.isDataLoaded && ConnectionAvailabilityManager.isNetworkAvailable()) {
            CoroutineScope(Dispatchers.Main).launch {
                videoFeedManager.reloadVideoFeedData {
                    // Whatever thread runs the reload callback, the state update is moved back to
                    // the main dispatcher.
                    CoroutineScope(Dispatchers.Main).launch {
                        loadVideoFeedData(contentItem)
                    }
                }
            }
        } else {
            loadVideoFeedData(contentItem)
        }
    }

    private fun loadVideoFeedData(contentItem: ContentItem? = null) {
        // The width goes to the URL in pixels, while thumbnailSize keeps the raw imageWidth and
        // imageHeight numbers.
        videoFeedList = videoFeedManager.videoFeeds
            // change the width of the image
            .modifyImageWidthOfURL(imageWidth.dpToPx, previewScreenWidthInPixel)
            // add magnolia video
            .integrateMagnoliaVideo(magnoliaItem = contentItem)

        //Pre-populate data
        _videoFeedState.value = VideoFeedState(
            showContent = videoFeedList.isNotEmpty(),
            selectedItem = if (videoFeedList.isNotEmpty()) videoFeedList[0] else VideoFeedItem(),
            jwPlayerPlayListItems = videoFeedList.asJwPlayerPlayListItems(),
            thumbnailSize = IntSize(imageWidth, imageHeight),
            videoFeedItems = videoFeedList.ifEmpty { arrayListOf() }.toMutableList(),
        )

        // Define the selected video
        playerVideoItem = _videoFeedState.value.selectedItem
    }

    // Called by the player when the playlist item changes
    fun setSelectedItem(item: PlaylistItem) {
        // Skip the player callback that follows a manual switch
        if (manuallySwitched) {
            // Clearing the flag here means only the one callback after a tap is skipped.
            manuallySwitched = false
            return
        }

        // The player's mediaId is compared with VideoFeedItem.id.
        setSelectedItemState(item.mediaId)
    }

    // Called when the user selects an item from the playlist
    fun setSelectedItem(item: VideoFeedItem) {
        // Example: the user taps item B, the state moves to B and the flag is set; the player then
        // reports B, and that callback is dropped.
        setSelectedItemState(item.id)
        manuallySwitched = true
    }

    /**
     * A null id or an id not in the list changes nothing; with duplicate ids, the first match
     * wins.
     */
    private fun setSelectedItemState(requestedID: String?) {
        requestedID?.let { id ->
            videoFeedList
                .asSequence()
                .filter { it.id == id }
                .firstOrNull()
                ?.let {
                    // Only set here, so it stays null after the initial load until a selection by
                    // id.
                    selectedVideoItem = it
                    _videoFeedState.value = _videoFeedState.value.copy(
                        selectedItem = it
                    )
                    // Define video player item
                    playerVideoItem = _videoFeedState.value.selectedItem
                }
        }
    }

    // Marks the player as playing
    fun startPLaying() {
        // Once initialPlay is false, the playerVideoItem observer keeps the real previous video.
        _videoFeedState.value = _videoFeedState.value.copy(
            initialPlay = false,
            jwPlayerPlaying = true,
            jwPlayerPaused = false
        )
    }

    // Marks the player as paused
    fun pausePlayer() {
        // initialPlay is left as it is, so pausing before any playback does not end the initial
        // phase.
        _videoFeedState.value = _videoFeedState.value.copy(
            jwPlayerPlaying = false,
            jwPlayerPaused = true
        )
    }

    private fun log(message: String) {
        // Each message is prefixed with the class's simple name.
        appLogger.log(message = "[${this::class.java.simpleName}] - $message")
    }

    var initialStart = true
        private set
    fun stopInitialState() {
        // One-way flag: once it is false, nothing here sets it back to true.
        if (!initialStart) return
        initialStart = false
    }

    fun userStartScrolling() {
        // Also one-way: the negation only ever runs from false, so it always sets the flag to
        // true.
        if (userStartScrolling) return
        userStartScrolling = !userStartScrolling
    }
}
