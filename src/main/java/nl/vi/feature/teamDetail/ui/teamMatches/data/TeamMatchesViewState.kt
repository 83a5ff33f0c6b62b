/*
 * Holds the team matches screen's state as one Parcelable value: loading, error and empty flags,
 * an initial scroll position, any request error, and the match list.
 */
package nl.vi.feature.teamDetail.ui.teamMatches.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * Parcelize generates the Parcelable code, and the defaults start in the loading state, with no
 * error and an empty list.
 */
@Parcelize
data class TeamMatchesViewState(
    val showLoadingView: Boolean = true,
    val isLoading: Boolean = true,
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,
    val initialScrollPosition: Int = -1,
    val teamMatchesRequestError: ErrorResponseDetail? = null,
    val teamMatchesList: List<MatchListDisplayItem> = listOf()
) : Parcelable
