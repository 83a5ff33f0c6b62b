/*
 * Supplies video items to the shared media list logic and keeps its state under the "videoList"
 * saved state key. Construction starts a load only when restored state has no items. Each load
 * requests videos from the last requested timestamp.
 */
package nl.vi.feature.media.ui.videoList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.feature.media.ui.MediaArticleViewModel
import repositories.ViRepositories

class VideoListViewModel(
    saveStateHandle: SavedStateHandle,
) : MediaArticleViewModel(
    saveStateHandle = saveStateHandle,
    saveStateKey = "videoList"
), ViRepositories {
    init {
        // Load video list if list is empty
        if (mediaListViewState.value.mediaItemList.isEmpty()) {
            loadMediaArticle()
        }
    }

    override fun loadMediaArticle() {
        loadMediaListJob = viewModelScope.launch {
            mediaRepository.getVideo(
                mediaListViewState.value.lastRequestedTimeStamp
            ) { response ->
                viewModelScope.launch(Dispatchers.Main) {
                    if (response.requestFailed) {
                        showErrorView(response.error)
                    } else {
                        addMediaArticleItems(response.response)
                    }
                }
            }
        }
    }
}
