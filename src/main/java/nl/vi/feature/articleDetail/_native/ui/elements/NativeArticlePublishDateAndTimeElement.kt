/*
 * Shows an article's publish date as one metadata row. A timestamp is formatted through
 * DateFormatter, and the resulting text is handed with an icon to MetaDataTextBlock inside a
 * padded Row. A second composable shows two copies of the element, one on a black background and
 * one on white, with 5 dp gaps between them.
 */
package nl.vi.feature.articleDetail._native.ui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.content_block.MetaDataTextBlock
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_5
import nl.vi.shared.module.date_formatter.DateFormatter

/**
 * Both spacing defaults come from shared padding constants, and callers can override either axis
 * on its own.
 */
@Composable
fun NativeArticlePublishDateTimeElement(
    publishDateTimeTimestamp: Long,
    horizontalSpacing: Dp = padding_5,
    verticalSpacing: Dp = padding_2
) {
    // The result is not remembered, so the date is formatted again on every recomposition.
    val articlePublishDate = DateFormatter.getArticlePublishDate(publishDateTimeTimestamp)
    
    // The padding sits on the Row, so the spacing frames the single MetaDataTextBlock child.
    Row(
        modifier = Modifier
            .padding(
                horizontal = horizontalSpacing,
                vertical = verticalSpacing
            ),
        verticalAlignment = Alignment.Top
    ) {
        // The content description is a fixed English string, not a string resource.
        MetaDataTextBlock(
            icon = nl.vi.R.drawable.publish_date_time_icon,
            iconContentDescription = "date icon",
            text = articlePublishDate
        )
    }
}

/**
 * Takes no parameters and passes the same fixed timestamp to both copies.
 */
@Composable
fun TestArticleDataTimeElement() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray),
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
        ) {
            // Shows the element against black; the block below repeats it against white.
            NativeArticlePublishDateTimeElement(1675105209)
        }
        
        Spacer(modifier = Modifier.height(5.dp))
        
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            NativeArticlePublishDateTimeElement(1675105209)
        }
        
        // The trailing spacer matches the top one, so the light grey shows evenly above and below.
        Spacer(modifier = Modifier.height(5.dp))
    }
}
