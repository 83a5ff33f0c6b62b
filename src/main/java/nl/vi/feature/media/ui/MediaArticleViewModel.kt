/*
 * Abstract ViewModel that keeps a paged list of media articles as a StateFlow and copies it into
 * SavedStateHandle under a caller-supplied key, so it can be restored after process death.
 * Subclasses implement loadMediaArticle to fetch data and report back through addMediaArticleItems
 * on success or showErrorView on failure. reloadData, refreshMediaList and loadMoreMediaArticles
 * set state flags and then call loadMediaArticle. Each returns early while loadMediaListJob is
 * active.
 */
package nl.vi.feature.media.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.application.AppAnalytics
import nl.vi.compose.util.appLogger
import nl.vi.extensions.addMediaHeaderItems
import nl.vi.feature.media.data.MediaArticleViewState
import nl.vi.model.article.Article
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.ViRepositories
import kotlin.time.Duration.Companion.seconds

abstract class MediaArticleViewModel(
    private val saveStateHandle: SavedStateHandle,
    private val saveStateKey: String,
) : ViewModel(), ViRepositories, AppAnalytics {

    /**
     * Protected so subclasses can store their load job here; the public entry points skip loading
     * while it is active.
     */
    protected var loadMediaListJob: Job? = null
    private var loadMoreMediaListJob: Job? = null

    /**
     * Restored from the saved handle at construction, falling back to a default state when the key
     * holds nothing.
     */
    private val _mediaListViewState = MutableStateFlow(
        saveStateHandle.get<MediaArticleViewState>(saveStateKey)
            ?: MediaArticleViewState(),
    )

    val mediaListViewState: StateFlow<MediaArticleViewState> = _mediaListViewState.asStateFlow()

    fun onScrollUpdate(index: Int, offset: Int) {
        _mediaListViewState.update {
            it.copy(
                firstVisibleIndex = index,
                firstVisibleOffset = offset,
            )
        }
        saveState()
    }

    fun reloadData() {
        if (loadMediaListJob?.isActive == true) {
            return
        }

        // The flow is reset to defaults and the saved copy is dropped before loading, so a reload
        // starts from nothing.
        _mediaListViewState.update { MediaArticleViewState() }
        clearState()
        loadMediaArticle()
    }

    fun refreshMediaList() {
        if (loadMediaListJob?.isActive == true) {
            return
        }

        viAnalytics.sendEvent("news", "refresh")
        // isRefreshFullList makes addMediaArticleItems clear the list when the next result
        // arrives, and the timestamp taken from the last item is zeroed.
        _mediaListViewState.update {
            it.copy(
                isRefreshing = true,
                isRefreshFullList = true,
                lastRequestedTimeStamp = 0L,
            )
        }
        loadMediaArticle()
    }

    fun loadMoreMediaArticles() {
        if (loadMoreMediaListJob?.isActive == true) {
            return
        }

        // Paging only happens when the end has not been reached and no main load is running.
        if (!_mediaListViewState.value.pagingEndReached && loadMediaListJob?.isActive != true) {
            _mediaListViewState.update { it.copy(isRefreshing = true) }
            loadMediaArticle()
        }
    }

    fun addMediaArticleItems(items: List<Article>) {
        if (items.isEmpty()) {
            // An empty page marks the end of paging, but the rest still runs so the refresh flags
            // are cleared.
            _mediaListViewState.update { it.copy(pagingEndReached = true) }
        }

        val lastItem: Article? = mediaListViewState.value.mediaItemList.lastOrNull()
        // This is the list object held by the current state, so clear and addAll change it in
        // place.
        val newList: ArrayList<Article> = mediaListViewState.value.mediaItemList

        if (mediaListViewState.value.isRefreshFullList) {
            newList.clear()

            // A full refresh starts from an empty list, so no previous article is passed to
            // addMediaHeaderItems.
            newList.addAll(items.addMediaHeaderItems(null))
        } else {
            newList.addAll(items.addMediaHeaderItems(lastItem))
        }

        _mediaListViewState.update {
            it.copy(
                isRefreshing = false,
                isRefreshFullList = false,
                lastRequestedTimeStamp = newList.lastOrNull()?.date ?: 0L,
                mediaItemList = newList,
            )
        }

        // On the first load, the loading view is hidden at once, while isLoading stays true for
        // two more seconds.
        if (mediaListViewState.value.isLoading) {
            viewModelScope.launch {
                _mediaListViewState.update { it.copy(showLoadingView = false) }
                delay(2.seconds)
                _mediaListViewState.update { it.copy(isLoading = false) }
            }
        }
        saveState()
    }

    fun showErrorView(error: ErrorResponseDetail?) {
        log("Error loading media article, cause -> code: ${error?.code} - message: ${error?.message}")

        // With nothing listed, the error is stored and the loading flags are cleared after one
        // second. With items already shown, only the refresh indicator is stopped and the error is
        // not kept.
        if (mediaListViewState.value.mediaItemList.isEmpty()) {
            viewModelScope.launch {
                _mediaListViewState.update { it.copy(requestException = error) }
                _mediaListViewState.update { it.copy(showLoadingView = false) }
                delay(1.seconds)
                _mediaListViewState.update { it.copy(isRefreshing = false, isLoading = false) }
            }
        } else {
            _mediaListViewState.update { it.copy(isRefreshing = false) }
        }
    }

    /*
    Stores the current feed state in the SavedStateHandle so it can be restored after process death
     */
    private fun saveState() {
        saveStateHandle[saveStateKey] = mediaListViewState.value
    }

    /**
     * Used by reloadData so that an old feed is not restored after a reset.
     */
    private fun clearState() {
        saveStateHandle.remove<MediaArticleViewState>(saveStateKey)
    }

    protected fun log(message: String) {
        // Prefixed with the runtime class name, so the messages of each subclass can be told
        // apart.
        appLogger.log("[${this::class.java.canonicalName}] - $message")
    }

    abstract fun loadMediaArticle()

}
