/*
 * Lowercase vendor names; the "default" value equals the fallback key used for the ad-tag lookup.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.advertisement

const val DEFAULT   = "default"
const val VI_PROD   = "vi prod"
const val OMNISPORT = "omnisport"
const val ESPN      = "espn"
const val CUSTOM    = "custom"
const val VIRAL     = "viral"
