/*
 * Loads one news article into a state flow for a native article screen and keeps its bookmark flag
 * in step with the bookmark repository. It also keeps a snapshot in SavedStateHandle, so a
 * recreated instance can skip the network fetch. Construction starts the load and the login and
 * subscription watchers. Every load or reload goes through loadArticle, which clears the state,
 * fetches with either an in-app subscription hash or a Keycloak token, and hands the response to
 * proceedLoadingArticle. That method sets the data or the error, turns the loading flags off in
 * timed steps and then saves the state.
 */
package nl.vi.feature.articleDetail._native.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.application.AppVideoFeedsUtil
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.authentication
import nl.vi.compose.util.inAppSubscriptionManager
import nl.vi.compose.util.keycloakHandler
import nl.vi.compose.util.promoBarHandler
import nl.vi.core.constant.AppConstant
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.clearMyViBookmarkStates
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.model.personalisation.PersonsalisationStatus
import nl.vi.shared.repositories.callbacks.RepositoryCallback
import repositories.ViRepositories

/**
 * articleID picks both the article to fetch and the saved-state key; isProArticle is sent with
 * every request and decides whether a login triggers a reload.
 */
class NativeArticleViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val articleID: String,
    private val isProArticle: Boolean = false,
    private val onClickEvent: (OnViEventClick) -> Unit
) : ViewModel(), ViRepositories, AppVideoFeedsUtil {
    /**
     * This block runs before the property initialisers declared below it, so the key and the state
     * flow are not set yet here; both called methods reach them only inside launched coroutines.
     */
    init {
        loadNewsArticle()
        observeLoginStateIfNeeded()
    }

    val adsHolder = AdsHolder()

    /**
     * There is one key per article, e.g. articleID "123" gives "article_123", so snapshots of
     * different articles never overwrite each other.
     */
    private val saveStateHandleKey = "$nativeArticleStateKeyPrefix$articleID"

    /**
     * Starts from the saved snapshot when one exists under this key, else from default state;
     * loadNewsArticle checks this to decide whether a fetch is needed.
     */
    private val _nativeArticleViewState = MutableStateFlow(
        savedStateHandle.get<NativeArticleViewState>(saveStateHandleKey) ?: NativeArticleViewState()
    )
    val nativeArticleViewState: StateFlow<NativeArticleViewState> get() = _nativeArticleViewState.asStateFlow()

    private fun observeLoginStateIfNeeded() {
        // This watcher is set up only when a pro article is opened by a user who is not pro at
        // that moment; each true login emission reloads the article one second later.
        if (isProArticle && !keycloakHandler.isPro()) {
            viewModelScope.launch {
                keycloakHandler.loginState.collectLatest {
                    if (it == true) {
                        log("Reloading pro article since the user logged in")
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1.seconds)
                            loadArticle()
                        }
                    }
                }
            }
        }
        // This watcher is always set up; each non-null active subscription emitted reloads the
        // article one second later.
        viewModelScope.launch {
            inAppSubscriptionManager.activeSubscription.collectLatest {
                if (it != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(1.seconds)
                        loadArticle()
                    }
                }
            }
        }
    }

    private fun loadNewsArticle() {
        CoroutineScope(Dispatchers.Main).launch {
            // With restored article data, only the bookmark flag is refreshed from the repository
            // and no request is made.
            if (!nativeArticleViewState.value.articleDetailData.isEmpty()) {
                updateArticleBookmarkState(articleID = nativeArticleViewState.value.articleDetailData.id.orEmpty())
                return@launch
            }
            // The promo bar and exit-article data are asked for before the article itself.
            promoBarHandler.updatePromoData()
            delay(AppConstant.taskDelayInMilli)
            loadArticle()
        }
    }

    private fun loadArticle() {
        // Clears the whole state first, so any article or error shown before disappears until the
        // new response arrives.
        resetStates()
        // Subscribers send an empty token plus a hash header; everyone else first waits for a
        // Keycloak access token and sends no hash. Both paths pass the response to
        // proceedLoadingArticle.
        if (authentication.hasInAppSubscription()) {
            CoroutineScope(Dispatchers.IO).launch {
                newsDetailRepository.apply {
                    async {
                        getArticleDetail(
                            uuid = articleID,
                            pro = isProArticle,
                            authToken = "",
                            inAppSubscriptionHashing = authentication.generateInAppSubscriptionHeaderHashingValue(),
                            result = {
                                proceedLoadingArticle(it)
                            }
                        )
                    }.await()
                }
            }
        } else {
            keycloakHandler.retrieveAccessToken { authToken ->
                CoroutineScope(Dispatchers.IO).launch {
                    newsDetailRepository.apply {
                        async {
                            getArticleDetail(
                                uuid = articleID,
                                pro = isProArticle,
                                authToken = authToken,
                                inAppSubscriptionHashing = null,
                                result = {
                                    proceedLoadingArticle(it)
                                }
                            )
                        }.await()
                    }
                }
            }
        }
    }

    private fun proceedLoadingArticle(newsDetailResponse: NewsDetailResponse) {
        // The work runs on the main thread whatever thread the repository calls back on.
        viewModelScope.launch(Dispatchers.Main) {
            if (newsDetailResponse.requestFailed) {
                // On failure the previous errorDetail is kept when the response carries no error
                // of its own, and nothing is saved.
                _nativeArticleViewState.update { state ->
                    state.copy(
                        showLoadingProgress = false,
                        isLoading = false,
                        showErrorView = true,
                        errorDetail = newsDetailResponse.error ?: state.errorDetail
                    )
                }
            } else {
                withContext(Dispatchers.Main) {
                    _nativeArticleViewState.update { state ->
                        state.copy(
                            articleDetailData = newsDetailResponse
                        )
                    }
                    updateArticleBookmarkState(newsDetailResponse.id.orEmpty())

                    // isLoading stays true for three seconds after the data is set.
                    // showLoadingPlaceHolderView is reset only after a further taskDelayInMilli.
                    delay(3.seconds)
                    _nativeArticleViewState.update { state ->
                        state.copy(
                            showLoadingProgress = false,
                            isLoading = false
                        )
                    }
                    delay(AppConstant.taskDelayInMilli)

                    _nativeArticleViewState.update { state ->
                        state.copy(
                            showLoadingPlaceHolderView = false
                        )
                    }
                }
                // Saving happens only after both delays, so the snapshot holds the data with every
                // loading flag false. If the ViewModel is cleared during the delays,
                // viewModelScope is cancelled and nothing is saved.
                saveState()
            }
        }
    }

    /**
     * Also removes the saved snapshot, so a reload that fails leaves no stale article to restore.
     */
    fun reloadArticle() {
        resetStates()
        clearState()
        loadArticle()
    }

    fun handleMediaArticleRequest(mediaArticleID: String) {
        onClickEvent(OnViEventClick.MediaArticleClick(mediaArticleID))
    }

    /**
     * isBookmarked is the wanted new state: false removes the bookmark, true adds it. onFailed is
     * called for a blank ID or a repository failure.
     */
    fun updateArticleBookmark(
        articleID: String, isBookmarked: Boolean, onFailed: () -> Unit
    ) {
        // A blank or whitespace-only ID never reaches the repository.
        if (articleID.isNotBlank()) {
            if (!isBookmarked) {
                bookmarkRepository.removeBookmark(articleID, object : RepositoryCallback<PersonsalisationStatus> {
                    override fun onResponse(response: PersonsalisationStatus) {
                        super.onResponse(response)
                        _nativeArticleViewState.update { state ->
                            state.copy(
                                bookmarked = false
                            )
                        }
                        // Runs only after the repository confirms the removal. A failure leaves
                        // bookmarked unchanged.
                        savedStateHandle.clearMyViBookmarkStates()
                    }

                    override fun onFailed(error: PersonsalisationStatus) {
                        log("Failed to remove bookmark, cause: code: ${error.error?.code} - ${error.error?.message}")
                        onFailed.invoke()
                    }
                })
            } else {
                bookmarkRepository.addBookmark(articleID, object : RepositoryCallback<PersonsalisationStatus> {
                    override fun onResponse(response: PersonsalisationStatus) {
                        super.onResponse(response)
                        _nativeArticleViewState.update { state ->
                            state.copy(
                                bookmarked = true
                            )
                        }
                        // Runs only after the repository confirms the addition. A failure leaves
                        // bookmarked unchanged.
                        savedStateHandle.clearMyViBookmarkStates()
                    }

                    override fun onFailed(error: PersonsalisationStatus) {
                        log("Failed to remove bookmark, cause: code: ${error.error?.code} - ${error.error?.message}")
                        onFailed.invoke()
                    }
                })
            }
        } else {
            log("Failed to remove bookmark, cause: code: 500 - Invalid article ID")
            onFailed.invoke()
        }
    }

    /**
     * Reads the flag synchronously from bookmarkRepository; a blank ID leaves the current flag as
     * it is.
     */
    private fun updateArticleBookmarkState(articleID: String) {
        if (articleID.isBlank()) return
        _nativeArticleViewState.update { state ->
            state.copy(
                bookmarked = bookmarkRepository.getBookmarkState(articleID)
            )
        }
    }

    private fun resetStates() {
        // Replaces every field with its default, including the comment list position.
        _nativeArticleViewState.value = NativeArticleViewState()
    }

    private fun saveState() {
        // Writes the current value under this article's key; clearState removes the same key.
        savedStateHandle[saveStateHandleKey] = _nativeArticleViewState.value
    }

    private fun clearState() {
        savedStateHandle.remove<NativeArticleViewState>(saveStateHandleKey)
    }

    /**
     * Stores the comment list position in the state; the next resetStates sets it back to its
     * default.
     */
    fun setCommentItemPosition(index: Int, offset: Float) {
        _nativeArticleViewState.update { state ->
            state.copy(
                commentItemPositionIndex = index,
                commentItemPositionOffset = offset
            )
        }
    }

    private fun log(message: String) {
        // Prefixes the class name, e.g. "[NativeArticleViewModel] - Reloading pro article since
        // the user logged in".
        appLogger.log("[${this::class.java.simpleName}] - $message")
    }

    companion object {
        const val nativeArticleStateKeyPrefix = "article_"
    }
}
