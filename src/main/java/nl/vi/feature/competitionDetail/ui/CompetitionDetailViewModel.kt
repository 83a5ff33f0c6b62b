/*
 * Keeps the competition detail screen's view state in a StateFlow, restored from a
 * SavedStateHandle under a key made of a prefix plus uniqueUUID. When the restored state still has
 * initialLoading set, construction fetches the competition through a repository callback and picks
 * a season. Loading flags are then cleared in two delayed steps, and the result is written back to
 * the handle. Picking a season updates the state and removes the saved states of four tab screens
 * stored under their own prefixes and the same uniqueUUID.
 */
package nl.vi.feature.competitionDetail.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.compose.util.viBrandingManager
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.feature.competitionDetail.ui.matches.ui.CompetitionDetailMatchesViewModel.Companion.competitionDetailMatchesStateHandleKeyPrefix
import nl.vi.feature.competitionDetail.ui.news.ui.CompetitionDetailNewsViewModel.Companion.competitionNewsStateKeyPrefix
import nl.vi.feature.competitionDetail.ui.ranking.ui.CompetitionRankingViewModel.Companion.competitionRankingStateKeyPrefix
import nl.vi.feature.competitionDetail.ui.standing.ui.CompetitionStandingViewModel.Companion.competitionStandingStateKeyPrefix
import nl.vi.model.tournament.Tournament
import repositories.ViRepositories

/**
 * uniqueUUID ends every saved-state key used here, so several instances sharing one handle keep
 * separate entries; a blank tournamentID means the active tournament is chosen after loading.
 */
class CompetitionDetailViewModel constructor(
    private val uniqueUUID: String,
    private val saveStateHandle: SavedStateHandle,
    internal val competitionID: String,
    internal val tournamentID: String = ""
) : ViewModel(), ViRepositories {

    companion object {
        /**
         * Joined with uniqueUUID to form the handle key, e.g. "competitionDetail_" + "abc" gives
         * "competitionDetail_abc".
         */
        const val competitionDetailStateHandleKeyPrefix = "competitionDetail_"
    }

    /**
     * Holds the running load so a call made while it is still active returns at once instead of
     * starting a second fetch.
     */
    private var loadCompetitionDetailDataJob: Job? = null
    private val competitionDetailStateHandleKey: String = competitionDetailStateHandleKeyPrefix + uniqueUUID

    /**
     * A state found in the handle is used before a fresh one; states written by saveViewState
     * already have initialLoading false.
     */
    internal val _competitionDetailViewState = MutableStateFlow(
        value = saveStateHandle[competitionDetailStateHandleKey] ?: CompetitionDetailViewState(
            uniqueUUID = uniqueUUID
        )
    )
    val competitionDetailViewState: StateFlow<CompetitionDetailViewState>
        get() = _competitionDetailViewState
            .asStateFlow()

    init {
        // Only a state that has not loaded yet triggers the fetch, so a state restored after a
        // successful load is shown without a new request.
        if (_competitionDetailViewState.value.initialLoading) {
            loadCompetitionDetailData()
        }
    }

    fun loadCompetitionDetailData() {

        if (loadCompetitionDetailDataJob?.isActive == true) {
            return
        }

        // Start over from a fresh state, keeping only the requested tournament
        _competitionDetailViewState.update {
            // Fields not named here take their defaults, which drops any earlier error, empty
            // flag, seasons and competition; the season holds only the requested ID until the
            // reply arrives.
            CompetitionDetailViewState(
                uniqueUUID = uniqueUUID,
                initialLoading = false,
                selectSeason = Tournament().apply {
                    this.id = tournamentID
                }
            )
        }

        // The repository is called on IO, and each state change is posted on Main through a
        // coroutine launched in the async block's scope, making it a child of this job.
        loadCompetitionDetailDataJob = viewModelScope.launch(Dispatchers.IO) {
            async {
                val responded = Job()
                competitionRepository.getCompetitionItem(
                    competitionID = competitionID
                ) { response ->
                    launch(Dispatchers.Main) {
                        // Failure and empty replies end loading without calling saveViewState, so
                        // the handle keeps whatever it held before.
                        if (response.requestFailed) {
                            _competitionDetailViewState.update { current ->
                                current.copy(
                                    initialLoading = false,
                                    isLoading = false,
                                    showLoadingView = false,
                                    competitionDetailRequestError = response.error
                                )
                            }
                        } else {
                            // Shows the empty view instead of seasons when the competition has no
                            // content.
                            if (response.competition.isEmpty()) {
                                _competitionDetailViewState.update { current ->
                                    current.copy(
                                        initialLoading = false,
                                        isLoading = false,
                                        showLoadingView = false,
                                        showEmptyView = true
                                    )
                                }
                            } else {
                                // Update each tournament with its own ID
                                val updatedTournaments = response.competition.tournaments.asSequence().map { tournament ->
                                    tournament.updateTournamentID(
                                        id = tournament.id ?: ""
                                    )
                                }.toList()

                                // Example: with tournamentID "" the first tournament whose
                                // isActive is true is selected; with "42" and no tournament of
                                // that ID, a blank Tournament() is selected.
                                _competitionDetailViewState.update { current ->

                                    // Get the tournament we need to show, either the tournamentID is passed
                                    // or we use the active one
                                    val selectedTournament: Tournament = if (tournamentID.isBlank())
                                        updatedTournaments.firstOrNull { it.isActive }
                                            ?: Tournament()
                                    else
                                        updatedTournaments.firstOrNull { it.id == tournamentID }
                                            ?: Tournament()

                                    current.copy(
                                        isBranded = viBrandingManager.isBranded(competitionID = competitionID),
                                        competitionItem = response.competition,
                                        seasons = updatedTournaments,
                                        selectSeason = selectedTournament
                                    )
                                }
                                // Loading flags clear after 2 s and the loading view hides 2 s
                                // later, so the state is saved about 4 s after a successful reply.
                                delay(duration = 2.toDuration(DurationUnit.SECONDS))
                                _competitionDetailViewState.update { current ->
                                    current.copy(
                                        initialLoading = false,
                                        isLoading = false
                                    )
                                }
                                delay(duration = 2.toDuration(DurationUnit.SECONDS))
                                _competitionDetailViewState.update { current ->
                                    current.copy(
                                        showLoadingView = false
                                    )
                                }
                                // Save state handle
                                saveViewState()
                            }
                        }
                    }
                    // Signals only that the Main coroutine was launched; the child coroutine
                    // itself still holds the job open until its delays end.
                    responded.complete()
                }
                // Waits for the reply, so the job stays active through its delayed updates.
                responded.join()
            }.await()
        }
    }

    /**
     * Selects the season (tournament) to show
     */
    fun setSelectedSeason(
        tournament: Tournament
    ) {
        // The new season is not saved to the handle here; it is saved only on the next successful
        // load.
        _competitionDetailViewState.update { current ->
            current.copy(
                selectSeason = tournament
            )
        }
        // The tabs' saved states hold the season shown before; a tab built again (its page left
        // the pager) starts empty and loads the picked season.
        listOf(
            competitionDetailMatchesStateHandleKeyPrefix,
            competitionStandingStateKeyPrefix,
            competitionRankingStateKeyPrefix,
            competitionNewsStateKeyPrefix
        ).forEach { saveStateHandle.remove<Any>(it + uniqueUUID) }
    }

    /**
     * Stores the current state so a recreated instance with the same uniqueUUID restores it and
     * skips the fetch in init.
     */
    internal fun saveViewState() {
        // Save state handle
        saveStateHandle[competitionDetailStateHandleKey] = competitionDetailViewState.value
    }
}
