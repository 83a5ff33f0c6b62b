/*
 * Renders one article content item as an expandable frame block that shows a title, an image and
 * HTML-like text, each only when that field is not blank. FrameComponent forwards its click
 * callback to the text part only, and adjusts the text's top spacing depending on whether an image
 * sits above it. TestFrameComponent builds two sample items, one with an image and one leaving the
 * image at its default, and stacks both frames in a scrollable column with a centred caption above
 * each.
 */
package nl.vi.compose.news_detail.composable_views.component.frame_block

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_component.expandable_block.ExpandableBlockWithCircleButton
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_22
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16
import nl.vi.feature.articleDetail._native.data.ContentItem

@Composable
fun FrameComponent(
    contentItem: ContentItem,
    onItemClicked: (OnViEventClick) -> Unit = {}
) {
    // The block receives a 450 dp collapse height and padding_22 on start, top and end only; the
    // Column inside supplies the bottom spacing as padding_16.
    ExpandableBlockWithCircleButton(
        modifier = Modifier.fillMaxWidth(),
        contentViewPaddingStart = padding_22,
        contentViewPaddingTop = padding_22,
        contentViewPaddingEnd = padding_22,
        collapseHeight = 450.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = padding_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isNotBlank also rejects whitespace-only values, so a title of spaces produces no row
            // rather than an empty one.
            if (contentItem.title.isNotBlank()) {
                FrameBlockTitleItem(
                    title = contentItem.title,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            if (contentItem.image.isNotBlank()) {
                // The image carries padding_8 both above and below it, and the text spacing
                // further down relies on that.
                FrameBlockImageItem(
                    image_url = contentItem.image,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = padding_8)

                )
            }

            // The text is the only part that gets onItemClicked, so taps on the title or image
            // report no event.
            if (contentItem.text.isNotBlank()) {
                FrameBlockContentTextItem(
                    contentText = contentItem.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = if (contentItem.image.isNotBlank()) padding_0 else padding_8),
                    onItemClicked = onItemClicked
                )
            }
        }
    }
}

/**
 * Sample screen that renders the with-image and without-image cases side by side for visual
 * checking.
 */
@Composable
fun TestFrameComponent() {

    val frameComponentWithImage = ContentItem(
        _type = "frameBlock",
        _title = "Buitenspel",
        _image = "https://files.test.example/.app-imaging/app/website-theme/{size}/dam/articles/2019/03/14/tm-13625936.jpg/jcr:content/tm-13625936.jpg",
        _text = "Een speler staat in <b>buitenspel positie</b> als deze zich dichter bij de <u>achterlijn</u> van de <i>tegenstander</i> bevindt dan de bal en de vóórlaatste tegenstander. Dit geldt niet wanneer de speler zich op zijn speelveldhelft bevindt.\n" +
                "\n" +
                "De laatste twee tegenstanders kunnen zowel een veldspeler en de doelman, als twee veldspelers zijn. Als de speler zich op dezelfde hoogte als de voorlaatste tegenstander (of meerdere tegenstanders tegelijkertijd) bevindt, staat hij niet in buitenspelpositie. Alles van het lichaam, behalve de armen en handen, tellen mee in de beoordeling van de buitenspelpositie."
    )

    // _image is not passed here, so ContentItem's default value decides whether the image row
    // appears.
    val frameComponentWithOutImage = ContentItem(
        _type = "frameBlock",
        _title = "Buitenspel",
        _text = "Een speler staat in <b>buitenspelpositie</b> als deze zich dichter bij de <u>achterlijn</u> van de <i>tegenstander</i> bevindt dan de bal en de vóórlaatste tegenstander. Dit geldt niet wanneer de speler zich op zijn speelveldhelft bevindt.\n" +
                "\n" +
                "De laatste twee tegenstanders kunnen zowel een veldspeler en de doelman, als twee veldspelers zijn. Als de speler zich op dezelfde hoogte als de voorlaatste tegenstander (of meerdere tegenstanders tegelijkertijd) bevindt, staat hij niet in buitenspelpositie. Alles van het lichaam, behalve de armen en handen, tellen mee in de beoordeling van de buitenspelpositie." +
                "Deze visie is afkomstig uit het Voetbal-weekblad, waardoor de tekst gebonden is aan een vaste lengte. Bekijk <B><a href=\"http://www.news.example/dezeweek\">hier</a></B> wat er nog meer in de laatste editie staat."

    )

    // verticalScroll is needed because two frames, each up to 450 dp when collapsed plus their
    // captions, can be taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(padding_8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Frame with image",
            modifier = Modifier.fillMaxWidth(),
            style = openSansSemiBold_16,
            textAlign = TextAlign.Center
        )
        // This frame keeps the default empty callback, so clicks on its text do nothing.
        FrameComponent(
            contentItem = frameComponentWithImage
        )

        Text(
            text = "Frame without image",
            modifier = Modifier.fillMaxWidth(),
            style = openSansSemiBold_16,
            textAlign = TextAlign.Center
        )
        // Click events from the second frame's text, including its link, are printed to standard
        // output.
        FrameComponent(
            contentItem = frameComponentWithOutImage,
            onItemClicked = { println(it) }
        )
    }

}
