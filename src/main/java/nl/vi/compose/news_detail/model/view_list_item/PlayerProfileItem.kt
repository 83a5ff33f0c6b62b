/*
 * Wraps a player passport as a profile row in the news detail list.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.model.player.passport.PlayerPassport

data class PlayerProfileItem(val playerPassport: PlayerPassport) : NewsDetailListItem()
