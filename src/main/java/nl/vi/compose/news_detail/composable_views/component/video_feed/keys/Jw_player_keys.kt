/*
 * Declares two JW Player key constants, named for development and production.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.keys

const val JW_PLAYER_DEV_KEY = "YOUR_JW_PLAYER_DEV_KEY"
const val JW_PLAYER_PROD_KEY = "YOUR_JW_PLAYER_PROD_KEY"
