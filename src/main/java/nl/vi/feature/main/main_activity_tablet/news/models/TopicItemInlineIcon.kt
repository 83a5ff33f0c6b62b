/*
 * Defines a fixed set of inline icons for topic items. Each pairs a drawable resource with the
 * width and height, in sp, of a text placeholder that reserves its space, and a vertical alignment
 * that defaults to centering on the text.
 */
package nl.vi.feature.main.main_activity_tablet.news.models

import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import nl.vi.R

sealed class TopicItemInlineIcon(
    val drawable: Int, val placeHolderWidth: TextUnit, val placeHolderHeight: TextUnit,
    val placeHolderAlignment: PlaceholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
) {
    /**
     * Drawable -1 with a 0 by 0 sp placeholder.
     */
    object None : TopicItemInlineIcon(-1, 0.sp, 0.sp)
    /**
     * At 28 by 30 sp, larger than the 14 sp media icons.
     */
    object NewsGridPro : TopicItemInlineIcon(R.drawable.ic_news_grid_pro, 28.sp, 30.sp)
    object VideoIcon : TopicItemInlineIcon(R.drawable.ic_news_grid_video, 14.sp, 14.sp)
    object VideoIconBlue : TopicItemInlineIcon(R.drawable.ic_news_grid_video_alt, 14.sp, 14.sp)
    object AudioIcon : TopicItemInlineIcon(R.drawable.ic_news_grid_audio, 14.sp, 14.sp)
    object AudioIconBlue : TopicItemInlineIcon(R.drawable.ic_news_grid_audio_alt, 14.sp, 14.sp)
}
