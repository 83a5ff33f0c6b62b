/*
 * Top-level route strings that PlayerDetailTabItem uses to identify each tab.
 */
@file:JvmName("PlayerDetailTabItemKt")

package nl.vi.feature.playerDetail.data

val playerCareerRoute = "player_career"

val playerNewsRoute = "player_news"

val playerPassportRoute = "player_passport"
