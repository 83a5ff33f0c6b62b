/*
 * Renders one article image block: a full-width image whose height follows the item's own width
 * and height, an optional credit laid over the image's bottom-end corner, and an optional centred
 * caption below it. ArticleImageBlockComponent reads everything from a single ContentItem and
 * keeps no state of its own. TestArticleImageBlockComponent stacks two sample items in a scrolling
 * column so both layouts can be seen together.
 */
package nl.vi.compose.news_detail.composable_views.component.image_view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.news_detail.composable_views.component.image_view.element.ImageFrame
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.shared.delegates.imageAspectRatio.ImageAspectRatio
import nl.vi.shared.delegates.imageAspectRatio.ImageAspectRatioDelegate

@Composable
fun ArticleImageBlockComponent(contentItem: ContentItem) {
    // The ratio is read through a property delegate and passed to Modifier.aspectRatio, which
    // divides width by height. With width fixed by fillMaxWidth, a ratio of 1.5 on a 300dp-wide
    // screen gives a 200dp-tall image.
    val imageAspectRatio by ImageAspectRatioDelegate(
        aspectRatio = ImageAspectRatio.ImageCustomRatio(
            width = contentItem.width,
            height = contentItem.height
        )
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageFrame(modifier = Modifier.fillMaxWidth()) {
            // ConstraintLayout lets the credit be pinned to the parent's edges on top of the
            // image. Its size comes from the image, so "parent.bottom" is the image's bottom edge.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // The reference links the credit Text below to its constraintAs block. It is
                // created again on each composition of this scope.
                val credit = createRef()
                // A null contentDescription means accessibility services skip the image. Crop
                // fills the ratio-sized box and cuts off whatever overflows it.
                AsyncImage(
                    model = contentItem.image,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(imageAspectRatio)
                )
                // Credit sits in the bottom-end corner of the image
                if (!contentItem.credit.isNullOrBlank()) {
                    // Only reached when credit is neither null nor blank. orEmpty just satisfies
                    // the non-null text parameter.
                    Text(
                        text = contentItem.credit.orEmpty(),
                        modifier = Modifier.constrainAs(credit) {
                            // "end" follows layout direction, so in right-to-left layouts the
                            // credit sits 16 from the left edge.
                            end.linkTo(parent.end, margin = padding_16)
                            bottom.linkTo(parent.bottom, margin = padding_16)
                        },
                        color = Color.White,
                        style = openSansRegular_14
                    )
                }
            }
        }
        // A blank caption drops the whole Text, so its top padding leaves no gap under the image.
        if (contentItem.caption.isNotBlank()) {
            // Both padding calls stack: 12 on top, then 16 on each side, inside the full width.
            Text(
                text = contentItem.caption,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding_12)
                    .padding(horizontal = padding_16),
                color = warm_gray,
                textAlign = TextAlign.Center,
                style = openSansRegular_14
            )
        }
    }
}

@Composable
fun TestArticleImageBlockComponent() {
    // The first sample sets caption and credit, so both overlays can render.
    val imageContentItemWithCaption = ContentItem(
        _type = ContentItem.IMAGE_BLOCK,
        _caption = "This is the test caption",
        _image = "https://files.test.example/.app-imaging/app/website-theme/{size}/dam/articles/samples/article/gk-7294570.jpg/jcr:content/gk-7294570.jpg",
        _credit = "Pro Shots"
    )
    // The second sample passes only type and image. Whatever appears then depends on ContentItem's
    // own defaults.
    val imageContentItemWithoutCaption = ContentItem(
        _type = ContentItem.IMAGE_BLOCK,
        _image = "https://files.test.example/.app-imaging/app/website-theme/{size}/dam/articles/samples/article/gk-7294570.jpg/jcr:content/gk-7294570.jpg"
    )

    // verticalScroll is needed because two stacked images can exceed the screen height. spacedBy
    // puts 8 between every child, the labels and divider included.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = padding_8)
        .background(color = Color.White)
        .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(padding_8)) {

        Text(text = "Image block with credit", style = openSansBold_16, color = Color.Black, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        ArticleImageBlockComponent(contentItem = imageContentItemWithCaption)

        // The Divider gets a 1dp height and light gray background through its modifier.
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.LightGray))

        Text(text = "Image block without credit", style = openSansBold_16, color = Color.Black, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        ArticleImageBlockComponent(contentItem = imageContentItemWithoutCaption)

    }
}
