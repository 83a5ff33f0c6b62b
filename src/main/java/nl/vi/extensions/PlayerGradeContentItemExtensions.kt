/*
 * Prepares player grade rows for display by giving each one a rank and a striped background.
 */
package nl.vi.extensions

import nl.vi.compose.news_detail.model.player_grade.PlayerGradeItem
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.data.PlayerGradeContentItem

fun PlayerGradeContentItem.refineData(): PlayerGradeContentItem {
    // An empty list returns this same instance unchanged.
    return if (players.isEmpty()) {
        this
    } else {
        val refinedPlayers = mutableListOf<PlayerGradeItem>().apply {
            // Rows start dark and alternate. With three players the result is dark with rank 1,
            // light with rank 2, then dark with rank 3.
            var isDarkColored = true
            for (index in players.indices) {
                add(players.get(index).setAlternateBackground(isDarkColored).setPlayerRank(index + 1))
                isDarkColored = isDarkColored.not()
            }
        }
        copy(_players = refinedPlayers)
    }
}
