/*
 * Holds the competition detail screen's whole state as one immutable value, so a change means
 * building a new copy. @Parcelize generates the Parcelable code, which lets the state be written
 * to a Parcel or Bundle.
 */
package nl.vi.feature.competitionDetail.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.tournament.Tournament
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * Only uniqueUUID must be given. The defaults describe the state before the first load: every
 * loading flag true, no empty view, blank IDs, no season chosen, an empty CompetitionItem and no
 * request error.
 */
@Parcelize
data class CompetitionDetailViewState(
    val uniqueUUID: String,
    val initialLoading: Boolean = true,
    val isLoading: Boolean = true,
    val showLoadingView: Boolean = true,
    val showEmptyView: Boolean = false,

    val selectedCompetitionID: String = "",
    val selectedTournamentID: String = "",
    val isBranded: Boolean = false,

    val selectSeason: Tournament? = null,
    val seasons: List<Tournament> = emptyList(),
    val competitionItem: CompetitionItem = CompetitionItem(),
    val competitionDetailRequestError: ErrorResponseDetail? = null
) : Parcelable
