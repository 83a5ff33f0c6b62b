package nl.ralrara.htmlplotter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import nl.ralrara.htmlplotter.extensions.containsHeaders
import nl.ralrara.htmlplotter.shared.*
import nl.ralrara.htmlplotter.text_styles.*

// The PlotHtmlText composable lays out a column with one box that renders the html text, using
// the text styles given to it, with an optional spacer after it.

@Composable
fun PlotHtmlText(
    htmlText: String,
    proIntroduction: Boolean = false,
    customTextColor: Color = black_alt,
    lineHeight: TextUnit? = null,
    regularTextStyle: TextStyle = defaultRegularTextStyle.copy(
        color = customTextColor,
        lineHeight = lineHeight ?: defaultLineHeight
    ),
    regularUnderlineTextStyle: TextStyle = defaultRegularUnderlineTextStyle.copy(
        color = customTextColor,
        lineHeight = lineHeight ?: defaultLineHeight
    ),
    regularItalicTextStyle: TextStyle = defaultRegularItalicTextStyle.copy(
        color = customTextColor,
        lineHeight = lineHeight ?: defaultLineHeight
    ),
    boldTextStyle: TextStyle = if (proIntroduction) defaultBoldTextStyle.copy(
        color = customTextColor,
        fontWeight = FontWeight.SemiBold,
        lineHeight = lineHeight ?: defaultLineHeight
    ) else defaultBoldTextStyle.copy(color = customTextColor),
    boldUnderlineTextStyle: TextStyle = if (proIntroduction) defaultBoldUnderlineTextStyle.copy(
        color = customTextColor,
        fontWeight = FontWeight.SemiBold,
        lineHeight = lineHeight ?: defaultLineHeight
    ) else defaultBoldUnderlineTextStyle.copy(color = customTextColor),
    boldItalicTextStyle: TextStyle = if (proIntroduction) defaultBoldItalicTextStyle.copy(
        color = customTextColor,
        fontWeight = FontWeight.SemiBold,
        lineHeight = lineHeight ?: defaultLineHeight
    ) else defaultBoldItalicTextStyle.copy(color = customTextColor),
    italicUnderlineTextStyle: TextStyle = defaultItalicUnderlineTextStyle.copy(
        color = customTextColor,
        lineHeight = lineHeight ?: defaultLineHeight
    ),
    hyperlinkRegularTextStyle: TextStyle = defaultHyperlinkRegularTextStyle.copy(
        lineHeight = lineHeight ?: defaultLineHeight
    ),
    hyperlinkBoldTextStyle: TextStyle = defaultHyperlinkBoldTextStyle.copy(
        lineHeight = lineHeight ?: defaultLineHeight
    ),
    hyperlinkItalicTextStyle: TextStyle = defaultHyperlinkItalicTextStyle.copy(
        lineHeight = lineHeight ?: defaultLineHeight
    ),
    hyperlinkUnderlineTextStyle: TextStyle = defaultHyperlinkUnderlineTextStyle.copy(
        lineHeight = lineHeight ?: defaultLineHeight
    ),
    header1TextStyle: TextStyle = defaultHeader1TextStyle,
    header1BoldTextStyle: TextStyle = defaultHeader1BoldTextStyle,
    header1UnderlineTextStyle: TextStyle = defaultHeader1UnderlineTextStyle,
    header1ItalicTextStyle: TextStyle = defaultHeader1ItalicTextStyle,
    header2TextStyle: TextStyle = defaultHeader2TextStyle,
    header2BoldTextStyle: TextStyle = defaultHeader2BoldTextStyle,
    header2ItalicTextStyle: TextStyle = defaultHeader2ItalicTextStyle,
    header2UnderlineTextStyle: TextStyle = defaultHeader2UnderlineTextStyle,
    header3TextStyle: TextStyle = defaultHeader3TextStyle,
    header3BoldTextStyle: TextStyle = defaultHeader3BoldTextStyle,
    header3ItalicTextStyle: TextStyle = defaultHeader3ItalicTextStyle,
    header3UnderlineTextStyle: TextStyle = defaultHeader3UnderlineTextStyle,
    header4TextStyle: TextStyle = defaultHeader4TextStyle,
    header4BoldTextStyle: TextStyle = defaultHeader4BoldTextStyle,
    header4ItalicTextStyle: TextStyle = defaultHeader4ItalicTextStyle,
    header4UnderlineTextStyle: TextStyle = defaultHeader4UnderlineTextStyle,
    header5TextStyle: TextStyle = defaultHeader5TextStyle,
    header5BoldTextStyle: TextStyle = defaultHeader5BoldTextStyle,
    header5ItalicTextStyle: TextStyle = defaultHeader5ItalicTextStyle,
    header5UnderlineTextStyle: TextStyle = defaultHeader5UnderlineTextStyle,
    header6TextStyle: TextStyle = defaultHeader6TextStyle,
    header6BoldTextStyle: TextStyle = defaultHeader6BoldTextStyle,
    header6ItalicTextStyle: TextStyle = defaultHeader6ItalicTextStyle,
    header6UnderlineTextStyle: TextStyle = defaultHeader6UnderlineTextStyle,
    applySpacesBetweenParagraph: Boolean = true,
    frame_modifier: Modifier = Modifier.fillMaxWidth(),
    text_modifier: Modifier = Modifier.fillMaxWidth(),
    onHyperlinkClicked: (String) -> Unit = {}
) {
    // The defaults follow fixed rules. Hyperlink styles never take customTextColor. The six header
    // levels take neither customTextColor nor lineHeight. A null lineHeight falls back to
    // defaultLineHeight. The bold, bold underline and bold italic defaults get SemiBold and the
    // line height only when proIntroduction is true; otherwise only their colour changes.
    // frame_modifier sizes this outer column, while text_modifier is passed separately to the
    // inner text, and both default to full width.
    Column(
        modifier = frame_modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The box wraps the whole rendered html as a single child, so any spacer below is measured
        // after all of the text, not between its paragraphs.
        Box(contentAlignment = Alignment.TopStart) {
            // This call has no proIntroduction, customTextColor or lineHeight arguments, and it
            // names a modifier parameter that this function lacks. So it binds to the other
            // PlotHtmlText overload rather than recursing. Colour, line height and weight reach it
            // only through the style arguments below. A style the caller passes explicitly
            // therefore ignores customTextColor and lineHeight, because those two only shape the
            // default style expressions.
            PlotHtmlText(
                htmlText = htmlText,
                regularTextStyle = regularTextStyle,
                regularUnderlineTextStyle = regularUnderlineTextStyle,
                regularItalicTextStyle = regularItalicTextStyle,
                boldTextStyle = boldTextStyle,
                boldUnderlineTextStyle = boldUnderlineTextStyle,
                boldItalicTextStyle = boldItalicTextStyle,
                italicUnderlineTextStyle = italicUnderlineTextStyle,
                hyperlinkRegularTextStyle = hyperlinkRegularTextStyle,
                hyperlinkBoldTextStyle = hyperlinkBoldTextStyle,
                hyperlinkItalicTextStyle = hyperlinkItalicTextStyle,
                hyperlinkUnderlineTextStyle = hyperlinkUnderlineTextStyle,
                header1TextStyle = header1TextStyle,
                header1BoldTextStyle = header1BoldTextStyle,
                header1UnderlineTextStyle = header1UnderlineTextStyle,
                header1ItalicTextStyle = header1ItalicTextStyle,
                header2TextStyle = header2TextStyle,
                header2BoldTextStyle = header2BoldTextStyle,
                header2ItalicTextStyle = header2ItalicTextStyle,
                header2UnderlineTextStyle = header2UnderlineTextStyle,
                header3TextStyle = header3TextStyle,
                header3BoldTextStyle = header3BoldTextStyle,
                header3ItalicTextStyle = header3ItalicTextStyle,
                header3UnderlineTextStyle = header3UnderlineTextStyle,
                header4TextStyle = header4TextStyle,
                header4BoldTextStyle = header4BoldTextStyle,
                header4ItalicTextStyle = header4ItalicTextStyle,
                header4UnderlineTextStyle = header4UnderlineTextStyle,
                header5TextStyle = header5TextStyle,
                header5BoldTextStyle = header5BoldTextStyle,
                header5ItalicTextStyle = header5ItalicTextStyle,
                header5UnderlineTextStyle = header5UnderlineTextStyle,
                header6TextStyle = header6TextStyle,
                header6BoldTextStyle = header6BoldTextStyle,
                header6ItalicTextStyle = header6ItalicTextStyle,
                header6UnderlineTextStyle = header6UnderlineTextStyle,
                modifier = text_modifier,
                onHyperlinkClicked = onHyperlinkClicked
            )
        }

        // Add spacers only when applying spaces between paragraphs and the html has no headers
        if (applySpacesBetweenParagraph && !htmlText.containsHeaders()) {
            // One fixed gap of 10 dp is added below the entire block, whatever lineHeight is. An
            // html string containing headers gets no gap even when applySpacesBetweenParagraph is
            // true.
            Spacer(Modifier.height(10.dp))
        }
    }
}
