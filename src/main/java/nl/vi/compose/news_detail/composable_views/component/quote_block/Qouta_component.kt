/*
 * Renders an article quote: a quote icon sits to the left of a column holding the quote text and,
 * under it, an uppercased attribution line built from the item's source and behalf fields. A
 * second composable stacks three sample quotes, each under a caption, to show the attribution with
 * both fields, with only the source, and with only the behalf.
 */
package nl.vi.compose.news_detail.composable_views.component.quote_block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import java.util.Locale

import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.constant.padding_14
import nl.vi.core.constant.padding_3
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_22
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_12
import nl.vi.feature.articleDetail._native.data.ContentItem

/**
 * Source is non-null here, since isBlank is called on it directly, while behalf is checked with
 * isNullOrBlank, so a null behalf counts as absent. If both are blank, the attribution still shows
 * the dash and its two spaces.
 */
@Composable
fun ArticleQuoteComponent(contentItem: ContentItem) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
    ) {
        //Quote icon
        Image(
            painter = painterResource(id = R.drawable.qouta_icon),
            contentDescription = "article qouta icon",
            modifier = Modifier
                .size(34.dp)
                .padding(top = padding_3, end = padding_14)
        )

        //Suffix for the source line: behalf alone, or appended to the source
        val behalfTxt =
            if (contentItem.source.isBlank() && !contentItem.behalf.isNullOrBlank()) "${contentItem.behalf}"
            else if (!contentItem.source.isBlank() && !contentItem.behalf.isNullOrBlank()) ", ${contentItem.behalf}"
            else {
                ""
            }
        // The column fills the width left after the icon, so long quotes wrap beside the icon.
        // Example: source "S" and behalf "B" give behalfTxt ", B" and the line "— S, B"; source
        // blank and behalf "B" give "— B"; behalf blank gives "— S".
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A single apostrophe is appended after the quote text, and nothing is added before
            // it.
            Text(
                text = contentItem.text + "'",
                color = Color.Black,
                style = openSansBold_22
            )
//Article source description
            Text(
                text = (
                        ("\u2014  ${contentItem.source}${behalfTxt}")
                            .uppercase(Locale.ROOT)
                        ),
                color = warm_gray,
                style = openSansSemiBold_12

            )

        }
    }
}

/**
 * Shows the same quote text three times with different attribution fields, each under a bold
 * caption.
 */
@Composable
fun TestArticleQuotaComponent() {

    val contentItemCompleteData = ContentItem(
        _text = "Dat is \u00e9rg prettig, zeker in zo\u2019n november maand.",
        _source = "A. MUSTERMAN",
        _behalf = "SPELER VITESS"
    )
    // Leaves out behalf, so the attribution shows the source alone only if ContentItem returns
    // that field as null or blank.
    val contentItemWithNoBehalf = ContentItem(
        _text = "Dat is \u00e9rg prettig, zeker in zo\u2019n november maand.",
        _source = "A. MUSTERMAN"
    )
    // Leaves out source, which reaches the first branch of behalfTxt only if ContentItem returns
    // it blank.
    val contentItemWithNoSource = ContentItem(
        _text = "Dat is \u00e9rg prettig, zeker in zo\u2019n november maand.",
        _behalf = "SPELER VITESS"
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Quote example with all data available",
            textAlign = TextAlign.Center,
            style = openSansBold_14
        )
        ArticleQuoteComponent(contentItem = contentItemCompleteData)
        // The 10 dp spacers keep each sample apart from the next caption.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "Quote example with only source",
            textAlign = TextAlign.Center,
            style = openSansBold_14
        )
        ArticleQuoteComponent(contentItem = contentItemWithNoBehalf)
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "Quote example with behalf and without source",
            textAlign = TextAlign.Center,
            style = openSansBold_14
        )
        ArticleQuoteComponent(contentItem = contentItemWithNoSource)
    }
}
