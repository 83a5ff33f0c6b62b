/*
 * Describes one ad slot row in the news detail list, holding its ad unit, tags and layout flags.
 */
package nl.vi.compose.news_detail.model.view_list_item

import java.util.ArrayList

import nl.vi.compose.news_detail.model.Tag
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * position follows parameters with defaults, so callers must pass it by name.
 */
data class NewsAdsItem(
	val adUnit: AdUnits,
	val pro: Boolean = false,
	val tags: ArrayList<Tag> = arrayListOf(),
	val position: Int,
	val applyHorizontalMargin: Boolean = false,
	val contentURL: String = ""
) : NewsDetailListItem()
