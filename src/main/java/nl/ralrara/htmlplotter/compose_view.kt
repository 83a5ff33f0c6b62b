package nl.ralrara.htmlplotter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.ralrara.htmlplotter.extensions.containsHeaders

// Renders HTML text in a column, followed by a spacer when requested and the text has no headers.
@Composable
fun PlotHtmlText(
    htmlText: String,
    modifier: Modifier = Modifier,
    applySpacesBetweenParagraph: Boolean = true,
    onHyperlinkClicked: (String) -> Unit = {},
) {
    // The caller's modifier goes to the inner Box, so the outer Column always fills the available
    // width whatever the caller passes.
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = modifier) {
            PlotHtmlText(htmlText, onHyperlinkClicked = onHyperlinkClicked)
        }
        if (applySpacesBetweenParagraph && !htmlText.containsHeaders()) {
            // The gap sits outside the Box, so the caller's modifier does not affect it.
            Spacer(Modifier.height(35.dp))
        }
    }
}
