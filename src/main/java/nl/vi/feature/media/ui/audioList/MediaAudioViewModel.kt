/*
 * Fetches audio items into the media list state that MediaArticleViewModel keeps under the
 * "audioList" saved-state key. Each fetch pages back from the last requested timestamp and hands
 * the response to the main dispatcher, which either shows the error view or appends the items.
 */
package nl.vi.feature.media.ui.audioList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.feature.media.ui.MediaArticleViewModel
import nl.vi.model.media.MediaResponse

class MediaAudioViewModel(
    saveStateHandle: SavedStateHandle,
) :
    MediaArticleViewModel(
        saveStateHandle = saveStateHandle,
        saveStateKey = "audioList"
    ) {

    init {
        // A list restored from saved state skips the first fetch; only an empty list starts a
        // load.
        if (mediaListViewState.value.mediaItemList.isEmpty()) {
            loadMediaArticle()
        }
    }

    override fun loadMediaArticle() {
        // The launched job is stored in loadMediaListJob, and each call replaces the previous
        // reference.
        loadMediaListJob = viewModelScope.launch {
            mediaRepository.getAudio(
                before = mediaListViewState.value.lastRequestedTimeStamp,
                requestResponse = { videoListResponse: MediaResponse ->
                    viewModelScope.launch(Dispatchers.Main) {
                        // This check runs on Dispatchers.Main, so the error view and the appended
                        // items update state on the main thread.
                        if (videoListResponse.requestFailed) {
                            showErrorView(videoListResponse.error)
                        } else {
                            addMediaArticleItems(videoListResponse.response)
                        }
                    }

                }
            )
        }
    }
}
