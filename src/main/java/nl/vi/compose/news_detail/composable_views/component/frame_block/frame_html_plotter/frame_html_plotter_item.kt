/*
 * Renders an HTML string as styled Compose text through PlotHtmlText and forwards link taps to a
 * callback. It builds plain, bold and italic styles that share one text color, and a separate set
 * of blue link styles. A preview composable shows it with sample text and displays the string
 * passed to the click callback in a Toast.
 */
package nl.vi.compose.news_detail.composable_views.component.frame_block.frame_html_plotter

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

/**
 * The textColor default calls colorResource, so it is resolved during composition from the current
 * resources.
 */
@Composable
fun FrameBlockHtmlPlotter(
    contentText: String,
    regularTextStyle: TextStyle = openSansRegular_16,
    boldTextStyle: TextStyle = openSansBold_16,
    italicTextStyle: TextStyle = openSansItalic_16,
    textColor: Color = colorResource(id = R.color.boulder),
    modifier: Modifier = Modifier,
    onHyperlinkClicked: (String) -> Unit = {}
) {

    // copy keeps each style's font settings but replaces its color, so textColor wins even if the
    // passed style carries its own color.
    val mRegularTextStyle = regularTextStyle.copy(color = textColor)
    val mBoldTextStyle = boldTextStyle.copy(color = textColor)
    val mItalicStyle = italicTextStyle.copy(color = textColor)

    // Link styles come from the fixed typography and ignore the style parameters and textColor, so
    // customizing the body styles leaves links unchanged.
    val mHyperLinkStyle = openSansRegular_16.copy(
        color = colorResource(id = R.color.blue)
    )
    val mSubHyperLinkStyle = openSansBold_16.copy(
        color = colorResource(id = R.color.blue)
    )
    val mItalicHyperLinkStyle = openSansItalic_16.copy(
        color = colorResource(id = R.color.blue)
    )
    // The underline variant is the regular blue link style with underline added.
    val mUnderlineHyperLinkStyle = mHyperLinkStyle.run {
        copy(
            textDecoration = TextDecoration.Underline
        )
    }

    // The caller's modifier is handed over as frame_modifier.
    PlotHtmlText(
        htmlText = contentText,
        regularTextStyle = mRegularTextStyle,
        boldTextStyle = mBoldTextStyle,
        regularItalicTextStyle = mItalicStyle,
        frame_modifier = modifier,
        hyperlinkRegularTextStyle = mHyperLinkStyle,
        hyperlinkBoldTextStyle = mSubHyperLinkStyle,
        hyperlinkItalicTextStyle = mItalicHyperLinkStyle,
        hyperlinkUnderlineTextStyle = mUnderlineHyperLinkStyle,
        onHyperlinkClicked = onHyperlinkClicked
    )
}

@Preview(showBackground = true)
@Composable
fun TestBasicHtmlPlotter() {
    // LocalContext can only be read during composition, so it is captured here for use inside the
    // click lambda.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // The sample text nests its link inside <B> tags.
        FrameBlockHtmlPlotter(
            contentText = "Deze visie is afkomstig uit het Voorbeeld-weekblad, waardoor de tekst gebonden is aan een vaste lengte. Bekijk <B><a href=\"http://www.weekblad.example/dezeweek\">hier</a></B> wat er nog meer in de laatste editie staat.",
            onHyperlinkClicked = {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        )
    }
}
