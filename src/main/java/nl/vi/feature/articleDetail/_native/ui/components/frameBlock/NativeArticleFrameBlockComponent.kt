/*
 * Renders an article's frame block from a FrameItem's content item inside an expandable block that
 * collapses to a fixed height. The title, image and text each appear only when their string is
 * non-blank. Link clicks in the text are passed to the caller through onItemClicked. A second
 * composable builds two sample items, one with an image and one without, and stacks them in a
 * scrolling column under labels so both layouts can be viewed side by side.
 */
package nl.vi.feature.articleDetail._native.ui.components.frameBlock

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_component.expandable_block.ExpandableBlockWithCircleButton
import nl.vi.compose.news_detail.model.view_list_item.FrameItem
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_22
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.frameBlock.items.NativeArticleFrameBlockContentTextItem
import nl.vi.feature.articleDetail._native.ui.components.frameBlock.items.NativeArticleFrameBlockImageItem
import nl.vi.feature.articleDetail._native.ui.components.frameBlock.items.NativeArticleFrameBlockTitleItem

/**
 * onItemClicked defaults to a no-op lambda, so callers that ignore link clicks can leave it out.
 */
@Composable
fun NativeArticleFrameBlockComponent(
    frameItem: FrameItem,
    onItemClicked: (OnViEventClick) -> Unit = {},
) {
    // Read once here; all three visibility checks and the text padding below use the same content
    // item.
    val contentItem = frameItem.contentItem
    // The block's collapsed height is fixed at 450.dp, whatever the content length.
    ExpandableBlockWithCircleButton(
        modifier = Modifier.fillMaxWidth(),
        collapseHeight = 450.dp,
    ) {
        // Children stack top to bottom in the order title, image, text, and the bottom padding_16
        // keeps the last one off the lower edge of the block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = padding_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // isNotBlank skips both empty and whitespace-only titles, so no empty row is drawn for
            // them.
            if (contentItem.title.isNotBlank()) {
                NativeArticleFrameBlockTitleItem(
                    title = contentItem.title,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            if (contentItem.image.isNotBlank()) {
                // Horizontal padding is zero so the image spans the full width, while padding_8
                // above and below separates it from its neighbours.
                NativeArticleFrameBlockImageItem(
                    imageUrl = contentItem.image,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 0.dp,
                            vertical = padding_8,
                        ),
                )
            }
            // The text's top padding depends on the image: with an image, the image's own bottom
            // padding_8 already gives the gap, so the text adds padding_0; without one, the text
            // adds padding_8 itself. Either way the gap is 8 (8 + 0 or 0 + 8).
            if (contentItem.text.isNotBlank()) {
                // Only the text item receives onItemClicked; the title and image items get no
                // click handler.
                NativeArticleFrameBlockContentTextItem(
                    contentText = contentItem.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = if (contentItem.image.isNotBlank()) padding_0 else padding_8,
                        ),
                    onItemClicked = onItemClicked,
                )
            }
        }
    }
}

/**
 * Shows both layout cases of the frame block for viewing during development.
 */
@Composable
fun TestNativeArticleFrameBlockComponent(
) {
    // Read here in composable scope because the onItemClicked lambda below is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // This sample sets _image, so the text below it takes padding_0, and its text carries inline
    // bold, underline and italic tags.
    val item = FrameItem(
        contentItem = ContentItem(
            _type = "frameBlock",
            _title = "Buitenspel",
            _text = "Een speler staat in <b>buitenspel positie</b> als deze zich dichter bij de <u>achterlijn</u> van de <i>tegenstander</i> bevindt dan de bal en de vóórlaatste tegenstander. Dit geldt niet wanneer de speler zich op zijn speelveldhelft bevindt.\n\nDe laatste twee tegenstanders kunnen zowel een veldspeler en de doelman, als twee veldspelers zijn. Als de speler zich op dezelfde hoogte als de voorlaatste tegenstander (of meerdere tegenstanders tegelijkertijd) bevindt, staat hij niet in buitenspelpositie. Alles van het lichaam, behalve de armen en handen, tellen mee in de beoordeling van de buitenspelpositie.",
            _image = "https://files.test.example/.app-imaging/news-app/news-website-theme/{size}/dam/articles/2019/03/14/tm-13625936.jpg/jcr:content/tm-13625936.jpg",
        ),
    )
    // This sample passes no _image, and its text is joined from two strings, the second holding an
    // anchor tag, so it exercises the link click path.
    val item1 = FrameItem(
        contentItem = ContentItem(
            _type = "frameBlock",
            _title = "Buitenspel",
            _text = "Een speler staat in <b>buitenspelpositie</b> als deze zich dichter bij de <u>achterlijn</u> van de <i>tegenstander</i> bevindt dan de bal en de vóórlaatste tegenstander. Dit geldt niet wanneer de speler zich op zijn speelveldhelft bevindt.\n\nDe laatste twee tegenstanders kunnen zowel een veldspeler en de doelman, als twee veldspelers zijn. Als de speler zich op dezelfde hoogte als de voorlaatste tegenstander (of meerdere tegenstanders tegelijkertijd) bevindt, staat hij niet in buitenspelpositie. Alles van het lichaam, behalve de armen en handen, tellen mee in de beoordeling van de buitenspelpositie." +
                "Deze visie is afkomstig uit het Sportweekblad, waardoor de tekst gebonden is aan een vaste lengte. Bekijk <B><a href=\"http://www.news.example/dezeweek\">hier</a></B> wat er nog meer in de laatste editie staat.",
        ),
    )

    // verticalScroll is needed because two blocks of up to 450.dp each, plus labels, can exceed
    // the screen height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding_8),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Frame with image",
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = openSansSemiBold_16,
        )
        NativeArticleFrameBlockComponent(item)

        Text(
            text = "Frame without image",
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = openSansSemiBold_16,
        )
        // Only this sample gets a handler; the first one uses the default no-op, so clicks in it
        // do nothing.
        NativeArticleFrameBlockComponent(
            item1,
            onItemClicked = {
                Toast.makeText(context, "hyperlink clicked!", Toast.LENGTH_SHORT).show()
            },
        )
    }
}
