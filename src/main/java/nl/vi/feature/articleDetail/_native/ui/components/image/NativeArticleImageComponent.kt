/*
 * Shows one image block of a native article. The picture is drawn at the aspect ratio given by the
 * item's width and height, with a credit label laid over its lower end corner. A centered caption
 * follows beneath it only when the caption has non-blank text. ImageAspectRatioDelegate turns the
 * width and height into the ratio that WebImage receives. A preview renders two sample blocks, one
 * with caption and credit and one with only an image URL.
 */
package nl.vi.feature.articleDetail._native.ui.components.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.news_detail.composable_views.component.image_view.element.ImageFrame
import nl.vi.compose.news_detail.model.view_list_item.ImageBlockItem
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.shared.delegates.imageAspectRatio.ImageAspectRatio
import nl.vi.shared.delegates.imageAspectRatio.ImageAspectRatioDelegate

@Composable
fun NativeArticleImageComponent(
    imageBlockItem: ImageBlockItem
) {
    // Wraps the item's width and height as a custom ratio for the delegate to resolve into the
    // value used by the image.
    val delegate = ImageAspectRatioDelegate(
        aspectRatio = ImageAspectRatio.ImageCustomRatio(
            width = imageBlockItem.item.width,
            height = imageBlockItem.item.height
        )
    )
    // Read through Kotlin property delegation, so the value comes from the delegate's getValue
    // when it is accessed.
    val imageAspectRatio  by delegate

    Column(modifier = Modifier.fillMaxWidth()) {
        ImageFrame(modifier = Modifier.fillMaxWidth()) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Only the credit gets a reference. The image has no constraints, so it sits at
                // the layout's top-start, and the credit, declared after it, is drawn on top of
                // it.
                val creditSection = createRef()

                // The image fills the width, so its height follows from the aspect ratio and sets
                // the height of the ConstraintLayout that the credit is pinned inside.
                WebImage(
                    modifier = Modifier.fillMaxWidth(),
                    data = imageBlockItem.item.image,
                    aspectRatio = imageAspectRatio
                )

                // Credit section
                WebImageCreditLabel(
                    modifier = Modifier.constrainAs(creditSection) {
                        // Pinning end and bottom with a padding_16 margin keeps the credit that
                        // far in from the image's lower end corner. Using end rather than right
                        // moves that corner to the left in right-to-left layouts.
                        end.linkTo(parent.end, margin = padding_16)
                        bottom.linkTo(parent.bottom, margin = padding_16)
                    },
                    credit = imageBlockItem.item.credit
                )
            }
        }
        // Caption
        if (!imageBlockItem.item.caption.isBlank()) {
            // Reached only when the caption has non-whitespace text, so a caption of "" or "   "
            // adds no 12 top gap below the image.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = padding_12)
                    .padding(horizontal = padding_16),
                text = imageBlockItem.item.caption,
                style = openSansRegular_14.copy(color = warm_gray),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
fun TestNativeArticleImageComponent() {
    // Sample with caption and credit set; every other ContentItem field takes its default.
    val withCredit = ImageBlockItem(
        item = ContentItem(
            _type = ContentItem.IMAGE_BLOCK,
            _image = "https://files.example/.app-imaging/sample-app/sample-website-theme/{size}/dam/articles/samples/article/gk-7294570.jpg/jcr:content/gk-7294570.jpg",
            _caption = "This is the test caption",
            _credit = "Pro Shots",

        )
    )

    // Sets only type and image, so caption, credit and the remaining fields all take ContentItem's
    // defaults.
    val withoutCredit = ImageBlockItem(
        item = ContentItem(
            _type = ContentItem.IMAGE_BLOCK,
            _image = "https://files.example/.app-imaging/sample-app/sample-website-theme/{size}/dam/articles/samples/article/gk-7294570.jpg/jcr:content/gk-7294570.jpg"
        )
    )

    // Places the samples padding_8 apart on a white, vertically scrollable background so both
    // blocks fit in one preview.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_8)
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding_8),
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Image block with credit",
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = openSansBold_16
        )
        NativeArticleImageComponent(withCredit)
        // A thin divider separates the two samples so their bounds are easy to tell apart.
        HorizontalDivider(thickness = 1.dp, color = Color.LightGray)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Image block without credit",
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = openSansBold_16
        )
        NativeArticleImageComponent(withoutCredit)
    }
}
