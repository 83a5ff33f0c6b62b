/*
 * Requests the next pro page before the stored timestamp, filtered by the user's favourite teams,
 * combinations and competitions.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import nl.vi.model.bookmark.GridBlockListResponse
import nl.vi.model.user.UserInfoResponse

internal suspend fun fetchProMyInterestList(
    viewModel: ProMyInterestViewModel,
    user: UserInfoResponse
): GridBlockListResponse {
    // The cursor is read from the current view state, and loadProMyInterestPage moves it after
    // each successful page.
    return viewModel.proRepository.getProList(
        before = viewModel.proMyInterestViewState.value.lastRequestedTimeStamp,
        favouriteTeam = user.user.favouriteTeams,
        favouriteCombination = user.user.favouriteCombinations,
        favouriteCompetition = user.user.favouriteCompetitions
    )
}
