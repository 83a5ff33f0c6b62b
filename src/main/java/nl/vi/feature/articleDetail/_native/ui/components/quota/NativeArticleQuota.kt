/*
 * Renders a quote block as a top-aligned row: a quote icon on the left and a column holding the
 * quote text and an attribution line. The attribution joins the item's source and behalf, picking
 * the separator by which of the two are blank, and is uppercased in warm gray under the bold black
 * quote. The second composable stacks three labelled samples, one for each attribution case,
 * separated by 10dp spacers.
 */
package nl.vi.feature.articleDetail._native.ui.components.quota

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.news_detail.model.view_list_item.QuotaBlockItem
import nl.vi.core.constant.padding_14
import nl.vi.core.constant.padding_3
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_22
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_12
import nl.vi.feature.articleDetail._native.data.ContentItem

@Composable
fun NativeArticleQuotaComponent(
    quotaItem: QuotaBlockItem
) {
    // Top vertical alignment keeps the icon level with the first line of the quote when the quote
    // wraps over several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Size comes before padding, so the padding lies inside the 34dp box: the icon draws in
        // 20dp wide by 31dp tall, and the 14dp end padding forms the gap to the text.
        Image(
            painter = painterResource(id = R.drawable.qouta_icon),
            contentDescription = stringResource(R.string.native_article_qouta_content_description),
            modifier = Modifier
                .size(34.dp)
                .padding(
                    end = padding_14,
                    top = padding_3
                )
        )

        // Suffix after the source: comma-separated when both are present, behalf alone without a source
        val behalf = when {
            // Example: source "A. VOORBEELD" and behalf "SPELER VITESS" give ", SPELER VITESS".
            // Blank covers empty and whitespace-only values, so a whitespace-only behalf adds
            // nothing.
            quotaItem.item.source.isNotBlank() && quotaItem.item.behalf.isNotBlank() -> ", ${quotaItem.item.behalf}"
            // No comma here, so the attribution does not start with a stray separator after the
            // dash.
            quotaItem.item.source.isBlank() && quotaItem.item.behalf.isNotBlank() -> quotaItem.item.behalf
            else -> ""
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "${quotaItem.item.text}'",
                style = openSansBold_22.copy(
                    color = Color.Black
                )
            )

            // Traced: both values give "—  A. VOORBEELD, SPELER VITESS", behalf only gives "—
            // SPELER VITESS", and neither leaves just the dash and two spaces. Locale.ROOT makes
            // the uppercasing the same on every device locale, avoiding language-specific rules
            // such as Turkish dotted and dotless i.
            Text(
                "—  ${quotaItem.item.source}${behalf}".uppercase(Locale.ROOT),
                style = openSansSemiBold_12.copy(
                    color = warm_gray
                )
            )
        }
    }
}

/**
 * Each labelled sample is meant to hit one branch of the behalf suffix: comma-joined, source
 * alone, and behalf alone.
 */
@Composable
fun TestNativeArticleQuotaComponent(
) {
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
        NativeArticleQuotaComponent(
            quotaItem =
                QuotaBlockItem(
                    item = ContentItem(
                        _text = "Dat is érg prettig, zeker in zo’n november maand.",
                        _source = "A. VOORBEELD",
                        _behalf = "SPELER VITESS"
                    )
                )
        )
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "Quote example with only source",
            textAlign = TextAlign.Center,
            style = openSansBold_14
        )
        NativeArticleQuotaComponent(
            quotaItem =
                QuotaBlockItem(
                    item = ContentItem(
                        _text = "Dat is érg prettig, zeker in zo’n november maand.",
                        _source = "A. VOORBEELD"
                    )
                )
        )
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "Quote example with behalf and without source",
            textAlign = TextAlign.Center,
            style = openSansBold_14
        )
        // Omits the source, so the attribution should show behalf directly after the dash with no
        // comma.
        NativeArticleQuotaComponent(
            quotaItem =
                QuotaBlockItem(
                    item = ContentItem(
                        _text = "Dat is érg prettig, zeker in zo’n november maand.",
                        _behalf = "SPELER VITESS"
                    )
                )
        )
    }

}
