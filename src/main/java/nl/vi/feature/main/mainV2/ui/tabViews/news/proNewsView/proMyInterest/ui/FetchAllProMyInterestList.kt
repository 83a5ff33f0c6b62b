/*
 * Requests the next page of pro items older than the stored timestamp, leaving the team,
 * combination and competition favourite filters null.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import nl.vi.model.bookmark.GridBlockListResponse

internal suspend fun fetchAllProMyInterestList(viewModel: ProMyInterestViewModel): GridBlockListResponse {
    return viewModel.proRepository.getProList(
        before = viewModel.proMyInterestViewState.value.lastRequestedTimeStamp,
        favouriteTeam = null,
        favouriteCombination = null,
        favouriteCompetition = null
    )
}
