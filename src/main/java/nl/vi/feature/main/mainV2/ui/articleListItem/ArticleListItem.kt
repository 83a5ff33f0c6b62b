/*
 * Renders one article as a tappable list row: a fixed-size thumbnail on the left, then a column
 * with the title, a meta row (date, custom label, optional media duration badge) and advertorial
 * details. Tapping the row sends an ArticleDetail event to the caller, marks the article read on
 * the model and flips a local state flag, which recolours the title at once. That flag is
 * remembered per article instance, so a different article starts again from its own isRead value.
 */
package nl.vi.feature.main.mainV2.ui.articleListItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_3
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_6
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.asArticleListDate
import nl.vi.extensions.clickableWithBlackRipple
import nl.vi.extensions.toMilliSeconds
import nl.vi.feature.main.mainV2.ui.audio_duration.CustomAudioDurationView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.ArticleAdvertorialView
import nl.vi.feature.main.main_activity_tablet.news.custom_views.CustomVideoDurationView
import nl.vi.model.article.Article

@Composable
fun ArticleListItem(article: Article, onEventClick: (OnViEventClick) -> Unit) {
    // Seeded from article.isRead for each article; the click handler sets it to true so this item recomposes
    // with the read colour straight away.
    val isRead = remember(article) { mutableStateOf(article.isRead) }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(padding_8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = padding_3)
                .clickableWithBlackRipple {
                    // The caller receives the event first; afterwards the model's read flag and
                    // the local state are both set. Only isRead.value is read by this composable,
                    // so setting it is what triggers the recolour.
                    onEventClick(OnViEventClick.ArticleDetail(article))
                    article.updateReadState(true)
                    isRead.value = true
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The thumbnail box is fixed at 102 by 68 dp, a 3:2 frame. CenterCrop fills it
            // whatever the source aspect ratio is, so every row's text column starts at the same
            // offset.
            Box(modifier = Modifier.width(102.dp).height(68.dp), contentAlignment = Alignment.TopStart) {
                LoadImage(
                    property =
                        LoadImageProperty(
                            imageUrl = article.image,
                            imageSize = ImageSizeOption.List,
                            modifier = Modifier.fillMaxSize(),
                            scaleType = ImageScaleType.CenterCrop
                        ),
                    modifier = Modifier.fillMaxSize()
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding_12),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is capped at two lines and ends with an ellipsis. Its colour is
                // warm_gray once isRead is true and black otherwise.
                Text(
                    text = article.title,
                    style = openSansRegular_14.copy(
                        color = if (isRead.value) warm_gray else Color.Black
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The article date is converted to milliseconds and then formatted. Unlike the
                    // title colour, which uses the warm_gray constant, this colour comes from the
                    // colour resource.
                    Text(
                        text = article.date.toMilliSeconds().asArticleListDate(),
                        style = openSansRegular_12.copy(color = colorResource(id = R.color.warm_gray))
                    )
                    CreateArticleItemCustomLabel(
                        article = article,
                        modifier = Modifier.padding(start = padding_6)
                    )
                    // The badge box is only emitted when the media metadata is non-empty. If both
                    // isVideo and isAudio are true, only the video duration shows. If neither is
                    // set, an empty padded box is still placed in the row.
                    if (!article.mediaMetaData.isEmpty()) {
                        Box(modifier = Modifier.padding(start = padding_4), contentAlignment = Alignment.TopStart) {
                            if (article.isVideo) {
                                // The video badge gets 8 dp of padding on both sides, while the
                                // audio badge is composed with its own defaults.
                                CustomVideoDurationView(
                                    duration = article.mediaMetaData.duration,
                                    startPadding = padding_8,
                                    endPadding = padding_8
                                )
                            } else if (article.isAudio) {
                                // display audio duration on ui
                                CustomAudioDurationView(duration = article.mediaMetaData.duration)
                            }
                        }
                    }

                }
                // This is composed for every article, below the meta row, and receives the
                // advertorial text and logo exactly as they are on the model.
                ArticleAdvertorialView(article.advertorialText, article.advertorialLogo)
            }


        }
    }
}
