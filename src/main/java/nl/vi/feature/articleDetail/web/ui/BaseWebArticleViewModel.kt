/*
 * Holds the state of a web article screen in a StateFlow that is seeded from SavedStateHandle, and
 * updates it from WebView events: loading, fullscreen and deeplink handling. Deeplink URLs are
 * parsed by DeeplinkActionHandlingDelegate and routed by action type. Article actions fetch the
 * article detail and then either store the response in saved state and hand off to a native screen
 * through onClickEvent, or swap the page URL so the WebView loads the web version. Other actions
 * clear the loading and deeplink flags and forward a navigation event. The state is written to
 * SavedStateHandle when a page finishes loading, and clearState removes it.
 */
package nl.vi.feature.articleDetail.web.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.vi.R
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.authentication
import nl.vi.compose.util.getAppString
import nl.vi.compose.util.keycloakHandler
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asArticle
import nl.vi.extensions.asPlayer
import nl.vi.extensions.asPlayerDetailDeeplinkRoute
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent
import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState
import nl.vi.feature.articleDetail.web.domain.DeeplinkActionHandlingDelegate
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.article.Article
import nl.vi.model.team.Team
import nl.vi.shared.helper.deep_link_handler_v2.DeeplinkAction
import repositories.ViRepositories

/**
 * Subclasses supply the SavedStateHandle, the key under which this screen's state is saved, and
 * the callback that receives every navigation event produced here.
 */
abstract class BaseWebArticleViewModel (
    private val savedStateHandle: SavedStateHandle,
    private var url : String = "",
    internal val savedStateKey: String,
    internal val onClickEvent: (OnViEventClick) -> Unit
) : ViewModel(), ViRepositories, AppPreference,
    AppLoggerModule {
    /**
     * Built once, on first use, from a string resource whose base_url placeholder is replaced with
     * the site host; only the Register deeplink uses it.
     */
    private val subscriptionURL by lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
        getAppString(R.string.my_vi_bookmarks_nopro_endpoint).replace("base_url", "https://www.newsportal.example")
    }

    /**
     * The state restored under savedStateKey wins over the constructor url, so a recreated screen
     * keeps the page it was showing; url is used only when nothing was saved.
     */
    val _webArticleViewState = MutableStateFlow(
        savedStateHandle.get<WebArticleDetailViewState>(savedStateKey) ?: WebArticleDetailViewState(currentPageURL = url)
    )
    /**
     * Read-only view for the UI; all writes go through _webArticleViewState.
     */
    val webArticleViewState get() = _webArticleViewState.asStateFlow()

    /**
     * Updates the in-memory state only; the new URL reaches SavedStateHandle the next time loading
     * ends and setLoadingState(false) calls saveState.
     */
    fun setURL(url: String) {
        this.url = url
        _webArticleViewState.update {
            it.copy(currentPageURL = this.url)
        }
    }

    /**
     * Saving happens only on the transition to false, so the snapshot reflects a finished page:
     * LoadingStateChange(false) first sets isLoadingPage to false, then saves.
     */
    private fun setLoadingState(state: Boolean) {
        _webArticleViewState.update { it.copy(isLoadingPage = state) }
        if(!state) saveState()
    }

    private fun toggleFullScreenMode(fullScreen: Boolean) {
        _webArticleViewState.update { it.copy(inFullscreenMode = fullScreen) }
    }

    /**
     * Maps each WebView event to its handler; any other event type is ignored.
     */
    fun handleViewEvent(viewEvent: ArticleDetailWebViewEvent) {
        when(viewEvent) {
            is ArticleDetailWebViewEvent.LoadingStateChange -> setLoadingState(viewEvent.loading)
            is ArticleDetailWebViewEvent.ClearState -> clearState()
            is ArticleDetailWebViewEvent.HandlingDeeplink -> handleDeeplink(viewEvent.url)
            is ArticleDetailWebViewEvent.FullScreenMode -> toggleFullScreenMode(viewEvent.fullscreen)
            // Click, browser and web navigation events are handled by the route before they reach here.
            else -> Unit
        }
    }

    private fun handleDeeplink(url: String) {
        // Set before parsing so the UI can see that a deeplink is in flight; every branch below
        // later clears it, either explicitly or by replacing the whole state.
        _webArticleViewState.update { it.copy(isHandlingDeeplink = true) }
        // Property delegation: the parse result is obtained from the delegate's getValue when it
        // is read for logging and again for the when.
        val deeplinkParserResult by DeeplinkActionHandlingDelegate(url)
        log("deeplink parser result: $deeplinkParserResult")
        when(val result = deeplinkParserResult) {
            is DeeplinkAction.Article -> {
                // The fetch starts on IO, and its result callback switches to Main before it
                // touches state or navigation.
                viewModelScope.launch(Dispatchers.IO) {
                    getArticleDetail(result.id, false) { articleDetailResponse ->
                        viewModelScope.launch(Dispatchers.Main) {
                            if(articleDetailResponse.requestFailed) {
                                //TODO handle error
                                log("article detail request failed, cause: ${articleDetailResponse.error?.message}")
                                withContext(Dispatchers.Main) {
                                    _webArticleViewState.update { it.copy(isHandlingDeeplink = false) }
                                }
                            } else {
                                log("article with ID: ${articleDetailResponse.id} - natively supported: ${articleDetailResponse.isNativelySupported()} - web url: ${articleDetailResponse.url}")
                                if(articleDetailResponse.isNativelySupported()) {
                                    articleDetailResponse.id?.let {
                                        // The key is savedStateKey with the article id appended;
                                        // for example, key "web" and id "42" give "web42", so each
                                        // native article gets its own entry.
                                        saveNativeArticleState("$savedStateKey${articleDetailResponse.id}", articleDetailResponse)
                                        withContext(Dispatchers.Main) {
                                            // The navigation event is fired after the response is
                                            // saved, so the entry exists before the native screen
                                            // is requested.
                                            onClickEvent.invoke(OnViEventClick.ArticleDetail(articleDetailResponse.asArticle()))
                                            _webArticleViewState.update { it.copy(isHandlingDeeplink = false) }
                                        }
                                    } ?: _webArticleViewState.update { it.copy(isHandlingDeeplink = false) }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        // Not natively supported: the whole state is replaced with
                                        // one holding only the article's web URL, which drops the
                                        // previous loading and fullscreen values.
                                        _webArticleViewState.value = WebArticleDetailViewState(
                                            currentPageURL = articleDetailResponse.url
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is DeeplinkAction.ProArticle -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Same flow as the Article branch, except that the request is made with pro
                    // set to true.
                    getArticleDetail(result.id, true) { articleDetailResponse ->
                        viewModelScope.launch(Dispatchers.Main) {
                            if(articleDetailResponse.requestFailed) {
                                //TODO handle error
                                log("article detail request failed, cause: ${articleDetailResponse.error?.message}")
                                withContext(Dispatchers.Main) {
                                    _webArticleViewState.update { it.copy(isHandlingDeeplink = false) }
                                }
                            } else {
                                log("Pro article with ID: ${articleDetailResponse.id} - natively supported: ${articleDetailResponse.isNativelySupported()} - web url: ${articleDetailResponse.url}")
                                if(articleDetailResponse.isNativelySupported()) {
                                    articleDetailResponse.id?.let {
                                        saveNativeArticleState("$savedStateKey${articleDetailResponse.id}", articleDetailResponse)
                                        withContext(Dispatchers.Main) {
                                            // Unlike the Article branch, the response is not
                                            // converted; a minimal Article is built with only its
                                            // URL and id.
                                            onClickEvent.invoke(OnViEventClick.ArticleDetail(Article(_url = articleDetailResponse.url).apply {
                                                id = it
                                            }))
                                            _webArticleViewState.update { it.copy(isHandlingDeeplink = false) }
                                        }
                                    } ?: _webArticleViewState.update { it.copy(isHandlingDeeplink = false) }
                                } else {
                                    withContext(Dispatchers.Main) {
                                        _webArticleViewState.value = WebArticleDetailViewState(currentPageURL = articleDetailResponse.url)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            is DeeplinkAction.Media -> {
                // Navigation-only actions clear both flags first, then forward the event, so the
                // web screen does not stay in a loading state behind the new destination.
                _webArticleViewState.update {
                    it.copy(
                        isLoadingPage = false
                        ,isHandlingDeeplink = false
                    )
                }
                onClickEvent.invoke(OnViEventClick.MediaArticleClick(result.id))
            }

            is DeeplinkAction.Team -> {
                _webArticleViewState.update {
                    it.copy(
                        isLoadingPage = false
                        ,isHandlingDeeplink = false
                    )
                }
                // The Team carries only the id. If no route can be built, nothing navigates, but
                // the flags have already been cleared.
                val route = Team().apply { id = result.id }.asTeamDetailDeeplinkRoute()
                if(route != null) onClickEvent.invoke(route)
            }

            is DeeplinkAction.Player -> {
                _webArticleViewState.update {
                    it.copy(
                        isLoadingPage = false
                        ,isHandlingDeeplink = false
                    )
                }
                // If the player has no detail route, the event is skipped and the flags stay
                // cleared.
                val route = result.player.asPlayer().asPlayerDetailDeeplinkRoute()
                if(route != null) onClickEvent.invoke(route)
            }

            is DeeplinkAction.Match -> {
                _webArticleViewState.update {
                    it.copy(
                        isLoadingPage = false
                        ,isHandlingDeeplink = false
                    )
                }
                onClickEvent.invoke(OnViEventClick.MatchDetail(result.id))
            }

            is DeeplinkAction.Competition -> {
                _webArticleViewState.update {
                    it.copy(
                        isLoadingPage = false
                        ,isHandlingDeeplink = false
                    )
                }
                // Builds the route string from the competition and tournament ids; for example, id
                // "5" and tournament_id "7" give "<CompetitionDetail>/5/7".
                val route = "${AppNavigationRoute.CompetitionDetail}/${result.id}/${result.tournament_id}"
                onClickEvent.invoke(OnViEventClick.Deeplink(url = route))
            }

            is DeeplinkAction.Page -> {
                _webArticleViewState.update {
                    // A page deeplink stays in this WebView: the state is replaced with the new
                    // URL and both flags are set to false.
                    WebArticleDetailViewState(currentPageURL = result.url, isLoadingPage = false, isHandlingDeeplink = false)
                }
            }

            is DeeplinkAction.ExternalBrowser -> {
                _webArticleViewState.update {
                    it.copy(
                        isLoadingPage = false
                        ,isHandlingDeeplink = false
                    )
                }
                // The URL is passed on unchanged for the route to open in a browser.
                onClickEvent.invoke(OnViEventClick.LaunchBrowser(result.url))
            }

            is DeeplinkAction.Login -> {
                _webArticleViewState.update {
                    it.copy(
                        isLoadingPage = false
                        ,isHandlingDeeplink = false
                    )
                }
                onClickEvent.invoke(OnViEventClick.Login)
            }

            is DeeplinkAction.Register -> {
                _webArticleViewState.update {
                    it.copy(
                        isLoadingPage = false
                        ,isHandlingDeeplink = false
                    )
                }
                // Register opens the subscription page built lazily above, not a login flow.
                onClickEvent.invoke(OnViEventClick.LaunchBrowser(subscriptionURL))
            }

            else -> CoroutineScope(Dispatchers.Main).launch {
                //Unhandled deeplink action: release the deeplink state after a short delay
                delay(5.seconds)
                // Reached five seconds after an unrecognised action, so the deeplink flag stays
                // set for that long before both flags are released.
                _webArticleViewState.update { it.copy(isLoadingPage = false, isHandlingDeeplink = false) }
            }
        }
    }

    /**
     * Removes only the saved copy; the in-memory StateFlow keeps its current value.
     */
    fun clearState() {
        savedStateHandle.remove<WebArticleDetailViewState>(savedStateKey)
    }

    protected fun saveState() {
        // Stores the current StateFlow value under savedStateKey, overwriting any earlier
        // snapshot.
        savedStateHandle[savedStateKey] = webArticleViewState.value
    }

    protected fun saveNativeArticleState(key: String, detailResponse: NewsDetailResponse) {
        // Wraps the raw response in the native screen's state type, stored under the
        // caller-supplied key.
        savedStateHandle[key] = NativeArticleViewState(
            articleDetailData = detailResponse
        )
    }

    /**
     * Chooses the credentials by login status: logged-in users get a fresh access token and no
     * subscription hash, and guests get an empty token plus the in-app subscription hash. The
     * result is delivered through the response callback, not returned.
     */
    protected suspend fun getArticleDetail(
        id: String,
        pro: Boolean,
        response: (NewsDetailResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            async {
                if (authentication.isLoggedIn()) {
                    // The repository call happens inside the token callback and is launched on
                    // Main, so it runs only after a token has been retrieved.
                    keycloakHandler.retrieveAccessToken { accessToken ->
                        CoroutineScope(Dispatchers.Main).launch {
                            newsDetailRepository.getArticleDetail(
                                uuid = id,
                                pro = pro,
                                authToken = accessToken,
                                inAppSubscriptionHashing = null
                            ) {
                                response(it)
                            }
                        }
                    }
                } else {
                    // A blank hash is sent as null instead of as an empty header value; for
                    // example, "" or "  " both become null.
                    val headerValue =
                        authentication.generateInAppSubscriptionHeaderHashingValue()
                            .takeIf { it.isNotBlank() }
                    newsDetailRepository.getArticleDetail(
                        uuid = id,
                        pro = pro,
                        authToken = "",
                        inAppSubscriptionHashing = headerValue
                    ) {
                        response(it)
                    }
                }
            }.await()
        }
    }

    internal fun log(message: String) {
        // Prefixes each message with the runtime class's canonical name, so each subclass's log
        // lines can be told apart.
        appLogger.log("[${javaClass.canonicalName}] - $message")
    }
}
