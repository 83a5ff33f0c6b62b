/*
 * Renders one compact row for an article in a detail-screen list: a fixed-size thumbnail on the
 * left and, beside it, the title, a meta line with date, custom label and optional media duration,
 * and then the advertorial content. Tapping the row reports an article-detail event through the
 * caller's onClick, so navigation is left to the caller. Read state, media type and advertorial
 * fields all come from the passed Article, and the composable holds no remembered state of its
 * own, so it redraws purely from that object.
 */
package nl.vi.core.detailArticleListItem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.vi.R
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
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.toMilliSeconds
import nl.vi.feature.main.mainV2.ui.articleListItem.CreateArticleItemCustomLabel
import nl.vi.feature.main.mainV2.ui.articleListItem.TYPE_MEDIUM
import nl.vi.feature.main.mainV2.ui.audio_duration.CustomAudioDurationView
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.ArticleAdvertorialView
import nl.vi.feature.main.main_activity_tablet.news.custom_views.CustomVideoDurationView
import nl.vi.model.article.Article

@Composable
fun DetailNewsArticleListItem(
    article: Article,
    onClick: (OnViEventClick) -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = padding_3)
                .clickableWithBlueRipple {
                    // Rows whose article has a null id still carry the click modifier, but they
                    // never call onClick, so the caller only ever receives events for articles
                    // that have an id.
                    if (article.id != null
                    ) {
                        onClick(OnViEventClick.ArticleDetail(article))
                    }
                },
        ) {
            // The thumbnail slot is fixed at 102 by 68 dp (a 3:2 ratio) whatever the source image
            // size, and CenterCrop fills that slot and trims the overflow, so every row's text
            // column starts at the same offset.
            Box(modifier = Modifier.size(102.dp, 68.dp)) {
                LoadImage(
                    LoadImageProperty(
                        article.image,
                        "",
                        "",
                        0,
                        0,
                        true,
                        false,
                        false,
                        modifier = Modifier.fillMaxSize(),
                        scaleType = ImageScaleType.CenterCrop,
                        imageSize = ImageSizeOption.List
                    ), modifier = Modifier.fillMaxSize()
                )

            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding_12)
            ) {
                // The title is cut to two lines with an ellipsis, and read articles use warm gray
                // instead of black, matching the date colour so that visited items look subdued.
                Text(
                    text = article.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = openSansRegular_14.copy(color = if (article.isRead) colorResource(
                        id = R.color.warm_gray
                    ) else Color.Black)
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The article date goes through toMilliSeconds and then asArticleListDate
                    // before display, and always uses warm gray regardless of read state.
                    Text(
                        text = article.date.toMilliSeconds().asArticleListDate(),
                        style = openSansRegular_12.copy(color = colorResource(
                            id = R.color.warm_gray
                        ))
                    )
                    // The label uses the TYPE_MEDIUM variant and sits 6 dp after the date.
                    CreateArticleItemCustomLabel(article, TYPE_MEDIUM, modifier = Modifier.padding(
                        start = padding_6
                    ))
                    // The duration slot appears only when the media metadata is non-empty; inside
                    // it, video is checked first and so wins when both flags are set, and an
                    // article flagged as neither leaves just an empty Box with 4 dp of start
                    // padding.
                    if (!article.mediaMetaData.isEmpty()) {
                        Box(
                            modifier = Modifier.padding(
                                start = padding_4
                            )
                        ) {
                            if (article.isVideo) {
                                CustomVideoDurationView(
                                    duration = article.mediaMetaData.duration
                                )
                            } else if (article.isAudio) {
                                // Audio and video take the same duration value from mediaMetaData,
                                // but each uses its own duration view.
                                CustomAudioDurationView(duration = article.mediaMetaData.duration)
                            }
                        }
                    }
                }
                //  Display advertorial text
                ArticleAdvertorialView(
                    advertorialText = article.advertorialText,
                    advertorialLogoUrl = article.advertorialLogo,
                    modifier = Modifier.padding(bottom = 18.dp)
                )
            }
        }
    }
}
