/*
 * Lays out a native article screen as a Scaffold holding a top bar, the article's component list,
 * an optional promo bar pinned to the bottom, and a loading placeholder. Every part reads the same
 * viewState, so any new NativeArticleViewState recomposes them together. The pro flag decides both
 * whether scrolling collapses the top bar and whether the promo bar may appear. Clicks and comment
 * scroll positions pass straight through to the child views. The placeholder is drawn last in the
 * outer Box, so it sits on top of the content while shown.
 */
package nl.vi.feature.articleDetail._native.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.composable_views.component.promo_bar.PromoBar
import nl.vi.compose.util.newsDetailPromoBarAnimationManager
import nl.vi.compose.util.promoBarHandler
import nl.vi.compose.util.viAnalytics
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.items.NativeArticleTopBarItem
import nl.vi.feature.articleDetail._native.ui.views.NativeArticleComponentsView

@Composable
fun PlotNativeArticleContent(
    modifier: Modifier,
    adsHolder: AdsHolder? = null,
    viewState: State<NativeArticleViewState>,
    setCommentItemScrollPosition: (Int, Float) -> Unit,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    // Read through State.value during composition, so a change to the pro flag recomposes this
    // function and re-applies both pro-dependent choices below.
    val pro = viewState.value.articleDetailData.pro

    Box(modifier = modifier) {
        // The same scrollBehavior goes to the top bar, but it only reacts to scrolling when its
        // nestedScrollConnection is attached to the Scaffold.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
        Scaffold(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .let {
                        // Pro articles keep the top bar fixed
                        if (pro) {
                            it
                        } else {
                            it.nestedScroll(scrollBehavior.nestedScrollConnection)
                        }
                    },
            topBar = {
                NativeArticleTopBarItem(
                    isProArticle = pro,
                    viewState = viewState,
                    scrollBehavior = scrollBehavior,
                    onItemClicked = onItemClicked
                )
            }
        ) { paddingValues ->
            Box(Modifier.fillMaxSize()) {
                Box(Modifier.fillMaxSize()) {
                    // The Scaffold's paddingValues are handed down rather than applied here, so
                    // the component view decides how to inset its items below the top bar.
                    NativeArticleComponentsView(
                        adsHolder = adsHolder,
                        viewState = viewState,
                        setCommentItemScrollPosition = setCommentItemScrollPosition,
                        paddingValues = paddingValues,
                        onItemClicked = onItemClicked
                    )

                    // All three checks must pass, and they short-circuit: with empty article data
                    // the promo handler and animation manager are not queried at all.
                    if (!viewState.value.articleDetailData.isEmpty() &&
                        promoBarHandler.mustShowPromoBar(pro) &&
                        newsDetailPromoBarAnimationManager.hasItemsToShow()
                    ) {
                        // These calls run once when this block enters composition, not on
                        // every recomposition while the condition holds.
                        LaunchedEffect(Unit) {
                            viAnalytics.sendPromoBarEvent()
                            promoBarHandler.startAnimator()
                        }
                        // Collected with the lifecycle, so updates pause while the screen is below
                        // STARTED; each new display item recomposes the PromoBar.
                        val nextItem =
                            newsDetailPromoBarAnimationManager.promoDisplayItem.collectAsStateWithLifecycle()

                        PromoBar(
                            modifier =
                                Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth(),
                            promoBarItemState = nextItem
                        )
                    }
                }

                // showLoadingPlaceHolderView decides whether the placeholder exists at all, while
                // isLoading drives its fade. Fading in uses the default spec and fading out takes
                // 500 ms. If showLoadingPlaceHolderView turns false, the placeholder is removed at
                // once with no fade.
                if (viewState.value.showLoadingPlaceHolderView) {
                    AnimatedVisibility(
                        visible = viewState.value.isLoading,
                        enter = fadeIn(),
                        exit = fadeOut(animationSpec = tween(500))
                    ) {
                        ArticleDetailPlaceHolderView()
                    }
                }
            }
        }
    }
}
