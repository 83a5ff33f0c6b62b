package nl.vi.compose.custom_component.info_block_component.test

import nl.vi.compose.news_detail.model.player_grade.PlayerGradeItem
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.data.PlayerGradeContentItem

/**
 * Player grades block with test data for both teams of a match
 *
 */

val playerGradeTestItem = ContentItem(
    "playerGradesBlock",
    itemPlayerGradeTeamA = PlayerGradeContentItem(
            uuid = "d0zdg647gvgc95xdtk1vpbkys",
            name = "Ajax",
            dropdownOptions = "Nederland",
            grades = listOf(
                PlayerGradeItem("Rulli", 12, 5.0)
                    .setPlayerRank(1)
                    .setAlternateBackground(true),

                PlayerGradeItem("Rensch", 15, 7.5)
                    .setPlayerRank(2)
                    .setAlternateBackground(false),

                PlayerGradeItem("Timber", 2, 7.5)
                    .setPlayerRank(3)
                    .setAlternateBackground(true),

                PlayerGradeItem("Hato", 57, 7.5)
                    .setPlayerRank(4)
                    .setAlternateBackground(false),

                PlayerGradeItem("Wijndal", 5, 7.0, "Klaassen", 67, 3.5)
                    .setPlayerRank(5)
                    .setAlternateBackground(true),

                PlayerGradeItem("Álvarez Velázquez", 4, 8.0)
                    .setPlayerRank(6)
                    .setAlternateBackground(false),

                PlayerGradeItem("Taylor", 8, 6.5)
                    .setPlayerRank(7)
                    .setAlternateBackground(true),

                PlayerGradeItem("Kudus", 20, 7.5)
                    .setPlayerRank(8)
                    .setAlternateBackground(false),

                PlayerGradeItem("Bergwijn", 7, 8.0)
                    .setPlayerRank(9)
                    .setAlternateBackground(true),

                PlayerGradeItem("Tadić", 10, 7.5)
                    .setPlayerRank(10)
                    .setAlternateBackground(false),

                PlayerGradeItem("Adjei Brobbey", 9, 8.0, "Godts", 83)
                    .setPlayerRank(11)
                    .setAlternateBackground(true)
            ),
    ),
    itemPlayerGradeTeamB = PlayerGradeContentItem(
            uuid = "ccpscwdcm65czscrun048ecn5",
            name = "FC Utrecht",
            dropdownOptions = "Nederland",
            grades = listOf(
                PlayerGradeItem("Barkas", 1, 6.5)
                    .setPlayerRank(1)
                    .setAlternateBackground(backgroundColor = true),

                PlayerGradeItem("Klaiber", 17, 5.0, "ter Avest", 64)
                    .setPlayerRank(2)
                    .setAlternateBackground(backgroundColor = false),

                PlayerGradeItem("Wilhelmus van der Hoorn", 33, 5.0, "Kluivert", 79)
                    .setPlayerRank(3)
                    .setAlternateBackground(backgroundColor = true),

                PlayerGradeItem("Viergever", 24, 5.0)
                    .setPlayerRank(4)
                    .setAlternateBackground(backgroundColor = false),

                PlayerGradeItem("van der Maarel", 2, 4.0)
                    .setPlayerRank(5)
                    .setAlternateBackground(backgroundColor = true),

                PlayerGradeItem("Bozdoğan", 6, 4.5)
                    .setPlayerRank(6)
                    .setAlternateBackground(backgroundColor = false),

                PlayerGradeItem("Toornstra", 18, 5.0)
                    .setPlayerRank(7)
                    .setAlternateBackground(backgroundColor = true),

                PlayerGradeItem("Boussaid", 26, 5.0, "Jensen", 64)
                    .setPlayerRank(8)
                    .setAlternateBackground(backgroundColor = false),

                PlayerGradeItem("van de Streek", 22, 4.0)
                    .setPlayerRank(9)
                    .setAlternateBackground(backgroundColor = true),

                PlayerGradeItem("Booth", 10, 5.0, "Labyad", 72)
                    .setPlayerRank(10)
                    .setAlternateBackground(backgroundColor = false),

                PlayerGradeItem("Douvikas", 9, 7.5)
                    .setPlayerRank(11)
                    .setAlternateBackground(backgroundColor = true)
            )
    ),
)
