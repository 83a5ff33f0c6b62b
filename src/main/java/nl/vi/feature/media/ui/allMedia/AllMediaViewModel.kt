/*
 * Loads the full media list into state that the MediaArticleViewModel base class keeps under the
 * "allMediaList" saved-state key. Creating the view model fetches only when the restored list is
 * empty, and each response is applied on the main dispatcher.
 */
package nl.vi.feature.media.ui.allMedia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.feature.media.ui.MediaArticleViewModel

class AllMediaViewModel(saveStateHandle: SavedStateHandle) :
    MediaArticleViewModel(
        saveStateHandle = saveStateHandle,
        saveStateKey = "allMediaList"
    ) {


    init {
        // A list restored from saved state is shown as is and not fetched again.
        if (mediaListViewState.value.mediaItemList.isEmpty())
            loadMediaArticle()
    }

    override fun loadMediaArticle() {
        loadMediaListJob = viewModelScope.launch {

            // The state's lastRequestedTimeStamp is sent as before, so each call continues from
            // the last stored request.
            mediaRepository.getAllMedia(
                before = mediaListViewState.value.lastRequestedTimeStamp
            ) { allMediaListResponse ->

                viewModelScope.launch(Dispatchers.Main) {
                    // A failed response shows the error view, and its items are not added.
                    if (allMediaListResponse.requestFailed)
                        showErrorView(allMediaListResponse.error)
                    else addMediaArticleItems(allMediaListResponse.response)
                }
            }
        }
    }
}
