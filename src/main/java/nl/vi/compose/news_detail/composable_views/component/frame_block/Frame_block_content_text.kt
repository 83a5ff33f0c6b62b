/*
 * Shows a frame block's text by passing the string to FrameBlockHtmlPlotter and turning each link
 * the plotter reports into an OnViEventClick for the caller. TestFrameBlockContentTextItem places
 * one such item, with sample text, in a padded full-width column so it can be viewed on its own.
 */
package nl.vi.compose.news_detail.composable_views.component.frame_block

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.vi.compose.news_detail.composable_views.component.frame_block.frame_html_plotter.FrameBlockHtmlPlotter
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asViBrowserOrDeeplinkEvent

@Composable
fun FrameBlockContentTextItem(
    contentText: String,
    modifier: Modifier = Modifier,
    onItemClicked: (OnViEventClick) -> Unit = {},
) {
    // The caller's modifier goes through unchanged. The trailing lambda runs for each link the
    // plotter reports, converts it with asViBrowserOrDeeplinkEvent and then calls onItemClicked,
    // whose default does nothing.
    FrameBlockHtmlPlotter(
        contentText = contentText,
        modifier = modifier,
    ) { link ->
        onItemClicked.invoke(link.asViBrowserOrDeeplinkEvent())
    }
}

@Composable
fun TestFrameBlockContentTextItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The sample mixes paragraph breaks with inline b, u and i tags, so both reach the
        // plotter.
        FrameBlockContentTextItem(
            contentText = "Een speler staat in buitenspelpositie als deze zich " +
                    "dichter bij de achterlijn van de tegenstander bevindt dan de bal en de vóórlaatste tegenstander. " +
                    "Dit geldt niet wanneer de speler zich op zijn speelveldhelft bevindt.\n" +
                    "\n" +
                    "<b>De laatste twee</b> tegenstanders kunnen <u>zowel een veldspeler</u> en de <b>doelman</b>, " +
                    "als twee veldspelers zijn. Als de speler zich op dezelfde hoogte als de voorlaatste tegenstander " +
                    "(of meerdere tegenstanders tegelijkertijd) bevindt, staat hij niet in buitenspelpositie. " +
                    "Alles van het lichaam, behalve de armen en handen, <i>tellen mee in de beoordeling</i> van de buitenspelpositie.",
            modifier = Modifier.fillMaxWidth()
        ) {
            // Clicks are only printed to standard output here, and no navigation takes place.
            println(it)
        }
    }
}
