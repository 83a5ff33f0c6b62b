/*
 * Registers the article detail screens on a navigation graph through ten routes, one Vi-prefixed
 * and one plain route for each of five screens: native, media, page, native pro and web article.
 * ID routes pass their "{id}" argument and URL routes their "{url}" argument into a private
 * composable. That composable builds its view model once with remember, collects the model's state
 * flow with lifecycle awareness, and sends each UI event either back to the model or out through
 * the shared onViEventClick callback. Only the Vi native and Vi web routes also accept ACTION_VIEW
 * deep links.
 */
package nl.vi.feature.main.mainV2.domain.routes

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asFormUrlEncodeValue
import nl.vi.feature.articleDetail._native.ui.NativeArticleView
import nl.vi.feature.articleDetail._native.ui.viewmodels.NativeArticleViewModel
import nl.vi.feature.articleDetail.media.ui.MediaArticleView
import nl.vi.feature.articleDetail.media.ui.MediaArticleViewModel
import nl.vi.feature.articleDetail.page.ui.PageArticleView
import nl.vi.feature.articleDetail.page.ui.PageArticleViewModel
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent
import nl.vi.feature.articleDetail.web.ui.WebArticleDetailViewModel
import nl.vi.feature.articleDetail.web.ui.WebArticleView
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.domain.isMediaArticle
import nl.vi.feature.main.mainV2.domain.navGraphComposableWithID
import nl.vi.feature.main.mainV2.domain.navGraphComposableWithURL

/**
 * Every screen registered here gets the same savedStateHandle passed in by the caller, because
 * each content lambda ignores its first argument.
 */
fun NavGraphBuilder.addArticlesRoutes(
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    navGraphComposableWithID(
        route = AppNavigationRoute.ViNativeArticle.route + "/{id}",
        deepLinks = listOf(
            navDeepLink {
                // The deep link pattern is the same string as the route, so a VIEW intent whose
                // URI fits "<route>/{id}" opens this native article screen with that id.
                uriPattern = AppNavigationRoute.ViNativeArticle.route + "/{id}"
                action = Intent.ACTION_VIEW
            }
        ),
        content = { _, articleID ->
            NativeArticleComposableView(articleID, savedStateHandle, onViEventClick)
        }
    )

    // The plain route shares its screen with the Vi route above but has no deep link, so it can
    // only be reached from inside the app.
    navGraphComposableWithID(
        route = AppNavigationRoute.NativeArticle.route + "/{id}",
        content = { _, articleID ->
            NativeArticleComposableView(articleID, savedStateHandle, onViEventClick)
        }
    )

    // Both media routes lead to the same composable, which receives the id from the route
    // argument.
    navGraphComposableWithID(
        route = AppNavigationRoute.ViMediaArticle.route + "/{id}",
        content = { _, articleID ->
            MediaArticleComposableView(articleID, savedStateHandle, onViEventClick)
        }
    )

    navGraphComposableWithID(
        route = AppNavigationRoute.MediaArticle.route + "/{id}",
        content = { _, articleID ->
            MediaArticleComposableView(articleID, savedStateHandle, onViEventClick)
        }
    )

    // URL routes use the URL helper, which hands the "{url}" argument to the page screen.
    navGraphComposableWithURL(
        route = AppNavigationRoute.ViPageArticle.route + "/{url}",
        content = { _, pageArticleUrl ->
            PageArticleComposableView(pageArticleUrl, savedStateHandle, onViEventClick)
        }
    )

    navGraphComposableWithURL(
        route = AppNavigationRoute.PageArticle.route + "/{url}",
        content = { _, pageArticleUrl ->
            PageArticleComposableView(pageArticleUrl, savedStateHandle, onViEventClick)
        }
    )

    // The pro routes reuse the native article view model and view but switch them into pro mode.
    navGraphComposableWithID(
        route = AppNavigationRoute.ViNativeProArticle.route + "/{id}",
        content = { _, articleID ->
            NativeProArticleComposableView(articleID, savedStateHandle, onViEventClick)
        }
    )

    navGraphComposableWithID(
        route = AppNavigationRoute.NativeProArticle.route + "/{id}",
        content = { _, articleID ->
            NativeProArticleComposableView(articleID, savedStateHandle, onViEventClick)
        }
    )

    // The plain web route takes only in-app navigation; the Vi web route below also takes deep
    // links.
    navGraphComposableWithURL(
        route = AppNavigationRoute.WebArticle.route + "/{url}",
        content = { _, url ->
            WebArticleComposableView(url, savedStateHandle, onViEventClick)
        }
    )

    navGraphComposableWithURL(
        route = AppNavigationRoute.ViWebArticle.route + "/{url}",
        deepLinks = listOf(
            navDeepLink {
                // As with the native deep link, the URI pattern matches the route, so the captured
                // url segment becomes the screen's url argument.
                uriPattern = AppNavigationRoute.ViWebArticle.route + "/{url}"
                action = Intent.ACTION_VIEW
            }
        ),
        content = { _, url ->
            WebArticleComposableView(url, savedStateHandle, onViEventClick)
        }
    )

}

@Composable
private fun NativeArticleComposableView(
    articleID: String,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // remember has no keys here, so the model is built when the destination enters composition and
    // is kept across recompositions of this composable.
    val model = remember {
        NativeArticleViewModel(
            savedStateHandle = savedStateHandle,
            articleID = articleID,
            onClickEvent = onViEventClick,
        )
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; the State
    // object itself goes to the view, so the view reads the latest value.
    val state = model.nativeArticleViewState.collectAsStateWithLifecycle()
    // Only the non-pro native screen gets the model's adsHolder; the pro screen below passes none.
    NativeArticleView(
        proArticle = false,
        adsHolder = model.adsHolder,
        setCommentItemScrollPosition = { commentID, position ->
            model.setCommentItemPosition(commentID, position)
        },
        nativeArticleViewState = state,
        onRetryButtonClicked = { model.reloadArticle() },
        onClickEvent = { event ->
            val mediaArticle = event.isMediaArticle()
            mediaArticle?.let {
                // isMediaArticle yields a media article id or null. A non-null id is opened
                // through the model instead of being sent to the app-level handler.
                model.handleMediaArticleRequest(mediaArticleID = it)
            } ?: run {
                // Any event that is not a media article is passed through unchanged to the
                // caller's handler.
                onViEventClick(event)
            }
        }
    )
}

@Composable
private fun MediaArticleComposableView(
    articleID: String,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // The media model gets the caller's callback too, so it can raise navigation events itself.
    val model = remember { MediaArticleViewModel(savedStateHandle, articleID, onViEventClick) }
    val state = model.webArticleViewState.collectAsStateWithLifecycle()
    // Keyed on model, this gives the view the same retry function reference across recompositions.
    val reload = remember(model) {
        model::reloadMediaArticle
    }
    // The dispatcher lambda is rebuilt only when the callback or the model changes, so
    // MediaArticleView does not get a new lambda on every recomposition.
    val onViewEvent = remember(onViEventClick, model) {
        { viewEvent: ArticleDetailWebViewEvent ->
            when (viewEvent) {
                is ArticleDetailWebViewEvent.ClickWebEvent -> {
                    // Clicks that come from the web content already carry an OnViEventClick, which
                    // is unwrapped and forwarded as it is.
                    onViEventClick(viewEvent.event)
                }

                is ArticleDetailWebViewEvent.LaunchBrowser -> {
                    // A LaunchBrowser event passes its url on raw, while
                    // NavigateToArticleDetailWeb below form-URL-encodes its url first.
                    onViEventClick((OnViEventClick.LaunchBrowser(viewEvent.url)))
                }

                is ArticleDetailWebViewEvent.NavigateToArticleDetailWeb -> {
                    // A blank url is dropped without any event. A non-blank one is encoded and
                    // opened in the browser instead of in an in-app web screen.
                    if (viewEvent.url.isNotBlank()) {
                        val articleUrl = viewEvent.url.asFormUrlEncodeValue()
                        onViEventClick(OnViEventClick.LaunchBrowser(articleUrl))
                    }
                }

                else -> {
                    // Every other event type is left to the media model to handle.
                    model.handleViewEvent(viewEvent = viewEvent)
                }
            }
        }
    }
    MediaArticleView(
        mediaArticleDetailViewState = state,
        onRetry = reload,
        viewEvent = onViewEvent
    )
}

@Composable
private fun PageArticleComposableView(
    pageArticleUrl: String,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // Same pattern as the media screen, except the page model takes the article URL and its retry
    // calls loadPageArticle.
    val model = remember { PageArticleViewModel(savedStateHandle, pageArticleUrl, onViEventClick) }
    val state = model.webArticleViewState.collectAsStateWithLifecycle()
    val reload = remember(model) {
        model::loadPageArticle
    }
    // The dispatch matches the media screen case for case: click, browser and article-link events
    // leave the screen, and the rest go to the page model.
    val onViewEvent = remember(onViEventClick, model) {
        { viewEvent: ArticleDetailWebViewEvent ->
            when (viewEvent) {
                is ArticleDetailWebViewEvent.ClickWebEvent -> {
                    onViEventClick(viewEvent.event)
                }

                is ArticleDetailWebViewEvent.LaunchBrowser -> {
                    onViEventClick((OnViEventClick.LaunchBrowser(viewEvent.url)))
                }

                is ArticleDetailWebViewEvent.NavigateToArticleDetailWeb -> {
                    if (viewEvent.url.isNotBlank()) {
                        val articleUrl = viewEvent.url.asFormUrlEncodeValue()
                        onViEventClick(OnViEventClick.LaunchBrowser(articleUrl))
                    }
                }

                else -> {
                    model.handleViewEvent(viewEvent = viewEvent)
                }
            }
        }
    }
    PageArticleView(
        pageArticleDetailViewState = state,
        onRetry = reload,
        viewEvent = onViewEvent
    )
}

@Composable
private fun NativeProArticleComposableView(
    articleID: String,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // The pro model is built with isProArticle set to true, and the view below gets proArticle =
    // true and no adsHolder.
    val model = remember {
        NativeArticleViewModel(
            savedStateHandle = savedStateHandle,
            articleID = articleID,
            isProArticle = true,
            onClickEvent = onViEventClick,
        )
    }
    val state = model.nativeArticleViewState.collectAsStateWithLifecycle()
    NativeArticleView(
        proArticle = true,
        setCommentItemScrollPosition = { commentID, position ->
            model.setCommentItemPosition(commentID, position)
        },
        nativeArticleViewState = state,
        onRetryButtonClicked = {
            model.reloadArticle()
        },
        onClickEvent = { event ->
            val mediaArticle = event.isMediaArticle()
            mediaArticle?.let {
                // As on the normal native screen, a media article id is opened through the model.
                model.handleMediaArticleRequest(mediaArticleID = it)
            } ?: kotlin.run {
                when (event) {
                    is OnViEventClick.Bookmark -> {
                        // Only the pro screen intercepts Bookmark events. It updates the bookmark
                        // through the model with an empty completion callback and does not forward
                        // the event to the caller.
                        model.updateArticleBookmark(event.articleID, event.bookmark) {}
                    }

                    else -> {
                        // Non-bookmark events that are not media articles are passed up unchanged.
                        onViEventClick(event)
                    }
                }
            }
        }
    )
}

@Composable
private fun WebArticleComposableView(
    url: String,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // The web screen wires up no retry action, so WebArticleView gets only the state and the event
    // dispatcher.
    val model = remember { WebArticleDetailViewModel(savedStateHandle, url, onViEventClick) }
    val state = model.webArticleViewState.collectAsStateWithLifecycle()
    val onViewEvent = remember(onViEventClick, model) {
        { viewEvent: ArticleDetailWebViewEvent ->
            when (viewEvent) {
                is ArticleDetailWebViewEvent.ClickWebEvent -> {
                    onViEventClick(viewEvent.event)
                }

                is ArticleDetailWebViewEvent.LaunchBrowser -> {
                    onViEventClick((OnViEventClick.LaunchBrowser(viewEvent.url)))
                }

                is ArticleDetailWebViewEvent.NavigateToArticleDetailWeb -> {
                    if (viewEvent.url.isNotBlank()) {
                        val articleUrl = viewEvent.url.asFormUrlEncodeValue()
                        onViEventClick(OnViEventClick.LaunchBrowser(articleUrl))
                    }
                }

                is ArticleDetailWebViewEvent.HandlingDeeplink -> {
                    // HandlingDeeplink is handled only on this screen, and an event with a blank
                    // url is ignored.
                    if (viewEvent.url.isNotBlank()) {
                        if (viewEvent.url.startsWith("vi://page/subscription/")) {
                            onViEventClick(OnViEventClick.Deeplink(viewEvent.url))
                        } else {
                            model.handleViewEvent(viewEvent = viewEvent)
                        }
                    }
                }

                else -> {
                    // Any remaining event type goes to the web model.
                    model.handleViewEvent(viewEvent = viewEvent)
                }
            }
        }
    }

    // The view gets the lifecycle-aware state and the remembered dispatcher.
    WebArticleView(
        webArticleDetailViewState = state,
        viewEvent = onViewEvent
    )
}
