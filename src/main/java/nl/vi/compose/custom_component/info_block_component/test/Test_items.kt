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
    _player_grade_home_team = PlayerGradeContentItem(
            _id = "d0zdg647gvgc95xdtk1vpbkys",
            _name = "Ajax",
            _country = "Nederland",
            _players = listOf(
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
    _player_grade_away_team = PlayerGradeContentItem(
            _id = "ccpscwdcm65czscrun048ecn5",
            _name = "FC Utrecht",
            _country = "Nederland",
            _players = listOf(
                PlayerGradeItem("Barkas", 1, 6.5)
                    .setPlayerRank(1)
                    .setAlternateBackground(alternateBackground = true),

                PlayerGradeItem("Klaiber", 17, 5.0, "ter Avest", 64)
                    .setPlayerRank(2)
                    .setAlternateBackground(alternateBackground = false),

                PlayerGradeItem("Wilhelmus van der Hoorn", 33, 5.0, "Kluivert", 79)
                    .setPlayerRank(3)
                    .setAlternateBackground(alternateBackground = true),

                PlayerGradeItem("Viergever", 24, 5.0)
                    .setPlayerRank(4)
                    .setAlternateBackground(alternateBackground = false),

                PlayerGradeItem("van der Maarel", 2, 4.0)
                    .setPlayerRank(5)
                    .setAlternateBackground(alternateBackground = true),

                PlayerGradeItem("Bozdoğan", 6, 4.5)
                    .setPlayerRank(6)
                    .setAlternateBackground(alternateBackground = false),

                PlayerGradeItem("Toornstra", 18, 5.0)
                    .setPlayerRank(7)
                    .setAlternateBackground(alternateBackground = true),

                PlayerGradeItem("Boussaid", 26, 5.0, "Jensen", 64)
                    .setPlayerRank(8)
                    .setAlternateBackground(alternateBackground = false),

                PlayerGradeItem("van de Streek", 22, 4.0)
                    .setPlayerRank(9)
                    .setAlternateBackground(alternateBackground = true),

                PlayerGradeItem("Booth", 10, 5.0, "Labyad", 72)
                    .setPlayerRank(10)
                    .setAlternateBackground(alternateBackground = false),

                PlayerGradeItem("Douvikas", 9, 7.5)
                    .setPlayerRank(11)
                    .setAlternateBackground(alternateBackground = true)
            )
    ),
)
