package nl.vi.feature.main.mainV2.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import nl.vi.application.AdsModules
import nl.vi.application.App
import nl.vi.application.AppDatabases
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPreference
import nl.vi.compose.util.authentication
import nl.vi.compose.util.favoriteModule
import nl.vi.compose.util.inAppSubscriptionManager
import nl.vi.compose.util.matchListSortingManager
import nl.vi.compose.util.viAnalytics
import nl.vi.core.billing.ui.SubscriptionModal
import nl.vi.core.favorites.ui.FavoriteBottomSheet
import nl.vi.core.favorites.ui.RecentNewsModal
import nl.vi.core.viAppTheme.ViAppCustomTheme
import nl.vi.extensions.clearAllMatchListStates
import nl.vi.extensions.clearMyViBookmarkStates
import nl.vi.extensions.exceedWeeks
import nl.vi.feature.articleDetail._native.domain.WebViewActionCallback
import nl.vi.feature.intro.OnboardingActivity
import nl.vi.feature.main.mainV2.domain.handleNavigate
import nl.vi.feature.main.mainV2.ui.customSplash.ViCustomSplash
import nl.vi.feature.main.mainV2.ui.mainNavigation.MainNavigation
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.MatchesViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proAllStories.ui.ProAllStoriesViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.ui.RecentNewsViewModel
import nl.vi.shared.module.launcher.IntentLauncher
import nl.vi.shared.services.bookmaker_logo.BookmakerDataLoaderService
import repositories.ViRepositories

/**
 * Members such as pref, viDatabaseHandler, appLogger, matchRepositoryV2, bookmarkRepository and
 * personalisationRepository are used below but not declared or imported here, so they come from
 * the implemented supertypes.
 */
class MainActivityV2 : AppCompatActivity(), AppPreference, AppDatabases, AppLoggerModule,
    WebViewActionCallback, ViRepositories, AdsModules {
    /**
     * Built with the no-argument constructor, so this handle starts empty and is not connected to
     * the activity's saved instance state. It lasts only as long as this activity instance.
     */
    private val appStateHandler = SavedStateHandle()
    /**
     * Scoped to the activity's ViewModelStore, so the same instance survives recreation. Each new
     * activity instance still creates a fresh appStateHandler and hands it over in onCreate.
     */
    private val mainActivityV2ViewModel: MainActivityV2ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoriteModule.observeFavoriteMatchesEntities()
        // Runs on every onCreate, so after recreation the view model holds the new, empty handle
        // instead of the old one.
        mainActivityV2ViewModel.setSaveStateHandle(appStateHandler)
        intent?.let {
            log("intent action: ${intent?.action}")
            log("intent data: ${intent?.data}")
            // A missing URI turns into the text "null" here, so it never matches. Only URIs with
            // the vi scheme are kept, and an https link is ignored.
            if (intent.data.toString().startsWith("vi://")) {
                mainActivityV2ViewModel.setDeeplinkURI(intent.data.toString())
            }
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        installSplashScreen()
        enableEdgeToEdge()

        setContent {
            ViAppCustomTheme {
                val controller = rememberNavController()

                val mainViewState = mainActivityV2ViewModel.mainViewState.collectAsStateWithLifecycle()

                // While proceed is false, only the splash is composed. Its completion callback
                // reports the finished animation to the view model, which is expected to flip the
                // state.
                if (mainViewState.value.proceed.not()) {
                    ViCustomSplash {
                        mainActivityV2ViewModel.animationCompleted(this)
                    }
                } else {
                    if (mainViewState.value.showOnBoarding) {
                        // This block runs on every recomposition while showOnBoarding is true. The
                        // isLaunch guard keeps onboarding from being started more than once.
                        if (OnboardingActivity.isLaunch.not()) {
                            val intent = Intent(
                                this@MainActivityV2,
                                OnboardingActivity::class.java
                            )
                            IntentLauncher.launchActivity(this@MainActivityV2, intent)
                        }
                    } else if (mainViewState.value.proceed) {
                        // viewModels() inside the composable builds a new Lazy on each
                        // recomposition, but it resolves against the activity's store, so the same
                        // view model and its state come back each time.
                        val proAllStoriesViewModel: ProAllStoriesViewModel by viewModels()
                        val allStoriesViewState =
                            proAllStoriesViewModel.proAllStoriesState.collectAsStateWithLifecycle()
                        // remember keeps loadArticles from running on every recomposition. Without
                        // it, each recomposition would hand collectAsLazyPagingItems a new flow.
                        val contentPagingItemsOfAllStories = remember { proAllStoriesViewModel.loadArticles() }.collectAsLazyPagingItems()

                        val recentNewsViewModel: RecentNewsViewModel by viewModels()
                        val recentNewsViewState =
                            recentNewsViewModel.recentNewsViewState.collectAsStateWithLifecycle()
                        val contentPagingItemsOfRecentNews =
                            remember { recentNewsViewModel.retrieveRecentNewsArticle() }.collectAsLazyPagingItems()

                        // Built directly and held by remember rather than stored in a
                        // ViewModelStore, so this instance lives only while this branch stays
                        // composed. It shares the activity's appStateHandler with everything else.
                        val matchesViewModel = remember {
                            MatchesViewModel(appStateHandler)
                        }
                        val matchesViewState =
                            matchesViewModel.matchesViewState.collectAsStateWithLifecycle()

                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            val selectedTabIndex = matchesViewModel.selectedTabIndex
                            val tabDatesList = matchesViewModel.tabDatesList
                            MainNavigation(
                                navHostController = controller,
                                mainViewState = mainViewState,
                                savedStateHandler = appStateHandler,
                                proAllViewState = allStoriesViewState,
                                proStoriesPagingItem = contentPagingItemsOfAllStories,
                                proAllStoriesRefresh = proAllStoriesViewModel::refresh,
                                onProAllStoriesScrollPositionUpdate = proAllStoriesViewModel::updateScrollPosition,
                                recentNewsViewState = recentNewsViewState,
                                recentNewsPagingItems = contentPagingItemsOfRecentNews,
                                recentNewsReload = {
                                    recentNewsViewModel.reloadData()
                                    contentPagingItemsOfRecentNews.refresh()
                                },
                                recentNewsRefresh = {
                                    recentNewsViewModel.refresh()
                                    contentPagingItemsOfRecentNews.refresh()
                                },
                                onRecentNewsScrollPositionUpdate = recentNewsViewModel::updateScrollPosition,
                                matchesSelectedTabIndex = selectedTabIndex,
                                matchesViewState = matchesViewState,
                                matchesDateTabList = tabDatesList,
                                newsViewScrollToTop = mainActivityV2ViewModel::mainNewsScrollToTop,
                                myViScrollToTop = mainActivityV2ViewModel::myViScrollToTop,
                                competitionsScrollToTop = mainActivityV2ViewModel::competitionsScrollToTop,
                                moreMenuScrollToTop = mainActivityV2ViewModel::moreMenuScrollToTop,
                                matchesAction = {
                                    if (it is MatchesViewAction.ScrollToTop) {
                                        mainActivityV2ViewModel.matchesScrollToTop(it.scrollToTop)
                                    } else {
                                        matchesViewModel.onAction(it)
                                    }
                                },
                                showModalBottomSheet = mainActivityV2ViewModel::showModalBottomSheet,
                                onClearDeeplinkUri = mainActivityV2ViewModel::clearDeeplinkUri,
                            )

                            // Always composed. Whether the sheet appears depends on the state flow
                            // collected from the main view model. Clicks go through
                            // handleNavigate, which gets the activity, the shared handle, the nav
                            // controller and a way to open another sheet.
                            FavoriteBottomSheet(
                                favoriteBottomSheetState = mainActivityV2ViewModel.favoriteModalBottomSheetState.collectAsStateWithLifecycle(),
                                onDismissModalBottomSheet = mainActivityV2ViewModel::dismissModalBottomSheet,
                                onClickEvent = {
                                    it.handleNavigate(
                                        activity = this@MainActivityV2,
                                        savedStateHandle = appStateHandler,
                                        navController = controller,
                                        showModalBottomSheet = mainActivityV2ViewModel::showModalBottomSheet
                                    )
                                }
                            )

                            val openRecentNewsBottomSheetState =
                                mainActivityV2ViewModel.openRecentNewsBottomSheetState.collectAsStateWithLifecycle()
                            if (openRecentNewsBottomSheetState.value) {
                                // The Unit key runs the effect once each time this branch enters
                                // composition. Opening the sheet reloads and refreshes the data,
                                // closing it removes the effect, and reopening runs it again.
                                LaunchedEffect(Unit) {
                                    recentNewsViewModel.reloadData()
                                    contentPagingItemsOfRecentNews.refresh()
                                }
                                RecentNewsModal(
                                    recentNewsViewState = recentNewsViewState,
                                    recentNewsPagingItems = contentPagingItemsOfRecentNews,
                                    onDismissModalBottomSheet = mainActivityV2ViewModel::closeRecentNewsModal,
                                    onRetry = {
                                        recentNewsViewModel.reloadData()
                                        contentPagingItemsOfRecentNews.refresh()
                                    },
                                    onClickEvent = {
                                        it.handleNavigate(
                                            activity = this@MainActivityV2,
                                            savedStateHandle = appStateHandler,
                                            navController = controller,
                                            showModalBottomSheet = mainActivityV2ViewModel::showModalBottomSheet
                                        )
                                    }
                                )
                            }

                            val openSubscriptionRecentNewsBottomSheetState = mainActivityV2ViewModel.openSubscriptionRecentNewsBottomSheetState.collectAsStateWithLifecycle()
                            if (openSubscriptionRecentNewsBottomSheetState.value) {
                                // Shown only while the main view model's flag is true. The modal
                                // reads the active subscription from inAppSubscriptionManager's
                                // flow.
                                SubscriptionModal(
                                    activeSubscription = inAppSubscriptionManager.activeSubscription.collectAsStateWithLifecycle(),
                                    onDismissModalBottomSheet = mainActivityV2ViewModel::closeSubscriptionModal,
                                    onViEventClick = {
                                        it.handleNavigate(
                                            activity = this@MainActivityV2,
                                            savedStateHandle = appStateHandler,
                                            navController = controller,
                                            showModalBottomSheet = mainActivityV2ViewModel::showModalBottomSheet
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from onResume. It clears bookmaker logos on an age check, then starts the loader
     * service when a reload flag is set or the stored bookmaker data is empty.
     */
    private fun updateBookmakerDataIfNeeded() {
        val lastRetrievalDate = pref.getLong("BETTING_DATA_RETRIEVAL_DATA")
        // When exceedWeeks(1) reports true for the stored time, that time is first moved forward
        // to now and then the logos are cleared.
        if (lastRetrievalDate.exceedWeeks(1)) {
            pref.setLong(
                "BETTING_DATA_RETRIEVAL_DATA",
                System.currentTimeMillis()
            )
            viDatabaseHandler.clearAllBookmakerLogos()
        }
        // The global flag is reset before the start attempt. If starting fails below, the flag
        // stays false, and a later resume retries only if isBookmakerDataEmpty() reports true.
        if (App.mustReloadBookmakerLogos || viDatabaseHandler.isBookmakerDataEmpty()) {
            App.mustReloadBookmakerLogos = false
            // Both exception types are logged and swallowed, so a failed service start does not
            // stop the rest of onResume.
            try {
                // The isRunning check avoids starting a second load while one is still in
                // progress.
                if (!BookmakerDataLoaderService.isRunning) {
                    startService(
                        Intent(
                            this,
                            BookmakerDataLoaderService::class.java
                        )
                    )
                }
            } catch (exception: IllegalArgumentException) {
                log("unable to start bookmaker service, cause (IllegalArgumentException): ${exception.message}")
            } catch (exception: IllegalStateException) {
                log("unable to start bookmaker service, cause (IllegalStateException): ${exception.message}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refills the match lists that onPause cleared, using the shared handle.
        matchRepositoryV2.reloadAllMatches(appStateHandler)
        updateBookmakerDataIfNeeded()
        viDatabaseHandler.checkForPendingMatchesSubscriptionIfNeeded()
        matchListSortingManager.loadOption()
        bookmarkRepository.syncDataIfNeeded()

        viAnalytics.sendView(
            this,
            "splash"
        )

        if (authentication.isLoggedIn()) {
                personalisationRepository.updatePersonalOptions()
        }

        // If the state is still in onboarding mode on resume, for example after coming back from
        // the launched OnboardingActivity, it switches to the main view so the onboarding branch
        // stops being composed.
        if (mainActivityV2ViewModel.isShowingOnBoarding()) {
            mainActivityV2ViewModel.switchToMainView()
        }
    }

    /**
     * Each pause drops match-list and My Vi bookmark state from the shared handle and empties the
     * repository's lists. onResume then rebuilds them.
     */
    override fun onPause() {
        super.onPause()

        clearAllMatchListStates()

        //Clear MyVi Bookmark State
        appStateHandler.clearMyViBookmarkStates()
    }

    private fun clearAllMatchListStates() {

        //Clear All State
        appStateHandler.clearAllMatchListStates()

        // Both repository lists are emptied in place. Anything holding references to them sees
        // empty lists until reloadAllMatches runs on resume.
        matchRepositoryV2.allMatches.clear()
        matchRepositoryV2.liveMatches.clear()
    }

    private fun log(message: String) {
        // Adds the runtime class name as a prefix, so the deep-link log line reads like
        // "[MainActivityV2] - intent action: …".
        appLogger.log("[${javaClass.simpleName}] - $message")
    }
}
