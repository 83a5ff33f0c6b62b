/*
 * Renders an HTML string inside an article frame block by passing it to PlotHtmlText along with a
 * full set of text styles, and provides a preview that shows a toast when a link is clicked. The
 * item recolours the caller's regular, bold and italic styles with one shared text colour. The
 * four hyperlink styles are fixed blue Open Sans 16 variants that no caller parameter changes.
 */
package nl.vi.feature.articleDetail._native.ui.components.frameBlock.items

import android.widget.Toast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import nl.ralrara.htmlplotter.PlotHtmlText
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansItalic_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16

@Composable
fun NativeArticleFrameBlockHtmlPlotterItem(
    contentText: String,
    regularTextStyle: TextStyle = openSansRegular_16,
    boldTextStyle: TextStyle = openSansBold_16,
    italicTextStyle: TextStyle = openSansItalic_16,
    textColor: Color = colorResource(R.color.boulder),
    modifier: Modifier = Modifier,
    onHyperlinkClicked: (String) -> Unit = {},
) {

    // Each caller style is copied with only its colour replaced, so the font, size and other
    // attributes of the style passed in are kept.
    PlotHtmlText(
        htmlText = contentText,
        regularTextStyle = regularTextStyle.copy(color = textColor),
        boldTextStyle = boldTextStyle.copy(color = textColor),
        regularItalicTextStyle = italicTextStyle.copy(color = textColor),
        hyperlinkBoldTextStyle = openSansBold_16.copy(
            color = colorResource(id = R.color.blue)
        ),
        hyperlinkRegularTextStyle = openSansRegular_16.copy(color = colorResource(R.color.blue)),
        hyperlinkItalicTextStyle = openSansItalic_16.copy(color = colorResource(R.color.blue)),
        hyperlinkUnderlineTextStyle = openSansRegular_16.copy(
            color = colorResource(R.color.blue),
            textDecoration = TextDecoration.Underline
        ),
        frame_modifier = modifier,
        onHyperlinkClicked = onHyperlinkClicked
    )

}

@Preview
@Composable
fun TestNativeArticleFrameBlockHtmlPlotterItem() {
    // The context is captured during composition because the click callback runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The sample wraps a link in a bold tag, so the preview exercises the bold hyperlink
        // style, and a click shows the string the callback receives in a short toast.
        NativeArticleFrameBlockHtmlPlotterItem(
            contentText = "Deze visie is afkomstig uit het Voorbeeld-weekblad, waardoor de tekst gebonden is aan een vaste lengte. Bekijk <B><a href=\"http://www.magazine.example/dezeweek\">hier</a></B> wat er nog meer in de laatste editie staat.",
            onHyperlinkClicked = {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        )
    }
}
