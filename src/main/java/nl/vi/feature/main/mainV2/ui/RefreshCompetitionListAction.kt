/*
 * Wraps refreshing the competition list as a no-argument function value that calls the competition
 * view model.
 */
package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui.CompetitionViewModel

internal class RefreshCompetitionListAction(private val viewModel: CompetitionViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.refreshCompetitionList()
    }
}
