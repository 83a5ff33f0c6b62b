/*
 * Adapts scroll position updates to a function of item index and offset, which are forwarded
 * unchanged to the competition view model.
 */
package nl.vi.feature.main.mainV2.ui

import nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui.CompetitionViewModel

internal class UpdateCompetitionScrollAction(private val viewModel: CompetitionViewModel) :
    (Int, Int) -> Unit {
    override fun invoke(index: Int, offset: Int) {
        viewModel.updateScrollPosition(index, offset)
    }
}
