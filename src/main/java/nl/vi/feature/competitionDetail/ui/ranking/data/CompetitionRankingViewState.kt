/*
 * Holds the UI state of a competition ranking screen as a parcelable value, so it can be saved and
 * restored along with the screen.
 */
package nl.vi.feature.competitionDetail.ui.ranking.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.model.ranking.Ranking
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * The defaults describe the first load: the loading view is shown, and there is no error, no empty
 * view and no ranking.
 */
@Parcelize
data class CompetitionRankingViewState(
    val showLoadingView: Boolean = true,
    val isLoading: Boolean = true,
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,
    val competitionRankingRequestError: ErrorResponseDetail? = null,
    val competitionRankingList: List<Ranking> = emptyList(),
) : Parcelable
