/*
 * Renders one tappable list row for an article, with a 100 by 70 dp thumbnail on the left and the
 * title on the right. The thumbnail Box stacks the loaded image and then up to three overlays,
 * each chosen from the article's fields: a duration badge, a pro icon and a label. A tap anywhere
 * on the row passes an ArticleDetail event carrying the article to the caller's onItemClicked, so
 * the caller decides what happens next. A preview function builds a sample article and shows the
 * row on a white background.
 */
package nl.vi.feature.media.ui.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.ImageSizeOption
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_3
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_6
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_9
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_10
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.getLabelBackground
import nl.vi.model.article.Article
import nl.vi.model.article.MediaMetadata

/**
 * Holds no state of its own, so the row recomposes purely from the article it is given and the
 * callback it reports to.
 */
@Composable
fun MediaListItem(
    article: Article,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // The click modifier sits on the outer full-width Row, outside the inner padding, so the
    // tappable area and ripple also cover the 16 dp side and 8 dp vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithBlueRipple { onItemClicked(OnViEventClick.ArticleDetail(article)) }
    ) {
        // Spacing of padding_12 separates the thumbnail Box from the title Column.
        Row(
            modifier = Modifier.padding(horizontal = padding_16, vertical = padding_8),
            horizontalArrangement = Arrangement.spacedBy(padding_12)
        ) {
            // Nieuws IMAGE
            Box(modifier = Modifier.size(width = 100.dp, height = 70.dp).background(Color.Red)) {
                // The image is drawn first so that the overlays declared after it in the Box are
                // drawn on top.
                LoadImage(
                    property = LoadImageProperty(
                        imageUrl = article.image,
                        imageSize = ImageSizeOption.List,
                        modifier = Modifier.fillMaxSize(),
                        scaleType = ImageScaleType.CenterCrop
                    ),
                    modifier = Modifier.fillMaxSize()
                )
                //For video duration
                if (article.mediaMetaData.duration.isNotBlank() && !article.isPro) {
                    // The duration badge appears only for non-pro articles with a non-blank
                    // duration, because pro articles place their icon in the same TopEnd corner;
                    // at most one of the two ever shows.
                    Row(
                        modifier = Modifier
                            .align(alignment = Alignment.TopEnd)
                            .background(colorResource(id = R.color.black_70))
                            .padding(horizontal = padding_6, vertical = padding_3),
                    ) {
                        Text(
                            text = article.mediaMetaData.duration,
                            style = openSansSemiBold_10.copy(color = Color.White),
                        )
                    }
                }
                if (article.isPro) {
                    // The null contentDescription makes accessibility services skip this icon.
                    Image(
                        painter = painterResource(R.drawable.ic_label_pro_s),
                        contentDescription = null,
                        modifier = Modifier
                            .align(alignment = Alignment.TopEnd)
                    )
                }

                //For label background
                if (article.label.isNotBlank() && !article.isPro && article.labelType != Article.LABEL_TYPE_NONE) {
                    // The returned object supplies the background colour and the corner radii used
                    // for the label shape below.
                    val labelBackground = article.getLabelBackground(1)
                    // If radiusAllCorner is non-null, every corner gets that radius, so a value of
                    // 4 gives four 4 dp corners; if it is null, each corner takes its own radius
                    // field instead.
                    Row(
                        modifier = Modifier
                            .align(alignment = Alignment.BottomStart)
                            .background(
                                color = labelBackground.backgroundColor,
                                shape = labelBackground.radiusAllCorner?.let { RoundedCornerShape(size = it.dp) }
                                    ?: RoundedCornerShape(
                                        topStart = labelBackground.radiusTopLeft.dp,
                                        topEnd = labelBackground.radiusTopRight.dp,
                                        bottomEnd = labelBackground.radiusBottomRight.dp,
                                        bottomStart = labelBackground.radiusBottomLeft.dp,
                                    )
                            )
                    ) {
                        // padding_4 keeps the label text off the edges of its coloured background.
                        Text(
                            text = article.label,
                            modifier = Modifier.padding(padding_4),
                            style = openSansBold_9.copy(color = Color.White)
                        )
                    }
                }
            }
            // Nieuws Title
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 70.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The Column's 70 dp height matches the thumbnail, so Arrangement.Center keeps the
                // title vertically centred against the image.
                Text(
                    text = article.title,
                    style = openSansRegular_14.copy(color = colorResource(R.color.black_alt))
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TestMediaListItem() {
    // The sample sets _pro to false, so the pro icon stays hidden and only the duration and label
    // branches can show in the preview.
    val article = Article(
        _title = "Samenvatting: Hancko en Lingr zorgen voor late capitulatie Groningen bij Feyenoord",
        _metaDescription = "Feyenoord heeft de finale van de TOTO KNVB-beker bereikt door FC Groningen met 2-1 te verslaan. Bekijk hier de samenvatting van de wedstrijd.",
        _date = 1709290800,
        _type = "video",
        _image = "https://cdn.media.example/.app-imaging/news-app/news-website-theme/{size}/dam/audio-video/2024/03/01/240229feygro1-knvb.jpg/jcr:content/240229feygro1-knvb.jpg",
        _pro = false,
        _url = "https://www.news.example/video/samenvatting-hancko-en-lingr-zorgen-voor-late-capitulatie-groningen-bij-feyenoord",
        _media_meta = MediaMetadata(_length = 205),
        _label_type = "white",
    )
    // The full-size white Column gives the preview an explicit background behind the row.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty callback means taps in the preview only show the ripple and trigger nothing
        // else.
        MediaListItem(
            article = article,
            onItemClicked = {}
        )
    }
}
