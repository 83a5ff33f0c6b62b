/*
 * Renders a player's passport screen from an observed state holder. A scrolling column draws each
 * list item according to its kind, and empty, loading and error overlays are stacked above it in
 * the same box. Because viewState.value is read during composition, the view recomposes whenever
 * the state changes. Team and competition clicks and the retry action are passed up to the caller
 * through callbacks.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.ads.ListAdCell
import nl.vi.feature.playerDetail.ui.playerPassport.data.PlayerPassportListItem
import nl.vi.feature.playerDetail.ui.playerPassport.data.PlayerPassportViewState

/**
 * When adsHolder is left at its default of null, ad items in the list are skipped entirely.
 */
@Composable
fun PlayerPassportView(
    viewState: State<PlayerPassportViewState>,
    adsHolder: AdsHolder? = null,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    ApplyViewLifecycle(tag = "[PlayerPassportView] player passport -")

    // The box draws its children in order, so the empty view, loader and error view are painted on
    // top of the list.
    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        // This is a plain scrolling Column rather than a lazy list, so every item is composed at
        // once, whether it is visible or not.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Items render in list order. Kinds not matched below fall to the empty else branch
            // and draw nothing. An empty list leaves only the bottom spacer.
            viewState.value.playerPassportDataList.forEach { listItem ->
                when(listItem) {
                    is PlayerPassportListItem.PassportName -> {
                        PlayerPassportName(listItem.name)
                    }
                    is PlayerPassportListItem.PassportAttribute -> {
                        PlayerPassportAttribute(listItem.nameID, listItem.value)
                    }
                    is PlayerPassportListItem.PassportNationality -> {
                        PlayerPassportNationality(listItem.countryName, listItem.countryFlag)
                    }
                    is PlayerPassportListItem.PassportTeam -> {
                        PlayerPassportTeamAttribute(listItem.team, onClickEvent)
                    }
                    is PlayerPassportListItem.PassportCompetition -> {
                        PlayerPassportCompetitionAttribute(listItem.competition, onClickEvent)
                    }
                    is PlayerPassportListItem.Divider -> {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = colorResource(id = nl.vi.R.color.black_alt_10)
                        )
                    }
                    is PlayerPassportListItem.PassportAds -> {
                        // Without an adsHolder, an ad item produces no placeholder, so the
                        // neighbouring rows close up.
                        adsHolder?.let {
                            ListAdCell(NewsAdsItem(listItem.adUnit, position = listItem.position), it)
                        }
                    }
                    else -> {}
                }
            }
            // The spacer is as tall as the bottom system-bar inset, so the last item can scroll
            // clear of the navigation bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }

        // The empty, loading and error flags are checked independently, so more than one overlay
        // can show at the same time.
        if (viewState.value.showEmptyView) {
            EmptyListView(modifier = Modifier.fillMaxSize())
        }
        // The loader fades in with the default spec and fades out over 500 ms.
        AnimatedVisibility(
            visible = viewState.value.isLoading,
            enter = fadeIn(),
            exit = fadeOut(animationSpec = tween(500)),
            content = ComposableSingletonsPlayerPassportViewKt.loadingContent
        )
        if (viewState.value.showErrorView) {
            // The request error is reduced to a service-unavailable flag so the error view can
            // tell that case apart from other failures.
            val isServiceError = viewState.value.playerPassportRequestError.isServiceUnavailable

            ErrorLoadingListView(
                serviceUnavailable = isServiceError,
                onRetryButtonClicked = { onRetry() }
            )
        }
    }
}
