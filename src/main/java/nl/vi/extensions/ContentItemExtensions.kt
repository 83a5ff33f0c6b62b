/*
 * Maps an article content item into other shapes: a video feed item, a sized thumbnail URL, a poll
 * vote total and styled standings rows. Most of these accept a null receiver and then return an
 * empty or default value.
 */
package nl.vi.extensions

import kotlin.random.Random

import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.ImageSizeRetriever
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.video_feed.VideoFeedItem

/**
 * Copies the type and the paywall type of [contentItem]
 * into this item.
 */
fun ContentItem.appendContentTypeFrom(contentItem: ContentItem): ContentItem {
    // copy leaves every other field of this item unchanged.
    return copy(_type = contentItem.type, _paywallType = contentItem.paywallType)
}

fun ContentItem?.asVideoFeedItem(): VideoFeedItem {
    return if (this != null) {
        // Thumbnail and preview both get the same sized URL, and a duration of zero or less
        // becomes null.
        VideoFeedItem(
            _title = title,
            _vendor = vendor,
            _duration = if (duration > 0) duration else null,
            _thumbnail = asThumbnailRefinedUrl(),
            _preview = asThumbnailRefinedUrl(),
            _url = url
        ).also {
            // The id is a random number from 20 to 60 inclusive.
            it.id = (20..60).random(Random.Default).toString()
        }
    } else {
        VideoFeedItem()
    }
}

fun ContentItem?.asThumbnailRefinedUrl(): String {

    if (this != null) {
        val imageSize =
            ImageSizeRetriever.getImageSize(ImageSizeOption.HighLight)

        // Example: if the HighLight size is 640 by 360, "{size}" becomes "640x360"; a URL without
        // the placeholder is returned as is.
        return if (thumbnail.contains("{size}")) {
            thumbnail.replace(
                oldValue = "{size}",
                newValue = "${imageSize.x}x${imageSize.y}"
            )
        } else {
            thumbnail
        }
    }
    return ""
}

/**
 * Sums the counts of all poll results; a null item, poll result or result list gives 0.
 */
fun ContentItem?.asTotalPollVotingCount(): Int {
    var total = 0

    this?.pollResult?.results?.forEach {
        total += it.count
    }

    return total
}

fun ContentItem?.refineStandingItems() {
    if (this != null) {
        // The flag lives outside both loops, so shading continues across groups: after a 3-row
        // group, the next group's first row is shaded like row 2.
        var alternateBackground = true

        standing.groups.forEach { group ->
            group.standings.forEach { standingItem ->
                standingItem.setAlternateBackground(alternateBackground)
                alternateBackground = alternateBackground.not()
                // Rows whose team id equals this item's teamId are also marked as selected.
                if (standingItem.team.id == teamId) {
                    standingItem.setAsSelectedInInfoBlock()
                }
            }
        }
    }
}
