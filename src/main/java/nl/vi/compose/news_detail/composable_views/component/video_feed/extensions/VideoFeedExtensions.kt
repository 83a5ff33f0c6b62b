/*
 * Adjusts lists of video feed items: one extension puts an item built from a content item at the
 * front, and the other rewrites WebP preview and thumbnail URLs to carry a computed width
 * parameter, changing the items in place and returning the same list.
 */
package nl.vi.compose.news_detail.composable_views.component.video_feed.extensions

import nl.vi.extensions.asVideoFeedItem
import nl.vi.extensions.findWebPImageWidth
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.video_feed.VideoFeedItem

fun List<VideoFeedItem>.integrateMagnoliaVideo(magnoliaItem: ContentItem? = null): List<VideoFeedItem> {
    val item = magnoliaItem?.asVideoFeedItem()?: VideoFeedItem()
    // The item is added only when magnoliaItem is non-null and its converted item is not empty;
    // otherwise the receiver list is returned unchanged.
    return if (magnoliaItem?.let { !item.isEmpty() } == true) {
        val list = mutableListOf<VideoFeedItem>()
        list.add(item)
        list.addAll(this)
        list.toList()
    }else {
        this
    }
}

fun List<VideoFeedItem>.modifyImageWidthOfURL(
    thumbnailWidth: Int,
    previewWidth: Int
): List<VideoFeedItem> {
    this.forEach { item ->
        if (item.preview.urlContainsWebPAndWidthParams()) {
            // Everything from the first '?' on is dropped: a.webp?width=100&q=1 becomes a.webp,
            // which then gets ?width= with the computed width.
            val url = item.preview.substringBefore('?', item.preview)
            // The check covers only the part before '?', so a URL whose path holds width keeps its
            // query.
            if (url.contains("width").not()) {
                val width = previewWidth.findWebPImageWidth()
                val updateUrl = "$url?width=$width"
                item.updatePreviewURL(updateUrl)
            }
        }
        if (item.thumbnail.urlContainsWebPAndWidthParams()) {
            val url = item.thumbnail.substringBefore('?', item.thumbnail)
            if (url.contains("width").not()) {
                val width = thumbnailWidth.findWebPImageWidth()
                val updateUrl = "$url?width=$width"
                item.updateThumbnailURL(updateUrl)
            }
        }
    }
    return this
}

private fun String.urlContainsWebPAndWidthParams(): Boolean {
    return this.contains("webp") && this.contains("width")
}
