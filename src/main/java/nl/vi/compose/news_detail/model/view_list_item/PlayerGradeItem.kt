/*
 * Pairs the home and away team player grade content as one news detail list row.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.feature.articleDetail._native.ui.components.playerGrade.data.PlayerGradeContentItem

data class PlayerGradeItem(
	val playerGradeHomeTeam: PlayerGradeContentItem,
	val playerGradeAwayTeam: PlayerGradeContentItem
) : NewsDetailListItem()
